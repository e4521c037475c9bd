/*
 * Shows one module's warnings as a paged list, with filters in a right-hand drawer. `init` first
 * resolves the module, which sets `checkedType`. `checkedType` then decides which filter rows are
 * visible, and that visibility later decides which keys `getWarnInfo` puts in the query and which
 * choice lists are fetched. Picker listeners only store the chosen values in fields, and the query
 * map is built from those fields on every load. Every response comes back through
 * `onSuccessResponse` or `onErrorResponse` keyed by request id. `pageNo` is shared by refresh,
 * load-more, the success handler (which clears on page 1) and the error handler (which steps it
 * back).
 */
package com.alvivik.road.construction.lib.ui.warning;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.home.bean.BidsBean;
import com.alvivik.road.construction.lib.ui.home.bean.GysBean;
import com.alvivik.road.construction.lib.ui.home.logic.HomeLogic;
import com.alvivik.road.construction.lib.ui.transport.MenuBean;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.road.construction.lib.ui.util.TimeUtils;
import com.alvivik.road.construction.lib.ui.view.form.FormActionLayout;
import com.alvivik.road.construction.lib.ui.warning.adapter.LqproductAdapter;
import com.alvivik.road.construction.lib.ui.warning.bean.PlateBean;
import com.alvivik.road.construction.lib.ui.warning.bean.WarningInfoBean;
import com.alvivik.road.construction.lib.ui.warning.logic.WarningLogic;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 预警信息：一个模块的预警列表（分页），筛选条件在右侧抽屉中，点“确定”按条件重新查询；
 * 每条的“查看详情”打开预警详情。
 * <p>
 * The module comes from the "MenuBean" extra (its name picks the rows of the list and of the
 * filters); without one, the first stored home menu ("home_menu_data") is used.
 */
public class WarningInfoActivity extends BaseRoadConstructionActivity implements SuperRecyclerView.LoadingListener {

    /**
     * Intent extra key read by `initMenu`; the same literal is used when the module is handed on
     * to the detail screen.
     */
    public static final String MENU_BEAN_KEY = "MenuBean";

    SuperRecyclerView superRecyclerView;
    DrawerLayout drawerLayout;
    View viewRight;
    FormActionLayout formDateLayout;
    FormActionLayout formBname;
    FormActionLayout formGys;
    FormActionLayout formTransport;
    FormActionLayout formCarid;
    FormActionLayout formJgc;
    FormActionLayout formCltype;
    FormActionLayout formYjType;
    FormActionLayout formHllType;
    FormActionLayout formType;
    LinearLayout linSelectItem;

    private WarningLogic warningLogic;
    private HomeLogic homeLogic;
    private LqproductAdapter adapter;
    /**
     * Backing list shared with the adapter; it is only cleared and refilled in place, never
     * reassigned, so the adapter always sees the current rows.
     */
    private List<WarningInfoBean> warningInfoBeans = new ArrayList<>();
    private MenuBean menuBean;
    /**
     * Module name the rows and filters follow (e.g. "混合料拌和").
     */
    private String checkedType = "";
    /**
     * 1-based page sent as `pageNo`; refresh and 确定 set it to 1, load-more increments it, and a
     * failed load-more steps it back.
     */
    private int pageNo = 1;
    /**
     * Also the threshold `onLoadMore` uses to decide that the first page was the last one.
     */
    private int pageSize = 10;

    /**
     * Choice lists for the pickers, replaced by `onSuccessResponse`; pickers index into them with
     * `options1`, so each list's order must match the names given to its picker.
     */
    private List<BidsBean> bidsBeans = new ArrayList<>();
    private List<GysBean> gysBeans = new ArrayList<>();
    private List<PlateBean> plateBeans = new ArrayList<>();
    private List<PlateBean> materialBeans = new ArrayList<>();
    private List<PlateBean> alertTypeBeans = new ArrayList<>();
    /**
     * 0 道路石油沥青 1 改性沥青 2 乳化沥青
     */
    private String[] liqingTypes = new String[]{"道路石油沥青", "改性沥青", "乳化沥青"};
    /**
     * Names and codes ("isprocessed") of the warning states; "" is all.
     */
    private String[] stateNames = new String[]{"全部", "未处理", "已处理", "待审核", "重新提交"};
    /**
     * Index-aligned with `stateNames`: picking 已处理 (index 2) sends `isprocessed` "1", and 全部 sends
     * "".
     */
    private String[] stateCodes = new String[]{"", "0", "1", "2", "3"};

