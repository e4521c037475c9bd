/*
 * Shows the detail of one mixing-production or front-site clock-in record by placing a single
 * ClockFragment inside a view pager. init reads the menu entry and the optional record from the
 * launching intent. It passes both to the fragment as arguments, plus a notification message id
 * when one is present. initToolbar creates the title builder and sets a default title that init
 * later replaces, so setTitleName needs initToolbar to have run first. The message id is read only
 * in initToolbar, so it reaches the fragment only if initToolbar runs before init.
 */
package com.alvivik.road.construction.lib.ui.home.clockin;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.R2;
import com.alvivik.road.construction.lib.RoadModuleInit;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.home.FragmentAdapter;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.ui.home.clockin.bean.BhClockBean;
import com.alvivik.road.construction.lib.ui.home.clockin.fragment.ClockFragment;
import com.alvivik.road.construction.lib.ui.transport.MenuBean;
import com.alvivik.road.construction.lib.ui.view.DispatchViewPager;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * @description 拌和站 摊铺机 详情
 */
public class ClockDetailActivity extends BaseRoadConstructionActivity {

    @BindView(R2.id.clock_viewpager)
    DispatchViewPager viewPager;

    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentAdapter fragmentAdapter;
    /**
     * 首页传递过来的 icon type
     */
    private MenuBean menuBean;
    private BaseActivity.TitleBuilder titleBuilder;
    private BhClockBean bhClockBean;
    private String notifiyMsgId = "";

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_fontcons_clock;
    }

    @Override
    public void init() {
        // These extra keys match the ones FontConstrClockActivity puts on the intent when a list
        // item is tapped.
        menuBean = (MenuBean) getIntent().getSerializableExtra("home_menu_data");
        bhClockBean = (BhClockBean) getIntent().getSerializableExtra("fragment_data_bean");
        ClockFragment destoryFragment = new ClockFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("home_menu_data", menuBean);
        if (!TextUtils.isEmpty(notifiyMsgId)) {
            bundle.putString("tag_msg_id", notifiyMsgId);
        }
        // The record bean is optional. Without it the fragment gets only the menu data and, if
        // set, the message id.
        if (bhClockBean != null) {
            bundle.putSerializable("fragment_data_bean", bhClockBean);
        }
        destoryFragment.setArguments(bundle);
        fragmentList.add(destoryFragment);
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(fragmentAdapter);
        // An explicit "title" extra wins and gets a detail suffix. Otherwise the menu icon
        // "icon_home_qcdk" selects the front-site title, and any other icon selects the
        // mixing-production title.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            setTitleName(getIntent().getStringExtra("title") + "详情");
        } else if (!TextUtils.isEmpty(menuBean.getMenuIcon()) && menuBean.getMenuIcon().equals("icon_home_qcdk")) {
            setTitleName("前场施工打卡");
        } else {
            setTitleName("拌和生产打卡");
        }
    }

    @Override
    protected void initToolbar() {
        titleBuilder = new BaseActivity.TitleBuilder(mContext);
        notifiyMsgId = getIntent().getStringExtra("tag_msg_id");
        setTitleName("前场施工打卡");
    }

    /**
     * Rebuilds the toolbar with back navigation; each call replaces the title set by the previous
     * one.
     */
    private void setTitleName(String name) {
        titleBuilder.setShowToolbar(true)
            .setShowBackEnable()
            .setTitle(name)
            .build();
    }

    @Override
    protected void afterReloginAction(List<Integer> afterLoginRequestCodeList) {
    }

    /**
     * Returns the stored value under "token_local" only when it is a TokenBean. A missing value,
     * or a value of another type, gives null.
     */
    public TokenBean getTokenValue() {
        Object valueObject = BaseInfoSP.getInstance().getValueByKey(RoadModuleInit.getAppContext(), "token_local");
        if (valueObject instanceof TokenBean) {        //判断obj是否是TokenBean的实例
            return (TokenBean)valueObject;
        } else {
            return null;
        }
    }

}
