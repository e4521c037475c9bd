/*
 * Hosts a single CurrentFragment built from the MenuBean passed in the intent and drives it from a
 * right-hand filter drawer. On start it asks HomeLogic for the project's tenders and suppliers,
 * and the answers fill the two pickers; the user's picks are held in selectBid and selectGys.
 * Pressing the confirm button packs the date, the picks and the item name into an EventpostBean,
 * broadcasts it on EventBus, then closes the drawer. For the paving menu the filter button is
 * hidden and the drawer is locked shut.
 */
package com.alvivik.road.construction.lib.ui.productsbs;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.View;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.home.bean.BidsBean;
import com.alvivik.road.construction.lib.ui.home.bean.GysBean;
import com.alvivik.road.construction.lib.ui.home.logic.HomeLogic;
import com.alvivik.road.construction.lib.ui.productsbs.bean.EventpostBean;
import com.alvivik.road.construction.lib.ui.productsbs.fragment.CurrentFragment;
import com.alvivik.road.construction.lib.ui.transport.MenuBean;
import com.alvivik.road.construction.lib.ui.util.TimeUtils;
import com.alvivik.road.construction.lib.ui.view.form.FormActionLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 当日分析（{@link CurrentFragment}）的页面：菜单（home_menu_data）交给页面里的CurrentFragment，
 * 右上角"筛选"打开右侧的日期、标段、供应商；确定后以draw_fragment_close消息把{@link EventpostBean}发给它。
 */
public class ProductionSbsActivity extends BaseRoadConstructionActivity {

    /**
     * Intent extra key of the MenuBean; a missing extra is treated as an empty menu name.
     */
    public static final String TAG_MENU_DATA = "home_menu_data";
    /**
     * CurrentFragment读取菜单的参数名
     */
    private static final String EXTRAS_NAME_ITEM = "extras_name_item";
    /**
     * CurrentFragment中改性沥青生产的菜单名
     */
    private static final String NAME_PRODUCT = "改性沥青生产";
    /**
     * Menu name that switches the filter off in initToolbar and init.
     */
    private static final String NAME_TANPU = "混合料摊铺";

    DrawerLayout drawerLayout;
    View layoutRightFilter;
    FormActionLayout formDate;
    FormActionLayout formTender;
    FormActionLayout formSupplier;

