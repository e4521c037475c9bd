/*
 * Drives a single form for recording an asphalt transport check-in and submitting it as one
 * SubmitCheckInRecordBean. Every server call goes through TransportCheckLogic with a resource id,
 * and onSuccessResponse branches on that id to refill the matching list and refresh its picker,
 * adapter or dialog. The user picks a supplier before a vehicle, and a three-level asphalt type,
 * model and standard chain in a bottom dialog before check items. Each check item row must be
 * confirmed before another is added, another row is edited, or the form is submitted. A successful
 * save shows a prompt and calls reset to clear the form.
 */
package com.alvivik.road.construction.lib.ui.home.transportcheckin;

import android.app.Dialog;
import android.content.Context;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.baselib.util.DateUtil;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.baselib.util.UIUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.R2;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.helper.DialogHelper;
import com.alvivik.road.construction.lib.ui.home.bean.BidsBean;
import com.alvivik.road.construction.lib.ui.home.bean.GysBean;
import com.alvivik.road.construction.lib.ui.home.transportcheckin.adapter.AddCheckItemAdapter;
import com.alvivik.road.construction.lib.ui.home.transportcheckin.adapter.LqtypeUnCheckedAdapter;
import com.alvivik.road.construction.lib.ui.home.transportcheckin.adapter.SimpleTitleAdapter;
import com.alvivik.road.construction.lib.ui.home.transportcheckin.adapter.SubmitCheckInRecordBean;
import com.alvivik.road.construction.lib.ui.home.transportcheckin.bean.AsphaltTypeBean;
import com.alvivik.road.construction.lib.ui.home.transportcheckin.bean.CheckItemBean;
import com.alvivik.road.construction.lib.ui.home.transportcheckin.bean.TransportPlateBean;
import com.alvivik.road.construction.lib.ui.view.form.FormActionLayout;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 沥青运输打卡
 */
public class TransportCheckInActivity extends BaseRoadConstructionActivity {
    /**
     * Filled once in init from the project held by the logic; reset does not touch it.
     */
    @BindView(R2.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R2.id.tv_submitter)
    TextView tvSubmitter;
    /**
     * Holds text in the form "yyyy-MM-dd HH", and submit appends ":00:00" to it, so an hour of 08
     * is sent as "... 08:00:00".
     */
    @BindView(R2.id.form_choose_produce_date)
    FormActionLayout formChooseProduceDate;
    @BindView(R2.id.form_choose_company)
    FormActionLayout formChooseCompany;
    @BindView(R2.id.form_choose_plate)
    FormActionLayout formChoosePlate;
    @BindView(R2.id.form_choose_destination)
    FormActionLayout formChooseDestination;
    @BindView(R2.id.form_transport_total)
    FormActionLayout formTransportTotal;
    @BindView(R2.id.form_sample_number)
    FormActionLayout formSampleNumber;
    @BindView(R2.id.mOption_lqtype)
    FormActionLayout mOptionlqtype;
    @BindView(R2.id.mOption_lqxh)
    FormActionLayout mOptionlqxh;
    @BindView(R2.id.mOption_lqge)
    FormActionLayout mOptionlqge;
    @BindView(R2.id.nestedScrollView)
    NestedScrollView scrollView;
    @BindView(R2.id.rv_transport_check_item)
    RecyclerView recyclerView;
    /**
     * Shows the save-success prompt after the add_check_in_record response.
     */
    private DialogHelper dialogHelper;

    /**
     * Registered in init; every request id passed to it comes back as msg.what in
     * onSuccessResponse.
     */
    private TransportCheckLogic transportCheckLogic;
    //供应商数据
    private List<GysBean> gysBeanList = new ArrayList<>();
    /**
     * Null until a company is picked, and cleared by reset; submit reads its id only after the
     * company field passes validation.
     */
    private GysBean selectGysBean = null;//选中的供应商
    //运输车辆列表
    private List<TransportPlateBean> transportPlateBeanList = new ArrayList<>();
    /**
     * Cleared whenever a different supplier is picked, because the vehicle list depends on the
     * supplier.
     */
    private TransportPlateBean selectTransportPlateBean = null;//选中的运输车辆信息
    //标段列表
    private List<BidsBean> tenderList = new ArrayList<>();
    /**
     * Set from tenderList by the destination picker; its id is sent as biaoduanId.
     */
    private BidsBean selectTenderBean = null;//选中的标段信息



    /**
     * Backing list of addCheckItemAdapter. The handlers below allow at most one unconfirmed row at
     * a time: adding a row or editing another row is refused while any other row is unconfirmed.
     */
    private List<CheckItemBean> checkItemBeanList = new ArrayList<>();//检测项目集合
    /**
     * Reports both child clicks and confirm clicks for rows; both listeners are set in init and
     * set again in addRecycleItem.
     */
    private AddCheckItemAdapter addCheckItemAdapter;//检测项目适配器
    /**
     * Index of the row last clicked. The picker callback and the async responses for check items
     * and environments both write to this row, so it must still point at the same row when the
     * response arrives.
     */
    private int mPosition = 0;

    /**
     * Built lazily on the first showOptionDialog call and reused afterwards, so its views and
     * adapters exist only after the first open.
     */
    private Dialog mDialog;
    private View dialogView;
    private LqtypeUnCheckedAdapter  unCheckedAdapter;//沥青未选中适配器
    /**
     * Shared content of the dialog's lower list. notifyList and each asphalt dictionary response
     * replace it, so it shows whichever level was filled last.
     */
    private List<AsphaltTypeBean> uncheckList=new ArrayList<>();//沥青未选中数据集合
    private SimpleTitleAdapter simpleTitleAdapter;//沥青已选中适配器
    /**
     * After the dialog is built it always has three slots: 0 for type, 1 for model, 2 for
     * standard. An AsphaltTypeBean("", "") marks an empty slot.
     */
    private List<AsphaltTypeBean> titleBeanList=new ArrayList<>();//沥青已选中数据集合
    private SuperRecyclerView superUncheck;//沥青未选中
    private SuperRecyclerView recyclerTitle;//沥青已选中

