/*
 * Shows a machine-arrangement screen: a recycler list with floating group headers built from fixed
 * arrays, and a toolbar icon that opens an anchored popup. init first creates the popup, then
 * flattens the arrays into HoverItemBean rows. The same beanList goes to both the adapter and the
 * header decoration, whose callbacks look rows up by position. The toolbar's right icon calls
 * showQQPop, which uses the popup created in init.
 */
package com.alvivik.road.construction.lib.ui.matchine;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.matchine.adapter.ExpandAdapter;
import com.alvivik.road.construction.lib.ui.matchine.adapter.MatchineRecycleAdapter;
import com.alvivik.road.construction.lib.ui.matchine.bean.HoverItemBean;
import com.alvivik.road.construction.lib.ui.view.popview.EasyPopup;
import com.alvivik.road.construction.lib.ui.view.popview.TriangleDrawable;
import com.alvivik.road.construction.lib.view.HoverItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class MatchineArrangeActivity extends BaseRoadConstructionActivity {


    ExpandableListView expandableListView;
    RecyclerView superRecyclerView;
    private MatchineRecycleAdapter adapter;
    /**
     * Group labels; index i here pairs with row i of childString, fzStringschid and resIcons.
     */
    public String[] groupString = {"项目部", "试验室", "拌合站", "现场", "混合料"};
    /**
     * Child labels per group, with 1, 2, 3, 4 and 6 entries, giving 16 rows in all once flattened.
     */
    public String[][] childString = {{"1-4点视频点"},
            {"1-4点视频点", "沥青室仪器设备"},
            {"LB-5000沥青拌合站", "LB-5000水泥混凝土拌合站", "LB-5000改性沥青厂拌合站"}
            , {"徐工2000摊铺机", "徐工204钢轮压路机", "徐工206胶轮压路机", "徐工202单钢轮压路机"}
            , {"混合料摊铺", "混合料压实", "混合料运输", "混合料摊铺", "混合料摊铺", "混合料压实"}};


    /**
     * Responsible-person names, one per child; each row must be at least as long as the matching
     * childString row, or flattening throws ArrayIndexOutOfBoundsException.
     */
    private String[][] fzStringschid = {{"王一"},
            {"陈二", "赵三"},
            {"孙四", "周五", "吴六"}
            , {"郑七", "冯八", "褚九", "卫十"}
            , {"金星", "萨瓦迪卡", "卖水果", "买操作", "布吉岛", "碧昂丝"}};

    /**
     * One icon per group, indexed by group position, so it needs at least as many entries as
     * groupString.
     */
    private int[] resIcons = {R.mipmap.icon_xmb, R.mipmap.icon_sy, R.mipmap.icon_xmb, R.mipmap.icon_xc, R.mipmap.icon_sy};
    /**
     * Flat row list shared by the adapter and the decoration callbacks.
     */
    private List<HoverItemBean> beanList=new ArrayList<>();

    @Override
    public int getLayoutID() {
        return R.layout.road_layout_tab_jx;
    }

    @Override
    public void init() {
        // Creates mQQPop, which showQQPop dereferences when the toolbar icon is tapped.
        initPop();
        showSuperRecycleView();
    }

    @Override
    protected void afterReloginAction(List<Integer> errorCodeLst) {

    }

    //拌合站的分类  人员列表
    private void setListData() {
        ExpandAdapter adapter = new ExpandAdapter(mContext, 1, false, groupString, childString, fzStringschid, resIcons);
        expandableListView.setGroupIndicator(null);
        expandableListView.setAdapter(adapter);
        int count = expandableListView.getCount();
        for (int i = 0; i < count; i++) {
            expandableListView.expandGroup(i);
        }
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                //groupPosition  父菜单的下标值
                return true;
            }
        });

        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                //groupPosition  父菜单的下标值
                //childPosition  子菜单的下标值
                return true;
            }
        });

    }



    private void showSuperRecycleView() {
        //bean组装
        beanList.clear();
        // beanList was cleared just above, so rows do not double if this runs again. Each child
        // becomes one row carrying its group's name and icon; for example, i = 1 and j = 1 gives a
        // row with groupString[1], resIcons[1] and fzStringschid[1][1].
        for (int i = 0; i < childString.length; i++) {
            int leng2=childString[i].length;
            for (int j = 0; j < leng2; j++) {
                // Rows are appended group by group, so the rows of one group stay contiguous in
                // beanList.
                HoverItemBean itemBean = new HoverItemBean(childString[i][j], groupString[i], resIcons[i], "负责人");
                itemBean.setFzr(fzStringschid[i][j]);
                beanList.add(itemBean);
            }
        }
        //初始化适配器
        adapter = new MatchineRecycleAdapter(mContext, beanList);
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        superRecyclerView.setLayoutManager(manager);
        superRecyclerView.setAdapter(adapter);
        //初始化分组显示的自定义itemDecoration
        HoverItemDecoration decoration = new HoverItemDecoration(MatchineArrangeActivity.this, new HoverItemDecoration.BindItemTextCallback() {
            @Override
            public String getItemText(int position) {
                return beanList.get(position).getGroupName();
            }

            @Override
            public int getImageResId(int position) {
                return beanList.get(position).getResId();
            }
            @Override
            public String getItemRightText(int position) {
                return beanList.get(position).getRigthText();
            }
        });
        decoration.setShowBitmap(true);
        decoration.setShowRightText(true);
        decoration.setItemDivideHeight(DisplayUtil.pxTodp(this, 2));
        //设置悬浮条颜色
        decoration.setItemHoverPaintColor(getResources().getColor(R.color.dark_gray_color));
        //设置分割线颜色
        decoration.setItemLineColor(getResources().getColor(R.color.underline_color));
        //设置字体颜色
        decoration.setTextPaintColor(getResources().getColor(R.color.dark_text_color));
        //添加分隔条
        superRecyclerView.addItemDecoration(decoration);
    }






    @Override
    protected void initToolbar() {
        // The right-hand toolbar image opens the popup anchored to the tapped view.
        new BaseActivity.TitleBuilder(mContext).setShowToolbar(true).setShowBackEnable().setTitle(R.string.text_title_jx)
                .setShowRightAction(false)
                .setShowRightImgEnable(true).setRightDrawableId(R.mipmap.icon_base_right).setOnRightImgClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        showQQPop(view);
                    }
                }).build();
    }

    private void initPop() {
        // The popup is built once and kept in mQQPop, so each tap reuses it rather than creating a
        // new one.
        mQQPop = (EasyPopup) EasyPopup.create().setContext(this).setContentView(R.layout.road_layout_right_pop).setAnimationStyle(R.style.RightTop2PopAnim)
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view, EasyPopup basePopup) {

                        // Gives the v_arrow view inside the popup layout a TriangleDrawable
                        // background.
                        view.findViewById(R.id.v_arrow).setBackground(new TriangleDrawable(12, Color.parseColor("#6D6D6F")));


                    }

                }).setFocusAndOutsideEnable(true).apply();
    }

    private EasyPopup mQQPop;

    private void showQQPop(View view) {

        // The x offset is dpTopx(20) plus dpTopx(5) minus the anchor's width; if those calls
        // return 60 and 15 and the anchor is 144 pixels wide, x is -69.
        int x = DisplayUtil.dpTopx(20) - view.getWidth() + DisplayUtil.dpTopx(5);
        int y = DisplayUtil.dpTopx(7);
        mQQPop.showAtAnchorView(view, 2, 4, x, y);

    }


}
