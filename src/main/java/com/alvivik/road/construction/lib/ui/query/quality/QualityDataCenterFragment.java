/*
 * Hosts a tabbed pager of five quality data pages, one per title set in init, each page a fresh
 * QualityDataCenterChildFragment. init fills the fragment list and titles, hands both to the pager
 * adapter on the child fragment manager, then links the tab strip to the pager so its tabs follow
 * the adapter's pages.
 */
package com.alvivik.road.construction.lib.ui.query.quality;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.alvivik.baselib.base.BaseFragment;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.R2;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionFragment;
import com.alvivik.road.construction.lib.ui.query.quality.datacenter.QualityDataCenterChildFragment;
import com.alvivik.road.construction.lib.ui.query.warning.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class QualityDataCenterFragment extends BaseRoadConstructionFragment{

    /**
     * Annotations use R2 ids because R fields in a library module are not compile-time constants;
     * the fields stay package-visible so the binding class can assign them.
     */
    @BindView(R2.id.layout_tab)
    TabLayout tabLayout;
    @BindView(R2.id.viewpager)
    ViewPager viewPager;
    private ViewPagerAdapter viewPagerAdapter;
    private List<BaseFragment> fragmentList = new ArrayList<>();
    private String[] mTitles;

    @Override
    public int getContentView() {
        return R.layout.road_activity_quality_data_center;
    }

    @Override
    protected void afterReloginAction(List<Integer> laterAction) {

    }

    @Override
    public void init() {
        mTitles = new String[]{"沥青生产","沥青运输","混合料拌合","混合料运输","混合料摊铺压实"};
        for (int i = 0; i < mTitles.length; i++) {
            QualityDataCenterChildFragment qualityDataCenterChildFragment = new QualityDataCenterChildFragment();
            fragmentList.add(qualityDataCenterChildFragment);
        }

        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), mTitles, fragmentList);
        viewPager.setAdapter(viewPagerAdapter);
        // A limit equal to the page count, 5, keeps all five pages created and retained, so
        // swiping never destroys a child.
        viewPager.setOffscreenPageLimit(mTitles.length);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void setUserVisibleStatus(boolean isVisibleToUser) {

    }
}
