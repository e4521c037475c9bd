/*
 * Shows one tab's warning records in a vertical SuperRecyclerView. On init it resets the record
 * list, adds two default WarningRecordBean objects and hands that list to
 * WarningRecordListAdapter.
 */
package com.alvivik.road.construction.lib.ui.query.warning;

import android.support.v7.widget.LinearLayoutManager;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionFragment;
import com.alvivik.road.construction.lib.ui.query.warning.adapter.WarningRecordListAdapter;
import com.alvivik.road.construction.lib.ui.query.warning.bean.WarningRecordBean;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询预警
 */
public class WarningListFragment extends BaseRoadConstructionFragment {

  /**
   * Filled by WarningListFragment_ViewBinding from R.id.recycler_view_list and used in
   * initAdapter.
   */
  SuperRecyclerView warningListRecyclerView;
  private WarningRecordListAdapter warningRecordListAdapter;
  /**
   * The adapter gets this same list object, so changes here affect what it shows.
   */
  private List<WarningRecordBean> warningRecordBeanList = new ArrayList<>();


  @Override
  public int getContentView() {
    return R.layout.road_fragment_mixing_list;
  }

  @Override
  public void init() {
    initAdapter();
  }


  private void initAdapter() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    warningListRecyclerView.setLayoutManager(layoutManager);
    // Clearing first means a repeated init still ends with exactly two rows, not two more each
    // time.
    warningRecordBeanList.clear();
    WarningRecordBean record = new WarningRecordBean();
    warningRecordBeanList.add(record);
    WarningRecordBean record2 = new WarningRecordBean();
    warningRecordBeanList.add(record2);
    warningRecordListAdapter = new WarningRecordListAdapter(getActivity(), warningRecordBeanList);
    // A new adapter is made on each call, so the view always shows the list as rebuilt just above.
    warningListRecyclerView.setAdapter(warningRecordListAdapter);
  }


  @Override
  public void setUserVisibleStatus(boolean b) {

  }


  @Override
  protected void afterReloginAction(List<Integer> list) {

  }


}