    /**
     * Chosen filter values; "" means not chosen, and they are sent as they are, so an unchosen
     * filter still goes out as an empty string.
     */
    private String alerttime = "";
    private String bid = "";
    private String supplierid = "";
    private String liqingType = "";
    private String plate = "";
    private String cailiaoleixing = "";
    private String alertType = "";
    private String isprocessed = "";

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_warning_info;
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext)
                .setShowToolbar(true)
                .setShowBackEnable()
                .setTitle(R.string.titile_warn_info)
                .setShowRightAction(true)
                .setRightActionTxt("筛选")
                .setOnRightActionClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The 筛选 action toggles the drawer, so a second tap closes it without
                        // applying anything.
                        if (drawerLayout.isDrawerOpen(viewRight)) {
                            drawerLayout.closeDrawer(viewRight);
                        } else {
                            drawerLayout.openDrawer(viewRight);
                        }
                    }
                })
                .build();
    }

    @Override
    public void init() {
        // Both logics must exist before `initForm`, which reads `homeLogic.getSProject()` and
        // sends the choice-list requests.
        warningLogic = registLogic(new WarningLogic(this, mContext));
        homeLogic = registLogic(new HomeLogic(this, mContext));
        // Must run before the adapter and form setup, since both read `checkedType`, which is set
        // here.
        initMenu();

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        superRecyclerView.setLayoutManager(layoutManager);
        superRecyclerView.setLoadingListener(this);
        superRecyclerView.setRefreshEnabled(true);
        superRecyclerView.setLoadMoreEnabled(true);
        // The adapter gets the same list instance that `onSuccessResponse` fills.
        adapter = new LqproductAdapter(mContext, warningInfoBeans);
        adapter.setCheckedType(checkedType);
        superRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new SuperBaseAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(SuperBaseAdapter superBaseAdapter, View view, int position) {
                // Rows start at position 1 in the list (the refresh header is 0).
                if (view.getId() == R.id.text_lqpro_find_detail && position >= 1 && position <= warningInfoBeans.size()) {
                    Intent intent = new Intent(mContext, WarningDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // Example: tapping 查看详情 at list position 3 opens `warningInfoBeans.get(2)`,
                    // the third warning.
                    bundle.putSerializable("WarnInfoBean", warningInfoBeans.get(position - 1));
                    bundle.putSerializable("MenuBean", menuBean);
                    bundle.putBoolean("dealwith", false);
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                }
            }
        });
        // Runs after the adapter exists, so filter visibility and the first choice requests follow
        // the resolved module.
        initForm();
        // With a module, the list is put into the refreshing state and `onRefresh` is the path
        // that resets `pageNo` and loads. Without one there is nothing to query, so only the empty
        // adapter is drawn.
        if (menuBean != null) {
            superRecyclerView.setRefreshing(true);
        } else {
            adapter.notifyDataSetChangedRefresh();
        }
    }

    private void initMenu() {
        // `instanceof` also rejects a missing extra (null), which falls through to the stored
        // menu.
        Object extra = getIntent().getSerializableExtra(MENU_BEAN_KEY);
        if (extra instanceof MenuBean) {
            menuBean = (MenuBean) extra;
        } else {
            String menuValue = SharedPrefsUtil.getValue(mContext, "home_menu_data", "");
            if (!TextUtils.isEmpty(menuValue)) {
                // The stored value is a JSON array of `MenuBean`; an empty array or empty string
                // leaves `menuBean` null and the screen without data.
                List<MenuBean> menuBeans = new Gson().fromJson(menuValue, new TypeToken<List<MenuBean>>() {
                }.getType());
                if (menuBeans != null && menuBeans.size() > 0) {
                    menuBean = menuBeans.get(0);
                }
            }
        }
        if (menuBean != null) {
            // `getName` wins when non-empty, otherwise `getMenuName`; a null result becomes "" so
            // the later equals/contains/startsWith calls cannot throw.
            checkedType = !TextUtils.isEmpty(menuBean.getName()) ? menuBean.getName() : menuBean.getMenuName();
            if (checkedType == null) {
                checkedType = "";
            }
        }
    }

    /**
     * Shows the filters the module uses and loads their choices.
     */
    private void initForm() {
        // Example: for 改性沥青生产 only the supplier row is shown in place of the tender, while the
        // transport, plate and material rows are hidden. For 沥青运输 the tender, transport type and
        // plate rows show and material is hidden.
        boolean isSupplier = "改性沥青生产".equals(checkedType);
        boolean isAsphaltTransport = "沥青运输".equals(checkedType);
        boolean isTransport = checkedType.contains("运输");
        boolean isPaving = checkedType.contains("摊铺") || checkedType.contains("压实");
        // These visibilities are not cosmetic: `getWarnInfo` and `loadTenderChoices` test them to
        // decide which keys and which choice lists to use.
        formGys.setVisibility(isSupplier ? View.VISIBLE : View.GONE);
        formBname.setVisibility(isSupplier ? View.GONE : View.VISIBLE);
        formTransport.setVisibility(isAsphaltTransport ? View.VISIBLE : View.GONE);
        formCarid.setVisibility(isTransport ? View.VISIBLE : View.GONE);
        formCltype.setVisibility(isSupplier || isAsphaltTransport ? View.GONE : View.VISIBLE);
        formJgc.setVisibility(isPaving ? View.VISIBLE : View.GONE);
        formHllType.setVisibility(isPaving ? View.VISIBLE : View.GONE);

        formDateLayout.setOnTimePickViewListener(new FormActionLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View view) {
                // The date is kept as the string `TimeUtils.getTime` returns and is sent as
                // `alerttime` unchanged.
                alerttime = TimeUtils.getTime(date);
                formDateLayout.setShowText(alerttime);
            }
        });
        formBname.setOnPickerDialogItemSelectListener(new FormActionLayout.OnPickerDialogItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int options2, int options3, View view) {
                // The bounds check ignores a pick made before the tender list has arrived or after
                // it was emptied.
                if (options1 >= 0 && options1 < bidsBeans.size()) {
                    bid = bidsBeans.get(options1).getId();
                    formBname.setShowText(bidsBeans.get(options1).getProjectName());
                    // Plates and materials belong to the tender, so they are chosen again.
                    plate = "";
                    cailiaoleixing = "";
                    formCarid.setShowText("");
                    formCltype.setShowText("");
                    loadTenderChoices();
                }
            }
        });
        formGys.setOnPickerDialogItemSelectListener(new FormActionLayout.OnPickerDialogItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int options2, int options3, View view) {
                if (options1 >= 0 && options1 < gysBeans.size()) {
                    supplierid = gysBeans.get(options1).getId();
                    formGys.setShowText(gysBeans.get(options1).getName());
                }
            }
        });
        List<String> transportNames = new ArrayList<>();
        for (String name : liqingTypes) {
            transportNames.add(name);
        }
        formTransport.notifyDataSetChanged(transportNames);
        formTransport.setOnPickerDialogItemSelectListener(new FormActionLayout.OnPickerDialogItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int options2, int options3, View view) {
                // The asphalt type is sent as its index: picking 乳化沥青 (index 2) sends `liqingType`
                // "2".
                liqingType = String.valueOf(options1);
                formTransport.setShowText(liqingTypes[options1]);
            }
        });
        formCarid.setOnPickerDialogItemSelectListener(new FormActionLayout.OnPickerDialogItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int options2, int options3, View view) {
                if (options1 >= 0 && options1 < plateBeans.size()) {
                    plate = plateBeans.get(options1).getName();
                    formCarid.setShowText(plate);
                }
            }
        });
        formCltype.setOnPickerDialogItemSelectListener(new FormActionLayout.OnPickerDialogItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int options2, int options3, View view) {
                if (options1 >= 0 && options1 < materialBeans.size()) {
                    cailiaoleixing = materialBeans.get(options1).getName();
                    formCltype.setShowText(cailiaoleixing);
                }
            }
        });
        formYjType.setOnPickerDialogItemSelectListener(new FormActionLayout.OnPickerDialogItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int options2, int options3, View view) {
                if (options1 >= 0 && options1 < alertTypeBeans.size()) {
                    alertType = alertTypeBeans.get(options1).getName();
                    formYjType.setShowText(alertType);
                }
            }
        });
        List<String> states = new ArrayList<>();
        for (String name : stateNames) {
            states.add(name);
        }
        formType.notifyDataSetChanged(states);
        formType.setOnPickerDialogItemSelectListener(new FormActionLayout.OnPickerDialogItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int options2, int options3, View view) {
                isprocessed = stateCodes[options1];
                formType.setShowText(stateNames[options1]);
            }
        });

        // With no module or no selected project, no choice lists are fetched; the pickers stay
        // empty and the bounds checks ignore any pick.
        if (menuBean == null || homeLogic.getSProject() == null) {
            return;
        }
        // Supplier modules filter by supplier, so only suppliers are fetched; all others fetch the
        // project's tenders.
        if (isSupplier) {
            homeLogic.selectGYSByProjectId(R.id.get_gys);
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("projectid", homeLogic.getSProject().getId());
            homeLogic.getBidByProjectId(map, R.id.get_bids_by_pid);
        }
        Map<String, Object> alertMap = new HashMap<>();
        // Alert types are fetched by the module's `menuName`, not by `checkedType`, which may come
        // from `getName`.
        alertMap.put("module", menuBean.getMenuName());
        warningLogic.getAlertType(alertMap, R.id.get_alert_type);
    }

    /**
     * Plates and material types of the chosen tender.
     */
    private void loadTenderChoices() {
        // One map with the chosen `bid` serves both requests; plates and materials are fetched
        // only after a tender has been picked.
        Map<String, Object> map = new HashMap<>();
        map.put("bid", bid);
        // Only lists whose picker is visible for this module are requested.
        if (formCarid.getVisibility() == View.VISIBLE) {
            warningLogic.getPlates(map, R.id.get_plate);
        }
        if (formCltype.getVisibility() == View.VISIBLE) {
            // Modules starting with 水稳 use the 水稳 material request and all others use the asphalt
            // one; both answers fill `materialBeans`.
            if (checkedType.startsWith("水稳")) {
                warningLogic.getSwCailiaoleixing(map, R.id.get_shuiwen_material);
            } else {
                warningLogic.getLqCailiaoleixing(map, R.id.get_lq_material);
            }
        }
    }

    /**
     * 确定：the typed filters are read, the drawer closes and the list loads again from page 1.
     */
    public void onClick(View view) {
        // Picked filters are already stored in fields; 结构层 and 混合料类型 are read from their text
        // boxes by `getWarnInfo` at query time.
        if (view.getId() == R.id.btnsure_warn) {
            drawerLayout.closeDrawer(viewRight);
            pageNo = 1;
            superRecyclerView.setRefreshing(true);
        }
    }

    private void getWarnInfo() {
        // Without a module, both spinners are stopped and no request is sent, so the list stays as
        // it is.
        if (menuBean == null) {
            superRecyclerView.completeRefresh();
            superRecyclerView.completeLoadMore();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // Project and module keys are sent as "" when missing rather than being left out.
        map.put("pid", homeLogic.getSProject() == null ? "" : homeLogic.getSProject().getId());
        map.put("moduleType", TextUtils.isEmpty(menuBean.getId()) ? "" : menuBean.getId());
        map.put("warnmoudle", TextUtils.isEmpty(menuBean.getMenuName()) ? "" : menuBean.getMenuName());
        map.put("alerttime", alerttime);
        map.put("alertType", alertType);
        map.put("isprocessed", isprocessed);
        // Supplier modules send `supplierid` instead of `bid`, matching the rows `initForm` shows.
        if ("改性沥青生产".equals(checkedType)) {
            map.put("supplierid", supplierid);
        } else {
            map.put("bid", bid);
        }
        // Keys for hidden rows are left out entirely, not sent empty, so a module only gets the
        // filters it shows.
        if (formTransport.getVisibility() == View.VISIBLE) {
            map.put("liqingType", liqingType);
        }
        if (formCarid.getVisibility() == View.VISIBLE) {
            map.put("plate", plate);
        }
        if (formCltype.getVisibility() == View.VISIBLE) {
            map.put("cailiaoleixing", cailiaoleixing);
        }
        if (formJgc.getVisibility() == View.VISIBLE) {
            map.put("jiegouceng", formJgc.getEditTextContent());
        }
        if (formHllType.getVisibility() == View.VISIBLE) {
            map.put("hunheliaoleixing", formHllType.getEditTextContent());
        }
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        warningLogic.warnInfo(map, R.id.get_warn_info);
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh keeps the current filters and restarts at page 1.
        pageNo = 1;
        getWarnInfo();
    }

    @Override
    public void onLoadMore() {
        // A first page shorter than a page was the last one.
        if (warningInfoBeans.size() < pageSize) {
            // The check uses the total row count, so after a full first page it no longer stops
            // anything. Later ends are found by an empty page in `onSuccessResponse`. Example: a
            // first page of 7 rows means no second request.
            superRecyclerView.setNoMore(true);
        } else {
            pageNo++;
            getWarnInfo();
        }
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        if (msg.what == R.id.get_warn_info) {
            // Both are completed because the response may answer either a refresh or a load-more.
            superRecyclerView.completeRefresh();
            superRecyclerView.completeLoadMore();
            List<WarningInfoBean> list = (List<WarningInfoBean>) result.getData();
            // Page 1 replaces the rows and re-enables load-more, which an earlier end of list may
            // have disabled. Example: page 3 coming back empty marks the end and keeps the
            // existing rows.
            if (pageNo == 1) {
                superRecyclerView.setLoadMoreEnabled(true);
                warningInfoBeans.clear();
            } else if (list == null || list.isEmpty()) {
                superRecyclerView.setNoMore(true);
            }
            if (list != null) {
                warningInfoBeans.addAll(list);
            }
            // The module is passed again before redrawing so rows are laid out for the current
            // `checkedType`.
            adapter.setCheckedType(checkedType);
            adapter.notifyDataSetChangedRefresh();
        } else if (msg.what == R.id.get_bids_by_pid) {
            // Each choice response replaces its list wholesale; tenders and suppliers go to the
            // picker as beans, `PlateBean` lists as names.
            bidsBeans.clear();
            if (result.getData() != null) {
                bidsBeans.addAll((List<BidsBean>) result.getData());
            }
            formBname.notifyDataSetChanged(bidsBeans);
        } else if (msg.what == R.id.get_gys) {
            gysBeans.clear();
            if (result.getData() != null) {
                gysBeans.addAll((List<GysBean>) result.getData());
            }
            formGys.notifyDataSetChanged(gysBeans);
        } else if (msg.what == R.id.get_plate) {
            plateBeans.clear();
            if (result.getData() != null) {
                plateBeans.addAll((List<PlateBean>) result.getData());
            }
            // Names are handed over in list order, so the picker index chosen later maps straight
            // back to `plateBeans`.
            formCarid.notifyDataSetChanged(names(plateBeans));
        } else if (msg.what == R.id.get_lq_material || msg.what == R.id.get_shuiwen_material) {
            materialBeans.clear();
            if (result.getData() != null) {
                materialBeans.addAll((List<PlateBean>) result.getData());
            }
            formCltype.notifyDataSetChanged(names(materialBeans));
        } else if (msg.what == R.id.get_alert_type) {
            alertTypeBeans.clear();
            if (result.getData() != null) {
                alertTypeBeans.addAll((List<PlateBean>) result.getData());
            }
            formYjType.notifyDataSetChanged(names(alertTypeBeans));
        }
    }

    /**
     * A null name becomes "" instead of being dropped, keeping name position i paired with bean i
     * for the pickers.
     */
    private List<String> names(List<PlateBean> beans) {
        List<String> names = new ArrayList<>();
        for (PlateBean bean : beans) {
            names.add(bean.getName() == null ? "" : bean.getName());
        }
        return names;
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        superRecyclerView.completeRefresh();
        superRecyclerView.completeLoadMore();
        // `onLoadMore` had already incremented `pageNo`. Example: a failed request for page 3 sets
        // it back to 2, so the next load-more asks for page 3 again.
        if (msg.what == R.id.get_warn_info && pageNo > 1) {
            pageNo--;
        }
        BaseResult result = (BaseResult) msg.obj;
        // Every failed request, including the choice lists, shows the result's error text.
        AppUtil.toast(mContext, result.getError());
    }

    @Override
    protected void afterReloginAction(List<Integer> requestCodes) {
        // After a relogin only the warning list is requested again, with the current filters and
        // `pageNo`; the choice-list requests are not repeated.
        if (requestCodes.contains(R.id.get_warn_info)) {
            getWarnInfo();
        }
    }
}