    //添加检测项目指标类型
    private List<AsphaltTypeBean> indexTypeLists=new ArrayList<>();
    /**
     * Check type of the current row. When it has a value, the check-item list is requested under
     * that value.
     */
    private AsphaltTypeBean checkTbean;
    private OptionsPickerView optionsPickerView;
    /**
     * Check item of the current row. When it has a value, the environment list is requested under
     * that value.
     */
    private AsphaltTypeBean checkPbean;
    private List<AsphaltTypeBean> asphaltTypeList=new ArrayList<>();//沥青类型列表
    /**
     * Working selection of the asphalt chain inside the dialog; submit reads the value of all
     * three.
     */
    private AsphaltTypeBean lqtypeBean,lqXhBean,lqGgBean;
    private List<AsphaltTypeBean> asphaltModelList=new ArrayList<>();//沥青型号列表
    private List<AsphaltTypeBean> asphaltStandardList=new ArrayList<>();//沥青规格列表
    /**
     * Values of the last committed chain, written only when a standard is picked. They let
     * notifyList and the model and standard responses mark the committed entries again when the
     * dialog is reopened.
     */
    private String smNkey,smTKey,smSKey;
    @Override
    public int getLayoutID() {
        return R.layout.road_activity_transport_check_in;
    }

    @Override
    public void init() {
        // The ids passed in each request below are the msg.what values that onSuccessResponse
        // dispatches on.
        transportCheckLogic = (TransportCheckLogic) registLogic(new TransportCheckLogic(mContext, mContext));
        dialogHelper = new DialogHelper(mContext);
        tvProjectName.setText(transportCheckLogic.getSProject().getProjectName());
        tvSubmitter.setText(transportCheckLogic.getSpUser().getUsername());

        formChooseProduceDate.setOnTimePickViewListener(new FormActionLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View timePickerView) {
                // Keeps the date to hour precision; submit adds minutes and seconds.
                formChooseProduceDate.setShowText(DateUtil.getDateStringGiven(date, "yyyy-MM-dd HH"));
            }
        });
        formChooseCompany.setOnPickerDialogItemSelectListener(new FormActionLayout.OnPickerDialogItemSelectListener() {
            @Override
            public boolean isNeedShowDialog() {
                return true;
            }

            @Override
            public void onItemSelect(int options1, int option2, int options3, View v) {
                // Guards against the picker calling back with an empty list. A new supplier clears
                // the chosen vehicle and its text, then reloads vehicles for that supplier.
                if(!gysBeanList.isEmpty()) {
                    selectGysBean = gysBeanList.get(options1);
                    formChooseCompany.setShowText(selectGysBean.getName());
                    formChoosePlate.setShowText("");
                    selectTransportPlateBean=null;
                    getTransportPlateList();
                }
            }
        });
        formChoosePlate.setOnPickerDialogItemSelectListener(new FormActionLayout.OnPickerDialogItemSelectListener() {
            @Override
            public boolean isNeedShowDialog() {
                // Opens the vehicle picker only after a supplier is chosen; otherwise
                // validateIsSelect scrolls to the company field and shows its required prompt.
                return validateIsSelect(formChooseCompany);
            }

            @Override
            public void onItemSelect(int options1, int option2, int options3, View v) {
                if(!transportPlateBeanList.isEmpty()) {
                    selectTransportPlateBean = transportPlateBeanList.get(options1);
                    formChoosePlate.setShowText(selectTransportPlateBean.getPlate());
                }
            }
        });
        formChooseDestination.setOnPickerDialogItemSelectListener(new FormActionLayout.OnPickerDialogItemSelectListener() {
            @Override
            public boolean isNeedShowDialog() {
                return true;
            }

            @Override
            public void onItemSelect(int options1, int option2, int options3, View v) {
                if(!tenderList.isEmpty()) {
                    selectTenderBean = tenderList.get(options1);
                    formChooseDestination.setShowText(selectTenderBean.getProjectName());
                }
            }
        });
        formTransportTotal.setShowText("");
        formTransportTotal.setFilter(0,1);
        formSampleNumber.setShowText("");
        // All three asphalt fields open the same dialog and pass the level that was tapped: 0
        // type, 1 model, 2 standard.
        mOptionlqtype.setOnCustomEventListener(new FormActionLayout.OnCustomEventListener() {
            @Override
            public void onClickEvent() {
                showOptionDialog(0);
            }
        });
        mOptionlqxh.setOnCustomEventListener(new FormActionLayout.OnCustomEventListener() {
            @Override
            public void onClickEvent() {
                showOptionDialog(1);
            }
        });

        mOptionlqge.setOnCustomEventListener(new FormActionLayout.OnCustomEventListener() {
            @Override
            public void onClickEvent() {
                showOptionDialog(2);
            }
        });

        LinearLayoutManager layoutManager=new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置 RecyclerView 布局方向
        recyclerView.setLayoutManager(layoutManager);
        // The list is laid out inside the NestedScrollView, so it scrolls with the page instead of
        // on its own.
        recyclerView.setNestedScrollingEnabled(false);//禁止 recyclview 滑动
        addCheckItemAdapter=new AddCheckItemAdapter(mContext,checkItemBeanList);
        recyclerView.setAdapter(addCheckItemAdapter);
        addCheckItemAdapter.notifyDataSetChanged();
        // Row taps other than delete are refused only when all three asphalt fields are empty,
        // because each row's type list comes from the chosen asphalt type.
        addCheckItemAdapter.setOnItemChildClickListener(new SuperBaseAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(SuperBaseAdapter adapter, View view, int position) {
                mPosition=position;
                if (view.getId() != R.id.btn_check_delete) {
                    if (TextUtils.isEmpty(mOptionlqtype.getEditTextContent()) && TextUtils.isEmpty(mOptionlqxh.getEditTextContent()) && TextUtils.isEmpty(mOptionlqge.getEditTextContent())) {
                        AppUtil.toast(mContext, "请先选择沥青类型、型号、规格等信息");
                        return;
                    }
                }
                // First pass refuses the tap while any other row is unconfirmed. Second pass turns
                // a tap on a confirmed row into "reopen for editing": the row is unconfirmed and
                // no picker opens. For example, a tap on the type of confirmed row 1 unconfirms
                // it, and only a second tap opens the type picker.
                if (checkItemBeanList.size() > 0) {
                    for (int i = 0; i < checkItemBeanList.size(); i++) {
                        if (i!=position&&!checkItemBeanList.get(i).isConfirm()) {
                            AppUtil.toast(mContext, "请先确认新增当前选项再添加其他项目");
                            return;
                        }
                    }
                    for (int i = 0; i < checkItemBeanList.size(); i++) {
                        if (i==position&&checkItemBeanList.get(i).isConfirm()) {
                            checkItemBeanList.get(position).setConfirm(false);
                            addCheckItemAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }
                // Dispatches on the tapped child view: type picker, check item, environment, or
                // delete.
                if(view.getId()==R.id.lin_check_type){
                    initCustomPickerDialog(mContext,checkItemBeanList.get(mPosition).getTypeList(),0);
                }else if(view.getId()==R.id.lin_check_pro){
                    // With a check type chosen, the item list is fetched fresh for that type; the
                    // response opens the level-1 picker for mPosition. Without one, the row's
                    // cached list is passed, and initCustomPickerDialog shows a toast when that
                    // list is empty.
                    checkTbean=checkItemBeanList.get(mPosition).getCheckType();
                    if(checkTbean!=null&&!TextUtils.isEmpty(checkTbean.getValue())){
                        showProgress();
                        transportCheckLogic.getDicTypeList(checkTbean.getValue(),R.id.get_asphalt_check_item_list);
                    }else {
                        initCustomPickerDialog(mContext,checkItemBeanList.get(mPosition).getProList(),1);
                    }
                }else if(view.getId()==R.id.lin_check_env){
                    // Same pattern one level down: environments are fetched for the row's chosen
                    // check item, and the response opens the level-2 picker.
                    checkPbean=checkItemBeanList.get(mPosition).getCheckPname();
                    if(checkPbean!=null&&!TextUtils.isEmpty(checkPbean.getValue())){
                        showProgress();
                        transportCheckLogic.getDicTypeList(checkPbean.getValue(),R.id.get_asphalt_check_temp_list);
                    }else {
                        initCustomPickerDialog(mContext,checkItemBeanList.get(mPosition).getEnvList(),2);
                    }
                }else if(view.getId()==R.id.btn_check_delete){
                    // Removes the row's data and its child view at the same index, then redraws
                    // the list.
                    if(checkItemBeanList.size()>0){
                        checkItemBeanList.remove(mPosition);
                    }
                    recyclerView.removeViewAt(mPosition);
                    addCheckItemAdapter.notifyDataSetChanged();
                }
            }
        });

        addCheckItemAdapter.setConfrimClickListener(new AddCheckItemAdapter.ConfirmClicklistener() {
            @Override
            public void confirmClick(int position, View view, String itemName, String itemValue, String itemType, String value) {
                if(view.getId()==R.id.btn_check_confirm){
                    // All four strings reported by the row must be non-empty before it can be
                    // confirmed.
                    if (TextUtils.isEmpty(itemName) ||TextUtils.isEmpty(itemValue) || TextUtils.isEmpty(itemType) || TextUtils.isEmpty(value)) {
                        AppUtil.toast(mContext, "请先填写完整的信息");
                        return;
                    }
                    // Compares every pair i<j in the whole list, including the row being
                    // confirmed, by item label and environment label. For example, rows (A, X) and
                    // (A, X) block the confirm, while (A, X) and (A, Y) pass.
                    if(checkItemBeanList.size()>1){
                        for(int i=0;i<checkItemBeanList.size();i++){
                            for(int j=checkItemBeanList.size()-1;j>i;j--){
                                if(checkItemBeanList.get(i).getCheckPname().getLabel().equals(checkItemBeanList.get(j).getCheckPname().getLabel())){
                                    if(checkItemBeanList.get(i).getCheckEnv().getLabel().equals(checkItemBeanList.get(j).getCheckEnv().getLabel())){
                                        AppUtil.toast(mContext, "相同的检测项目请选择不同的环境");
                                        return;
                                    }
                                }
                            }
                        }
                    }
                    // The value is stored on the row only when the confirm succeeds.
                    checkItemBeanList.get(position).setCheckValue(value);
                    checkItemBeanList.get(position).setConfirm(true);
                    addCheckItemAdapter.notifyDataSetChanged();
                }else if(view.getId()==R.id.lin_check_value){
                    if (checkItemBeanList.size() > 0) {
                        for (int i = 0; i < checkItemBeanList.size(); i++) {
                            if (i!=position&&!checkItemBeanList.get(i).isConfirm()) {
                                AppUtil.toast(mContext, "请先确认新增当前选项再添加其他项目");
                                return;
                            }
                        }
                        for (int i = 0; i < checkItemBeanList.size(); i++) {
                            if(i==position&&checkItemBeanList.get(i).isConfirm()){
                                checkItemBeanList.get(position).setConfirm(false);
                                addCheckItemAdapter.notifyDataSetChanged();
                                return;
                            }
                        }
                    }
                    checkItemBeanList.get(position).setConfirm(false);
                    addCheckItemAdapter.notifyDataSetChanged();
                }

            }
        });

        // Supplier and destination lists are loaded once at start and do not depend on each other.
        transportCheckLogic.getCompanyList(R.id.get_company_list);
        transportCheckLogic.getTenderList(R.id.get_tender_list);

    }

        /**
         *获取运输车辆列表
         */
    private void getTransportPlateList() {
        // Does nothing until a supplier is chosen; the response refills transportPlateBeanList.
        if(selectGysBean!=null) {
            transportCheckLogic.getTransportPlateList(selectGysBean.getId(), R.id.get_transport_list);
        }
    }

    /**
     * 初始化指标类型对话框
     */
    private void initCustomPickerDialog(final Context context, final List<AsphaltTypeBean> dataList,final int type) {
        // Type 0 sets the check type and clears the item and environment, because both depend on
        // it. Type 1 sets the item and clears the environment. Type 2 sets only the environment.
        // Any change unconfirms the row.
        optionsPickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if(dataList.size()>0) {
                     if(type==0){//检测类型
                         checkTbean=dataList.get(options1);
                         checkItemBeanList.get(mPosition).setCheckType(checkTbean);
                         checkItemBeanList.get(mPosition).setCheckPname(null);
                         checkItemBeanList.get(mPosition).setCheckEnv(null);
                     }else if(type==1){//检测项目
                         checkPbean=dataList.get(options1);
                         checkItemBeanList.get(mPosition).setCheckPname(checkPbean);
                         checkItemBeanList.get(mPosition).setCheckEnv(null);
                     }else if(type==2){ //检测环境
                         checkItemBeanList.get(mPosition).setCheckEnv(dataList.get(options1));
                     }
                    checkItemBeanList.get(mPosition).setConfirm(false);
                    addCheckItemAdapter.notifyDataSetChanged();
                }
            }
        }).setOutSideCancelable(true)
                .setLayoutRes(R.layout.road_pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {

                        final TextView complete=v.findViewById(R.id.tv_option_finish);
                        complete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                optionsPickerView.returnData();
                                optionsPickerView.dismiss();
                            }
                        });
                    }
                })
                .isDialog(true).setCyclic(false, false, false).build();
        //设置对话框弹出在底部
        Dialog mDialog = optionsPickerView.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    UIUtil.getScreenWidth(context) - DisplayUtil.dpTopx(30.0F), ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            optionsPickerView.getDialogContainerLayout().setLayoutParams(params);

            Window window = mDialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                window.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        // The picker is built before this check, but it is never shown for an empty or null list.
        // Types 1 and 2 show a toast telling the user which level to choose first; type 0 shows
        // nothing.
        if (dataList == null || dataList.isEmpty()) {
            if(type==1){
                AppUtil.toast(context, "请选择检测类型");
            }else if(type==2){
                AppUtil.toast(context, "请选择检测项目");
            }
            return;
        }
        optionsPickerView.setPicker(dataList);
        optionsPickerView.show();
    }

    /**
     * 展示沥青类型对话框
     */
    private void showOptionDialog(final int type) {
        // The asphalt type list is requested only while it is empty. The dialog still opens at
        // once, and the response fills uncheckList and refreshes the adapter if it exists.
        if(asphaltTypeList.size()==0) {
            transportCheckLogic.getDicTypeList("lqlx", R.id.get_asphalt_type_list);
        }
            // First open only: builds the window, both lists, and their click handlers.
            if(mDialog==null){
                mDialog=new Dialog(mContext, R.style.MyDialogStyle);
                mDialog.setCancelable(true);
                mDialog.setCanceledOnTouchOutside(true);
                Window window = mDialog.getWindow();
                window.setGravity(Gravity.BOTTOM);//底部
                dialogView = View.inflate(mContext, R.layout.dialog_lqtype_option, null);
                window.setContentView(dialogView);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                // Closing the dialog without finishing restores the committed chain. It marks the
                // committed entries again and, when a committed value is missing from a list,
                // reloads models by the type value plus "_xh" and standards by the model value.
                dialogView.findViewById(R.id.img_dismiss).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();

                        if (TextUtils.isEmpty(mOptionlqtype.getEditTextContent()) || TextUtils.isEmpty(mOptionlqtype.getEditTextContent()) || TextUtils.isEmpty(mOptionlqtype.getEditTextContent())) {
                            return;
                        }
                        // Each non-empty list passed to notifyList also replaces uncheckList, so
                        // afterwards it holds the last non-empty list of the three.
                        lqtypeBean=notifyList(asphaltTypeList,smNkey);
                        lqXhBean=notifyList(asphaltModelList,smTKey);
                        lqGgBean=notifyList(asphaltStandardList,smSKey);
                        if(lqXhBean==null){
                            transportCheckLogic.getDicTypeList(smNkey+"_xh", R.id.get_asphalt_model_list);
                        }
                        if(lqGgBean==null) {
                            transportCheckLogic.getDicTypeList(smTKey, R.id.get_asphalt_standard_list);
                        }
                    }
                });

                // Starts with three empty slots so that titleBeanList.set(0..2) in the handlers
                // below stays in range.
                titleBeanList.clear();
                for(int i=0;i<3;i++) {
                    titleBeanList.add(new AsphaltTypeBean("", ""));
                }
                recyclerTitle=dialogView.findViewById(R.id.recycler_simple_title);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置 RecyclerView 布局方向
                recyclerTitle.setLayoutManager(layoutManager);
                recyclerTitle.setRefreshEnabled(false);
                recyclerTitle.setLoadMoreEnabled(false);
                simpleTitleAdapter=new SimpleTitleAdapter(mContext,titleBeanList);
                recyclerTitle.setAdapter(simpleTitleAdapter);
                simpleTitleAdapter.notifyDataSetChanged();