    private MenuBean menuBean;
    private HomeLogic homeLogic;
    /**
     * Filled only by the answers in onSuccessResponse; picker positions index straight into these
     * lists.
     */
    private List<BidsBean> bidsBeanList = new ArrayList<>();
    private List<GysBean> gysBeanList = new ArrayList<>();
    /**
     * Null until the user picks; postFilter then sends an empty id.
     */
    private BidsBean selectBid;
    private GysBean selectGys;
    /**
     * Set in initToolbar and read in init, so initToolbar has to run first, or the drawer would
     * not be locked for paving.
     */
    private boolean isPaving;

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_production_sbs;
    }

    @Override
    protected void initToolbar() {
        // The menu is read here rather than in init because isPaving already decides whether the
        // toolbar shows its right action.
        menuBean = (MenuBean) getIntent().getSerializableExtra(TAG_MENU_DATA);
        // 摊铺的当前情况只按项目查询（CurrentFragment不接筛选），不提供筛选
        isPaving = NAME_TANPU.equals(menuBean == null ? "" : menuBean.getName());
        new BaseActivity.TitleBuilder(mContext)
                .setShowToolbar(true)
                .setShowBackEnable()
                .setTitle(R.string.text_day_analysis)
                .setShowRightAction(!isPaving)
                .setRightActionTxt(R.string.right_action_filter)
                .setOnRightActionClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The same button both opens and closes the drawer.
                        if (drawerLayout.isDrawerOpen(layoutRightFilter)) {
                            drawerLayout.closeDrawer(layoutRightFilter);
                        } else {
                            drawerLayout.openDrawer(layoutRightFilter);
                        }
                    }
                })
                .build();
    }

    @Override
    public void init() {
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        layoutRightFilter = findViewById(R.id.layout_right_filter);
        if (isPaving) {
            // Locking shut also blocks the swipe gesture, so with the button hidden the drawer
            // cannot be reached at all.
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
        formDate = (FormActionLayout) findViewById(R.id.form_filter_date);
        formTender = (FormActionLayout) findViewById(R.id.form_filter_tender);
        formSupplier = (FormActionLayout) findViewById(R.id.form_filter_supplier);
        findViewById(R.id.choose_btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postFilter();
            }
        });
        homeLogic = (HomeLogic) registLogic(new HomeLogic(this, mContext));

        // Today's date is preset, so the date is filled even if the user never opens the time
        // picker.
        formDate.setShowText(TimeUtils.getTime(new Date()));
        formDate.setOnTimePickViewListener(new FormActionLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View v) {
                formDate.setShowText(TimeUtils.getTime(date));
            }
        });
        formTender.setOnPickerDialogItemSelectListener(new FormActionLayout.OnPickerDialogItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int options2, int options3, View view) {
                // options1 is an index into bidsBeanList; until the tender answer has arrived the
                // list is empty and a pick is ignored.
                if (!bidsBeanList.isEmpty()) {
                    selectBid = bidsBeanList.get(options1);
                    formTender.setShowText(selectBid.getPickerViewText());
                }
            }

            @Override
            public boolean isNeedShowDialog() {
                return true;
            }
        });
        formSupplier.setOnPickerDialogItemSelectListener(new FormActionLayout.OnPickerDialogItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int options2, int options3, View view) {
                // Same guard for the supplier list.
                if (!gysBeanList.isEmpty()) {
                    selectGys = gysBeanList.get(options1);
                    formSupplier.setShowText(selectGys.getPickerViewText());
                }
            }

            @Override
            public boolean isNeedShowDialog() {
                return true;
            }
        });
        // 沥青运输按标段筛选，改性沥青生产按供应商筛选
        String name = menuBean == null ? "" : menuBean.getName();
        // The product menu may carry either the text_grid_product string or the literal
        // NAME_PRODUCT, so both count; only then is the supplier picker shown in place of the
        // tender picker.
        boolean isProduct = getString(R.string.text_grid_product).equals(name) || NAME_PRODUCT.equals(name);
        formTender.setVisibility(isProduct ? View.GONE : View.VISIBLE);
        formSupplier.setVisibility(isProduct ? View.VISIBLE : View.GONE);

        CurrentFragment fragment = new CurrentFragment();
        Bundle bundle = new Bundle();
        // With no menu passed, an empty MenuBean is sent, so the fragment always finds an argument
        // under EXTRAS_NAME_ITEM.
        bundle.putSerializable(EXTRAS_NAME_ITEM, menuBean == null ? new MenuBean() : menuBean);
        fragment.setArguments(bundle);
        // commitAllowingStateLoss does not throw if the activity state was already saved; the
        // replace may then be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_production_content, fragment).commitAllowingStateLoss();

        // Without a stored project no request is made, the pickers stay empty and the filter sends
        // empty tender and supplier ids.
        if (homeLogic.getSProject() != null) {
            Map<String, String> map = new HashMap<>();
            map.put("projectid", homeLogic.getSProject().getId());
            homeLogic.getBidByProjectId(map, R.id.get_bids_by_pid);
            homeLogic.selectGYSByProjectId(R.id.get_gys_by_pid);
        }
    }

    /**
     * 日期必选；发给CurrentFragment的item为0（当日分析）
     */
    private void postFilter() {
        if (TextUtils.isEmpty(formDate.getEditTextContent())) {
            AppUtil.toast(mContext, "请选择日期");
            return;
        }
        EventpostBean bean = new EventpostBean();
        bean.setItem(0);
        // CurrentFragment重新查询改性沥青生产（供应商、日期）与沥青运输（标段、日期）
        String name = menuBean == null ? "" : menuBean.getName();
        // The literal product name is mapped to the text_grid_product string so the fragment sees
        // one form of it: menu "改性沥青生产" sends getString(R.string.text_grid_product), while any
        // other name passes unchanged.
        bean.setItemname(NAME_PRODUCT.equals(name) ? getString(R.string.text_grid_product) : name);
        bean.setDate(formDate.getEditTextContent());
        // Nothing picked gives "" rather than null for both ids; the device id is always empty
        // from this screen.
        bean.setBid(selectBid == null ? "" : selectBid.getId());
        bean.setSupplierId(selectGys == null ? "" : selectGys.getId());
        bean.setDeviceId("");
        Message message = Message.obtain();
        message.what = R.id.draw_fragment_close;
        message.obj = bean;
        // Posted as a plain Message, so every EventBus subscriber taking Message receives it and
        // has to check what against draw_fragment_close.
        EventBus.getDefault().post(message);
        drawerLayout.closeDrawer(layoutRightFilter);
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        if (msg.what == R.id.get_bids_by_pid) {
            // Clearing first makes a repeated answer replace the list rather than append to it;
            // the picker is then given the same list object.
            bidsBeanList.clear();
            if (result.getData() != null) {
                bidsBeanList.addAll((List<BidsBean>) result.getData());
            }
            formTender.notifyDataSetChanged(bidsBeanList);
        } else if (msg.what == R.id.get_gys_by_pid) {
            gysBeanList.clear();
            if (result.getData() != null) {
                gysBeanList.addAll((List<GysBean>) result.getData());
            }
            formSupplier.notifyDataSetChanged(gysBeanList);
        }
    }

    @Override
    protected void afterReloginAction(List<Integer> requestCodes) {

    }
}
