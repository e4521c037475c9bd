/*
 * Builds a query screen as one vertical list whose two header views each hold a four-column grid
 * of menu tiles, one for the 质量监督 group and one for the 养护分析 group. init sets up the grids,
 * adapters and click handling. The tile data arrives later as a sticky EventBus Message, and
 * showMoudleRecycler rebuilds both grids from it, hides an empty group and saves the first group's
 * tiles to preferences. A tile click needs a project selected in HomeLogic and switches on the
 * tile's icon name to choose the Activity to open. sgDataList and analyseDataList are shared by
 * reference with their adapters, so they are cleared and refilled in place, never replaced.
 */
package com.alvivik.road.construction.lib.ui.query;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionFragment;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.MixtureMixingMapViewActivity;
import com.alvivik.road.construction.lib.ui.home.asphalt.newtrans.AsphaltTransportActivity;
import com.alvivik.road.construction.lib.ui.home.asphalt.transport.MixtureTransportActivity;
import com.alvivik.road.construction.lib.ui.home.check.CheckActivity;
import com.alvivik.road.construction.lib.ui.home.logic.HomeLogic;
import com.alvivik.road.construction.lib.ui.home.lqtyunshu.LqtYunShuActivity;
import com.alvivik.road.construction.lib.ui.home.video.VideoListActivity;
import com.alvivik.road.construction.lib.ui.query.device.DeviceManagerActivity;
import com.alvivik.road.construction.lib.ui.query.quality.ProjectQualityActivity;
import com.alvivik.road.construction.lib.ui.query.quality.ProjectSgrbActivity;
import com.alvivik.road.construction.lib.ui.query.quality.ProjectWeekReportActivity;
import com.alvivik.road.construction.lib.ui.query.schedule.ScheduleMangeActivity;
import com.alvivik.road.construction.lib.ui.query.score.ScoreQueryActivity;
import com.alvivik.road.construction.lib.ui.transport.AsphalTransActivity;
import com.alvivik.road.construction.lib.ui.transport.ContractAdapter;
import com.alvivik.road.construction.lib.ui.transport.MenuBean;
import com.alvivik.road.construction.lib.ui.transport.MyAdapter;
import com.alvivik.road.construction.lib.ui.transport.MyData;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.road.construction.lib.ui.warning.WarnInfoListActivity;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntegrateQueryFragment extends BaseRoadConstructionFragment {


    /**
     * Filled by IntegrateQueryFragment_ViewBinding from R.id.recycler; init uses it at once, so
     * the binding must have run first.
     */
    SuperRecyclerView superRecyclerView;


    /**
     * 项目列表
     */
    private List<MyData> projectBeanList = new ArrayList<>();

    /**
     * Backing list of the first grid; sgAdapter holds this same instance, so showMoudleRecycler
     * changes it in place.
     */
    private List<MenuBean> sgDataList = new ArrayList<>();
    /**
     * Backing list of the second grid, filled with every child of its group without filtering.
     */
    private List<MenuBean> analyseDataList = new ArrayList<>();

    private MyAdapter adapter;
    private ContractAdapter sgAdapter;
    private ContractAdapter analyseAdapter;
    private View headViewWork;
    private View headViewAnalyse;
    private SuperRecyclerView recycleWork;
    private SuperRecyclerView recycleAnalyse;
    private TextView tvTitleNameWork;
    private TextView tvTitleNameAnalyse;
    private LinearLayout Lqmoudle;
    private LinearLayout LqAnalyse;
    private HomeLogic homeLogic;
    private Gson gson;
    private BaseInfoSP baseInfoSP;
    /**
     * Replaced by each get_pro_menu message that carries a list.
     */
    private List<MenuBean> homeMenuBeanList = new ArrayList<>();
    /**
     * Parallel to menuResBig by index: the label at position k is used for the icon at position k.
     * The tenth icon has no label here, so a match on it keeps the bean's existing name.
     */
    private int[] LqTextRes = new int[]{R.string.text_grid_lqtys, R.string.text_grid_product, R.string.text_grid_transport, R.string.text_grid_ban, R.string.text_grid_trans, R.string.text_grid_tan, R.string.text_grid_ya, R.string.text_grid_test,
        R.string.text_grid_video};

    /**
     * Icon names accepted into the first grid; a child whose icon is not listed is left out. The
     * strings are distinct, so a child matches at most one index.
     */
    private String[] menuResBig = new String[]{"icon_home_lqtys", "icon_home_gxlq", "icon_home_lqys", "icon_home_lqtbh", "icon_home_lqtyunshu", "icon_home_lqttp", "icon_home_lqtyashi", "icon_home_syjc",
        "icon_home_spgl", "icon_home_lqdog"};

    @Override
    public int getContentView() {
        return R.layout.road_fragment_integrate_query;
    }


    @Override
    public void init() {
        // homeLogic answers getSProject for every tile click below.
        homeLogic = (HomeLogic) registLogic(new HomeLogic(this, getActivity()));
        gson = new Gson();
        baseInfoSP = BaseInfoSP.getInstance();

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        superRecyclerView.setLayoutManager(manager);

        //质量监督菜单
        headViewWork = LayoutInflater.from(getActivity()).inflate(R.layout.road_layout_menu_head_two, null);
        // headViewWork was inflated without a parent; it only enters the screen as header 0 of the
        // outer adapter.
        Lqmoudle = (LinearLayout) headViewWork.findViewById(R.id.lin_layout_lq_moudle);
        tvTitleNameWork = (TextView) headViewWork.findViewById(R.id.tv_title_name);
        recycleWork = (SuperRecyclerView) headViewWork.findViewById(R.id.recycle_yhmanager);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recycleWork.setLayoutManager(gridLayoutManager);
        sgAdapter = new ContractAdapter(getActivity(), sgDataList);
        recycleWork.setAdapter(sgAdapter);
        // The grid sits inside the outer list, so paging, pull-to-refresh and its own nested
        // scrolling are off and the outer list does the scrolling.
        recycleWork.setLoadMoreEnabled(false);
        recycleWork.setRefreshEnabled(false);
        recycleWork.setNestedScrollingEnabled(false);
        sgAdapter.notifyDataSetChanged();
        sgAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Every tile needs a selected project; without one the user gets a toast and
                // nothing opens.
                if (homeLogic.getSProject() == null) {
                    AppUtil.toast(getActivity(), "请先选择项目");
                    return;
                }
                // The click position runs one ahead of the list index, so position 1 selects
                // sgDataList's first entry.
                MenuBean bean = sgDataList.get(i - 1);
                // Only some targets receive the tapped bean as the home_menu_data extra; an icon
                // with no case here, such as icon_home_lqdog, does nothing.
                switch (sgDataList.get(i - 1).getMenuIcon()) {
                    case "icon_home_lqtyunshu":
                        Intent intent5 = new Intent(getActivity(), MixtureTransportActivity.class);
                        intent5.putExtra("home_menu_data", bean);
                        startActivity(intent5);
                        break;
                    // These three icons open the same Activity and differ only in the bean passed
                    // along.
                    case "icon_home_gxlq":
                    case "icon_home_lqttp":
                    case "icon_home_lqtyashi":
                        Intent intent = new Intent(getActivity(), AsphalTransActivity.class);
                        intent.putExtra("home_menu_data", bean);
                        startActivity(intent);
                        break;
                    case "icon_home_spgl":
                        startActivity(new Intent(getActivity(), VideoListActivity.class));
                        break;
                    case "icon_home_syjc":
                        startActivity(new Intent(getActivity(), CheckActivity.class));
                        break;
                    case "icon_home_lqtbh":
                        startActivity(new Intent(getActivity(), MixtureMixingMapViewActivity.class));
                        break;
                    case "icon_home_lqys":
                        Intent intent6 = new Intent(getActivity(), AsphaltTransportActivity.class);
                        intent6.putExtra("home_menu_data", bean);
                        startActivity(intent6);
                        break;
                    case "icon_home_lqtys":
                        startActivity(new Intent(getActivity(), LqtYunShuActivity.class));
                        break;
                    default:
                        break;
                }
            }
        });
        //养护分析菜单
        headViewAnalyse = LayoutInflater.from(getActivity()).inflate(R.layout.road_layout_menu_head_two, null);
        LqAnalyse = (LinearLayout) headViewAnalyse.findViewById(R.id.lin_layout_lq_moudle);
        tvTitleNameAnalyse = (TextView) headViewAnalyse.findViewById(R.id.tv_title_name);
        recycleAnalyse = (SuperRecyclerView) headViewAnalyse.findViewById(R.id.recycle_yhmanager);
        GridLayoutManager gridLayoutManagerAnalyse = new GridLayoutManager(getActivity(), 4);
        gridLayoutManagerAnalyse.setOrientation(GridLayoutManager.VERTICAL);
        recycleAnalyse.setLayoutManager(gridLayoutManagerAnalyse);
        analyseAdapter = new ContractAdapter(getActivity(), analyseDataList);
        recycleAnalyse.setAdapter(analyseAdapter);
        recycleAnalyse.setLoadMoreEnabled(false);
        recycleAnalyse.setRefreshEnabled(false);
        recycleAnalyse.setNestedScrollingEnabled(false);
        analyseAdapter.notifyDataSetChanged();
        analyseAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                if (homeLogic.getSProject() == null) {
                    AppUtil.toast(getActivity(), "请先选择项目");
                    return;
                }
                // Same one-ahead position as the first grid; none of these targets gets an extra.
                switch (analyseDataList.get(i - 1).getMenuIcon()) {
                    case "icon_find_xmpf":
                        startActivity(new Intent(getActivity(), ScoreQueryActivity.class));
                        break;
                    case "icon_find_xmzb":
                        startActivity(new Intent(getActivity(), ProjectWeekReportActivity.class));
                        break;
                    case "icon_find_xmrb":
                        startActivity(new Intent(getActivity(), ProjectQualityActivity.class));
                        break;
                    case "icon_find_sbgl":
                        startActivity(new Intent(getActivity(), DeviceManagerActivity.class));
                        break;
                    case "icon_find_jdcx":
                        startActivity(new Intent(getActivity(), ScheduleMangeActivity.class));
                        break;
                    case "icon_find_yjxx":
                        startActivity(new Intent(getActivity(), WarnInfoListActivity.class));
                        break;
                    case "icon_find_sgrb":
                        startActivity(new Intent(getActivity(), ProjectSgrbActivity.class));
                        break;
                    default:
                        break;
                }
            }
        });

        // Header 0 is the first grid and header 1 the second; rows from projectBeanList would
        // follow below them.
        adapter = new MyAdapter(getActivity(), projectBeanList);
        adapter.addHeaderView(headViewWork, 0);
        adapter.addHeaderView(headViewAnalyse, 1);
        superRecyclerView.setAdapter(adapter);
        superRecyclerView.setLoadMoreEnabled(false);
        superRecyclerView.setRefreshEnabled(false);
        adapter.notifyDataSetChanged();
    }


    /**
     * Being sticky, this also receives the last Message posted before the fragment subscribed, and
     * MAIN delivery lets it touch views directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventPost(Message message) {
        int handCode = message.what;
        if (handCode == R.id.get_pro_menu) {
            // obj is cast unchecked to a menu list; a get_pro_menu message without obj leaves both
            // grids as they are.
            if (message.obj != null) {
                homeMenuBeanList = (List<MenuBean>) message.obj;
            } else {
                return;
            }
            showMoudleRecycler(homeMenuBeanList);
        } else if (handCode == R.id.get_rb_num) {
            // get_rb_num carries nothing used here; only the second grid is redrawn.
            analyseAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Rebuilds both grids from the top-level menu list. A group named 质量监督 contributes only
     * children whose icon is in menuResBig, relabelled from LqTextRes; a group named 养护分析
     * contributes all its children. For example, icon_home_lqys matches k = 2 and is renamed to
     * text_grid_transport, while icon_home_lqdog matches k = 9, past LqTextRes's nine entries, so
     * it keeps its name. A null list changes nothing.
     */
    private void showMoudleRecycler(List<MenuBean> homeMenuBeanList) {
        if (homeMenuBeanList != null) {
            // Both lists are cleared once before the loop, so a second group with the same name
            // appends to the first, and its title replaces the earlier one.
            sgDataList.clear();
            analyseDataList.clear();
            for (int i = 0; i < homeMenuBeanList.size(); i++) {
                // Each top-level bean needs a non-null name, since equals is called on it.
                if (homeMenuBeanList.get(i).getMenuName().equals("质量监督")) {
                    for (int j = 0; j < homeMenuBeanList.get(i).getChildren().size(); j++) {
                        MenuBean bean = homeMenuBeanList.get(i).getChildren().get(j);
                        for (int k = 0; k < menuResBig.length; k++) {
                            // Each matching child is added once per matching icon entry and gets
                            // its display name from LqTextRes when a label exists for it.
                            if (bean.getMenuIcon().equals(menuResBig[k])) {
                                if (k < LqTextRes.length) {
                                    bean.setName(getResources().getString(LqTextRes[k]));
                                }
                                sgDataList.add(bean);
                            }
                        }
                    }
                    tvTitleNameWork.setText(homeMenuBeanList.get(i).getMenuName());
                    sgAdapter.notifyDataSetChanged();
                }
                if (homeMenuBeanList.get(i).getMenuName().equals("养护分析")) {
                    tvTitleNameAnalyse.setText(homeMenuBeanList.get(i).getMenuName());
                    analyseDataList.addAll(homeMenuBeanList.get(i).getChildren());
                    analyseAdapter.notifyDataSetChanged();
                }
            }
            // An empty group hides its whole header block rather than showing a bare title.
            Lqmoudle.setVisibility(sgDataList.isEmpty() ? View.GONE : View.VISIBLE);
            LqAnalyse.setVisibility(analyseDataList.isEmpty() ? View.GONE : View.VISIBLE);
            // is_asphalt records whether any tile made it through the icon filter.
            baseInfoSP.saveInfo(getContext(), "is_asphalt", !sgDataList.isEmpty());
            // Only the first grid's tiles, already renamed, are saved as JSON under
            // home_menu_data; the second grid's tiles are not stored.
            List<MenuBean> menuBeanList = new ArrayList<>();
            menuBeanList.addAll(sgDataList);
            String menuValue = gson.toJson(menuBeanList);
            SharedPrefsUtil.putValue(getActivity(), "home_menu_data", menuValue);
        }
    }


    /**
     * Nothing to do on visibility changes; the grids change only through onEventPost.
     */
    @Override
    public void setUserVisibleStatus(boolean isVisible) {

    }

    @Override
    protected void afterReloginAction(List<Integer> list) {

    }
}