//                设置adapter的点击事件处理
                simpleTitleAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        int type = titleBeanList.get(position - 1).getSimpleType();
                        uncheckList.clear();
                        if (type == 0) {
                            titleBeanList.set(1, new AsphaltTypeBean("", ""));
                            titleBeanList.set(2, new AsphaltTypeBean("", ""));
                            uncheckList.addAll(asphaltTypeList);
                        } else if (type == 1) {
                            titleBeanList.set(2, new AsphaltTypeBean("", ""));
                            uncheckList.addAll(asphaltModelList);
                        } else if (type == 2) {
                            uncheckList.addAll(asphaltStandardList);
                        }
                        simpleTitleAdapter.notifyDataSetChanged();
                        unCheckedAdapter.notifyDataSetChanged();
                    }
                });

                LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
                layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);//设置 RecyclerView 布局方向
                superUncheck=dialogView.findViewById(R.id.super_unchecked_list);
                superUncheck.setLayoutManager(layoutManager1);
                superUncheck.setRefreshEnabled(false);
                superUncheck.setLoadMoreEnabled(false);
                unCheckedAdapter=new LqtypeUnCheckedAdapter(mContext,uncheckList);
                superUncheck.setAdapter(unCheckedAdapter);
                unCheckedAdapter.notifyDataSetChanged();

                // The tapped entry's simpleType says which level it belongs to and which slot it
                // fills. The index is used on the level's own list, so it relies on uncheckList
                // currently holding that list in the same order.
                unCheckedAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        int tag= uncheckList.get(position-1).getSimpleType();
                        titleBeanList.set(tag,uncheckList.get(position -1));//当前选中项的值
                        simpleTitleAdapter.notifyDataSetChanged();
                        if(tag==0){ //沥青类型
                            if(asphaltTypeList.size()>0){
                                lqtypeBean=asphaltTypeList.get( position -1);
                                showProgress();
                                // Choosing a type loads its models (value plus "_xh") and its
                                // check types (value plus "_zb"); the model response replaces
                                // uncheckList so the user moves on to models.
                                transportCheckLogic.getDicTypeList(lqtypeBean.getValue()+"_xh", R.id.get_asphalt_model_list);
                                transportCheckLogic.getDicTypeList(lqtypeBean.getValue()+"_zb", R.id.get_asphalt_check_type_list);
                            }
                        }else if(tag==1){ //沥青型号
                            if(asphaltModelList.size()>0){
                                lqXhBean=asphaltModelList.get(position - 1);
                                showProgress();
                                // Uses the _extra id, so the standard response does not re-mark an
                                // earlier committed standard for the newly chosen model.
                                transportCheckLogic.getDicTypeList( lqXhBean.getValue(), R.id.get_asphalt_standard_list_extra);
                                setRefrshList(asphaltModelList,lqXhBean);
                            }
                        }else if(tag==2){ //沥青规格
                            if(asphaltStandardList.size()>0){
                                lqGgBean=asphaltStandardList.get(position - 1);
                                setRefrshList(asphaltStandardList,lqGgBean);
                                // Picking a standard commits the chain: the dialog closes,
                                // existing check items are cleared because they belong to the old
                                // chain, the three fields show the labels, and the values are kept
                                // as the committed keys.
                                mDialog.dismiss();
                                checkItemBeanList.clear();
                                addCheckItemAdapter.notifyDataSetChanged();
                                mOptionlqtype.setShowText(lqtypeBean.getLabel());
                                mOptionlqxh.setShowText(lqXhBean.getLabel());
                                mOptionlqge.setShowText(lqGgBean.getLabel());
                                smNkey=lqtypeBean.getValue();
                                smTKey=lqXhBean.getValue();
                                smSKey=lqGgBean.getValue();
                            }
                        }
                    }
                });
            }

            // Reopening with a committed chain rebuilds the slots up to the tapped level and
            // clears those below it. When a needed list no longer holds the committed value, it is
            // reloaded, and the slot stays as it was until the user picks again.
            if (!TextUtils.isEmpty(mOptionlqtype.getEditTextContent()) && !TextUtils.isEmpty(mOptionlqtype.getEditTextContent()) && !TextUtils.isEmpty(mOptionlqtype.getEditTextContent())) {
                if(type==0){
                    lqtypeBean=notifyList(asphaltTypeList,smNkey);
                    titleBeanList.set(type,lqtypeBean);
                    titleBeanList.set(1, new AsphaltTypeBean("", ""));
                    titleBeanList.set(2, new AsphaltTypeBean("", ""));
                }else if(type==1){
                    lqtypeBean=notifyList(asphaltTypeList,smNkey);
                    lqXhBean=notifyList(asphaltModelList,smTKey);
                    titleBeanList.set(0,lqtypeBean);
                    if(lqXhBean!=null){
                        titleBeanList.set(type,lqXhBean);
                        titleBeanList.set(2,new AsphaltTypeBean("", ""));
                    }else {
                        showProgress();
                        // The committed model is missing from asphaltModelList, so models are
                        // requested again for the committed type.
                        transportCheckLogic.getDicTypeList( lqtypeBean.getValue()+"_xh", R.id.get_asphalt_model_list);
                    }
                }else {
                    lqtypeBean=notifyList(asphaltTypeList,smNkey);
                    lqXhBean=notifyList(asphaltModelList,smTKey);
                    lqGgBean=notifyList(asphaltStandardList,smSKey);
                    titleBeanList.set(0,lqtypeBean);
                    titleBeanList.set(1,lqXhBean);
                    if(lqGgBean!=null){
                        titleBeanList.set(type,lqGgBean);
                    }else {
                        showProgress();
                        // The committed standard is missing, so standards are requested again for
                        // the committed model value.
                        transportCheckLogic.getDicTypeList( smTKey, R.id.get_asphalt_standard_list);
                    }
                }
                unCheckedAdapter.notifyDataSetChanged();
                simpleTitleAdapter.notifyDataSetChanged();
            }
        mDialog.show();

    }


    /**
     * 更新类型列表中的选中数据
     */
    private AsphaltTypeBean notifyList(List<AsphaltTypeBean> beanList,String smKey){
        // Marks the entry whose value equals smKey as checked and the others unchecked, copies the
        // list into uncheckList, and returns the match (the last one if several match). An empty
        // list returns null and leaves uncheckList untouched. For example, values [a, b] with key
        // b return the b entry.
        if(beanList.size()>0){
            AsphaltTypeBean typebean=null;
            for(int l=0;l<beanList.size();l++){
                if(beanList.get(l).getValue().equals(smKey)){
                    beanList.get(l).setChecked(true);
                    typebean=beanList.get(l);
                }else {
                    beanList.get(l).setChecked(false);
                }
            }
            uncheckList.clear();
            uncheckList.addAll(beanList);
            return typebean;
        }else {
            return null;
        }
    }

    /**
     * Moves the checked mark to the entries whose label equals the chosen bean's label; unlike
     * notifyList it matches by label, not value, and leaves uncheckList alone.
     */
    private void setRefrshList(List<AsphaltTypeBean> beanList,AsphaltTypeBean lqtypeBean){
            for (int l = 0; l < beanList.size(); l++) {
                AsphaltTypeBean typeBean = beanList.get(l);
                if (typeBean.getLabel().equals(lqtypeBean.getLabel())) {
                    typeBean.setChecked(true);
                } else {
                    typeBean.setChecked(false);
                }
            }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        // Each branch below matches one request id passed to transportCheckLogic.
        BaseResult result = (BaseResult) msg.obj;
        if (msg.what == R.id.get_company_list) {
            // Replaces the supplier list and feeds it to the company picker, so option indexes
            // match gysBeanList.
            List<GysBean> list = (List<GysBean>) result.getData();
            gysBeanList.clear();
            gysBeanList.addAll(list);
            formChooseCompany.notifyDataSetChanged(gysBeanList);
        } else if (msg.what == R.id.get_transport_list) {
            // Vehicles for the selected supplier; the plate picker's indexes map into this list.
            transportPlateBeanList.clear();
            transportPlateBeanList.addAll((List<TransportPlateBean>)result.getData());
            formChoosePlate.notifyDataSetChanged(transportPlateBeanList);
        } else if (msg.what == R.id.get_tender_list) {
            tenderList.clear();
            tenderList.addAll((List<BidsBean>)result.getData());
            formChooseDestination.notifyDataSetChanged(tenderList);
        }else if(msg.what==R.id.get_asphalt_type_list){
            // Each type is tagged with simpleType 0 so the dialog's click handlers know which slot
            // it fills.
            asphaltTypeList.clear();
            uncheckList.clear();
            asphaltTypeList.addAll((List<AsphaltTypeBean>)result.getData());
            for(int i=0;i<asphaltTypeList.size();i++){
                asphaltTypeList.get(i).setSimpleType(0);
            }
            uncheckList.addAll(asphaltTypeList);
            if(unCheckedAdapter!=null) {
                unCheckedAdapter.notifyDataSetChanged();
            }
        }else if(msg.what==R.id.get_asphalt_model_list){
            // Tagged level 1. The committed model is marked and becomes lqXhBean again when it is
            // still in the list.
            asphaltModelList.clear();
            uncheckList.clear();
            asphaltModelList.addAll((List<AsphaltTypeBean>)result.getData());
            for(int i=0;i<asphaltModelList.size();i++){
                asphaltModelList.get(i).setSimpleType(1);
                if(!TextUtils.isEmpty(smTKey)&&asphaltModelList.get(i).getValue().equals(smTKey)){
                    asphaltModelList.get(i).setChecked(true);
                    lqXhBean=asphaltModelList.get(i);
                }
            }
            uncheckList.addAll(asphaltModelList);
            unCheckedAdapter.notifyDataSetChanged();
        }else if(msg.what==R.id.get_asphalt_standard_list){
            // Tagged level 2. The committed standard is marked and becomes lqGgBean again when it
            // is still in the list.
            asphaltStandardList.clear();
            uncheckList.clear();
            asphaltStandardList.addAll((List<AsphaltTypeBean>)result.getData());
            for(int i=0;i<asphaltStandardList.size();i++){
                asphaltStandardList.get(i).setSimpleType(2);
                if(!TextUtils.isEmpty(smSKey)&&asphaltStandardList.get(i).getValue().equals(smSKey)){
                    asphaltStandardList.get(i).setChecked(true);
                    lqGgBean=asphaltStandardList.get(i);
                }
            }
            uncheckList.addAll(asphaltStandardList);
            unCheckedAdapter.notifyDataSetChanged();
        }else if(msg.what==R.id.get_asphalt_standard_list_extra){
            // Same as the standard branch but with no re-marking, used after the user picks a new
            // model.
            asphaltStandardList.clear();
            uncheckList.clear();
            asphaltStandardList.addAll((List<AsphaltTypeBean>)result.getData());
            for(int i=0;i<asphaltStandardList.size();i++){
                asphaltStandardList.get(i).setSimpleType(2);
            }
            uncheckList.addAll(asphaltStandardList);
            if(unCheckedAdapter!=null) {
                unCheckedAdapter.notifyDataSetChanged();
            }
        }else if(msg.what==R.id.get_asphalt_check_type_list){//指标分类
            // Only stored here; rows added later receive it as their type list.
            indexTypeLists.clear();
            indexTypeLists.addAll((List<AsphaltTypeBean>)result.getData());
        }else if(msg.what==R.id.get_asphalt_check_item_list){//检测项目
            // An empty result stops with a toast. Otherwise the items go onto the row at mPosition
            // and its level-1 picker opens right away.
            if(result.getData()==null||((List) result.getData()).size()==0){
                AppUtil.toast(mContext,"暂无数据");
                return;
            }
            checkItemBeanList.get(mPosition).setProList((List<AsphaltTypeBean>)result.getData());
            addCheckItemAdapter.notifyDataSetChanged();
            initCustomPickerDialog(mContext,checkItemBeanList.get(mPosition).getProList(),1);
        }else if(msg.what==R.id.get_asphalt_check_temp_list){//指标环境
            // Same flow for environments, opening the level-2 picker for the row at mPosition.
            if(result.getData()==null||((List) result.getData()).size()==0){
                AppUtil.toast(mContext,"暂无数据");
                return;
            }
            checkItemBeanList.get(mPosition).setEnvList((List<AsphaltTypeBean>)result.getData());
            addCheckItemAdapter.notifyDataSetChanged();
            initCustomPickerDialog(mContext,checkItemBeanList.get(mPosition).getEnvList(),2);
        }else if(msg.what==R.id.add_check_in_record){
            // After a save the whole form is reset for the next record.
            dialogHelper.showPromptDialog(R.mipmap.icon_save_success, "保存成功",
                    R.color.color_4288FF);
            reset();
        }

    }

    @OnClick({R2.id.tv_add_item,R2.id.tv_reset, R2.id.tv_save})
    public void onClick(View view) {
        // Buttons for adding a check item, resetting, and saving the form.
        if(view.getId()==R.id.tv_add_item){//新增检测项目
            addRecycleItem();
        }else if(view.getId() == R.id.tv_reset){
            reset();
        }else if(view.getId() == R.id.tv_save){
            submit();
        }
    }

    /**
     * 添加检测项目
     */
    private void addRecycleItem() {
        // Refuses to add a row while any row is unconfirmed, so only one row is being edited at a
        // time.
        if(checkItemBeanList.size()>0){
            for(int i=0;i<checkItemBeanList.size();i++){
                if(!checkItemBeanList.get(i).isConfirm()){
                    AppUtil.toast(mContext,"请先确认新增当前选项再添加其他项目");
                    return;
                }
            }
        }
        // Clears the previous row's picks so they do not carry into the new row.
        checkTbean=null;
        checkPbean=null;
        CheckItemBean itemBean=new CheckItemBean();
        itemBean.setConfirm(false);
        checkItemBeanList.add(itemBean);
        // The new row's type list is set only after the check types for the chosen asphalt type
        // have loaded.
        if(indexTypeLists.size()>0){
            itemBean.setTypeList(indexTypeLists);
        }
        addCheckItemAdapter.notifyDataSetChanged();

        // Replaces the listeners set in init with listeners of the same behaviour; the first
        // gating loop here compares against mPosition, which was just set to position.
        addCheckItemAdapter.setOnItemChildClickListener(new SuperBaseAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(SuperBaseAdapter adapter, View view, int position) {
                mPosition=position;
                if (view.getId() != R.id.btn_check_delete) {
                    if (TextUtils.isEmpty(mOptionlqtype.getEditTextContent()) && TextUtils.isEmpty(mOptionlqxh.getEditTextContent()) && TextUtils.isEmpty(mOptionlqge.getEditTextContent())) {
                        AppUtil.toast(mContext, "请先选择沥青类型、型号、规格等信息");
                        return;
                    }
                }
                if (checkItemBeanList.size() > 0) {
                    for (int i = 0; i < checkItemBeanList.size(); i++) {
                        if (i!=mPosition&&!checkItemBeanList.get(i).isConfirm()) {
                            AppUtil.toast(mContext, "请先确认新增当前选项再添加其他项目");
                            return;
                        }
                    }
                    for (int i = 0; i < checkItemBeanList.size(); i++) {
                        if (i==position&&checkItemBeanList.get(i).isConfirm()) {
                            checkItemBeanList.get(position).setConfirm(false);
                            addCheckItemAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }
                if(view.getId()==R.id.lin_check_type){
                    initCustomPickerDialog(mContext,checkItemBeanList.get(mPosition).getTypeList(),0);
                }else if(view.getId()==R.id.lin_check_pro){
                    checkTbean=checkItemBeanList.get(mPosition).getCheckType();
                    if(checkTbean!=null&&!TextUtils.isEmpty(checkTbean.getValue())){
                        showProgress();
                        transportCheckLogic.getDicTypeList(checkTbean.getValue(),R.id.get_asphalt_check_item_list);
                    }else {
                        initCustomPickerDialog(mContext,checkItemBeanList.get(mPosition).getProList(),1);
                    }
                }else if(view.getId()==R.id.lin_check_env){
                    checkPbean=checkItemBeanList.get(mPosition).getCheckPname();
                    if(checkPbean!=null&&!TextUtils.isEmpty(checkPbean.getValue())){
                        showProgress();
                        transportCheckLogic.getDicTypeList(checkPbean.getValue(),R.id.get_asphalt_check_temp_list);
                    }else {
                        initCustomPickerDialog(mContext,checkItemBeanList.get(mPosition).getEnvList(),2);
                    }
                }else if(view.getId()==R.id.btn_check_delete){
                    if(checkItemBeanList.size()>0){
                        checkItemBeanList.remove(mPosition);
                    }
                    recyclerView.removeViewAt(mPosition);
                    addCheckItemAdapter.notifyDataSetChanged();
                }
            }
        });

        addCheckItemAdapter.setConfrimClickListener(new AddCheckItemAdapter.ConfirmClicklistener() {
            @Override
            public void confirmClick(int position, View view, String itemName, String itemValue, String itemType, String value) {
                // Same confirm rules as in init: all four strings must be non-empty, and no two
                // rows may share both item label and environment label.
                if(view.getId()==R.id.btn_check_confirm){
                    if (TextUtils.isEmpty(itemName) ||TextUtils.isEmpty(itemValue) || TextUtils.isEmpty(itemType) || TextUtils.isEmpty(value)) {
                        AppUtil.toast(mContext, "请先填写完整的信息");
                        return;
                    }
                    if(checkItemBeanList.size()>1){
                        for(int i=0;i<checkItemBeanList.size();i++){
                            for(int j=checkItemBeanList.size()-1;j>i;j--){
                                if(checkItemBeanList.get(i).getCheckPname().getLabel().equals(checkItemBeanList.get(j).getCheckPname().getLabel())){
                                    if(checkItemBeanList.get(i).getCheckEnv().getLabel().equals(checkItemBeanList.get(j).getCheckEnv().getLabel())){
                                        AppUtil.toast(mContext, "相同的检测项目请选择不同的环境");
                                        return;
                                    }
                                }
                            }
                        }
                    }
                    checkItemBeanList.get(position).setCheckValue(value);
                    checkItemBeanList.get(position).setConfirm(true);
                    addCheckItemAdapter.notifyDataSetChanged();
                }else if(view.getId()==R.id.lin_check_value){
                    if (checkItemBeanList.size() > 0) {
                        for (int i = 0; i < checkItemBeanList.size(); i++) {
                            if (i!=position&&!checkItemBeanList.get(i).isConfirm()) {
                                AppUtil.toast(mContext, "请先确认新增当前选项再添加其他项目");
                                return;
                            }
                        }
                        for (int i = 0; i < checkItemBeanList.size(); i++) {
                            if(i==position&&checkItemBeanList.get(i).isConfirm()){
                                checkItemBeanList.get(position).setConfirm(false);
                                addCheckItemAdapter.notifyDataSetChanged();
                                return;
                            }
                        }
                    }
                    checkItemBeanList.get(position).setConfirm(false);
                    addCheckItemAdapter.notifyDataSetChanged();
                }
            }
        });




    }

    /**
     * 重置
     */
    private void reset() {
        // Clears every form field, the check item rows, the check types, and the dialog's lists;
        // supplier, vehicle, destination and the check picks are set back to null.
        formChooseProduceDate.setShowText("");
        formChooseCompany.setShowText("");
        formChoosePlate.setShowText("");
        formChooseDestination.setShowText("");
        formTransportTotal.setShowText("");
        formSampleNumber.setShowText("");
        mOptionlqtype.setShowText("");
        mOptionlqxh.setShowText("");
        mOptionlqge.setShowText("");
        recyclerView.removeAllViews();
        checkItemBeanList.clear();
        indexTypeLists.clear();
        uncheckList.clear();
        titleBeanList.clear();
        // Only once the dialog exists: puts back the three empty slots and shows the asphalt
        // types, all unmarked, as the first level.
        if(unCheckedAdapter!=null){
            for(int i=0;i<3;i++) {
                titleBeanList.add(new AsphaltTypeBean("", ""));
            }
            for(int i=0;i<asphaltTypeList.size();i++){
                asphaltTypeList.get(i).setChecked(false);
            }
            uncheckList.addAll(asphaltTypeList);
            unCheckedAdapter.notifyDataSetChanged();
            simpleTitleAdapter.notifyDataSetChanged();
        }

        selectGysBean = null;
        selectTransportPlateBean = null;
        selectTenderBean=null;
        checkTbean=null;
        checkPbean=null;
    }

    /**
     * 提交
     */
    private void submit() {

        // Checks fields in page order and stops at the first empty one, which validateIsSelect
        // scrolls to and flags.
        if (!validateIsSelect(formChooseProduceDate) || !validateIsSelect(formChooseCompany) || !validateIsSelect(formChoosePlate)
                || !validateIsSelect(formChooseDestination) || !validateIsSelect(formTransportTotal) || !validateIsSelect(formSampleNumber)
                || !validateIsSelect(mOptionlqtype) || !validateIsSelect(mOptionlqxh) || !validateIsSelect(mOptionlqge)){
            return;
        }

        // Any unconfirmed row blocks the save; submitting with no rows at all is allowed.
        if (!checkItemBeanList.isEmpty()) {
            for (int i = 0; i < checkItemBeanList.size(); i++) {
                if (!checkItemBeanList.get(i).isConfirm()) {
                    AppUtil.toast(mContext, "请先确认新增检测项目后再提交");
                    return;
                }
            }
        }

        // Maps the form onto the request. Each row gives its check type, item and environment
        // dictionary values plus its entered value.
        SubmitCheckInRecordBean bean = new SubmitCheckInRecordBean();
        bean.produceTime = formChooseProduceDate.getEditTextContent() + ":00:00";
        bean.supplierId = selectGysBean.getId();
        bean.vehicleId = selectTransportPlateBean.getId();
        bean.biaoduanId = selectTenderBean.getId();
        bean.liqingWeight = formTransportTotal.getEditTextContent();
        bean.sampleNum = formSampleNumber.getEditTextContent();
        bean.typeDict=lqtypeBean.getValue();
        bean.modelDict=lqXhBean.getValue();
        bean.standardDict=lqGgBean.getValue();
        bean.asphaltTravelValueList = new ArrayList<>();
        for (int i=0;i< checkItemBeanList.size(); i++) {
            CheckItemBean  item= checkItemBeanList.get(i);
            SubmitCheckInRecordBean.AsphaltTravelValueListBean recordBean = new SubmitCheckInRecordBean.AsphaltTravelValueListBean();
            recordBean.indexDict=item.getCheckType().getValue();
            recordBean.testProDict=item.getCheckPname().getValue();
            recordBean.testParamDict=item.getCheckEnv().getValue();
            recordBean.param=item.getCheckValue();
            bean.asphaltTravelValueList.add(recordBean);
        }

        // The add_check_in_record response shows the success prompt and resets the form.
        showProgress();
        transportCheckLogic.addCheckInRecord(bean, R.id.add_check_in_record);
    }

    /**
     * 校验
     * @param view 布局
     * @return boolean
     */
    private boolean validateIsSelect(FormActionLayout view) {
        // An empty field scrolls the page to the field's top, shows its required prompt, and
        // returns false.
        if (AppUtil.isEmpty(view.getEditTextContent())) {
            scrollView.scrollTo(0, view.getTop());
            view.showInputRequiredPrompt();
            return false;
        }
        return true;
    }

    @Override
    protected void initToolbar() {
        // Toolbar with a back button and the screen title.
        new BaseActivity.TitleBuilder(mContext).setShowToolbar(true).setShowBackEnable().setTitle("沥青运输打卡").build();
    }

    /**
     * No request is repeated after relogin; the list of request ids is ignored.
     */
    @Override
    protected void afterReloginAction(List<Integer> reqWhat) {

    }
}
