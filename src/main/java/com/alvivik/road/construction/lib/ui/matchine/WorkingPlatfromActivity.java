/*
 * Shows a device work-platform screen with a circular progress ring, a three-page ViewPager and
 * three tab strips that drive it. init sets the ring, then initImageView works out the cursor
 * line's width and starting offset, then initVPager builds the pages and installs a page listener.
 * That order matters because the listener captures offset and lineWidth when it is created. A tab
 * tap goes through onClick to setCurrentItem, which fires the same listener, so the cursor slide,
 * the tab colours, current_index and a new ring value all change in one place.
 */
package com.alvivik.road.construction.lib.ui.matchine;

import android.graphics.Matrix;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseLazyLoadFragment;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.matchine.fragment.JxFragment;
import com.alvivik.road.construction.lib.ui.view.progressbar.CircleProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * description：设备工作平台
 */

public class WorkingPlatfromActivity extends BaseRoadConstructionActivity {

    /**
     * These view fields are not private because WorkingPlatfromActivity_ViewBinding assigns them
     * directly and sets them back to null in unbind.
     */
    CircleProgressBar circleProgressBar;

    ViewPager viewPager;
    ImageView cursorIv;


    LinearLayout tabone;
    LinearLayout tabtwo;
    LinearLayout tabthree;

    // 底部tab个数
    private final static int TAB_COUNT = 3;
    // 底部tab
    private final static int TAB_0 = 0;
    private final static int TAB_1 = 1;
    private final static int TAB_2 = 2;

    //底部导航线条
    private int lineWidth;
    /**
     * Left margin in pixels that centres the cursor line inside the first tab's slot.
     * initImageView sets it, and the page listener uses it to work out each step.
     */
    private int offset = 0;
    //当前选中的tab位置
    private int current_index = 0;
    //底部tab选项卡
    private LinearLayout[] titles;
    //底部fragment列表
    private List<BaseLazyLoadFragment> fragmentList = new ArrayList<BaseLazyLoadFragment>();

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_matchine_arrange;
    }

    @Override
    public void init() {

        //设置圆环中的文本
        circleProgressBar.setCircleText("360");
        //设置压力百分比
        circleProgressBar.setProgress(65, true);
        //初始化fragment
        initFragment();

        initImageView();

        initVPager();
    }

    private void initImageView() {
        //设置线的长度
        lineWidth = DisplayUtil.dpTopx(45);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Each tab's slot is a third of the screen width, and the line is centred in it. With a
        // 1080 px screen and a 135 px line, this gives (360 - 135) / 2 = 112, because integer
        // division drops the .5.
        offset = (dm.widthPixels / TAB_COUNT - lineWidth) / 2;
        Matrix matrix = new Matrix();
        // Shifts the line's image right by offset so it starts centred under tab 0. Later moves
        // are animations measured from this position.
        matrix.postTranslate(offset, 0);
        cursorIv.setImageMatrix(matrix);
    }

    /**
     * desc:初始化viewPager
     */
    private void initVPager() {
        //初始化fragment
        for (int i = 0; i < TAB_COUNT; i++) {
            // Each of the three pages is its own JxFragment instance, and the list order matches
            // the tab order TAB_0..TAB_2.
            JxFragment jx = new JxFragment();
            fragmentList.add(jx);
        }
        // The adapter keeps a reference to this same fragmentList, so the list must not be changed
        // after this call.
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragmentList));
        viewPager.setCurrentItem(0);

        //初始化tabs选项卡
        titles = new LinearLayout[]{tabone, tabtwo, tabthree};
        // A limit of 3 with only 3 pages keeps every fragment alive, so switching tabs never
        // rebuilds a page.
        viewPager.setOffscreenPageLimit(titles.length);

        //设置默认显示颜色
        setTextColor(0);
        //切换页面时移动导航线条并更新文本颜色
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // This is the distance between the line's centred positions under two neighbouring
            // tabs: 112 * 2 + 135 = 359 px in the 1080 px example. It is captured once, when the
            // listener is created.
            int one = offset * 2 + lineWidth;// 移动一页的偏移量,比如1->0, 或者0->1

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                // The animation runs from the old tab's position to the new one, for example from
                // 0 to 718 px when moving from tab 0 to tab 2. setFillAfter keeps the line at the
                // end point, so the next move starts from one * current_index.
                TranslateAnimation animation = new TranslateAnimation(one * current_index, one * arg0, 0, 0);
                animation.setFillAfter(true);
                animation.setDuration(300);
                cursorIv.startAnimation(animation);

                //设置文本颜色
                setTextColor(arg0);
                // current_index is updated only after the animation is built, because the
                // animation needs the old index as its start.
                current_index = arg0;

                //设置压力(注意的是此压力和选中界面没有任何的对应关系，只是根据选中界面来显示一个测试数据)
                int progressValue = (int) (11 + Math.random() * 90);
                circleProgressBar.setProgress(progressValue,true);

            }
        });


    }

    /**
     * desc:设置底部的文本颜色
     *
     * @param currentIndex 当前选中的下标
     */
    private void setTextColor(int currentIndex) {
        // Each tab layout must hold a LinearLayout at child 0 with two TextViews, and a TextView
        // at child 1. Any other structure fails on these casts.
        for (int i = 0; i < titles.length; i++) {
            LinearLayout linRight;
            TextView tv;
            linRight = (LinearLayout) titles[i].getChildAt(0);
            tv = (TextView) titles[i].getChildAt(1);

            TextView title = (TextView) linRight.getChildAt(1);
            TextView name = (TextView) linRight.getChildAt(0);
            // In the selected tab all three texts are blue. In the other tabs the two inner texts
            // are black and the lower text is grey.
            if (i == currentIndex) {
                name.setTextColor(getResources().getColor(R.color.blue));
                title.setTextColor(getResources().getColor(R.color.blue));
                tv.setTextColor(getResources().getColor(R.color.blue));
            } else {
                name.setTextColor(getResources().getColor(R.color.black));
                title.setTextColor(getResources().getColor(R.color.black));
                tv.setTextColor(getResources().getColor(R.color.text_gray_color));
            }
        }
    }

    public class MyPagerAdapter extends FragmentPagerAdapter {

        private List<BaseLazyLoadFragment> fragmentList;

        /**
         * The adapter stores the list it is given, so getCount and getItem always reflect the
         * activity's fragmentList.
         */
        public MyPagerAdapter(FragmentManager fm, List<BaseLazyLoadFragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

    }

    @Override
    protected void initToolbar() {

        new BaseActivity.TitleBuilder(mContext).setShowToolbar(true).setShowBackEnable().setTitle(R.string.text_title_work_platform).setShowRightAction(true).build();
    }

    @Override
    protected void afterReloginAction(List<Integer> unDoCodeList) {

    }

    /**
     * 切换底部tab
     */

    public void onClick(View view) {
        // Maps the three tab ids to pages 0 to 2 and ignores any other id. The guard leaves the
        // pager alone when the tapped page is already showing.
        int id = view.getId();
        if (id == R.id.lin_tab_one) {
            if (viewPager.getCurrentItem() != TAB_0) {
                viewPager.setCurrentItem(TAB_0);
            }
        } else if (id == R.id.lin_tab_two) {
            if (viewPager.getCurrentItem() != TAB_1) {
                viewPager.setCurrentItem(TAB_1);
            }
        } else if (id == R.id.lin_tab_three) {
            if (viewPager.getCurrentItem() != TAB_2) {
                viewPager.setCurrentItem(TAB_2);
            }
        }
    }

    private void initFragment() {
    }
}
