/*
 * Lists structure-layer records for a bid section and lets the user add, edit, filter and delete
 * them. init registers SettingLogic and HomeLogic, loads the bid sections from the "home_bid_data"
 * cache or the server, and sets up the list, popup menu and picker. onResume then queries records
 * for bid. Results return through onSuccessResponse, which dispatches on message.what, while bid,
 * bidsBeans and deletePos are shared across these callbacks.
 */
package com.alvivik.road.construction.lib.ui.personal.setting;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.home.bean.BidsBean;
import com.alvivik.road.construction.lib.ui.home.logic.HomeLogic;
import com.alvivik.road.construction.lib.ui.personal.logic.SettingLogic;
import com.alvivik.road.construction.lib.ui.personal.setting.adapter.JgcAdapter;
import com.alvivik.road.construction.lib.ui.personal.setting.bean.JiegoucBean;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.road.construction.lib.ui.view.form.FormActionLayout;
import com.alvivik.road.construction.lib.ui.view.popview.EasyPopup;
import com.alvivik.road.construction.lib.ui.view.popview.TriangleDrawable;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JgcSettingActivity extends BaseRoadConstructionActivity {

    SuperRecyclerView superRecyclerView;
    LinearLayout linearLayout;
    TextView title;
    DrawerLayout drawerLayout;
    View layoutRightFilter;
    FormActionLayout formBname;

    private JgcAdapter adapter;

    private EasyPopup mQQPop;

    /**
     * getBidsData may replace this list object with one parsed from the cache, so code should read
     * the field rather than keep an old reference.
     */
    private List<BidsBean> bidsBeans = new ArrayList<>();

    private BidsBean bidsBean;
    /**
     * Sent as tenderid. It starts from the saved "option_bid" value, may become the first or a
     * picked section's id, and is emptied when the picker text is empty at query time.
     */
    private String bid;
    private HomeLogic homeLogic;

    private SettingLogic settingLogic;
    /**
     * Handed to JgcAdapter and always cleared and refilled in place, so the adapter keeps seeing
     * the same object.
     */
    private List<JiegoucBean> jiegoucBeans = new ArrayList<>();
    private BaseActivity.TitleBuilder titleBuilder;
    /**
     * Index into jiegoucBeans of the row awaiting deletion; set on the delete tap and used when
     * the delete_jgc response arrives.
     */
    private int deletePos;

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_jgc_list;
    }

    @Override
    public void init() {
        settingLogic = (SettingLogic) registLogic(new SettingLogic(mContext, mContext));
        homeLogic = (HomeLogic) registLogic(new HomeLogic(mContext, mContext));
        title.setText("结构层");
        initPop();

        formBname.setVisibility(View.VISIBLE);

        bid = SharedPrefsUtil.getValue(mContext, "option_bid", "");
        getBidsData();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        superRecyclerView.setLayoutManager(linearLayoutManager);
        //列表不需要上啦加载更多
        superRecyclerView.setLoadMoreEnabled(false);
        //列表不需要下拉刷新
        superRecyclerView.setRefreshEnabled(false);
        adapter = new JgcAdapter(mContext, jiegoucBeans);
        superRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChangedRefresh();

        adapter.setOnItemChildClickListener(new SuperBaseAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(SuperBaseAdapter adapter, View view, int position) {
                int idView = view.getId();
                if (idView == R.id.item_paper_delete) {
                    // The child-click position is one higher than the matching index in
                    // jiegoucBeans, so a tap at adapter position 3 targets jiegoucBeans.get(2).
                    deletePos = position - 1;
                    updateDialog(jiegoucBeans.get(deletePos).getId());
                } else if (idView == R.id.item_paper_update) {
                    // Edit opens EditDayPaperActivity with the record as "DATA" and MANAGER_TYPE
                    // "UPDATE", sharing MOUDLE_TYPE -1 and MOUDLE "jiegouceng" with
                    // addStartActivity.
                    Intent intent = new Intent(mContext, EditDayPaperActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("MOUDLE_TYPE", -1);
                    bundle.putSerializable("DATA", (Serializable) jiegoucBeans.get(position - 1));
                    bundle.putString("MANAGER_TYPE", "UPDATE");
                    bundle.putString("MOUDLE", "jiegouceng");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

        formBname.setOnPickerDialogItemSelectListener(new FormActionLayout.OnPickerDialogItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int option2, int options3, View v) {
                // options1 indexes bidsBeans in the order last passed to formBname. Picking
                // updates the text and bid only, and the list reloads when the filter confirm
                // button calls queryList.
                if (bidsBeans != null) {
                    bidsBean = bidsBeans.get(options1);
                    formBname.setShowText(bidsBeans.get(options1).getPickerViewText());
                    bid = bidsBean.getId();
                }
            }

            @Override
            public boolean isNeedShowDialog() {
                return true;
            }
        });
    }

    private void getBidsData() {
        // The cache holds the sections as JSON. Without it, they are requested by the current
        // project's id and filled in later by the get_bids_by_pid branch of onSuccessResponse.
        String value = SharedPrefsUtil.getValue(mContext, "home_bid_data", "");
        if (!TextUtils.isEmpty(value)) {
            bidsBeans.clear();
            bidsBeans = new Gson().fromJson(value, new TypeToken<List<BidsBean>>() {
            }.getType());
            if (bidsBeans.size() > 0) {
                formBname.notifyDataSetChanged(bidsBeans);
                // With a saved bid, the first section whose id matches has its project name shown.
                // If none matches, the text stays as it was and bid keeps its saved value. Without
                // a saved bid, the first section is chosen.
                if (!TextUtils.isEmpty(bid)) {
                    for (int i = 0; i < bidsBeans.size(); i++) {
                        if (bid.equals(bidsBeans.get(i).getId())) {
                            formBname.setShowText(bidsBeans.get(i).getProjectName());
                            return;
                        }
                    }
                } else {
                    formBname.setShowText(bidsBeans.get(0).getPickerViewText());
                    bid = bidsBeans.get(0).getId();
                }
            }
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("projectid", homeLogic.getSProject().getId());
            homeLogic.getBidByProjectId(map, R.id.get_bids_by_pid);
        }
    }

    /**
     * Sets the five column headings and hides the sixth and seventh; called only when a query
     * returns at least one record.
     */
    private void showTitleData() {
        ((TextView) findViewById(R.id.text_group_one)).setText("标段名称");
        ((TextView) findViewById(R.id.text_group_two)).setText("材料类型");
        ((TextView) findViewById(R.id.text_group_three)).setText("结构层");
        ((TextView) findViewById(R.id.text_group_four)).setText("开始时间");
        ((TextView) findViewById(R.id.text_group_five)).setText("结束时间");
        findViewById(R.id.text_group_six).setVisibility(View.GONE);
        findViewById(R.id.text_group_seven).setVisibility(View.GONE);
    }

    /**
     * 初始化弹框
     */
    private void initPop() {
        // Built once: the add item opens the add screen, the filter item toggles the drawer and
        // the delete item flips the adapter's show type, and each item dismisses the popup first.
        mQQPop = (EasyPopup) EasyPopup.create().setContext(this).setContentView(R.layout.road_layout_pop_edit_day).setAnimationStyle(R.style.RightTop2PopAnim).setOnViewListener(new EasyPopup.OnViewListener() {
            @Override
            public void initViews(View view, EasyPopup basePopup) {
                // 初始化布局上的功能位置信息
                TriangleDrawable tr = new TriangleDrawable(12, Color.parseColor("#6D6D6F"));
                View viewDay = view.findViewById(R.id.view_day);
                viewDay.setBackground(tr);
                ((TextView) view.findViewById(R.id.text_add_day)).setText("新增结构层");
                ((LinearLayout) view.findViewById(R.id.layot_add_day)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mQQPop.dismiss();
                        addStartActivity();
                    }
                });
                ((TextView) view.findViewById(R.id.text_opsite_day)).setText("筛选结构层");
                ((LinearLayout) view.findViewById(R.id.layot_opsite_day)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mQQPop.dismiss();
                        setdrawLayout();
                    }
                });
                // 删除结构层: switches the rows to their delete buttons (the confirm dialog switches back)
                view.findViewById(R.id.layot_delete_day).setVisibility(View.VISIBLE);
                ((TextView) view.findViewById(R.id.text_delete_day)).setText("删除结构层");
                // Each tap flips the current show type, so a second tap restores the rows without
                // going through the dialog.
                view.findViewById(R.id.text_delete_day).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mQQPop.dismiss();
                        adapter.setShowType(!adapter.isShowType());
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }).setFocusAndOutsideEnable(true).apply();
    }

    @Override
    protected void initToolbar() {
        titleBuilder = new BaseActivity.TitleBuilder(mContext);
        titleBuilder.setShowToolbar(true).setShowBackEnable().setTitle(R.string.text_title_jgc).setShowRightAction(false).setShowRightImgEnable(true).setRightDrawableId(R.mipmap.icon_base_right).setOnRightImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showQQPop(v);
            }
        }).build();
    }

    private void showQQPop(View v) {
        // xOff is dp(20) + dp(5) − anchor width, which is negative for a wide icon. For example,
        // with dp(20)=40, dp(5)=10 and a 96-pixel icon: 40 − 96 + 10 = −46.
        int xOff = DisplayUtil.dpTopx(20) - v.getWidth() + DisplayUtil.dpTopx(5);
        int yOff = DisplayUtil.dpTopx(7);
        mQQPop.showAtAnchorView(v, 2, 4, xOff, yOff);
    }

    public void onClick(View view) {
        int idView = view.getId();
        // Toggling the drawer here closes it when it is open, then reloads the list for the
        // current bid.
        if (idView == R.id.choose_btn_sure) {
            setdrawLayout();
            queryList();
        }
    }

    /**
     * 筛选抽屉开关
     */
    private void setdrawLayout() {
        if (drawerLayout.isDrawerOpen(layoutRightFilter)) {
            drawerLayout.closeDrawer(layoutRightFilter);    //关闭抽屉
        } else {
            drawerLayout.openDrawer(layoutRightFilter);    //打开抽屉
        }
    }

    private void addStartActivity() {
        Intent intent = new Intent(mContext, EditJgcSettingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("MOUDLE_TYPE", -1);
        bundle.putString("MANAGER_TYPE", "ADD");
        bundle.putString("MOUDLE", "jiegouceng");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void updateDialog(final String id) {
        View view = View.inflate(mContext, R.layout.road_layout_save_dialog, null);
        Dialog mDialog = new Dialog(mContext, com.bigkoo.pickerview.R.style.custom_dialog2);
        if (view != null) {
            mDialog.setCancelable(true);
            mDialog.setContentView(view);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_scale_anim);     //添加动画
                dialogWindow.setGravity(Gravity.CENTER);
                Display d = getWindowManager().getDefaultDisplay();  //获取屏幕宽、高用
                WindowManager.LayoutParams lp = dialogWindow.getAttributes(); //获取对话框当前的参数值
                // On a 1080×1920 display the dialog is 384 high and 777 wide, because the int cast
                // truncates 1080*0.72 = 777.6.
                lp.height = (int) (d.getHeight() * 0.20); //高度设置为屏幕的0.2
                lp.width = (int) (d.getWidth() * 0.72);  //宽度设置为屏幕的0.72
                dialogWindow.setAttributes(lp);
            }
        }
        LinearLayout linearLayout = view.findViewById(R.id.lin_dialog_pop);
        // Hides the first child of lin_dialog_pop and shows the third; the second keeps its layout
        // state.
        linearLayout.getChildAt(0).setVisibility(View.GONE);
        linearLayout.getChildAt(2).setVisibility(View.VISIBLE);
        TextView option = view.findViewById(R.id.tv_option_no);
        // Cancelling keeps the record but still turns off the adapter's delete mode.
        option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                if (adapter != null) {
                    adapter.setShowType(false);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        TextView optionY = view.findViewById(R.id.tv_option_yes);
        optionY.setText(getResources().getString(R.string.text_sure));
        optionY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                if (adapter != null) {
                    adapter.setShowType(false);
                    adapter.notifyDataSetChanged();
                }
                // The row leaves jiegoucBeans only when the delete_jgc success arrives, at
                // deletePos, so deletePos must still index the tapped record then.
                deleteJiegoucailiao(id);
            }
        });
        mDialog.show();
    }

    private void queryList() {
        // An empty picker text clears bid, so the query then sends an empty tenderid.
        if (TextUtils.isEmpty(formBname.getEditTextContent())) {
            bid = "";
        }
        Map<String, String> map = new HashMap<>();
        map.put("tenderid", bid);
        settingLogic.queryAllJiegoucailiaoByTenderid(map, R.id.get_jgc_data);
    }

    private void deleteJiegoucailiao(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        settingLogic.deleteJiegoucailiao(map, R.id.delete_jgc);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the list also reloads after returning from the add or edit
        // screen.
        queryList();
    }

    @Override
    public void onSuccessResponse(Message message) {
        super.onSuccessResponse(message);
        BaseResult baseResult = (BaseResult) message.obj;
        // A result whose success field is not the string "true" changes nothing here.
        if ("true".equals(baseResult.getSuccess())) {
            if (message.what == R.id.get_jgc_data) {
                // Cleared even when data is null, so a missing or empty result leaves an empty
                // list with the header hidden.
                jiegoucBeans.clear();
                if (baseResult.getData() != null) {
                    jiegoucBeans.addAll((List<JiegoucBean>) baseResult.getData());
                    if (jiegoucBeans.size() > 0) {
                        linearLayout.setVisibility(View.VISIBLE);
                        showTitleData();
                    } else {
                        linearLayout.setVisibility(View.GONE);
                    }
                } else {
                    linearLayout.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChangedRefresh();
            } else if (message.what == R.id.delete_jgc) {
                // Removes the row locally instead of re-querying.
                jiegoucBeans.remove(deletePos);
                adapter.notifyDataSetChanged();
            } else if (message.what == R.id.get_bids_by_pid) {
                // Replaces the picker's sections and selects the first, overriding any saved bid.
                // An empty list leaves bid unchanged.
                bidsBeans.clear();
                if (baseResult.getData() != null) {
                    bidsBeans.addAll((List<BidsBean>) baseResult.getData());
                }
                formBname.notifyDataSetChanged(bidsBeans);
                if (bidsBeans.size() > 0) {
                    formBname.setShowText(bidsBeans.get(0).getPickerViewText());
                    bid = bidsBeans.get(0).getId();
                }
            }
        }
    }

    @Override
    public void onErrorResponse(Message message) {
        // Every failed request, whatever its id, shows the result's error text as a toast.
        super.onErrorResponse(message);
        BaseResult baseResult = (BaseResult) message.obj;
        AppUtil.toast(mContext, baseResult.getError());
    }

    @Override
    protected void afterReloginAction(List<Integer> reloginActionResIds) {

    }
}
