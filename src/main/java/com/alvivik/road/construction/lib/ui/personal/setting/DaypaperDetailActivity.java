/*
 * Loads the daily report of one project for one tender and day, and draws it as one table per
 * non-empty module in a PinnedHeaderRecyclerView. showData fills two parallel lists, groups for
 * the adapter and records for the NewDayBean behind each row. A row click maps its group and child
 * index back into records. For a delete, the indexes are kept until the server confirms and then
 * removed from both lists. The tender list comes from the cached home data or from the server. The
 * tender and the day change only when the filter's confirm is pressed, and the query runs again on
 * every onResume.
 */
package com.alvivik.road.construction.lib.ui.personal.setting;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.home.bean.BidsBean;
import com.alvivik.road.construction.lib.ui.home.logic.HomeLogic;
import com.alvivik.road.construction.lib.ui.personal.logic.SettingLogic;
import com.alvivik.road.construction.lib.ui.personal.setting.adapter.RecycleExpandAdapter;
import com.alvivik.road.construction.lib.ui.personal.setting.bean.DayDataBean;
import com.alvivik.road.construction.lib.ui.personal.setting.bean.ExpandChildBean;
import com.alvivik.road.construction.lib.ui.personal.setting.bean.ExpandDataBean;
import com.alvivik.road.construction.lib.ui.personal.setting.bean.NewDayBean;
import com.alvivik.road.construction.lib.ui.personal.setting.bean.OpsiteDayBean;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.road.construction.lib.ui.util.TimeUtils;
import com.alvivik.road.construction.lib.ui.view.form.FormActionLayout;
import com.alvivik.road.construction.lib.ui.view.popview.EasyPopup;
import com.alvivik.road.construction.lib.ui.view.popview.TriangleDrawable;
import com.alvivik.road.construction.lib.view.expandheader.ExpandGroupItemEntity;
import com.alvivik.road.construction.lib.view.expandheader.PinnedHeaderRecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 日报设置: the daily report parameters of one day and tender (PersonSetting/getProjectDailyByDate),
 * one table per module with a pinned module title. The filter drawer picks the tender and the day;
 * the title bar's menu adds a report of a chosen module, opens the filter and switches the rows to
 * delete mode. A row's 修改 opens {@link EditDayPaperActivity} with the record, its 删除 asks first and
 * then deletes it (PersonSetting/delete). The modules of type 0 (modified asphalt production,
 * asphalt transport, scores) are only shown.
 */
public class DaypaperDetailActivity extends BaseRoadConstructionActivity {

    /** Module types of {@link EditDayPaperActivity}'s MOUDLE_TYPE. */
    public static final int TYPE_READ_ONLY = 0;
    /**
     * Each editable type pairs by name with one MOUDLE_ key below. getEditableModules and showData
     * both rely on these pairs. Rows of a type-0 group ignore update and delete taps.
     */
    public static final int TYPE_LQ_TANPU = 3;
    public static final int TYPE_LQ_BANHE = 4;
    public static final int TYPE_LQ_YASHI = 5;
    public static final int TYPE_SW_TANPU = 6;
    public static final int TYPE_SW_BANHE = 7;
    public static final int TYPE_SW_YASHI = 8;

    /** Module keys: the record's module, sent back with a change or a delete. */
    public static final String MOUDLE_LQ_TANPU = "hunheliaotanpu";
    public static final String MOUDLE_LQ_BANHE = "hunheliaobanhe";
    public static final String MOUDLE_LQ_YASHI = "hunheliaoyashi";
    public static final String MOUDLE_SW_TANPU = "shuiwentanpu";
    public static final String MOUDLE_SW_BANHE = "shuiwenbanhe";
    public static final String MOUDLE_SW_YASHI = "shuiwenyashi";
    public static final String MOUDLE_GX_PRODUCT = "gaixingliqingshengchan";
    public static final String MOUDLE_LQ_TRANSPORT = "liqingyunshu";
    public static final String MOUDLE_SCORE = "score";

    LinearLayout layoutTitle;
    /**
     * Shows the query: the date, two spaces, then the tender name, or 全部标段 when no tender is
     * named.
     */
    TextView textView;
    ExpandableListView expandableListView;
    PinnedHeaderRecyclerView recyclerView;
    RelativeLayout emptyView;
    DrawerLayout drawerLayout;
    View layoutRightFilter;
    FormActionLayout formBname;
    FormActionLayout formDate;

