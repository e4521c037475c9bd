/*
 * Shows a fixed equipment list in a RecyclerView with drawn group headers. Four hard-coded groups
 * and their children are flattened into HoverItemBean rows, and each row carries its group's name
 * and icon. HoverItemDecoration draws the headers by asking, for each adapter position, for the
 * group name and icon of the same bean list the adapter shows. The list is built only on the first
 * initData call. JxFragment_ViewBinding fills the two view fields.
 */
package com.alvivik.road.construction.lib.ui.matchine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadLazyLoadFragment;
import com.alvivik.road.construction.lib.ui.matchine.adapter.MatchineRecycleAdapter;
import com.alvivik.road.construction.lib.ui.matchine.bean.HoverItemBean;
import com.alvivik.road.construction.lib.view.HoverItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class JxFragment extends BaseRoadLazyLoadFragment {

	@BindView(R.id.expand_view)
	ExpandableListView expandableListView;

	@BindView(R.id.super_recycleview_matchine)
	RecyclerView superRecyclerView;

	private MatchineRecycleAdapter adapter;

	/**
	 * groupString and childString are parallel: childString[i] lists the children of
	 * groupString[i], so both must have the same length, four here.
	 */
	public String[] groupString = {"项目部", "试验室", "拌合站","现场"};
	// 声明二维数组并赋值
	public String[][] childString = {{"1-4点视频点"}, {"1-4点视频点", "沥青室仪器设备"}, {"LB-5000沥青拌合站", "LB-5000水泥混凝土拌合站", "LB-5000改性沥青厂拌合站"},
			{"徐工2000摊铺机", "徐工204钢轮压路机", "徐工206胶轮压路机", "徐工202单钢轮压路机"}};

	/**
	 * Indexed by group position i, so it needs at least as many entries as groupString; with four
	 * groups only indexes 0 to 3 are read.
	 */
	private int[]resIcons ={
			R.mipmap.icon_xmb,
			R.mipmap.icon_sy,
			R.mipmap.icon_xmb,
			R.mipmap.icon_xc,
			R.mipmap.icon_sy
	};

	private List<HoverItemBean> beanList = new ArrayList<>();
	/**
	 * Keeps the list from being rebuilt, and the decoration from being added a second time, when
	 * initData runs again.
	 */
	private boolean isLoaded =  false;

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.road_layout_tab_jx,container,false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

	}

	@Override
	protected void initUserVisible() {

	}

	@Override
	protected void initData() {
		if (!isLoaded) {
			showSuperRecycleView();
			isLoaded = true;
			Log.e("TAG", "initData------------ ");
		}
	}

	private void showSuperRecycleView() {
		// Emptied first so a rebuild does not append duplicate rows.
		beanList.clear();

		// Flattens group by group. For example, group 2 "拌合站" has three children, so it adds three
		// beans with groupName "拌合站" and icon resIcons[2]. The four groups yield 1+2+3+4 = 10
		// rows.
		for (int i=0;i<childString.length;i++){
			int length = childString[i].length;
			for (int j = 0; j < length; j++) {
				// Every row gets the same right-side text, "负责人".
				HoverItemBean itemBean = new HoverItemBean(childString[i][j], groupString[i],resIcons[i],"负责人");
				beanList.add(itemBean);
			}
		}

		adapter = new MatchineRecycleAdapter(getActivity(),beanList);
		adapter.setShowRightAction(true);

		superRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		superRecyclerView.setAdapter(adapter);

		// The callbacks index beanList by adapter position, so the adapter and the decoration must
		// work from this same list in the same order.
		HoverItemDecoration hoverItemDecoration  = new HoverItemDecoration(getActivity(), new HoverItemDecoration.BindItemTextCallback() {
			@Override
			public String getItemText(int position) {
				return beanList.get(position).getGroupName();
			}

			@Override
			public int getImageResId(int position) {
				return beanList.get(position).getResId();
			}

			// Supplies no right-side header text; right text is also switched off on the
			// decoration just below.
			@Override
			public String getItemRightText(int position) {
				return null;
			}
		});

		hoverItemDecoration.setShowBitmap(true);
		hoverItemDecoration.setShowRightText(false);

		hoverItemDecoration.setItemDivideHeight(DisplayUtil.pxTodp(getActivity(),2f));
		hoverItemDecoration.setItemHoverPaintColor(getResources().getColor(R.color.dark_gray_color));
		hoverItemDecoration.setItemLineColor(getResources().getColor(R.color.underline_color));
		hoverItemDecoration.setTextPaintColor(getResources().getColor(R.color.dark_text_color));
		superRecyclerView.addItemDecoration(hoverItemDecoration);
	}

	@Override
	protected void afterReloginAction(List<Integer> resultIDList) {

	}
}
