/*
 * Shows, adds or edits one record, chosen by intent extras: a daily-report parameter record for
 * work types 3 to 8, or a structure-layer and material record for type -1. init reads the extras
 * and builds the parallel title and childata arrays. initOpsiteData then labels the fixed pickers
 * and appends one input row per remaining field, getBidsData fills the section picker, and
 * setOptions wires the cascading pickers. Each pick clears the pickers after it and requests their
 * options; onSuccessResponse matches the reply by request id, refills the list and picker, and
 * index-based listeners read those lists. The confirm button runs addOrUpdate, which validates,
 * converts the alert rate and saves through SettingLogic; on success the screen toasts and
 * finishes.
 */
package com.alvivik.road.construction.lib.ui.personal.setting;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.base.BaseBean;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.R2;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.MixtureMixingLogic;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.bean.MixingStationBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.MaterialTypeBean;
import com.alvivik.road.construction.lib.ui.home.bean.BidsBean;
import com.alvivik.road.construction.lib.ui.home.logic.HomeLogic;
import com.alvivik.road.construction.lib.ui.personal.logic.SettingLogic;
import com.alvivik.road.construction.lib.ui.personal.setting.bean.JiegoucBean;
import com.alvivik.road.construction.lib.ui.personal.setting.bean.NewDayBean;
import com.alvivik.road.construction.lib.ui.personal.setting.bean.ShebeiBean;
import com.alvivik.road.construction.lib.ui.personal.setting.bean.ShuiwenCltypeBean;
import com.alvivik.road.construction.lib.ui.personal.setting.bean.YalujiBean;
import com.alvivik.road.construction.lib.ui.personal.setting.bean.ZuoyoufuBean;
import com.alvivik.road.construction.lib.ui.query.schedule.bean.StructuralLayerBean;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.road.construction.lib.ui.util.TimeUtils;
import com.alvivik.road.construction.lib.ui.view.form.FormActionLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 查看、添加或修改日报参数
 */
public class EditDayPaperActivity extends BaseRoadConstructionActivity {
    @BindView(R2.id.form_type)
    FormActionLayout formEditType;//沥青/水稳
    /**
     * Container for the rows that initOpsiteData creates at runtime for types 3 to 8; those rows
     * are also kept in formActionLayouts.
     */
    @BindView(R2.id.layout_2)
    LinearLayout layout_2;
    @BindView(R2.id.bid_name)
    FormActionLayout formEditBname;//标段名称
    @BindView(R2.id.jgc_name)
    FormActionLayout formEditJgc;//结构层
    @BindView(R2.id.cltype)
    FormActionLayout formEditCltype;//材料类型
    @BindView(R2.id.ljy_type)
    FormActionLayout formEdityljType;//压路机类型
    @BindView(R2.id.me_time)
    FormActionLayout formEditme;//施工日期
    @BindView(R2.id.lq_fu)
    FormActionLayout formEditFu;//左右幅
    @BindView(R2.id.layout_end)
    LinearLayout layoutEnd;//结束桩号
    @BindView(R2.id.layout_start)
    LinearLayout layoutStart;//开始桩号
    /**
     * The four stake EditTexts are used only for type -1, where the start and end stakes are
     * entered and saved as separate km and m parts.
     */
    @BindView(R2.id.et_start_km)
    EditText editStartKm;
    @BindView(R2.id.et_start_m)
    EditText editStartM;
    @BindView(R2.id.et_end_km)
    EditText editEndKm;
    @BindView(R2.id.et_end_m)
    EditText editEndM;
    /**
     * Its text becomes "新增" in add mode and is reused as the prefix of the success toast in
     * onSuccessResponse.
     */
    @BindView(R2.id.edit_btn_sure)
    Button btnSure;
    @BindView(R2.id.start_date)
    FormActionLayout formstartDate;//起始时间
    @BindView(R2.id.end_data)
    FormActionLayout formendDate;//终点时间
    @BindView(R2.id.tv_start_point)
    TextView textStartpoint;
    @BindView(R2.id.tv_end_point)
    TextView textEndpoint;
    @BindView(R2.id.hnz_name)
    FormActionLayout formEditbhzname;//拌合站名称
    /**
     * Value of the MOUDLE extra; addOrUpdate copies it into every NewDayBean it sends.
     */
    private String moudle;
    /**
     * Value of MOUDLE_TYPE. Values 3 to 8 pick a daily-report kind and -1 picks structure-material
     * editing. It decides the visible pickers, the title array, startIndex and which request each
     * picker fires. Any other value leaves title null, which initOpsiteData cannot handle.
     */
    private int type;
    /**
     * "ADD" means a new record; any other value is treated as an edit in most branches. The type
     * -1 save checks for "UPDATE" exactly, so any other value there builds a new JiegoucBean.
     */
    private String managerType;
    /**
     * Holds the DATA bean under its base type so the type -1 update can cast it back to
     * JiegoucBean.
     */
    private BaseBean baseBean;

    /**
     * Created in initToolbar; setTitleName dereferences it, so initToolbar must have run before
     * init sets the title.
     */
    private BaseActivity.TitleBuilder titleBuilder;
    private HomeLogic homeLogic;
    private SettingLogic settingLogic;
    private MixtureMixingLogic mixLogic;

    /**
     * NewDayBean from the DATA extra. In edit mode addOrUpdate writes the form values into this
     * same object and sends it, so fields the form does not touch keep their loaded values.
     */
    private NewDayBean bean;
    /**
     * bid is passed to the option requests; tendderid is written into the saved NewDayBean. A
     * section pick sets both to the same id. In edit mode both start from the bean (biaoduanid, or
     * bid for types 4 and 7).
     */
    private String bid, tendderid;//标段id
    /**
     * Empty string for types without a station picker (getJgcByBid clears it). Otherwise it comes
     * from the station pick, from the loaded bean, or from a name match in the station responses.
     */
    private String shebeiId;//设备id
    /**
     * Parallel arrays: title[i] labels the field whose existing value is childata[i], and the last
     * entry is the construction date for types 3 to 8. childata is read only when managerType is
     * not "ADD".
     */
    private String[] title, childata;

    /**
     * Holds the rows built for title indices startIndex through length-2, so get(k) is the row for
     * title[startIndex + k]. addOrUpdate reads values by those positions.
     */
    private List<FormActionLayout> formActionLayouts = new ArrayList<>();//动态添加的输入项

    /**
     * The picker index option1 maps straight into this list; getBidsData may replace the list
     * object with one parsed from cache.
     */
    private List<BidsBean> bidsBeans = new ArrayList<>();//标段数据list
    /**
     * Filled by both the asphalt reply (get_bh_by_bid) and the water-stable reply (get_jgc_sw), so
     * the layer listener reads one list for every type.
     */
    private List<StructuralLayerBean> structuralLayerBeans = new ArrayList<>();//结构层数据
    private List<MaterialTypeBean> materialTypeBeans = new ArrayList<>();//材料类型数据
    private List<MixingStationBean> mixingStationBeans = new ArrayList<>();//拌合站设备数据
    private List<ShuiwenCltypeBean> shuiwenCltypeBeans = new ArrayList<>();//水稳材料类型数据
    private List<ShebeiBean> shebeiBeans = new ArrayList<>();//水稳拌合站设备

    /**
     * Shared by two pickers. For types 3, 5, 6 and 8 it holds 左幅 and 右幅; for type -1 it holds 沥青
     * and 水稳. Each item's id is its index as text, "0" or "1".
     */
    private List<ZuoyoufuBean> zuoyoufuBeans = new ArrayList<>();//左右幅
    private List<YalujiBean> yalujiBeans = new ArrayList<>();

