/*
 * Shows a fixed, in-memory list of ten WisdomBean entries in a vertical SuperRecyclerView through
 * WisdomAdapter, under a toolbar with a back button and a title. init builds the beans from three
 * parallel arrays, then attaches the layout manager and adapter. superRecyclerView must already be
 * bound by WisdomMallActivity_ViewBinding before init runs.
 */
package com.alvivik.road.construction.lib.ui.personal;

import android.support.v7.widget.LinearLayoutManager;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 智慧商城
 */

public class WisdomMallActivity extends BaseRoadConstructionActivity {


    /**
     * Package-private so that WisdomMallActivity_ViewBinding, in the same package, can assign it.
     */
    SuperRecyclerView superRecyclerView;

    /**
     * Backing list handed to the adapter; it is filled once, in init.
     */
    private List<WisdomBean> wisdomBeans = new ArrayList<>();
    private WisdomAdapter adapter;

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_warning_detail;
    }

    @Override
    public void init() {

        String[] titles = {"公路数字施工引导系统", "公路工程实验室管理系统", "物料二维码管理系统",
                "公路数字施工引导系统", "公路工程实验室管理系统", "物料二维码管理系统",
                "公路数字施工引导系统", "公路工程实验室管理系统", "物料二维码管理系统",
                "公路数字施工引导系统"};

        int[] resid = {R.mipmap.bg_glsz, R.mipmap.road_bg, R.mipmap.bg2,
                R.mipmap.bg_glsz, R.mipmap.road_bg, R.mipmap.bg2,
                R.mipmap.bg_glsz, R.mipmap.road_bg, R.mipmap.bg2,
                R.mipmap.bg_glsz
        };

        String[] adress = {"http://www.iconfont.cn/search/index?",
                "http://www.iconfont.cn/search/index?",
                "http://www.iconfont.cn/search/index?",
                "http://www.iconfont.cn/search/index?",
                "http://www.iconfont.cn/search/index?",
                "http://www.iconfont.cn/search/index?",
                "http://www.iconfont.cn/search/index?",
                "http://www.iconfont.cn/search/index?",
                "http://www.iconfont.cn/search/index?",
                "http://www.iconfont.cn/search/index?"
        };

        // The loop is bounded by titles, so resid and adress must each hold at least titles.length
        // entries. All three hold ten, and entry i of each array belongs to the same row: index 1,
        // for example, pairs the second title with road_bg.
        for (int i = 0; i < titles.length; i++) {
            WisdomBean wisdomBean = new WisdomBean();
            wisdomBean.setDescription(titles[i]);
            wisdomBean.setResid(resid[i]);
            wisdomBean.setAddressurl(adress[i]);
            wisdomBeans.add(wisdomBean);
        }

        // A vertical linear layout gives one full-width row per bean.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        superRecyclerView.setLayoutManager(manager);
        adapter = new WisdomAdapter(mContext, wisdomBeans);
        superRecyclerView.setAdapter(adapter);


    }


    @Override
    protected void initToolbar() {

        new BaseActivity.TitleBuilder(mContext)
                .setShowToolbar(true)
                .setShowBackEnable()
                .setTitle(R.string.title_wisdom_mall)
                .setShowRightAction(true)
                .build();
    }

    @Override
    protected void afterReloginAction(List<Integer> list) {

    }
}
