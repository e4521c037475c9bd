/*
 * Lists the warning modules for a project and bid, each with its own switch, and sends an open or
 * close request when a switch is tapped. init registers the two logic objects and starts the first
 * module query and the project request. It loads the cached bid list and connects the list adapter
 * and the two pickers in the side drawer. Each server reply reaches onSuccessResponse tagged with
 * the id given to its request, and that id decides which list is refilled. Picking a project
 * blanks the bid and requests that project's bids. The confirm button toggles the drawer and runs
 * the module query again for the current choices.
 */
package com.alvivik.road.construction.lib.ui.personal.setting;

import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.home.bean.BidsBean;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.logic.HomeLogic;
import com.alvivik.road.construction.lib.ui.personal.logic.SettingLogic;
import com.alvivik.road.construction.lib.ui.personal.setting.adapter.YjAdapter;
import com.alvivik.road.construction.lib.ui.personal.setting.bean.YjmoudleBean;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.road.construction.lib.ui.view.form.FormActionLayout;
import com.alvivik.road.construction.lib.view.Switch;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YjActivity extends BaseRoadConstructionActivity {
    private SettingLogic settingLogic;
    private HomeLogic homeLogic;
    SuperRecyclerView superRecyclerView;
    DrawerLayout drawerLayout;
    View viewRight;
    LinearLayout layoutTitle;
    FormActionLayout formMode;
    FormActionLayout formPro;
    FormActionLayout formBname;
    Button buttonSure;
    private YjAdapter adapter;
    private List<ProjectBean> projectList = new ArrayList<>();
    private ProjectBean projectBean;
    private List<BidsBean> bidsBeans = new ArrayList<>();
    private BidsBean bidsBean;
    private List<YjmoudleBean> yjmoudleBeans = new ArrayList<>();
    private YjmoudleBean yjmoudleBean;
    /**
     * Nothing in this class changes this value, so every module query sends it unchanged as the
     * warnmoudle parameter.
     */
    private String warnmoudle = "";
    /**
     * Bid id read from preferences in init. It picks the initial bid in the cached list and is the
     * tender filter for the first module query.
     */
    private String tenderid = "";

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_yj_mode;
    }

    @Override
    public void init() {
        settingLogic = (SettingLogic) registLogic(new SettingLogic(this, mContext));
        homeLogic = (HomeLogic) registLogic(new HomeLogic(this, mContext));
        tenderid = SharedPrefsUtil.getValue(mContext, "option_bid", "");
        projectBean = (ProjectBean) BaseInfoSP.getInstance().getValueByKey(mContext, "current_project");
        if (projectBean != null) {
            formPro.setShowText(projectBean.getPickerViewText());
        }
        // The first query takes its project from settingLogic.getSProject(), not from projectBean.
        // A null or empty stored bid id is sent as an empty string.
        getAllwarnRoleByProject(settingLogic.getSProject().getId(), !TextUtils.isEmpty(tenderid) ? tenderid : "");
        getAllproject();
        getBidsData();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        superRecyclerView.setLayoutManager(manager);
        // Paging and pull-to-refresh are off because each get_all_pro_moudle reply replaces the
        // whole list.
        superRecyclerView.setLoadMoreEnabled(false);
        superRecyclerView.setRefreshEnabled(false);
        adapter = new YjAdapter(mContext, yjmoudleBeans);
        superRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new SuperBaseAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(SuperBaseAdapter adapter, View view, int position) {
                // The adapter position is one ahead of the list index, so position 1 reads
                // yjmoudleBeans.get(0). The instanceof test passes only for a non-null element.
                if (view.getId() == R.id.switch_yj&&yjmoudleBeans.get(position-1) instanceof YjmoudleBean) {
                    Switch switchButton = (Switch) view;
                    yjmoudleBean = yjmoudleBeans.get(position-1);
                    // Order of steps: the switch is reset to the stored flag, the request is
                    // chosen from that same flag, then the flag is set to the opposite of the
                    // switch. For example, a stored flag of true checks the switch, sends
                    // openWarnMoudle, and leaves the flag false.
                    switchButton.setChecked(yjmoudleBean.isWhetheropen());
                    closeWarnMoudle(yjmoudleBean);
                    yjmoudleBean.setWhetheropen(!switchButton.isChecked());
                }
            }
        });
        formPro.setOnPickerDialogItemSelectListener(new FormActionLayout.OnPickerDialogItemSelectListener() {

            @Override
            public void onItemSelect(int i, int i1, int i2, View view) {
                // The guard ignores a selection made before the project reply has filled
                // projectList. The index i refers to that list.
                if (projectList.size() > 0) {
                    projectBean = projectList.get(i);
                    formPro.setShowText(projectBean.getPickerViewText());
                    // Blanking the bid text means onClick sends no bid id until a bid is picked
                    // again for the new project.
                    formBname.setShowText("");
                    queryBidData(projectBean.getId());
                }
            }

            @Override
            public boolean isNeedShowDialog() {
                return true;
            }
        });
        formBname.setOnPickerDialogItemSelectListener(new FormActionLayout.OnPickerDialogItemSelectListener() {
            @Override
            public void onItemSelect(int i, int i1, int i2, View view) {
                // A bid can be chosen only after a project shows in its picker. Otherwise a toast
                // asks the user to pick a project first.
                if (!TextUtils.isEmpty(formPro.getEditTextContent())) {
                    if (bidsBeans.size() > 0) {
                        bidsBean = bidsBeans.get(i);
                        formBname.setShowText(bidsBean.getPickerViewText());
                    }
                } else {
                    AppUtil.toast(mContext, "请先选择项目");
                }
            }

            @Override
            public boolean isNeedShowDialog() {
                return true;
            }
        });
    }

    /**
     * Sends openWarnMoudle when the bean's flag is true and closeWarnMoudle otherwise. The two
     * reply ids choose the toast shown in onSuccessResponse.
     */
    public void closeWarnMoudle(YjmoudleBean bean) {
        showProgress();
        Map<String, Object> map = new HashMap<>();
        map.put("projectid", bean.getPid());
        map.put("tenderid", bean.getBdid());
        map.put("warnmoudle", bean.getWarnmoudle());
        if (bean.isWhetheropen()) {
            settingLogic.openWarnMoudle(map, R.id.open_moudle_push);
        } else {
            settingLogic.closeWarnMoudle(map, R.id.close_moudle_push);
        }
    }

    private void getAllproject() {
        homeLogic.getProjectByUser(R.id.get_project_by_user);
    }

    private void getBidsData() {
        // Bids are cached as JSON under home_bid_data. Gson puts a new list object in bidsBeans,
        // so the clear only empties the old list, and later bid replies fill the new one.
        String bidSring = SharedPrefsUtil.getValue(mContext, "home_bid_data", "");
        if (!TextUtils.isEmpty(bidSring)) {
            bidsBeans.clear();
            bidsBeans = new Gson().fromJson(bidSring, new TypeToken<List<BidsBean>>() {
            }.getType());
            formBname.notifyDataSetChanged(bidsBeans);
            // Shows the first cached bid whose id equals the stored tenderid. With no match,
            // bidsBean and the picker text stay as they were.
            for (int i = 0; i < bidsBeans.size(); i++) {
                if (bidsBeans.get(i).getId().equals(tenderid)) {
                    bidsBean = bidsBeans.get(i);
                    formBname.setShowText(bidsBeans.get(i).getPickerViewText());
                    break;
                }
            }
        }
    }

    private void queryBidData(String pid) {
        Map<String, String> map = new HashMap<>();
        map.put("projectid", pid);
        homeLogic.getBidByProjectId(map, R.id.get_bids_by_pid);
    }

    public void getAllwarnRoleByProject(String proid, String bid) {
        Map<String, Object> map = new HashMap<>();

        map.put("projectid", proid);
        map.put("tenderid", bid);
        map.put("warnmoudle", warnmoudle);
        settingLogic.getAllwarnRoleByProject(map, R.id.get_all_pro_moudle);
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext).setShowToolbar(true)
                .setShowBackEnable()
                .setTitle(R.string.text_yj_setting)
                .setShowRightAction(true)
                .setRightActionTxt(R.string.text_opsite)
                .setOnRightActionClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setDrawerLayout();
                    }
                }).build();
    }

    //设置项目选择侧滑
    private void setDrawerLayout() {
        // The confirm button and the toolbar action both use this toggle, so pressing confirm
        // inside the open drawer closes it.
        if (drawerLayout.isDrawerOpen(viewRight)) {
            drawerLayout.closeDrawer(viewRight);
        } else {
            drawerLayout.openDrawer(viewRight);
        }
    }

    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.btnsure_setting) {
            setDrawerLayout();
            String projectid = "", bidid = "";
            // Each id is sent only when its bean exists and its picker still shows text. For
            // example, after a new project is picked and no bid chosen, bidid stays empty because
            // formBname was blanked.
            if (projectBean != null && !TextUtils.isEmpty(formPro.getEditTextContent())) {
                projectid = projectBean.getId();
            }
            if (bidsBean != null && !TextUtils.isEmpty(formBname.getEditTextContent())) {
                bidid = bidsBean.getId();
            }
            getAllwarnRoleByProject(projectid, bidid);

        }
    }

    @Override
    protected void afterReloginAction(List<Integer> actions) {

    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        // Success is the string "true". Any other value shows the server's error text, whatever
        // request it answers.
        if ("true".equals(result.getSuccess())) {
            if (msg.what == R.id.close_moudle_push) {
                AppUtil.toast(mContext, "关闭微信预警发送");
            } else if (msg.what == R.id.open_moudle_push) {
                AppUtil.toast(mContext, "开启微信预警发送");
            } else if (msg.what == R.id.get_bids_by_pid) {
                // The bid list is refilled in place, so the list object held by formBname stays
                // current. Null data leaves it empty.
                bidsBeans.clear();
                if (result.getData() != null) {
                    bidsBeans.addAll((List<BidsBean>) result.getData());
                }
                formBname.notifyDataSetChanged(bidsBeans);
            } else if (msg.what == R.id.get_all_pro_moudle) {
                yjmoudleBeans.clear();
                yjmoudleBeans.addAll((List<YjmoudleBean>) result.getData());
                adapter.notifyDataSetChangedRefresh();
                // The title row is shown only when the list is non-empty and its first element is
                // a module bean.
                layoutTitle.setVisibility(yjmoudleBeans.size()>0&&yjmoudleBeans.get(0) instanceof YjmoudleBean?View.VISIBLE:View.GONE);

            } else if (msg.what == R.id.get_project_by_user) {
                projectList.clear();
                projectList.addAll((List<ProjectBean>) result.getData());
                formPro.notifyDataSetChanged(projectList);
            }
        } else {
            AppUtil.toast(mContext, result.getError());
        }
    }
}
