/*
 * Lists environment entries in a vertical SuperRecyclerView and opens EnvironmentDetailActivity
 * when a row's text_sure_environ view is clicked. init fills the list with ten empty beans before
 * building the adapter, so the list shows ten rows. The rel_title_back view closes the screen,
 * while the toolbar setup and the relogin hook do nothing.
 */
package com.alvivik.road.construction.lib.ui.environment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.R2;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class EnvironmentManagerActivity extends BaseRoadConstructionActivity {

    @BindView(R2.id.recycle_weather)
    SuperRecyclerView superRecyclerView;
    private EnvironmentAdapter adapter;
    private List<EnvironmentBean> environmentBeans = new ArrayList<>();

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_environment_manager;
    }

    @Override
    public void init() {
        // The beans are added before the adapter is built from this same list.
        for (int i = 0; i < 10; i++) {
            EnvironmentBean bean = new EnvironmentBean();
            environmentBeans.add(bean);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        superRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new EnvironmentAdapter(mContext, environmentBeans);
        superRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new SuperBaseAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(SuperBaseAdapter baseAdapter, View v, int position) {
                // Clicks on other child views of a row are ignored; only this id starts the detail
                // screen.
                if (v.getId() == R.id.text_sure_environ) {
                    startActivity(new Intent(mContext, EnvironmentDetailActivity.class));
                }
            }
        });
    }

    @Override
    protected void afterReloginAction(List<Integer> refreshSuccessList) {

    }

    @Override
    protected void initToolbar() {

    }

    /**
     * initToolbar is empty, so going back is left to this handler, which finishes the activity.
     */
    @OnClick(R2.id.rel_title_back)
    public void onClick(View view) {
        if (view.getId() == R.id.rel_title_back) {
            finish();
        }
    }
}