    /**
     * Null until the user picks a side. addOrUpdate saves its id only when it is set, so an edit
     * without a new pick keeps the bean's stored side.
     */
    private ZuoyoufuBean zuoyoufuBean;//左右幅
    /**
     * Null until the type picker is used; the type -1 save then derives the flag from the
     * displayed text instead.
     */
    private ZuoyoufuBean lqTypeBean;//沥青/水稳类型
    /**
     * First title index that becomes a runtime row; indices below it belong to fixed pickers. init
     * sets 4 or 5 per type. For example, type 5 has section, layer, material, side and roller
     * pickers at indices 0 to 4, so rows start at 5, "温度(°C)". Type -1 keeps 3 but builds no rows.
     */
    private int startIndex = 3;//开始动态添加的数据索引

    @Override
    public int getLayoutID() {
        return R.layout.road_edit_day_setting;
    }

    @Override
    public void init() {
        // The three logic objects must exist before getBidsData and the picker listeners send
        // requests through them.
        settingLogic = (SettingLogic) registLogic(new SettingLogic(mContext, mContext));
        mixLogic = (MixtureMixingLogic) registLogic(new MixtureMixingLogic(mContext, mContext));
        homeLogic = (HomeLogic) registLogic(new HomeLogic(mContext, mContext));

        // MOUDLE_TYPE drives every branch below. MANAGER_TYPE switches between add mode ("ADD")
        // and edit mode.
        Bundle bundle = getIntent().getExtras();
        moudle = bundle.getString("MOUDLE");
        type = bundle.getInt("MOUDLE_TYPE");
        managerType = bundle.getString("MANAGER_TYPE");


        // Structure records carry their own start and end times, so type -1 hides the
        // construction-date picker; the title then depends on both type and mode.
        if (type == -1) {
            formEditme.setVisibility(View.GONE);
            if (managerType.equals("ADD")) {
                setTitleName(R.string.add_jgc_title);
            } else {
                setTitleName(R.string.update_jgc_title);
            }
        } else {
            formEditme.setVisibility(View.VISIBLE);
            if (managerType.equals("ADD")) {
                setTitleName(R.string.add_day_bao);
            } else {
                setTitleName(R.string.text_title_daydetail);
            }
        }


        /**
         * 添加类型的加载标题，修改类型的加载数据和修改标题
         */

        if (type == 3) {//沥青摊铺
            // Type 3 shows the side picker. Its title order fixes the layout: indices 0 to 3 are
            // pickers, 4 to 9 are rows, and the last index is the date.
            formEditFu.setVisibility(View.VISIBLE);

            // Edit mode requires DATA, because tendderid is read from the bean before the null
            // check below.
            bean = (NewDayBean) bundle.getSerializable("DATA");
            if (!managerType.equals("ADD")) {
                tendderid = bean.getBiaoduanid();
            }
            title = new String[]{"标段名称", "结构层", "材料类型", "左右幅", "开始桩号", "结束桩号", "摊铺里程(km)", "预警率(%)", "平均温度(°C)", "平均速度(m/s)", "施工日期"};
            if (bean != null) {
                // childata mirrors title index for index, and empty fields become "". A stored
                // zuoyoufu of "0" shows 左幅 and any other non-empty value shows 右幅, matching the
                // ids that initOpsiteData assigns.
                childata = new String[]{
                        TextUtils.isEmpty(bean.getBiaoduanname()) ? "" : bean.getBiaoduanname(),
                        TextUtils.isEmpty(bean.getJiegoucheng()) ? "" : bean.getJiegoucheng(),
                        TextUtils.isEmpty(bean.getCailiaoleixing()) ? "" : bean.getCailiaoleixing(),
                        TextUtils.isEmpty(bean.getZuoyoufu()) ? "" : bean.getZuoyoufu().equals("0") ? "左幅" : "右幅",
                        TextUtils.isEmpty(bean.getStartzhuanghao()) ? "" : bean.getStartzhuanghao(),
                        TextUtils.isEmpty(bean.getEndzhuanghao()) ? "" : bean.getEndzhuanghao(),
                        TextUtils.isEmpty(bean.getTanpulicheng()) ? "" : bean.getTanpulicheng(),
                        TextUtils.isEmpty(bean.getAlertyujingzhanbi()) ? "" : bean.getAlertyujingzhanbi(),
                        TextUtils.isEmpty(bean.getWenduavg()) ? "" : bean.getWenduavg(),
                        TextUtils.isEmpty(bean.getSuduavg()) ? "" : bean.getSuduavg(),
                        TextUtils.isEmpty(bean.getCurrenttime()) ? "" : bean.getCurrenttime(),
                };
                bid = bean.getBiaoduanid();
                baseBean = bean;
            }
            // Skips the four picker titles, giving six rows from 开始桩号 to 平均速度; row 3 is the alert
            // rate.
            startIndex = 4;
        } else if (type == 4) {//沥青拌合
            // Types 4 and 7 show the station picker instead of side and roller. They read the
            // section from bid and its name from projectname rather than from biaoduanid and
            // biaoduanname.
            formEditbhzname.setVisibility(View.VISIBLE);

            bean = (NewDayBean) bundle.getSerializable("DATA");
            if (!managerType.equals("ADD")) {
                tendderid = bean.getBid();
            }
            // The station sits at title[1], which shifts structure layer and material to indices 2
            // and 3; initOpsiteData applies the same shift.
            title = new String[]{"标段名称", "拌合站名称", "结构层", "材料类型", "生产总顿数(t)", "沥青总量(t)", "预警率(%)", "油石比平均值", "施工日期"};
            if (bean != null) {
                childata = new String[]{
                        TextUtils.isEmpty(bean.getProjectname()) ? "" : bean.getProjectname(),
                        TextUtils.isEmpty(bean.getShebeiname()) ? "" : bean.getShebeiname(),
                        TextUtils.isEmpty(bean.getJiegoucheng()) ? "" : bean.getJiegoucheng(),
                        TextUtils.isEmpty(bean.getHunheliaoleixing()) ? "" : bean.getHunheliaoleixing(),
                        TextUtils.isEmpty(bean.getTotaldun()) ? "" : bean.getTotaldun(),
                        TextUtils.isEmpty(bean.getLiqingzongliang()) ? "" : bean.getLiqingzongliang(),
                        TextUtils.isEmpty(bean.getAlertYujingzhanbi()) ? "" : bean.getAlertYujingzhanbi(),
                        TextUtils.isEmpty(bean.getPeibiYoushibiAvg()) ? "" : bean.getPeibiYoushibiAvg(),
                        TextUtils.isEmpty(bean.getCurrenttime()) ? "" : bean.getCurrenttime(),
                };
                bid = bean.getBid();
                // Keeping the loaded station id lets an edit save without picking the station
                // again, since the station picker is disabled in edit mode.
                shebeiId = bean.getShebeiid();
                baseBean = bean;
            }
            // Rows are 生产总顿数, 沥青总量, 预警率 and 油石比平均值, so row 2 is the alert rate that addOrUpdate
            // replaces.
            startIndex = 4;
        } else if (type == 5) {//沥青碾压
            formEditFu.setVisibility(View.VISIBLE);
            // Rolling types also show the roller-type picker, and judgeEmpty requires it together
            // with the side.
            formEdityljType.setVisibility(View.VISIBLE);

            bean = (NewDayBean) bundle.getSerializable("DATA");
            if (!managerType.equals("ADD")) {
                tendderid = bean.getBiaoduanid();
            }
            title = new String[]{"标段名称", "结构层", "材料类型", "左右幅", "压路机类型", "温度(°C)", "速度(m/s)", "预警率(%)", "压路机数量(辆)", "施工日期"};
            if (bean != null) {
                childata = new String[]{
                        TextUtils.isEmpty(bean.getBiaoduanname()) ? "" : bean.getBiaoduanname(),
                        TextUtils.isEmpty(bean.getJiegoucheng()) ? "" : bean.getJiegoucheng(),
                        TextUtils.isEmpty(bean.getCailiaoleixing()) ? "" : bean.getCailiaoleixing(),
                        TextUtils.isEmpty(bean.getZuoyoufu()) ? "" : bean.getZuoyoufu().equals("0") ? "左幅" : "右幅",
                        TextUtils.isEmpty(bean.getYalujileixing()) ? "" : bean.getYalujileixing(),
                        TextUtils.isEmpty(bean.getWendu()) ? "" : bean.getWendu(),
                        TextUtils.isEmpty(bean.getSudu()) ? "" : bean.getSudu(),
                        TextUtils.isEmpty(bean.getYujingzhanbi()) ? "" : bean.getYujingzhanbi(),
                        TextUtils.isEmpty(bean.getYalujinumber()) ? "" : bean.getYalujinumber(),
                        TextUtils.isEmpty(bean.getCurrenttime()) ? "" : bean.getCurrenttime(),
                };
                bid = bean.getBiaoduanid();
                baseBean = bean;
            }
            // Five picker titles precede the rows: 温度, 速度, 预警率 and 压路机数量.
            startIndex = 5;
        } else if (type == 6) {//水稳摊铺
            formEditFu.setVisibility(View.VISIBLE);

            bean = (NewDayBean) bundle.getSerializable("DATA");
            if (!managerType.equals("ADD")) {
                tendderid = bean.getBiaoduanid();
            }
            title = new String[]{"标段名称", "结构层", "材料类型", "左右幅", "开始桩号", "结束桩号", "摊铺里程(km)", "预警率(%)", "平均速度(m/s)", "施工日期"};
            if (bean != null) {
                childata = new String[]{
                        TextUtils.isEmpty(bean.getBiaoduanname()) ? "" : bean.getBiaoduanname(),
                        TextUtils.isEmpty(bean.getJiegoucheng()) ? "" : bean.getJiegoucheng(),
                        TextUtils.isEmpty(bean.getCailiaoleixing()) ? "" : bean.getCailiaoleixing(),
                        TextUtils.isEmpty(bean.getZuoyoufu()) ? "" : bean.getZuoyoufu().equals("0") ? "左幅" : "右幅",
                        TextUtils.isEmpty(bean.getStartzhuanghao()) ? "" : bean.getStartzhuanghao(),
                        TextUtils.isEmpty(bean.getEndzhuanghao()) ? "" : bean.getEndzhuanghao(),
                        TextUtils.isEmpty(bean.getTanpulicheng()) ? "" : bean.getTanpulicheng(),
                        TextUtils.isEmpty(bean.getAlertyujingzhanbi()) ? "" : bean.getAlertyujingzhanbi(),
                        TextUtils.isEmpty(bean.getSuduavg()) ? "" : bean.getSuduavg(),
                        TextUtils.isEmpty(bean.getCurrenttime()) ? "" : bean.getCurrenttime(),
                };
                bid = bean.getBiaoduanid();
                baseBean = bean;
            }
            // Rows are 开始桩号, 结束桩号, 摊铺里程, 预警率 and 平均速度; unlike type 3 there is no temperature row.
            startIndex = 4;
        } else if (type == 7) {//水稳拌合
            formEditbhzname.setVisibility(View.VISIBLE);

            bean = (NewDayBean) bundle.getSerializable("DATA");
            if (!managerType.equals("ADD")) {
                tendderid = bean.getBid();
            }
            title = new String[]{"标段名称", "拌合站名称", "结构层", "材料类型", "生产总量(t)", "水泥总量(t)", "预警率(%)", "水泥平均值", "施工日期"};
            if (bean != null) {
                childata = new String[]{
                        TextUtils.isEmpty(bean.getProjectname()) ? "" : bean.getProjectname(),
                        TextUtils.isEmpty(bean.getBanhezhanname()) ? "" : bean.getBanhezhanname(),
                        TextUtils.isEmpty(bean.getJiegoucheng()) ? "" : bean.getJiegoucheng(),
                        TextUtils.isEmpty(bean.getHunheliaoleixing()) ? "" : bean.getHunheliaoleixing(),
                        TextUtils.isEmpty(bean.getTotaldun()) ? "" : bean.getTotaldun(),
                        TextUtils.isEmpty(bean.getTotalshuini()) ? "" : bean.getTotalshuini(),
                        TextUtils.isEmpty(bean.getAlertYujingzhanbi()) ? "" : bean.getAlertYujingzhanbi(),
                        TextUtils.isEmpty(bean.getPeibiShuiniAvg()) ? "" : bean.getPeibiShuiniAvg(),
                        TextUtils.isEmpty(bean.getCurrenttime()) ? "" : bean.getCurrenttime(),
                };
                bid = bean.getBid();
                // The water-stable station keeps its id from the bean, while its display name
                // comes from banhezhanname.
                shebeiId = bean.getShebeiid();
                baseBean = bean;
            }
            startIndex = 4;
        } else if (type == 8) {//水稳碾压
            formEditFu.setVisibility(View.VISIBLE);
            formEdityljType.setVisibility(View.VISIBLE);

            bean = (NewDayBean) bundle.getSerializable("DATA");
            if (!managerType.equals("ADD")) {
                tendderid = bean.getBiaoduanid();
            }
            // With startIndex 5 the rows are 速度, 欠压率, 超压率, 预警率 and 压路机数量, which addOrUpdate reads
            // as rows 0 to 4.
            title = new String[]{"标段名称", "结构层", "材料类型", "左右幅", "压路机类型", "速度(m/s)", "欠压率", "超压率", "预警率(%)", "压路机数量(辆)", "施工日期"};
            if (bean != null) {
                childata = new String[]{
                        TextUtils.isEmpty(bean.getBiaoduanname()) ? "" : bean.getBiaoduanname(),
                        TextUtils.isEmpty(bean.getJiegoucheng()) ? "" : bean.getJiegoucheng(),
                        TextUtils.isEmpty(bean.getCailiaoleixing()) ? "" : bean.getCailiaoleixing(),
                        TextUtils.isEmpty(bean.getZuoyoufu()) ? "" : bean.getZuoyoufu().equals("0") ? "左幅" : "右幅",
                        TextUtils.isEmpty(bean.getYalujileixing()) ? "" : bean.getYalujileixing(),
                        TextUtils.isEmpty(bean.getSudu()) ? "" : bean.getSudu(),
                        TextUtils.isEmpty(bean.getQianyalv()) ? "" : bean.getQianyalv(),
                        TextUtils.isEmpty(bean.getChaoyalv()) ? "" : bean.getChaoyalv(),
                        TextUtils.isEmpty(bean.getYujingzhanbi()) ? "" : bean.getYujingzhanbi(),
                        TextUtils.isEmpty(bean.getYalujinumber()) ? "" : bean.getYalujinumber(),
                        TextUtils.isEmpty(bean.getCurrenttime()) ? "" : bean.getCurrenttime(),
                };
                bid = bean.getBiaoduanid();
                baseBean = bean;
            }
            startIndex = 5;
        } else if (type == -1) {
            // Type -1 uses the fixed stake fields, the start and end date pickers and the
            // asphalt/water-stable picker instead of runtime rows.
            layoutStart.setVisibility(View.VISIBLE);
            layoutEnd.setVisibility(View.VISIBLE);

            formendDate.setVisibility(View.VISIBLE);
            formstartDate.setVisibility(View.VISIBLE);
            formEditType.setVisibility(View.VISIBLE);

            formEditType.setWeight(1.1f, 3);
            formendDate.setWeight(1.1f, 3);
            formstartDate.setWeight(1.1f, 3);
            // Start and end dates are not marked required, and the type -1 save does not check
            // them.
            formstartDate.setImportant(false);
            formendDate.setImportant(false);

            title = new String[]{"标段名称", "结构层", "材料类型", "沥青/水稳", "开桩km", "开桩m", "结桩km", "结桩m", "开始时间", "结束时间"};
            // This local JiegoucBean shadows the field bean, so the field stays null for type -1
            // and only baseBean keeps the record.
            JiegoucBean bean = (JiegoucBean) bundle.getSerializable("DATA");
            if (bean != null) {

                // A sgFlag of "0" shows 沥青 and any other non-empty value shows 水稳; the save
                // reverses this mapping.
                childata = new String[]{
                        TextUtils.isEmpty(bean.getBiaoduanname()) ? "" : bean.getBiaoduanname(),
                        TextUtils.isEmpty(bean.getJiegoucheng()) ? "" : bean.getJiegoucheng(),
                        TextUtils.isEmpty(bean.getCailiaoleixing()) ? "" : bean.getCailiaoleixing(),
                        TextUtils.isEmpty(bean.getSgFlag()) ? "" : bean.getSgFlag().equals("0") ? "沥青" : "水稳",
                        TextUtils.isEmpty(bean.getStartzhuanghaokm()) ? "" : bean.getStartzhuanghaokm(),
                        TextUtils.isEmpty(bean.getStartzhuanghaom()) ? "" : bean.getStartzhuanghaom(),
                        TextUtils.isEmpty(bean.getEndzhuanghaokm()) ? "" : bean.getEndzhuanghaokm(),
                        TextUtils.isEmpty(bean.getEndzhuanghaom()) ? "" : bean.getEndzhuanghaom(),
                        TextUtils.isEmpty(bean.getStarttime()) ? "" : bean.getStarttime(),
                        TextUtils.isEmpty(bean.getEndtime()) ? "" : bean.getEndtime()
                };
                bid = bean.getBiaoduanid();
                baseBean = bean;
            }
        }
        // Order matters: initOpsiteData needs title (and childata in edit mode) built above, and
        // the listeners are attached after the lists and labels are in place.
        initOpsiteData();
        getBidsData();

        setOptions();
    }