    private SettingLogic settingLogic;
    private HomeLogic homeLogic;
    private RecycleExpandAdapter adapter;
    private EasyPopup mPop;

    /**
     * Holds one entry per module that has records, in showData's fixed order. Index i here and
     * index i in records always describe the same table. Both lists are cleared, appended and
     * removed together.
     */
    private final List<ExpandGroupItemEntity<ExpandDataBean, ExpandChildBean>> groups = new ArrayList<>();
    /** The records behind the rows, by group and row index. */
    private final List<List<NewDayBean>> records = new ArrayList<>();
    /**
     * The tender picker's options. The picker's first index is used directly as an index into this
     * list.
     */
    private List<BidsBean> bidsBeans = new ArrayList<>();

    /**
     * An empty bid means every tender and is sent as an empty tenderid. bidName only feeds the
     * title.
     */
    private String bid = "";
    private String bidName = "";
    /**
     * The day being queried, as text from TimeUtils.getTime. Picking a date only changes the form
     * text; this field takes the new value on confirm.
     */
    private String date;

    /**
     * The row whose delete request is waiting for the server, as group and child index, or -1 when
     * none is waiting. Both are reset after a successful delete.
     */
    private int deleteGroup = -1;
    private int deleteChild = -1;

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_daypaper_detail;
    }

    @Override
    public void init() {
        settingLogic = (SettingLogic) registLogic(new SettingLogic(this, mContext));
        homeLogic = (HomeLogic) registLogic(new HomeLogic(this, mContext));

        // The table with the pinned module titles is the list; the plain expandable list stays hidden.
        expandableListView.setVisibility(View.GONE);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new RecycleExpandAdapter();
        // groups is never reassigned. showData and the delete handler change it in place and then
        // notify the adapter.
        adapter.setData(groups);
        recyclerView.setAdapter(adapter);
        // Every row button tap goes through onRowAction, which decides by the tapped view's id.
        adapter.setRecyclerChildClickListener(new RecycleExpandAdapter.RecyclerChildClickListener() {
            @Override
            public void recyclerChildClick(int groupPosition, int childPosition, View view) {
                onRowAction(groupPosition, childPosition, view);
            }
        });

        initPop();

        // The default day is today. init itself sends no report query; onResume sends it.
        date = TimeUtils.getTime(new Date());
        formDate.setShowText(date);
        formDate.setOnTimePickViewListener(new FormActionLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date d, View v) {
                // Only the field text changes here. The date field is read on confirm.
                formDate.setShowText(TimeUtils.getTime(d));
            }
        });

        // The stored tender is read before getBidsData, so setBids can preselect it whether the
        // tenders come from the cache or later from the server.
        bid = SharedPrefsUtil.getValue(mContext, "option_bid", "");
        formBname.setOnPickerDialogItemSelectListener(new FormActionLayout.OnPickerDialogItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int option2, int options3, View v) {
                // Guards against a picker index outside bidsBeans, for example -1 or a list that
                // has since been replaced.
                if (options1 >= 0 && options1 < bidsBeans.size()) {
                    BidsBean bidsBean = bidsBeans.get(options1);
                    formBname.setShowText(bidsBean.getPickerViewText());
                    bid = bidsBean.getId();
                    bidName = bidsBean.getPickerViewText();
                }
            }

            @Override
            public boolean isNeedShowDialog() {
                return true;
            }
        });
        // Loading cached tenders can already set bidName and redraw the title. The call after it
        // draws the title when no tender matched or the tenders are still loading.
        getBidsData();
        showQueryTitle();
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext)
                .setShowToolbar(true)
                .setShowBackEnable()
                .setTitle(R.string.road_daypaper_setting)
                .setShowRightAction(false)
                .setShowRightImgEnable(true)
                .setRightDrawableId(R.mipmap.icon_base_right)
                .setOnRightImgClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Offsets the menu from the tapped icon: 25 dp minus the icon's width
                        // horizontally, and 7 dp vertically.
                        int xOff = DisplayUtil.dpTopx(20) - v.getWidth() + DisplayUtil.dpTopx(5);
                        int yOff = DisplayUtil.dpTopx(7);
                        mPop.showAtAnchorView(v, 2, 4, xOff, yOff);
                    }
                }).build();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so a report added or changed on the edit screen shows up.
        queryList();
    }

    /**
     * The filter drawer's confirm: takes the chosen tender and day, closes the drawer and queries.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.choose_btn_sure) {
            // A cleared tender field drops the tender filter. A chosen tender was already stored
            // by the picker listener, so nothing more is needed for it here.
            if (TextUtils.isEmpty(formBname.getEditTextContent())) {
                bid = "";
                bidName = "";
            }
            // An empty date field keeps the last queried day instead of sending an empty date.
            if (!TextUtils.isEmpty(formDate.getEditTextContent())) {
                date = formDate.getEditTextContent();
            }
            if (drawerLayout.isDrawerOpen(layoutRightFilter)) {
                drawerLayout.closeDrawer(layoutRightFilter);
            }
            // The title is updated first so it already names the new tender and day while the
            // query runs.
            showQueryTitle();
            queryList();
        }
    }

    /**
     * Builds the title bar menu once, with three entries: add a report, open the filter drawer and
     * toggle delete mode. Each entry dismisses the menu before acting.
     */
    private void initPop() {
        mPop = (EasyPopup) EasyPopup.create().setContext(this).setContentView(R.layout.road_layout_pop_edit_day)
                .setAnimationStyle(R.style.RightTop2PopAnim).setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view, EasyPopup basePopup) {
                        view.findViewById(R.id.view_day).setBackground(new TriangleDrawable(12, Color.parseColor("#6D6D6F")));
                        ((TextView) view.findViewById(R.id.text_add_day)).setText(R.string.add_day_bao);
                        view.findViewById(R.id.layot_add_day).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPop.dismiss();
                                chooseAddModule();
                            }
                        });
                        ((TextView) view.findViewById(R.id.text_opsite_day)).setText("筛选日报");
                        view.findViewById(R.id.layot_opsite_day).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPop.dismiss();
                                switchDrawer();
                            }
                        });
                        view.findViewById(R.id.layot_delete_day).setVisibility(View.VISIBLE);
                        // Kept final so its own click listener can relabel it after each toggle.
                        final TextView textDelete = (TextView) view.findViewById(R.id.text_delete_day);
                        textDelete.setText("删除日报");
                        textDelete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPop.dismiss();
                                // Toggles the adapter's delete mode. The label reads 完成删除 while
                                // the mode is on and 删除日报 while it is off, and notifying redraws
                                // every row in the new mode.
                                adapter.setShowtype(!adapter.isShowtype());
                                textDelete.setText(adapter.isShowtype() ? "完成删除" : "删除日报");
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                }).setFocusAndOutsideEnable(true).apply();
    }

    /**
     * Opens the filter drawer when it is closed and closes it when it is open.
     */
    private void switchDrawer() {
        if (drawerLayout.isDrawerOpen(layoutRightFilter)) {
            drawerLayout.closeDrawer(layoutRightFilter);
        } else {
            drawerLayout.openDrawer(layoutRightFilter);
        }
    }

    /**
     * 新增日报: the module is chosen first, the edit screen then takes the report of that module.
     */
    private void chooseAddModule() {
        // The names are built from the same list in the same order, so the dialog's which index
        // picks the matching module.
        final List<OpsiteDayBean> modules = getEditableModules();
        String[] names = new String[modules.size()];
        for (int i = 0; i < modules.size(); i++) {
            names[i] = modules.get(i).getPickerViewText();
        }
        new AlertDialog.Builder(mContext)
                .setTitle("选择日报模块")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        OpsiteDayBean module = modules.get(which);
                        // A new report sends no record, so DATA is left out of the bundle.
                        startEdit(module.getType(), module.getMoudle(), "ADD", null);
                    }
                }).show();
    }

    /**
     * Passes the module type, the action (ADD or UPDATE) and the module key. The record goes in as
     * a Serializable, which putSerializable requires of NewDayBean. No result is awaited; onResume
     * reloads the list when the user comes back.
     */
    private void startEdit(int type, String moudle, String managerType, NewDayBean data) {
        Intent intent = new Intent(mContext, EditDayPaperActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("MOUDLE_TYPE", type);
        bundle.putString("MANAGER_TYPE", managerType);
        bundle.putString("MOUDLE", moudle);
        if (data != null) {
            bundle.putSerializable("DATA", data);
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void onRowAction(int groupPosition, int childPosition, View view) {
        // Returns quietly on stale positions, for example a tap arriving just after a reload that
        // shrank the list.
        if (groupPosition < 0 || groupPosition >= groups.size()) {
            return;
        }
        ExpandDataBean group = groups.get(groupPosition).getParent();
        List<NewDayBean> list = records.get(groupPosition);
        // Read-only modules and out-of-range rows are ignored, so a type-0 table never opens the
        // editor or asks to delete.
        if (group == null || group.getType() == TYPE_READ_ONLY || childPosition < 0 || childPosition >= list.size()) {
            return;
        }
        NewDayBean record = list.get(childPosition);
        if (view.getId() == R.id.item_paper_update) {
            // Updates send the module key stored in Sgmoudle, not the display name held in Moudle.
            startEdit(group.getType(), group.getSgmoudle(), "UPDATE", record);
        } else if (view.getId() == R.id.item_paper_delete) {
            // The indexes are stored before the dialog opens. The success handler uses them to
            // remove the row, and only after the server confirms.
            deleteGroup = groupPosition;
            deleteChild = childPosition;
            showDeleteDialog(record.getId(), group.getSgmoudle());
        }
    }

    /**
     * Asks before deleting; the row goes only when the server confirms.
     */
    private void showDeleteDialog(final String id, final String moudle) {
        View view = View.inflate(mContext, R.layout.road_layout_save_dialog, null);
        final Dialog dialog = new Dialog(mContext, com.bigkoo.pickerview.R.style.custom_dialog2);
        dialog.setCancelable(true);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_scale_anim);
            window.setGravity(Gravity.CENTER);
            Display d = getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = window.getAttributes();
            // The dialog takes 20% of the display height and 72% of its width. For example, a 1080
            // × 1920 display gives a 777 × 384 window, since the casts drop the fractions.
            lp.height = (int) (d.getHeight() * 0.20);
            lp.width = (int) (d.getWidth() * 0.72);
            window.setAttributes(lp);
        }
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.lin_dialog_pop);
        linearLayout.getChildAt(0).setVisibility(View.GONE);
        linearLayout.getChildAt(2).setVisibility(View.VISIBLE);
        view.findViewById(R.id.tv_option_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView optionYes = (TextView) view.findViewById(R.id.tv_option_yes);
        optionYes.setText(R.string.text_sure);
        optionYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The server receives the record id and its module key. The row stays on screen
                // until onSuccessResponse removes it.
                Map<String, String> map = new HashMap<>();
                map.put("id", id);
                map.put("module", moudle);
                showProgress();
                settingLogic.deleteHunheliaobanheDaily(map, R.id.delete_day_paper);
            }
        });
        dialog.show();
    }

    /**
     * The tenders from the cached home list, or from the server when nothing is cached; the stored
     * tender (option_bid) is preselected.
     */
    private void getBidsData() {
        String value = SharedPrefsUtil.getValue(mContext, "home_bid_data", "");
        // The cache holds a JSON array of tenders, read with Gson into a List of BidsBean. setBids
        // then fills the picker right away.
        if (!TextUtils.isEmpty(value)) {
            List<BidsBean> cached = new Gson().fromJson(value, new TypeToken<List<BidsBean>>() {
            }.getType());
            setBids(cached);
        } else if (homeLogic.getSProject() != null) {
            Map<String, String> map = new HashMap<>();
            map.put("projectid", homeLogic.getSProject().getId());
            homeLogic.getBidByProjectId(map, R.id.get_bids_by_pid);
        }
    }

    private void setBids(List<BidsBean> list) {
        bidsBeans.clear();
        // A null list leaves the picker empty rather than failing.
        if (list != null) {
            bidsBeans.addAll(list);
        }
        formBname.notifyDataSetChanged(bidsBeans);
        for (BidsBean bidsBean : bidsBeans) {
            // Only the first tender whose id equals the stored bid is shown and named. If none
            // matches, bidName keeps its value and the title is not redrawn here.
            if (!TextUtils.isEmpty(bid) && bid.equals(bidsBean.getId())) {
                formBname.setShowText(bidsBean.getPickerViewText());
                bidName = bidsBean.getPickerViewText();
                showQueryTitle();
                return;
            }
        }
    }

    private void showQueryTitle() {
        textView.setText(date + "  " + (TextUtils.isEmpty(bidName) ? "全部标段" : bidName));
    }

    private void queryList() {
        // With no current project nothing is sent, and the table keeps whatever it showed before.
        if (settingLogic.getSProject() == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("projectid", settingLogic.getSProject().getId());
        // A null bid is sent as an empty string, the same as "every tender".
        map.put("tenderid", bid == null ? "" : bid);
        map.put("currenttime", date);
        settingLogic.getProjectDailyByDate(map, R.id.get_day_paper);
    }

    private void showData(DayDataBean data) {
        // Both parallel lists are cleared together. A null data, for example after a failed query,
        // leaves no groups and shows the empty view.
        groups.clear();
        records.clear();
        if (data != null) {
            // The call order fixes the table order on screen: the six editable modules first, then
            // the three read-only ones.
            addGroup(data.getHunheliaotanpus(), TYPE_LQ_TANPU, MOUDLE_LQ_TANPU);
            addGroup(data.getHunheliaobanhes(), TYPE_LQ_BANHE, MOUDLE_LQ_BANHE);
            addGroup(data.getHunheliaoyashis(), TYPE_LQ_YASHI, MOUDLE_LQ_YASHI);
            addGroup(data.getShuiwentanpus(), TYPE_SW_TANPU, MOUDLE_SW_TANPU);
            addGroup(data.getShuiwenbanhes(), TYPE_SW_BANHE, MOUDLE_SW_BANHE);
            addGroup(data.getShuiwenyashis(), TYPE_SW_YASHI, MOUDLE_SW_YASHI);
            addGroup(data.getGaixingliqingshengchans(), TYPE_READ_ONLY, MOUDLE_GX_PRODUCT);
            addGroup(data.getLiqingyunshus(), TYPE_READ_ONLY, MOUDLE_LQ_TRANSPORT);
            addGroup(data.getScores(), TYPE_READ_ONLY, MOUDLE_SCORE);
        }
        refreshList();
    }

    private void addGroup(List<NewDayBean> list, int type, String moudle) {
        // Modules without records get no table, so every group has at least one row.
        if (list == null || list.isEmpty()) {
            return;
        }
        ExpandDataBean group = new ExpandDataBean();
        // Missing columns become "". For example, 水稳摊铺 has six titles, so its seventh column is an
        // empty string.
        String[] titles = columnTitles(moudle);
        group.setType(type);
        // Moudle and Moudlename both get the display name. Sgmoudle keeps the key used for edit
        // and delete requests.
        group.setMoudle(moduleName(moudle));
        group.setMoudlename(moduleName(moudle));
        group.setSgmoudle(moudle);
        group.setOne(column(titles, 0));
        group.setTwo(column(titles, 1));
        group.setThree(column(titles, 2));
        group.setFour(column(titles, 3));
        group.setFive(column(titles, 4));
        group.setSix(column(titles, 5));
        group.setSeven(column(titles, 6));

        List<ExpandChildBean> children = new ArrayList<>();
        List<NewDayBean> rows = new ArrayList<>();
        for (NewDayBean bean : list) {
            // Null records are skipped in both children and rows, so child i and record i stay the
            // same record.
            if (bean == null) {
                continue;
            }
            String[] values = columnValues(moudle, bean);
            ExpandChildBean child = new ExpandChildBean();
            child.setId(bean.getId());
            child.setSgmoudle(moudle);
            child.setOne(column(values, 0));
            child.setTwo(column(values, 1));
            child.setThree(column(values, 2));
            child.setFour(column(values, 3));
            child.setFive(column(values, 4));
            child.setSix(column(values, 5));
            child.setSeven(column(values, 6));
            children.add(child);
            rows.add(bean);
        }
        group.setChildList(children);

        ExpandGroupItemEntity<ExpandDataBean, ExpandChildBean> entity = new ExpandGroupItemEntity<>();
        entity.setParent(group);
        // The group and the entity are handed the same children list.
        entity.setChildList(children);
        // Every table is expanded when it is built.
        entity.setExpand(true);
        groups.add(entity);
        records.add(rows);
    }

    private void refreshList() {
        // The empty view and the list swap visibility, so exactly one of them is shown.
        boolean empty = groups.isEmpty();
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    private static String column(String[] array, int index) {
        // Pads short rows, and never reads past the end of the array.
        return index < array.length ? array[index] : "";
    }

    /**
     * The modules a report can be added for, with their MOUDLE_TYPE and key.
     */
    public static List<OpsiteDayBean> getEditableModules() {
        // types and keys are parallel arrays: index i of each forms one module.
        int[] types = {TYPE_LQ_TANPU, TYPE_LQ_BANHE, TYPE_LQ_YASHI, TYPE_SW_TANPU, TYPE_SW_BANHE, TYPE_SW_YASHI};
        String[] keys = {MOUDLE_LQ_TANPU, MOUDLE_LQ_BANHE, MOUDLE_LQ_YASHI, MOUDLE_SW_TANPU, MOUDLE_SW_BANHE, MOUDLE_SW_YASHI};
        List<OpsiteDayBean> list = new ArrayList<>();
        for (int i = 0; i < types.length; i++) {
            OpsiteDayBean bean = new OpsiteDayBean();
            bean.setType(types[i]);
            bean.setMoudle(keys[i]);
            bean.setMoudlename(moduleName(keys[i]));
            list.add(bean);
        }
        return list;
    }

    public static String moduleName(String moudle) {
        if (MOUDLE_LQ_TANPU.equals(moudle)) return "沥青摊铺";
        if (MOUDLE_LQ_BANHE.equals(moudle)) return "沥青拌合";
        if (MOUDLE_LQ_YASHI.equals(moudle)) return "沥青碾压";
        if (MOUDLE_SW_TANPU.equals(moudle)) return "水稳摊铺";
        if (MOUDLE_SW_BANHE.equals(moudle)) return "水稳拌合";
        if (MOUDLE_SW_YASHI.equals(moudle)) return "水稳碾压";
        if (MOUDLE_GX_PRODUCT.equals(moudle)) return "改性沥青生产";
        if (MOUDLE_LQ_TRANSPORT.equals(moudle)) return "沥青运输";
        if (MOUDLE_SCORE.equals(moudle)) return "评分";
        // A key that matches nothing, including null, is returned as it is.
        return moudle;
    }

    /**
     * Column titles of a module's table (at most seven; the sixth and seventh may be left out).
     */
    public static String[] columnTitles(String moudle) {
        // The else branch covers the score key and every unknown key alike.
        if (MOUDLE_LQ_TANPU.equals(moudle)) {
            return new String[]{"标段名称", "结构层", "材料类型", "摊铺里程(km)", "预警率(%)", "平均温度(°C)", "平均速度(m/s)"};
        } else if (MOUDLE_LQ_BANHE.equals(moudle)) {
            return new String[]{"标段名称", "拌合站名称", "结构层", "材料类型", "生产总顿数(t)", "沥青总量(t)", "预警率(%)"};
        } else if (MOUDLE_LQ_YASHI.equals(moudle)) {
            return new String[]{"标段名称", "结构层", "材料类型", "压路机类型", "温度(°C)", "速度(m/s)", "预警率(%)"};
        } else if (MOUDLE_SW_TANPU.equals(moudle)) {
            return new String[]{"标段名称", "结构层", "材料类型", "摊铺里程(km)", "预警率(%)", "平均速度(m/s)"};
        } else if (MOUDLE_SW_BANHE.equals(moudle)) {
            return new String[]{"标段名称", "拌合站名称", "结构层", "材料类型", "生产总量(t)", "水泥总量(t)", "预警率(%)"};
        } else if (MOUDLE_SW_YASHI.equals(moudle)) {
            return new String[]{"标段名称", "结构层", "材料类型", "压路机类型", "速度(m/s)", "欠压率", "预警率(%)"};
        } else if (MOUDLE_GX_PRODUCT.equals(moudle)) {
            return new String[]{"标段名称", "材料类型", "生产总量(t)", "预警率(%)", "施工日期"};
        } else if (MOUDLE_LQ_TRANSPORT.equals(moudle)) {
            return new String[]{"标段名称", "拌合站名称", "材料类型", "运输总量(t)", "施工日期"};
        } else {
            return new String[]{"标段名称", "模块", "评分", "预警率(%)", "施工日期"};
        }
    }

    /**
     * A record's values in the order of {@link #columnTitles(String)}.
     */
    public static String[] columnValues(String moudle, NewDayBean b) {
        // Each branch lists the values in the same positions as its titles. The score row also
        // turns the record's module key into its display name.
        if (MOUDLE_LQ_TANPU.equals(moudle)) {
            return new String[]{b.getBiaoduanname(), b.getJiegoucheng(), b.getCailiaoleixing(), b.getTanpulicheng(),
                    b.getAlertyujingzhanbi(), b.getWenduavg(), b.getSuduavg()};
        } else if (MOUDLE_LQ_BANHE.equals(moudle)) {
            return new String[]{b.getProjectname(), b.getShebeiname(), b.getJiegoucheng(), b.getHunheliaoleixing(),
                    b.getTotaldun(), b.getLiqingzongliang(), b.getAlertYujingzhanbi()};
        } else if (MOUDLE_LQ_YASHI.equals(moudle)) {
            return new String[]{b.getBiaoduanname(), b.getJiegoucheng(), b.getCailiaoleixing(), b.getYalujileixing(),
                    b.getWendu(), b.getSudu(), b.getYujingzhanbi()};
        } else if (MOUDLE_SW_TANPU.equals(moudle)) {
            return new String[]{b.getBiaoduanname(), b.getJiegoucheng(), b.getCailiaoleixing(), b.getTanpulicheng(),
                    b.getAlertyujingzhanbi(), b.getSuduavg()};
        } else if (MOUDLE_SW_BANHE.equals(moudle)) {
            return new String[]{b.getProjectname(), b.getBanhezhanname(), b.getJiegoucheng(), b.getHunheliaoleixing(),
                    b.getTotaldun(), b.getTotalshuini(), b.getAlertYujingzhanbi()};
        } else if (MOUDLE_SW_YASHI.equals(moudle)) {
            return new String[]{b.getBiaoduanname(), b.getJiegoucheng(), b.getCailiaoleixing(), b.getYalujileixing(),
                    b.getSudu(), b.getQianyalv(), b.getYujingzhanbi()};
        } else if (MOUDLE_GX_PRODUCT.equals(moudle)) {
            return new String[]{b.getBiaoduanname(), b.getCailiaoleixing(), b.getTotaldun(), b.getAlertYujingzhanbi(),
                    b.getCurrenttime()};
        } else if (MOUDLE_LQ_TRANSPORT.equals(moudle)) {
            return new String[]{b.getBiaoduanname(), b.getBanhezhanname(), b.getCailiaoleixing(), b.getTotaldun(),
                    b.getCurrenttime()};
        } else {
            return new String[]{b.getBiaoduanname(), moduleName(b.getModule()), b.getScore(), b.getYujingzhanbi(),
                    b.getCurrenttime()};
        }
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        if (msg.what == R.id.get_day_paper) {
            // The whole report is rebuilt from the reply, dropping any earlier rows.
            showData((DayDataBean) result.getData());
        } else if (msg.what == R.id.get_bids_by_pid) {
            setBids((List<BidsBean>) result.getData());
        } else if (msg.what == R.id.delete_day_paper) {
            AppUtil.toast(mContext, "删除成功");
            // The bounds checks stop a stale index from throwing if the lists were rebuilt, for
            // example by an onResume reload, while the delete was pending.
            if (deleteGroup >= 0 && deleteGroup < groups.size()) {
                List<NewDayBean> rows = records.get(deleteGroup);
                ExpandGroupItemEntity<ExpandDataBean, ExpandChildBean> entity = groups.get(deleteGroup);
                if (deleteChild >= 0 && deleteChild < rows.size()) {
                    // deleteChild is an int, so these calls remove by position. The same position
                    // is removed from records and from the entity's children.
                    rows.remove(deleteChild);
                    entity.getChildList().remove(deleteChild);
                }
                // A table left with no rows is removed from both lists, keeping their indexes
                // aligned.
                if (rows.isEmpty()) {
                    groups.remove(deleteGroup);
                    records.remove(deleteGroup);
                }
            }
            deleteGroup = -1;
            deleteChild = -1;
            refreshList();
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        if (msg.what == R.id.get_day_paper) {
            // A failed report query empties the table, so old data is not shown for the new
            // filter.
            showData(null);
        }
        if (result != null) {
            // The error text is preferred, and the general message is used when the error text is
            // empty.
            AppUtil.toast(mContext, TextUtils.isEmpty(result.getError()) ? result.getMsg() : result.getError());
        }
    }

    @Override
    protected void afterReloginAction(List<Integer> requestCodes) {

    }
}