    private void setOptions() {
        // Picker callbacks pass the chosen index as option1, which each listener uses to index the
        // list last passed to that picker.
        formEditBname.setOnPickerDialogItemSelectListener(new FormActionLayout.OnPickerDialogItemSelectListener() {
            @Override
            public void onItemSelect(int option1, int option2, int option3, View v) {
                // bid drives the follow-up requests and tendderid is saved with the record; both
                // take the same chosen id.
                bid = bidsBeans.get(option1).getId();
                tendderid = bidsBeans.get(option1).getId();
                formEditBname.setShowText(bidsBeans.get(option1).getPickerViewText());
                //选项改变清空其他所有选项从新获取
                formEditbhzname.setShowText("");
                formEditJgc.setShowText("");
                formEditCltype.setShowText("");
                getJgcByBid();
            }

            @Override
            public boolean isNeedShowDialog() {
                return true;
            }
        });
        formEditbhzname.setOnPickerDialogItemSelectListener(new FormActionLayout.OnPickerDialogItemSelectListener() {
            @Override
            public void onItemSelect(int option1, int option2, int option3, View v) {
                formEditJgc.setShowText("");
                formEditCltype.setShowText("");
                // Type 7 station options come from the water-stable list and every other type
                // reads mixingStationBeans, matching which reply filled the picker.
                if (type != 7) {
                    shebeiId = mixingStationBeans.get(option1).getShebeiid();
                    formEditbhzname.setShowText(mixingStationBeans.get(option1).getPickerViewText());
                } else {//水稳
                    shebeiId = shebeiBeans.get(option1).getShebeiid();
                    formEditbhzname.setShowText(shebeiBeans.get(option1).getPickerViewText());
                }
                // Only types 4 and 7 show this picker, so in practice type 4 uses the asphalt
                // layer request and type 7 the water-stable one.
                if (type == 3
                        || type == 4
                        || type == 5) {

                    getStructuralLayerData(bid, shebeiId);

                } else {
                    getShuiwenJiegoucengByShebeiId(bid, shebeiId);
                }

            }

            @Override
            public boolean isNeedShowDialog() {
                return true;
            }
        });
        formEditbhzname.setOnPickerEmptySelectListener(new FormActionLayout.OnPickerEmptySelectListener() {
            @Override
            public void showEmpty(View v) {
                // Tells "no section chosen yet" apart from "section chosen but the list came back
                // empty".
                if (!TextUtils.isEmpty(formEditBname.getEditTextContent())) {
                    AppUtil.toast(mContext, "暂无数据");
                } else {
                    AppUtil.toast(mContext, "请先选择标段名称");
                }
            }
        });

        formEditJgc.setOnPickerDialogItemSelectListener(new FormActionLayout.OnPickerDialogItemSelectListener() {
            @Override
            public void onItemSelect(int option1, int option2, int option3, View v) {
                // The chosen layer's display text is passed as the layer argument of the material
                // request.
                formEditJgc.setShowText(structuralLayerBeans.get(option1).getPickerViewText());
                formEditCltype.setShowText("");
                if (type == 3 ||
                        type == 4 ||
                        type == 5 || type == -1) {
                    getMaterialTypeData(bid, shebeiId, structuralLayerBeans.get(option1).getPickerViewText());
                } else {//水稳
                    getShuiwenCailiaoleixingByParam(bid, shebeiId, structuralLayerBeans.get(option1).getPickerViewText());
                }
            }

            @Override
            public boolean isNeedShowDialog() {
                return true;
            }
        });
        formEditJgc.setOnPickerEmptySelectListener(new FormActionLayout.OnPickerEmptySelectListener() {
            @Override
            public void showEmpty(View v) {
                // Types 4 and 7 load layers per station, so their hint asks for the station rather
                // than the section.
                if (type != 4 && type != 7) {
                    if (structuralLayerBeans.size() == 0) {
                        if (!TextUtils.isEmpty(formEditBname.getEditTextContent())) {
                            AppUtil.toast(mContext, "暂无数据");
                        } else {
                            AppUtil.toast(mContext, "请选择标段名称");
                        }
                    }
                } else {
                    if (structuralLayerBeans.size() == 0) {
                        if (!TextUtils.isEmpty(formEditbhzname.getEditTextContent())) {
                            AppUtil.toast(mContext, "暂无数据");
                        } else {
                            AppUtil.toast(mContext, "请选择拌合站名称");
                        }
                    }
                }
            }
        });
        formEditCltype.setOnPickerDialogItemSelectListener(new FormActionLayout.OnPickerDialogItemSelectListener() {
            @Override
            public void onItemSelect(int option1, int option2, int option3, View v) {
                // Must read the same list that the matching reply filled: materialTypeBeans for
                // asphalt and type -1, shuiwenCltypeBeans otherwise.
                if (type == 3 ||
                        type == 4 ||
                        type == 5 || type == -1) {
                    formEditCltype.setShowText(materialTypeBeans.get(option1).getPickerViewText());
                } else {//水稳
                    formEditCltype.setShowText(shuiwenCltypeBeans.get(option1).getPickerViewText());
                }
            }

            @Override
            public boolean isNeedShowDialog() {
                return true;
            }
        });
        formEditCltype.setOnPickerEmptySelectListener(new FormActionLayout.OnPickerEmptySelectListener() {
            @Override
            public void showEmpty(View v) {
                if (type == 3 ||
                        type == 4 ||
                        type == 5 || type == -1) {
                    if (materialTypeBeans.size() == 0) {
                        if (!TextUtils.isEmpty(formEditJgc.getEditTextContent())) {
                            AppUtil.toast(mContext, "暂无数据");
                        } else {
                            AppUtil.toast(mContext, "请先选择结构层");
                        }
                    }
                } else {//水稳
                    if (shuiwenCltypeBeans.size() == 0) {
                        if (!TextUtils.isEmpty(formEditJgc.getEditTextContent())) {
                            AppUtil.toast(mContext, "暂无数据");
                        } else {
                            AppUtil.toast(mContext, "请先选择结构层");
                        }
                    }
                }
            }
        });
        formEditType.setOnPickerDialogItemSelectListener(new FormActionLayout.OnPickerDialogItemSelectListener() {
            @Override
            public void onItemSelect(int option1, int option2, int option3, View v) {
                // For type -1 zuoyoufuBeans holds 沥青 and 水稳, and the picked item's id becomes the
                // saved sgFlag.
                if (zuoyoufuBeans.size() > 0) {
                    lqTypeBean = zuoyoufuBeans.get(option1);
                    formEditType.setShowText(lqTypeBean.getPickerViewText());
                }

            }

            @Override
            public boolean isNeedShowDialog() {
                return true;
            }
        });
        formEditFu.setOnPickerDialogItemSelectListener(new FormActionLayout.OnPickerDialogItemSelectListener() {
            @Override
            public void onItemSelect(int option1, int option2, int option3, View v) {
                // Only the side picker stores its bean; the roller picker keeps just the display
                // text.
                formEditFu.setShowText(zuoyoufuBeans.get(option1).getPickerViewText());
                zuoyoufuBean = zuoyoufuBeans.get(option1);
            }

            @Override
            public boolean isNeedShowDialog() {
                return true;
            }
        });
        formEdityljType.setOnPickerDialogItemSelectListener(new FormActionLayout.OnPickerDialogItemSelectListener() {
            @Override
            public void onItemSelect(int option1, int option2, int option3, View v) {
                if (yalujiBeans != null && yalujiBeans.size() > 0) {
                    formEdityljType.setShowText(yalujiBeans.get(option1).getPickerViewText());
                }
            }

            @Override
            public boolean isNeedShowDialog() {
                return true;
            }
        });
        formstartDate.setOnTimePickViewListener(new FormActionLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View v) {
                // The start and end pickers use TimeUtils.getCurrentTime, while the construction
                // date uses TimeUtils.getTime.
                formstartDate.setShowText(TimeUtils.getCurrentTime(date));
            }
        });
        formendDate.setOnTimePickViewListener(new FormActionLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View v) {
                formendDate.setShowText(TimeUtils.getCurrentTime(date));
            }
        });
        formEditme.setOnTimePickViewListener(new FormActionLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View v) {
                formEditme.setShowText(TimeUtils.getTime(date));
            }
        });
    }

    @Override
    protected void afterReloginAction(List<Integer> errorMessageIds) {

    }

    @Override
    protected void initToolbar() {
        // Sets a default title that init later replaces through setTitleName.
        titleBuilder = new TitleBuilder(
                mContext);
        setTitleName(R.string.update_day_bao);
    }

    private void setTitleName(int title) {
        // Rebuilds the whole toolbar on each call, so the last call wins.
        titleBuilder.setShowToolbar(true).setShowBackEnable().setTitle(title).setShowRightAction(true).build();
    }

    private void initOpsiteData() {
        // Side and roller options are built only for the types whose pickers are visible.
        if (type == 3
                || type == 6
                || type == 5
                || type == 8) {
            // Both arrays have two entries and the loop indexes them together. Ids "0" and "1" are
            // exactly what init decodes as 左幅 and 右幅.
            String[] leftright = new String[]{"左幅", "右幅"};
            String[] yaluType = new String[]{"钢轮", "胶轮"};
            for (int i = 0; i < leftright.length; i++) {
                ZuoyoufuBean bean = new ZuoyoufuBean();
                bean.setZuoyoufu(leftright[i]);
                bean.setId(i + "");
                zuoyoufuBeans.add(bean);

                YalujiBean yaLjiBean = new YalujiBean();
                yaLjiBean.setYalujileixing(yaluType[i]);
                yalujiBeans.add(yaLjiBean);
            }
            formEditFu.notifyDataSetChanged(zuoyoufuBeans);
            formEdityljType.notifyDataSetChanged(yalujiBeans);
        }

        if (type == -1) {
            // Ids "0" for 沥青 and "1" for 水稳 match the sgFlag decoding in init and the fallback in
            // addOrUpdate.
            String[] leftright = new String[]{"沥青", "水稳"};
            for (int i = 0; i < leftright.length; i++) {
                ZuoyoufuBean bean = new ZuoyoufuBean();
                bean.setZuoyoufu(leftright[i]);
                bean.setId(i + "");
                zuoyoufuBeans.add(bean);
            }
            formEditType.notifyDataSetChanged(zuoyoufuBeans);
        }

        formEditBname.setWeight(1.1f, 3);
        formEditJgc.setWeight(1.1f, 3);
        formEditCltype.setWeight(1.1f, 3);
        formEditbhzname.setWeight(1.1f, 3);
        formEdityljType.setWeight(1.1f, 3);
        formEditFu.setWeight(1.1f, 3);
        formEditme.setWeight(1.1f, 3);

        //标段名称
        formEditBname.setTvItemName(title[0]);
        //施工日期
        formEditme.setTvItemName(title[title.length - 1]);

        // For types 4 and 7, title indices 1 to 3 label station, layer and material. Otherwise
        // indices 1 to 4 label layer, material, side and roller, and for type -1 title[3] (沥青/水稳)
        // also labels the type picker.
        if (type == 4 || type == 7) {
            formEditbhzname.setTvItemName(title[1]);
            formEditJgc.setTvItemName(title[2]);
            formEditCltype.setTvItemName(title[3]);
        } else {
            formEditJgc.setTvItemName(title[1]);
            formEditCltype.setTvItemName(title[2]);
            formEditFu.setTvItemName(title[3]);
            formEdityljType.setTvItemName(title[4]);
            if (type == -1) {
                formEditType.setTvItemName(title[3]);
            }
        }
        if (!managerType.equals("ADD")) {
            // The last childata entry goes to the date picker; for type -1 that picker is hidden.
            formEditBname.setShowText(childata[0]);

            formEditme.setShowText(childata[childata.length - 1]);//施工日期

            if (type == 4 || type == 7) {
                formEditbhzname.setShowText(childata[1]);
                formEditJgc.setShowText(childata[2]);
                formEditCltype.setShowText(childata[3]);
            } else {
                formEditJgc.setShowText(childata[1]);
                formEditCltype.setShowText(childata[2]);
                formEditFu.setShowText(childata[3]);
                formEdityljType.setShowText(childata[4]);
                if (type == -1) {
                    // The type picker is disabled only when the record already has a type, so an
                    // edit can still fill a missing one.
                    if (!TextUtils.isEmpty(childata[3]))
                        formEditType.setEnable(false, getResources().getColor(R.color.tab_text_color));
                }
            }
            // Section, layer, material and station are disabled in edit mode, which is why
            // getJgcByBid fetches options only in add mode.
            formEditBname.setEnable(false, getResources().getColor(R.color.tab_text_color));
            formEditJgc.setEnable(false, getResources().getColor(R.color.tab_text_color));
            formEditCltype.setEnable(false, getResources().getColor(R.color.tab_text_color));



            formEditbhzname.setEnable(false, getResources().getColor(R.color.tab_text_color));

            //施工日期
            if (!TextUtils.isEmpty(childata[childata.length - 1])) {
                // The date is disabled only if it was already filled, so an edit can supply a
                // missing date.
                formEditme.setEnable(false, getResources().getColor(R.color.tab_text_color));
            }
        } else {
            // This label also becomes the success toast prefix, for example "新增成功".
            btnSure.setText("新增");
        }
        //日报类型动态添加输入项
        if (type != -1) {
            // Builds one row per title from startIndex up to length-2, so the date is left out.
            // For type 3 (11 titles, startIndex 4) that is indices 4 to 9, six rows.
            formActionLayouts.clear();
            for (int i = startIndex; i < title.length - 1; i++) {
                FormActionLayout layout;
                // Rows whose label contains 数量 or 桩号 use constructor arguments (0, 0), and all
                // other rows use (0, 1).
                if (title[i].contains("数量") || title[i].contains("桩号")) {
                    layout = new FormActionLayout(mContext, 0, 0);
                } else {
                    layout = new FormActionLayout(mContext, 0, 1);
                }
                layout.setImgRight(true);
                layout.setLayoutDrawable(getResources().getDrawable(R.drawable.edit_text_bottom_bg_shape));
                layout.setTvItemName(title[i]);
                if (!managerType.equals("ADD")) {//修改的时候设置数据
                    // Works because childata[i] is aligned with title[i].
                    layout.setShowText(childata[i]);
                }
                layout.setWeight(1.1f, 3);
                layout.setTextSize(13);
                // Every row is required: judgeEmpty rejects any empty row.
                layout.setImportant(true);
                layout_2.addView(layout);
                formActionLayouts.add(layout);
            }
            // Returns so the stake and time filling below runs only for type -1.
            return;
        }


        if (!managerType.equals("ADD")) {
            formEditType.setShowText(childata[3]);

            editStartKm.setText(childata[4]);
            editStartM.setText(childata[5]);

            editEndKm.setText(childata[6]);
            editEndM.setText(childata[7]);

            // Puts the cursor after any loaded text, or at 0 when empty.
            editStartKm.setSelection(TextUtils.isEmpty(childata[4]) ? 0 : childata[4].length());
            editStartM.setSelection(TextUtils.isEmpty(childata[5]) ? 0 : childata[5].length());
            editEndKm.setSelection(TextUtils.isEmpty(childata[6]) ? 0 : childata[6].length());
            editEndM.setSelection(TextUtils.isEmpty(childata[7]) ? 0 : childata[7].length());

            formstartDate.setShowText(childata[8]);
            formendDate.setShowText(childata[9]);

            // Each time picker is disabled only when it already holds a value.
            if (!TextUtils.isEmpty(childata[8])) {
                formstartDate.setEnable(false, getResources().getColor(R.color.tab_text_color));
            }
            if (!TextUtils.isEmpty(childata[9])) {
                formendDate.setEnable(false, getResources().getColor(R.color.tab_text_color));
            }
        }
    }

    private void getBidsData() {
        // Section options are taken from JSON cached under "home_bid_data" when present, and are
        // then selectable without a request.
        String result = SharedPrefsUtil.getValue(mContext, "home_bid_data", "");
        if (!TextUtils.isEmpty(result)) {
            bidsBeans.clear();
            // Replaces the list object with the parsed one; the clear only empties the old list.
            bidsBeans = new Gson().fromJson(result, new TypeToken<List<BidsBean>>() {
            }.getType());
            formEditBname.notifyDataSetChanged(bidsBeans);//设置选项内容
        } else {//通过项目id获取标段数据
            // With no cache, sections are requested by the current project id and arrive in
            // onSuccessResponse under get_bids_by_pid.
            Map<String, String> map = new HashMap<>();
            map.put("projectid", homeLogic.getSProject().getId());
            homeLogic.getBidByProjectId(map, R.id.get_bids_by_pid);
        }
    }

    //点击标段获取其他对应的数据选项
    private void getJgcByBid() {
        // A hidden station picker means a type other than 4 or 7, where layers depend only on the
        // section. shebeiId is then cleared so the request filters by section alone. Each unbraced
        // "ADD" check guards the whole if/else under it.
        if (formEditbhzname.getVisibility() == View.GONE) {
            shebeiId = "";
            if (managerType.equals("ADD"))//仅在添加时获取
                if (type == 3
                        || type == 4
                        || type == 5 || type == -1) {
                    getStructuralLayerData(bid, shebeiId);
                } else {
                    getShuiwenJiegoucengByShebeiId(bid, shebeiId);
                }
        } else {
            // Types 4 and 7 must pick a station before layers can load. The asphalt station list
            // is requested without the section, and the water-stable list by section.
            if (managerType.equals("ADD"))//仅在添加时获取
                if (type == 4) {
                    getMixingStationByProjectId();
                } else if (type == 7) {
                    getShuiwenShebeiByProject(bid);
                }
        }
    }

    /**
     * Each wrapper tags its request with an id that onSuccessResponse uses to pick the list to
     * refill: get_bh_by_bid for layers, get_jgc_name for materials, get_jgc_sw and get_cltype_sw
     * for the water-stable versions, get_day_analyse and get_shuiwen_sbei for stations.
     */
    private void getStructuralLayerData(String bid, String shebeiId) {
        mixLogic.getStructuralLayerData(bid, shebeiId, R.id.get_bh_by_bid);
    }

    private void getMaterialTypeData(String bid, String shebeiId, String jgc) {
        mixLogic.getMaterialTypeData(bid, shebeiId, jgc, R.id.get_jgc_name);
    }

    private void getShuiwenJiegoucengByShebeiId(String bid, String shebeiid) {
        mixLogic.getShuiwenJiegoucengByShebeiId(bid, shebeiid, R.id.get_jgc_sw);
    }

    private void getShuiwenCailiaoleixingByParam(String bid, String shebeiid, String jgc) {
        mixLogic.getShuiwenCailiaoleixingByParam(bid, shebeiid, jgc, R.id.get_cltype_sw);
    }

    private void getMixingStationByProjectId() {
        mixLogic.getMixingStationByProjectId(R.id.get_day_analyse);
    }

    private void getShuiwenShebeiByProject(String bid) {
        mixLogic.getShuiwenShebeiByProject(bid, R.id.get_shuiwen_sbei);
    }

    private void addOrUpdate() {
        //预警率
        String yujingrate = "0";
        if (type != -1) {
            // Checks run in order and only the first failure is toasted; the station is required
            // only for types 4 and 7.
            if (TextUtils.isEmpty(formEditBname.getEditTextContent())) {
                AppUtil.toast(mContext, getResources().getString(R.string.text_empty_bname));
            } else if ((type == 4 || type == 7) && TextUtils.isEmpty(formEditbhzname.getEditTextContent())) {
                AppUtil.toast(mContext, getResources().getString(R.string.text_empty_bhname));
            } else if (TextUtils.isEmpty(formEditJgc.getEditTextContent())) {
                AppUtil.toast(mContext, getResources().getString(R.string.text_empty_jgc));
            } else if (TextUtils.isEmpty(formEditCltype.getEditTextContent())) {
                AppUtil.toast(mContext, getResources().getString(R.string.text_empty_cltype));
            } else {
                // Looks for the first row labelled 预警率. The loop stops before the last row, but in
                // every type's row set the alert row comes earlier, so it is always reached.
                for (int i = 0; i < formActionLayouts.size() - 1; i++) {
                    FormActionLayout layout = formActionLayouts.get(i);
                    if (layout.getTvItemname().contains("预警率")) {
                        String yujing = layout.getEditTextContent();
                        if (!TextUtils.isEmpty(yujing)) {
                            double rate = Float.parseFloat(yujing);
                            // Percent becomes a fraction rounded to three places. For example
                            // "7.25" gives 7.25 * 10 / 1000 = 0.0725, which HALF_UP rounding turns
                            // into "0.073".
                            yujingrate = String.valueOf((float) (rate * 10 / 1000));
                            BigDecimal bigDecimal = new BigDecimal(yujingrate);
                            //保存3位小数，采用四舍五入的方式
                            yujingrate = bigDecimal.setScale(3, BigDecimal.ROUND_HALF_UP).toString();

                            // The 0 to 100 range is checked on the raw input after conversion;
                            // out-of-range input returns before anything is built or sent.
                            if (rate < 0 || rate > 100) {
                                AppUtil.toast(mContext, getResources().getString(R.string.text_heli_zhbi));
                                return;
                            }
                        }
                        break;
                    }
                }
                // judgeEmpty toasts its own message, so a true result just stops here.
                if (!judgeEmpty()) {
                    if (TextUtils.isEmpty(formEditme.getEditTextContent())) {//施工日期
                        AppUtil.toast(mContext, "请选择施工日期");
                        return;
                    }
                    NewDayBean bean;
                    // Edit mode writes into the loaded bean so its identifying fields go back
                    // unchanged; new beans get an empty canshuid in each branch.
                    if (managerType.equals("ADD")) {
                        bean = new NewDayBean();
                    } else {
                        bean = this.bean;
                    }
                    bean.setModule(moudle);
                    // Row mapping for type 3: 0 start stake, 1 end stake, 2 paving length, 3 alert
                    // rate (replaced by yujingrate), 4 temperature, 5 speed.
                    if (type == 3) {//沥青摊铺


                        bean.setBiaoduanname(formEditBname.getEditTextContent());
                        bean.setJiegoucheng(formEditJgc.getEditTextContent());
                        bean.setCailiaoleixing(formEditCltype.getEditTextContent());
                        if (zuoyoufuBean != null) {
                            bean.setZuoyoufu(zuoyoufuBean.getId());
                        }
                        bean.setStartzhuanghao(formActionLayouts.get(0).getEditTextContent());
                        bean.setEndzhuanghao(formActionLayouts.get(1).getEditTextContent());
                        bean.setTanpulicheng(formActionLayouts.get(2).getEditTextContent());
                        bean.setAlertyujingzhanbi(yujingrate);
                        bean.setWenduavg(formActionLayouts.get(4).getEditTextContent());
                        bean.setSuduavg(formActionLayouts.get(5).getEditTextContent());

                        bean.setBiaoduanid(tendderid);
                        bean.setCurrenttime(formEditme.getEditTextContent());
                        if (managerType.equals("ADD")) {
                            bean.setCanshuid("");
                        }
                    } else if (type == 4) {//沥青拌合

                        // The section name goes into projectname, the same field init read it from
                        // for types 4 and 7.
                        bean.setProjectname(formEditBname.getEditTextContent());
                        bean.setJiegoucheng(formEditJgc.getEditTextContent());
                        bean.setHunheliaoleixing(formEditCltype.getEditTextContent());
                        bean.setTotaldun(formActionLayouts.get(0).getEditTextContent());
                        bean.setLiqingzongliang(formActionLayouts.get(1).getEditTextContent());
                        // Like types 3, 5, 6, 7 and 8, type 4 stores the converted yujingrate.
                        bean.setAlertYujingzhanbi(yujingrate);
                        // Row 3 is the asphalt-ratio average; row 2, the alert rate, is used only
                        // through yujingrate.
                        bean.setPeibiYoushibiAvg(formActionLayouts.get(3).getEditTextContent());

                        bean.setBid(tendderid);
                        bean.setShebeiid(shebeiId);

                        bean.setCurrenttime(formEditme.getEditTextContent());
                        if (managerType.equals("ADD")) {
                            bean.setCanshuid("");
                        }
                    } else if (type == 5) {//沥青碾压


                        // Row mapping for type 5: 0 temperature, 1 speed, 2 alert rate, 3 roller
                        // count. The roller type comes from its picker text.
                        bean.setBiaoduanname(formEditBname.getEditTextContent());
                        bean.setJiegoucheng(formEditJgc.getEditTextContent());
                        bean.setCailiaoleixing(formEditCltype.getEditTextContent());
                        if (zuoyoufuBean != null) {
                            bean.setZuoyoufu(zuoyoufuBean.getId());
                        }

                        bean.setYalujileixing(formEdityljType.getEditTextContent());
                        bean.setWendu(formActionLayouts.get(0).getEditTextContent());
                        bean.setSudu(formActionLayouts.get(1).getEditTextContent());
                        bean.setYujingzhanbi(yujingrate);
                        bean.setYalujinumber(formActionLayouts.get(3).getEditTextContent());// 压路机数量

                        bean.setBiaoduanid(tendderid);
                        bean.setCurrenttime(formEditme.getEditTextContent());
                        if (managerType.equals("ADD")) {
                            bean.setCanshuid("");
                        }
                    } else if (type == 6) {//水稳摊铺


                        // Row mapping for type 6: 0 and 1 stakes, 2 paving length, 3 alert rate, 4
                        // average speed.
                        bean.setBiaoduanname(formEditBname.getEditTextContent());
                        bean.setJiegoucheng(formEditJgc.getEditTextContent());
                        bean.setCailiaoleixing(formEditCltype.getEditTextContent());
                        if (zuoyoufuBean != null) {
                            bean.setZuoyoufu(zuoyoufuBean.getId());
                        }
                        bean.setStartzhuanghao(formActionLayouts.get(0).getEditTextContent());
                        bean.setEndzhuanghao(formActionLayouts.get(1).getEditTextContent());
                        bean.setTanpulicheng(formActionLayouts.get(2).getEditTextContent());
                        bean.setAlertyujingzhanbi(yujingrate);
                        bean.setSuduavg(formActionLayouts.get(4).getEditTextContent());

                        bean.setBiaoduanid(tendderid);
                        bean.setCurrenttime(formEditme.getEditTextContent());
                        if (managerType.equals("ADD")) {
                            bean.setCanshuid("");
                        }
                    } else if (type == 7) {//水稳拌合

                        // Same row layout as type 4, with cement total and cement average in rows
                        // 1 and 3. This branch also stores the station name, which type 4 does
                        // not.
                        bean.setProjectname(formEditBname.getEditTextContent());
                        bean.setJiegoucheng(formEditJgc.getEditTextContent());
                        bean.setHunheliaoleixing(formEditCltype.getEditTextContent());
                        bean.setTotaldun(formActionLayouts.get(0).getEditTextContent());
                        bean.setTotalshuini(formActionLayouts.get(1).getEditTextContent());
                        bean.setAlertYujingzhanbi(yujingrate);
                        bean.setPeibiShuiniAvg(formActionLayouts.get(3).getEditTextContent());

                        bean.setBid(tendderid);
                        bean.setBanhezhanname(formEditbhzname.getEditTextContent());
                        bean.setShebeiid(shebeiId);

                        bean.setCurrenttime(formEditme.getEditTextContent());
                        if (managerType.equals("ADD")) {
                            bean.setCanshuid("");
                        }
                    } else if (type == 8) {//水稳碾压

                        // Row mapping for type 8: 0 speed, 1 under-pressure rate, 2 over-pressure
                        // rate, 3 alert rate, 4 roller count.
                        bean.setBiaoduanname(formEditBname.getEditTextContent());
                        bean.setJiegoucheng(formEditJgc.getEditTextContent());
                        bean.setCailiaoleixing(formEditCltype.getEditTextContent());
                        if (zuoyoufuBean != null) {
                            bean.setZuoyoufu(zuoyoufuBean.getId());
                        }

                        bean.setYalujileixing(formEdityljType.getEditTextContent());
                        bean.setSudu(formActionLayouts.get(0).getEditTextContent());
                        bean.setQianyalv(formActionLayouts.get(1).getEditTextContent());
                        bean.setChaoyalv(formActionLayouts.get(2).getEditTextContent());
                        bean.setYujingzhanbi(yujingrate);
                        bean.setYalujinumber(formActionLayouts.get(4).getEditTextContent());// 压路机数量

                        bean.setBiaoduanid(tendderid);
                        bean.setCurrenttime(formEditme.getEditTextContent());
                        if (managerType.equals("ADD")) {
                            bean.setCanshuid("");
                        }
                    }
                    // Success is reported under update_day_paper, which toasts and finishes the
                    // screen.
                    settingLogic.addOrUpdate(bean, R.id.update_day_paper);
                }
            }
        } else {//结构材料修改
            // Type -1 requires section, layer, material, type and all four stake parts; the start
            // and end times may be empty.
            if (TextUtils.isEmpty(formEditBname.getEditTextContent())) {
                AppUtil.toast(mContext, getResources().getString(R.string.text_empty_bname));
            } else if (TextUtils.isEmpty(formEditJgc.getEditTextContent())) {
                AppUtil.toast(mContext, getResources().getString(R.string.text_empty_jgc));
            } else if (TextUtils.isEmpty(formEditCltype.getEditTextContent())) {
                AppUtil.toast(mContext, getResources().getString(R.string.text_empty_cltype));
            } else if (TextUtils.isEmpty(formEditType.getEditTextContent())) {
                AppUtil.toast(mContext, getResources().getString(R.string.text_empty_lqtype));
            } else if (TextUtils.isEmpty(editStartKm.getText()) || TextUtils.isEmpty(editStartM.getText())) {
                AppUtil.toast(mContext, "请输入开始桩号");
            } else if (TextUtils.isEmpty(editEndKm.getText()) || TextUtils.isEmpty(editEndM.getText())) {
                AppUtil.toast(mContext, "请输入结束桩号");
            } else {
                JiegoucBean bean;
                if (managerType.equals("UPDATE")) {
                    bean = (JiegoucBean) baseBean;
                    bean.setId(bean.getId());
                } else {
                    bean = new JiegoucBean();
                    // A new record takes the section id from bid. An update keeps the stored
                    // section, because that picker is disabled in edit mode.
                    bean.setBiaoduanid(bid);
                }
                bean.setJiegoucheng(formEditJgc.getEditTextContent());
                bean.setCailiaoleixing(formEditCltype.getEditTextContent());
                String flag = "";
                // A picked option supplies "0" or "1" directly. Otherwise the displayed text is
                // mapped, with 沥青 giving "0" and anything else "1", which round-trips the value
                // init decoded from sgFlag.
                if (lqTypeBean != null) {
                    flag = lqTypeBean.getId();
                } else {
                    //沥青 0，水稳 1
                    if (formEditType.getEditTextContent().equals("沥青")) {
                        flag = "0";
                    } else {
                        flag = "1";
                    }
                }
                bean.setSgFlag(flag);
                // Stakes are saved as the raw text of the km and m fields, with no numeric check.
                bean.setStartzhuanghaokm(editStartKm.getText().toString());
                bean.setStartzhuanghaom(editStartM.getText().toString());
                bean.setEndzhuanghaokm(editEndKm.getText().toString());
                bean.setEndzhuanghaom(editEndM.getText().toString());
                bean.setStarttime(formstartDate.getEditTextContent());
                bean.setEndtime(formendDate.getEditTextContent());
                settingLogic.addOrUpdateJiegoucailiao(bean, R.id.update_jgc);
            }
        }

    }

    private boolean judgeEmpty() {
        // Returns true at the first empty row and toasts "请输入" plus its label, so only one missing
        // field is reported per tap.
        for (int i = 0; i < formActionLayouts.size(); i++) {
            FormActionLayout layout = formActionLayouts.get(i);
            if (TextUtils.isEmpty(layout.getEditTextContent())) {
                AppUtil.toast(mContext, "请输入" + layout.getTvItemname());
                return true;
            }
        }

        // Rolling types 5 and 8 also require the side and roller pickers. Types 3 and 6 show the
        // side picker but do not require it here.
        if (type == 5 || type == 8) {
            if (TextUtils.isEmpty(formEditFu.getEditTextContent())) {
                AppUtil.toast(mContext, "请选择" + formEditFu.getTvItemname());
                return true;
            } else if (TextUtils.isEmpty(formEdityljType.getEditTextContent())) {
                AppUtil.toast(mContext, "请选择" + formEdityljType.getTvItemname());
                return true;
            }
            return false;
        } else
            return false;
    }

    @OnClick({R2.id.edit_btn_sure})
    public void onClick(View view) {
        int viewId = view.getId();
        // Only the confirm button is bound, so every click starts addOrUpdate.
        if (viewId == R.id.edit_btn_sure) {
            addOrUpdate();
        }
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        // The success flag is compared as the string "true"; any other value toasts the server's
        // error text.
        if ("true".equals(baseResult.getSuccess())) {
            if (msg.what == R.id.update_day_paper || msg.what == R.id.update_jgc) {
                // Both save ids end the screen, with the toast prefix taken from the button text.
                AppUtil.toast(mContext, btnSure.getText().toString() + "成功");
                finish();
            } else if (msg.what == R.id.get_bids_by_pid) {//标段数据
                bidsBeans.clear();
                // Only this branch guards against null data; the other branches add the data
                // directly.
                if (baseResult.getData() != null) {
                    bidsBeans.addAll((List) baseResult.getData());
                }
                formEditBname.notifyDataSetChanged(bidsBeans);//设置选项内容


                // When a section name is already shown, as in edit mode, the matching item's id is
                // found by comparing getProjectName with that text.
                for (int i = 0; i < bidsBeans.size(); i++) {
                    String tendername = formEditBname.getEditTextContent();
                    if (!TextUtils.isEmpty(tendername) && bidsBeans.get(i).getProjectName().equals(tendername)) {
                        bid = bidsBeans.get(i).getId();

                        // For type 7 the water-stable stations are then loaded so the shown
                        // station name can be matched to an id in the get_shuiwen_sbei branch.
                        if (type == 7) {
                            getShuiwenShebeiByProject(bid);
                        }
                        break;
                    }
                }
            } else if (msg.what == R.id.get_bh_by_bid) {
                // Replacing the contents rather than the list keeps the same object that the layer
                // listener indexes.
                structuralLayerBeans.clear();
                structuralLayerBeans.addAll((List) baseResult.getData());
                formEditJgc.notifyDataSetChanged(structuralLayerBeans);//设置选项内容

            } else if (msg.what == R.id.get_jgc_name) {
                materialTypeBeans.clear();
                materialTypeBeans.addAll((List) baseResult.getData());
                formEditCltype.notifyDataSetChanged(materialTypeBeans);//设置选项内容

            } else if (msg.what == R.id.get_day_analyse) {//获取拌合站设备
                mixingStationBeans.clear();
                mixingStationBeans.addAll((List) baseResult.getData());
                formEditbhzname.notifyDataSetChanged(mixingStationBeans);//设置选项内容

                // If the shown station name matches a returned item by shebeiname, shebeiId takes
                // that item's id; otherwise it keeps its current value.
                for (int i = 0; i < mixingStationBeans.size(); i++) {
                    String bhzcl = formEditbhzname.getEditTextContent();
                    if (!TextUtils.isEmpty(bhzcl) && mixingStationBeans.get(i).getShebeiname().equals(bhzcl)) {
                        shebeiId = mixingStationBeans.get(i).getShebeiid();
                        break;
                    }
                }
            } else if (msg.what == R.id.get_jgc_sw) {
                structuralLayerBeans.clear();
                structuralLayerBeans.addAll((List) baseResult.getData());
                formEditJgc.notifyDataSetChanged(structuralLayerBeans);//设置选项内容
            } else if (msg.what == R.id.get_cltype_sw) {
                shuiwenCltypeBeans.clear();
                shuiwenCltypeBeans.addAll((List) baseResult.getData());
                formEditCltype.notifyDataSetChanged(shuiwenCltypeBeans);//设置选项内容
            } else if (msg.what == R.id.get_shuiwen_sbei) {
                shebeiBeans.clear();
                shebeiBeans.addAll((List) baseResult.getData());
                formEditbhzname.notifyDataSetChanged(shebeiBeans);//设置选项内容

                // Same name-to-id lookup as the asphalt stations, applied to the water-stable
                // list.
                for (int i = 0; i < shebeiBeans.size(); i++) {
                    String bhzcl = formEditbhzname.getEditTextContent();
                    if (!TextUtils.isEmpty(bhzcl) && shebeiBeans.get(i).getShebeiname().equals(bhzcl)) {
                        shebeiId = shebeiBeans.get(i).getShebeiid();
                        break;
                    }
                }
            }
        } else {
            AppUtil.toast(mContext, baseResult.getError());
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        // The failure payload is also read as a BaseResult and its error text is toasted; the
        // screen stays open.
        BaseResult baseResult = (BaseResult) msg.obj;
        AppUtil.toast(mContext, baseResult.getError());
    }

}
