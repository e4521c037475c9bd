/*
 * Runs one form screen that adds or edits either a structural-layer record (MOUDLE_TYPE -1) or one
 * of six daily report layouts (types 3 to 8), chosen from the intent extras in init. init fills
 * the parallel title and childata arrays from the passed bean. initOpsiteData then labels the
 * fixed pickers and builds the remaining report rows at runtime. getBidsData and setOptions start
 * a chain of lookups (section, then structural layer, then material type, plus stations for types
 * 4 and 7), each sent through a logic object with a request id and answered in onSuccessResponse,
 * which refills the matching list and picker. On submit, addOrUpdate checks the fixed fields,
 * copies the form into a NewDayBean or JiegoucBean by position and sends it; the screen closes
 * once the save succeeds.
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
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.MixtureMixingLogic;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.bean.MixingStationBean;
import com.alvivik.road.construction.lib.ui.home.bean.BidsBean;
import com.alvivik.road.construction.lib.ui.home.logic.HomeLogic;
import com.alvivik.road.construction.lib.ui.personal.logic.SettingLogic;
import com.alvivik.road.construction.lib.ui.personal.setting.bean.JgcBean;
import com.alvivik.road.construction.lib.ui.personal.setting.bean.JiegoucBean;
import com.alvivik.road.construction.lib.ui.personal.setting.bean.NewDayBean;
import com.alvivik.road.construction.lib.ui.personal.setting.bean.ShebeiBean;
import com.alvivik.road.construction.lib.ui.personal.setting.bean.ShuiwenCltypeBean;
import com.alvivik.road.construction.lib.ui.personal.setting.bean.YalujiBean;
import com.alvivik.road.construction.lib.ui.personal.setting.bean.ZuoyoufuBean;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.road.construction.lib.ui.util.TimeUtils;
import com.alvivik.road.construction.lib.ui.view.form.FormActionLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 结构层及日报的新增和修改
 * type = -1 : 结构层
 * 其他 type : 日报
 */
public class EditJgcSettingActivity extends BaseRoadConstructionActivity {
    /**
     * Created in initToolbar and rebuilt on every setTitleName call, so it must be non-null before
     * init sets the mode-specific title.
     */
    private BaseActivity.TitleBuilder titleBuilder;
    /**
     * Fixed form rows from the layout; formEditme holds the report date, which is the last entry
     * of title and childata.
     */
    FormActionLayout formEditBname, formEditJgc, formEditCltype, formEditFu, formEditType, formEdityljType, formstartDate, formendDate, formEditme;
    FormActionLayout formEditbhzname;
    /**
     * Stake inputs split into kilometre and metre parts; they are read and filled only on the
     * structural-layer (type -1) paths.
     */
    EditText editStartKm, editStartM, editEndKm, editEndM;
    LinearLayout layout_2, layoutStart, layoutEnd;
    /**
     * Its text is reused as the prefix of the success toast.
     */
    Button btnSure;
    TextView textStartpoint, textEndpoint;
    private SettingLogic settingLogic;
    private MixtureMixingLogic mixLogic;
    private HomeLogic homeLogic;
    /**
     * Rows built at runtime for report fields from title[startIndex] up to, but not including, the
     * date. addOrUpdate reads them by index, so index 0 always corresponds to title[startIndex].
     */
    private List<FormActionLayout> formActionLayouts = new ArrayList<>();
    /**
     * The report being edited, or null when adding. In edit mode addOrUpdate writes the form into
     * this same object, so fields it does not set keep their loaded values.
     */
    private NewDayBean bean;
    /**
     * Whichever bean came in the DATA extra; the structural-layer update path casts it back to
     * JiegoucBean.
     */
    private BaseBean baseBean;
    private List<BidsBean> bidsBeans = new ArrayList<>();
    /**
     * Filled by the get_all_strct response; its size also decides whether picking a section
     * reloads the lookups.
     */
    private List<JgcBean> structuralLayerBeans = new ArrayList<>();// 结构层
    /**
     * Filled by get_all_cllx after a structural layer is picked.
     */
    private List<JgcBean> materialTypeBeans = new ArrayList<>();// 材料类型

    /**
     * Station picker source for every type except 7.
     */
    private List<MixingStationBean> mixingStationBeans = new ArrayList<>();// 搅拌站
    /**
     * Only read by the empty-list message for types other than 3, 4, 5 and -1.
     */
    private List<ShuiwenCltypeBean> shuiwenCltypeBeans = new ArrayList<>();// 水稳材料类型
    /**
     * Station picker source for type 7, loaded per section by get_shuiwen_sbei.
     */
    private List<ShebeiBean> shebeiBeans = new ArrayList<>();// 水稳拌合站设备

    /**
     * Ids are the list positions as strings, so "0" is 左幅 or 沥青 and "1" is 右幅 or 水稳, matching how
     * init decodes getZuoyoufu and getSgFlag.
     */
    private List<ZuoyoufuBean> zuoyoufuBeans = new ArrayList<>();// 左右幅或沥青/水稳选项
    private List<YalujiBean> yalujiBeans = new ArrayList<>();// 压路机
    /**
     * Read once from shared preferences; reports are saved with this id rather than with bid.
     */
    private String tendderid;// 标段ID
    /**
     * -1 selects the structural-layer form; 3 to 8 each select a report layout.
     */
    private int type;// 模块类型
    /**
     * Reset to an empty string by getJgcByBid whenever the station row is gone.
     */
    private String shebeiId;// 搅拌站ID
    /**
     * Field labels for the current type; childata holds the edited bean's values at the same
     * positions and stays null when no DATA bean was passed.
     */
    private String[] title;
    private String[] childata;
    /**
     * zuoyoufuBean is the picked side for types 5 and 8, lqTypeBean the picked asphalt/water
     * option for type -1; both stay null until the user picks, and addOrUpdate then falls back to
     * the loaded data or the shown text.
     */
    private ZuoyoufuBean zuoyoufuBean, lqTypeBean;
    /**
     * managerType is compared with "ADD" and "UPDATE"; any value other than "ADD" prefills and
     * locks the form as an edit.
     */
    private String moudle, managerType;
    /**
     * Section id, taken from the edited bean or a picker choice; used for the structural-layer
     * save in add mode and for loading water-stable stations.
     */
    private String bid;
    /**
     * Position in title of the first runtime-built row: 3 by default, 4 for types 4 and 7 whose
     * station row shifts the labels, and 5 for types 5 and 8 whose side and roller pickers take
     * title[3] and title[4].
     */
    private int startIndex = 3;

    @Override
    public int getLayoutID() {
        return R.layout.road_edit_day_setting;
    }

    /**
     * Reads module, type and mode from the extras and picks the labels and values for the type.
     * initOpsiteData, getBidsData and setOptions run last because they rely on title, childata,
     * startIndex and bid being set here.
     */
    @Override
    public void init() {
        settingLogic = (SettingLogic) registLogic(new SettingLogic(mContext, mContext));
        mixLogic = (MixtureMixingLogic) registLogic(new MixtureMixingLogic(mContext, mContext));
        homeLogic = (HomeLogic) registLogic(new HomeLogic(mContext, mContext));
        // Falls back to an empty string when no section id is stored.
        tendderid = SharedPrefsUtil.getValue(mContext, "option_bid", "");
        // getExtras and MANAGER_TYPE must be present, since bundle and managerType are
        // dereferenced directly.
        Bundle bundle = getIntent().getExtras();
        moudle = bundle.getString("MOUDLE");
        type = bundle.getInt("MOUDLE_TYPE");
        managerType = bundle.getString("MANAGER_TYPE");
        // The structural-layer form has no report date, so formEditme is hidden; the toolbar
        // string depends on both form kind and mode.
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

        // Each report branch keeps title and childata equal in length and order so initOpsiteData
        // can pair title[i] with childata[i]; empty getters become "" so no childata entry is
        // null.
        if (type == 3) {
            bean = (NewDayBean) bundle.getSerializable("DATA");
            title = new String[]{"标段名称", "结构层", "材料类型", "开始桩号", "结束桩号", "摊铺里程(km)", "预警占比(%)", "平均温度(\u00b0C)", "平均速度(m/s)", "施工日期"};
            if (bean != null) {
                childata = new String[]{TextUtils.isEmpty(bean.getBiaoduanname()) ? "" : bean.getBiaoduanname(),
                        TextUtils.isEmpty(bean.getJiegoucheng()) ? "" : bean.getJiegoucheng(), TextUtils.isEmpty(bean.getCailiaoleixing()) ? "" : bean.getCailiaoleixing(),
                        TextUtils.isEmpty(bean.getStartzhuanghao()) ? "" : bean.getStartzhuanghao(), TextUtils.isEmpty(bean.getEndzhuanghao()) ? "" : bean.getEndzhuanghao(), TextUtils.isEmpty(bean.getTanpulicheng()) ? "" : bean.getTanpulicheng(),
                        TextUtils.isEmpty(bean.getAlertyujingzhanbi()) ? "" : bean.getAlertyujingzhanbi(), TextUtils.isEmpty(bean.getWenduavg()) ? "" : bean.getWenduavg(),
                        TextUtils.isEmpty(bean.getSuduavg()) ? "" : bean.getSuduavg(), TextUtils.isEmpty(bean.getCurrenttime()) ? "" : bean.getCurrenttime()};
                // Types 3, 5, 6 and 8 read the section id from getBiaoduanid, while types 4 and 7
                // use getBid.
                bid = bean.getBiaoduanid();
                baseBean = bean;
            }
        } else if (type == 4) {
            formEditbhzname.setVisibility(View.VISIBLE);
            bean = (NewDayBean) bundle.getSerializable("DATA");
            title = new String[]{"标段名称", "拌合站名称", "结构层", "材料类型", "生产总顿数(t)", "沥青总量(t)", "预警占比(%)", "油石比平均值", "施工日期"};
            if (bean != null) {
                childata = new String[]{TextUtils.isEmpty(bean.getProjectname()) ? "" : bean.getProjectname(),
                        TextUtils.isEmpty(bean.getShebeiname()) ? "" : bean.getShebeiname(),
                        TextUtils.isEmpty(bean.getJiegoucheng()) ? "" : bean.getJiegoucheng(),
                        TextUtils.isEmpty(bean.getHunheliaoleixing()) ? "" : bean.getHunheliaoleixing(),
                        TextUtils.isEmpty(bean.getTotaldun()) ? "" : bean.getTotaldun(),
                        TextUtils.isEmpty(bean.getLiqingzongliang()) ? "" : bean.getLiqingzongliang(),
                        TextUtils.isEmpty(bean.getAlertYujingzhanbi()) ? "" : bean.getAlertYujingzhanbi(),
                        TextUtils.isEmpty(bean.getPeibiYoushibiAvg()) ? "" : bean.getPeibiYoushibiAvg(),
                        TextUtils.isEmpty(bean.getCurrenttime()) ? "" : bean.getCurrenttime()};
                bid = bean.getBid();
                shebeiId = bean.getShebeiid();
                baseBean = bean;
            }
            // The station row takes title[1], so the fixed pickers cover title[0] to title[3] and
            // runtime rows start at 4.
            startIndex = 4;
        } else if (type == 5) {
            formEditFu.setVisibility(View.VISIBLE);
            formEdityljType.setVisibility(View.VISIBLE);
            bean = (NewDayBean) bundle.getSerializable("DATA");
            title = new String[]{"标段名称", "结构层", "材料类型", "左右幅", "压路机类型", "温度(\u00b0C)", "速度(m/s)", "预警占比(%)", "压路机数量(辆)", "施工日期"};
            if (bean != null) {
                // A stored side of "0" shows as 左幅 and any other non-empty value as 右幅.
                childata = new String[]{TextUtils.isEmpty(bean.getBiaoduanname()) ? "" : bean.getBiaoduanname(),
                        TextUtils.isEmpty(bean.getJiegoucheng()) ? "" : bean.getJiegoucheng(), TextUtils.isEmpty(bean.getCailiaoleixing()) ? "" : bean.getCailiaoleixing(),
                        TextUtils.isEmpty(bean.getZuoyoufu()) ? "" : bean.getZuoyoufu().equals("0") ? "左幅" : "右幅", TextUtils.isEmpty(bean.getYalujileixing()) ? "" : bean.getYalujileixing(),
                        TextUtils.isEmpty(bean.getWendu()) ? "" : bean.getWendu(), TextUtils.isEmpty(bean.getSudu()) ? "" : bean.getSudu(),
                        TextUtils.isEmpty(bean.getYujingzhanbi()) ? "" : bean.getYujingzhanbi(), TextUtils.isEmpty(bean.getYalujinumber()) ? "" : bean.getYalujinumber(),
                        TextUtils.isEmpty(bean.getCurrenttime()) ? "" : bean.getCurrenttime()};
                bid = bean.getBiaoduanid();
                baseBean = bean;
            }
            // title[3] and title[4] belong to the side and roller pickers, so runtime rows start
            // at 5: 温度, 速度, 预警占比, 压路机数量.
            startIndex = 5;
        } else if (type == 6) {
            bean = (NewDayBean) bundle.getSerializable("DATA");
            // Same as type 3 without the temperature field, so the five runtime rows run from 开始桩号
            // to 平均速度 and 平均速度 lands at index 4.
            title = new String[]{"标段名称", "结构层", "材料类型", "开始桩号", "结束桩号", "摊铺里程(km)", "预警占比(%)", "平均速度(m/s)", "施工日期"};
            if (bean != null) {
                childata = new String[]{TextUtils.isEmpty(bean.getBiaoduanname()) ? "" : bean.getBiaoduanname(),
                        TextUtils.isEmpty(bean.getJiegoucheng()) ? "" : bean.getJiegoucheng(), TextUtils.isEmpty(bean.getCailiaoleixing()) ? "" : bean.getCailiaoleixing(),
                        TextUtils.isEmpty(bean.getStartzhuanghao()) ? "" : bean.getStartzhuanghao(), TextUtils.isEmpty(bean.getEndzhuanghao()) ? "" : bean.getEndzhuanghao(), TextUtils.isEmpty(bean.getTanpulicheng()) ? "" : bean.getTanpulicheng(),
                        TextUtils.isEmpty(bean.getAlertyujingzhanbi()) ? "" : bean.getAlertyujingzhanbi(), TextUtils.isEmpty(bean.getSuduavg()) ? "" : bean.getSuduavg(), TextUtils.isEmpty(bean.getCurrenttime()) ? "" : bean.getCurrenttime()};
                bid = bean.getBiaoduanid();
                baseBean = bean;
            }
        } else if (type == 7) {
            formEditbhzname.setVisibility(View.VISIBLE);
            bean = (NewDayBean) bundle.getSerializable("DATA");
            // Like type 4, but the station name comes from getBanhezhanname and cement totals
            // replace the asphalt totals.
            title = new String[]{"标段名称", "拌合站名称", "结构层", "材料类型", "生产总量(t)", "水泥总量(t)", "预警占比(%)", "水泥平均值", "施工日期"};
            if (bean != null) {
                childata = new String[]{TextUtils.isEmpty(bean.getProjectname()) ? "" : bean.getProjectname(),
                        TextUtils.isEmpty(bean.getBanhezhanname()) ? "" : bean.getBanhezhanname(),
                        TextUtils.isEmpty(bean.getJiegoucheng()) ? "" : bean.getJiegoucheng(),
                        TextUtils.isEmpty(bean.getHunheliaoleixing()) ? "" : bean.getHunheliaoleixing(),
                        TextUtils.isEmpty(bean.getTotaldun()) ? "" : bean.getTotaldun(),
                        TextUtils.isEmpty(bean.getTotalshuini()) ? "" : bean.getTotalshuini(),
                        TextUtils.isEmpty(bean.getAlertYujingzhanbi()) ? "" : bean.getAlertYujingzhanbi(),
                        TextUtils.isEmpty(bean.getPeibiShuiniAvg()) ? "" : bean.getPeibiShuiniAvg(),
                        TextUtils.isEmpty(bean.getCurrenttime()) ? "" : bean.getCurrenttime()};
                bid = bean.getBid();
                shebeiId = bean.getShebeiid();
                baseBean = bean;
            }
            startIndex = 4;
        } else if (type == 8) {
            formEditFu.setVisibility(View.VISIBLE);
            formEdityljType.setVisibility(View.VISIBLE);
            bean = (NewDayBean) bundle.getSerializable("DATA");
            // Eleven labels give five runtime rows: 速度, 欠压滤, 超压滤, 预警占比, 压路机数量.
            title = new String[]{"标段名称", "结构层", "材料类型", "左右幅", "压路机类型", "速度(m/s)", "欠压滤", "超压滤", "预警占比(%)", "压路机数量(辆)", "施工日期"};
            if (bean != null) {
                childata = new String[]{TextUtils.isEmpty(bean.getBiaoduanname()) ? "" : bean.getBiaoduanname(),
                        TextUtils.isEmpty(bean.getJiegoucheng()) ? "" : bean.getJiegoucheng(), TextUtils.isEmpty(bean.getCailiaoleixing()) ? "" : bean.getCailiaoleixing(),
                        TextUtils.isEmpty(bean.getZuoyoufu()) ? "" : bean.getZuoyoufu().equals("0") ? "左幅" : "右幅", TextUtils.isEmpty(bean.getYalujileixing()) ? "" : bean.getYalujileixing(),
                        TextUtils.isEmpty(bean.getSudu()) ? "" : bean.getSudu(),
                        TextUtils.isEmpty(bean.getQianyalv()) ? "" : bean.getQianyalv(), TextUtils.isEmpty(bean.getChaoyalv()) ? "" : bean.getChaoyalv(),
                        TextUtils.isEmpty(bean.getYujingzhanbi()) ? "" : bean.getYujingzhanbi(),
                        TextUtils.isEmpty(bean.getYalujinumber()) ? "" : bean.getYalujinumber(),
                        TextUtils.isEmpty(bean.getCurrenttime()) ? "" : bean.getCurrenttime()};
                bid = bean.getBiaoduanid();
                baseBean = bean;
            }
            startIndex = 5;
        } else if (type == -1) {
            // Shows the stake inputs, date pickers and asphalt/water picker that only the
            // structural-layer form uses; the dates are marked not important, and addOrUpdate does
            // not require them.
            layoutStart.setVisibility(View.VISIBLE);
            layoutEnd.setVisibility(View.VISIBLE);
            formendDate.setVisibility(View.VISIBLE);
            formstartDate.setVisibility(View.VISIBLE);
            formEditType.setVisibility(View.VISIBLE);
            formEditType.setWeight(1.1f, 3f);
            formendDate.setWeight(1.1f, 3f);
            formstartDate.setWeight(1.1f, 3f);
            formstartDate.setImportant(false);
            formendDate.setImportant(false);
            title = new String[]{"标段名称", "结构层", "材料类型", "沥青/水稳", "开桩km", "开桩m", "结桩km", "结桩m", "开始时间", "结束时间"};
            // The structural-layer bean stores each stake as separate km and m strings, and sgFlag
            // "0" is shown as 沥青 and any other non-empty value as 水稳.
            JiegoucBean jiegoucBean = (JiegoucBean) bundle.getSerializable("DATA");
            if (jiegoucBean != null) {
                childata = new String[]{TextUtils.isEmpty(jiegoucBean.getBiaoduanname()) ? "" : jiegoucBean.getBiaoduanname(),
                        TextUtils.isEmpty(jiegoucBean.getJiegoucheng()) ? "" : jiegoucBean.getJiegoucheng(), TextUtils.isEmpty(jiegoucBean.getCailiaoleixing()) ? "" : jiegoucBean.getCailiaoleixing(),
                        TextUtils.isEmpty(jiegoucBean.getSgFlag()) ? "" : jiegoucBean.getSgFlag().equals("0") ? "沥青" : "水稳", TextUtils.isEmpty(jiegoucBean.getStartzhuanghaokm()) ? "" : jiegoucBean.getStartzhuanghaokm(),
                        TextUtils.isEmpty(jiegoucBean.getStartzhuanghaom()) ? "" : jiegoucBean.getStartzhuanghaom(), TextUtils.isEmpty(jiegoucBean.getEndzhuanghaokm()) ? "" : jiegoucBean.getEndzhuanghaokm(),
                        TextUtils.isEmpty(jiegoucBean.getEndzhuanghaom()) ? "" : jiegoucBean.getEndzhuanghaom(), TextUtils.isEmpty(jiegoucBean.getStarttime()) ? "" : jiegoucBean.getStarttime(),
                        TextUtils.isEmpty(jiegoucBean.getEndtime()) ? "" : jiegoucBean.getEndtime()};
                bid = jiegoucBean.getBiaoduanid();
                baseBean = jiegoucBean;
            }
        }
        initOpsiteData();
        getBidsData();
        setOptions();
    }

    /**
     * Wires the pickers so each choice clears or reloads the fields that depend on it: section,
     * then station and structural layer, then material type.
     */
    private void setOptions() {
        formEditBname.setOnPickerDialogItemSelectListener(new FormActionLayout.OnPickerDialogItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int option2, int options3, View v) {
                // options1 indexes bidsBeans, the list last handed to this picker.
                bid = bidsBeans.get(options1).getId();
                formEditBname.setShowText(bidsBeans.get(options1).getPickerViewText());
                // The station belongs to the previous section, so its text is cleared.
                formEditbhzname.setShowText("");
                // Reloads the lookups only once the structural-layer list has been filled at least
                // once.
                if (structuralLayerBeans.size() > 0) {
                    getJgcByBid();
                }
            }

            @Override
            public boolean isNeedShowDialog() {
                return true;
            }
        });

        formEditbhzname.setOnPickerDialogItemSelectListener(new FormActionLayout.OnPickerDialogItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int option2, int options3, View v) {
                // Type 7 picks from the water-stable station list and every other type from the
                // mixing stations, so options1 must index whichever list was last passed to
                // notifyDataSetChanged.
                if (type != 7) {
                    shebeiId = mixingStationBeans.get(options1).getShebeiid();
                    formEditbhzname.setShowText(mixingStationBeans.get(options1).getPickerViewText());
                } else {
                    shebeiId = shebeiBeans.get(options1).getShebeiid();
                    formEditbhzname.setShowText(shebeiBeans.get(options1).getPickerViewText());
                }
                // Choosing a station reloads the structural layers.
                getAllJieGouCengFromDict();
            }

            @Override
            public boolean isNeedShowDialog() {
                return true;
            }
        });
        formEditbhzname.setOnPickerEmptySelectListener(new FormActionLayout.OnPickerEmptySelectListener() {
            @Override
            public void showEmpty(View v) {
                // Tells an empty list for a chosen section apart from no section chosen yet.
                if (!TextUtils.isEmpty(formEditBname.getEditTextContent())) {
                    AppUtil.toast(mContext, "暂无数据");
                } else {
                    AppUtil.toast(mContext, "请先选择标段名称");
                }
            }
        });
        formEditJgc.setOnPickerDialogItemSelectListener(new FormActionLayout.OnPickerDialogItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int option2, int options3, View v) {
                formEditJgc.setShowText(structuralLayerBeans.get(options1).getPickerViewText());
                // A new layer invalidates the material type, which is cleared before its list is
                // fetched for the layer's value.
                formEditCltype.setShowText("");
                getCailiaoleixingByJiegoucengFromDict(structuralLayerBeans.get(options1).getValue());
            }

            @Override
            public boolean isNeedShowDialog() {
                return true;
            }
        });
        formEditCltype.setOnPickerDialogItemSelectListener(new FormActionLayout.OnPickerDialogItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int option2, int options3, View v) {
                if (materialTypeBeans.size() > 0) {
                    formEditCltype.setShowText(materialTypeBeans.get(options1).getPickerViewText());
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
                // Types 3, 4, 5 and -1 check materialTypeBeans and other types check
                // shuiwenCltypeBeans; a toast appears only when the checked list is empty.
                if (type == 3 || type == 4
                        || type == 5 || type == -1) {
                    if (materialTypeBeans.size() == 0) {
                        if (TextUtils.isEmpty(formEditJgc.getEditTextContent())) {
                            AppUtil.toast(mContext, "请先选择结构层");
                        } else {
                            AppUtil.toast(mContext, "暂无数据");
                        }
                    }
                } else {
                    if (shuiwenCltypeBeans.size() == 0) {
                        if (TextUtils.isEmpty(formEditJgc.getEditTextContent())) {
                            AppUtil.toast(mContext, "请先选择结构层");
                        } else {
                            AppUtil.toast(mContext, "暂无数据");
                        }
                    }
                }
            }
        });

        formEditType.setOnPickerDialogItemSelectListener(new FormActionLayout.OnPickerDialogItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int option2, int options3, View v) {
                if (zuoyoufuBeans.size() > 0) {
                    // Kept so addOrUpdate can send the option's id instead of parsing the shown
                    // text.
                    lqTypeBean = (ZuoyoufuBean) zuoyoufuBeans.get(options1);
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
            public void onItemSelect(int options1, int option2, int options3, View v) {
                formEditFu.setShowText(zuoyoufuBeans.get(options1).getPickerViewText());
                // The picked side's id, "0" or "1", is what addOrUpdate saves.
                zuoyoufuBean = (ZuoyoufuBean) zuoyoufuBeans.get(options1);
            }

            @Override
            public boolean isNeedShowDialog() {
                return true;
            }
        });

        formEdityljType.setOnPickerDialogItemSelectListener(new FormActionLayout.OnPickerDialogItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int option2, int options3, View v) {
                // Guards the lookup in case the roller list was never filled for this type.
                if (yalujiBeans != null && yalujiBeans.size() > 0) {
                    formEdityljType.setShowText(yalujiBeans.get(options1).getPickerViewText());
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
                // Start and end dates use TimeUtils.getCurrentTime while the report date uses
                // TimeUtils.getTime, so their text comes from different helpers.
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

    /**
     * 初始化标题栏
     */
    @Override
    protected void initToolbar() {
        // setTitleName reuses this builder, so it has to exist before init replaces the title with
        // the mode-specific one.
        titleBuilder = new BaseActivity.TitleBuilder(mContext);
        setTitleName(R.string.update_day_bao);
    }

    private void setTitleName(int title) {
        // Rebuilds the toolbar on each call, with back navigation and the right action shown.
        titleBuilder.setShowToolbar(true)
                .setShowBackEnable()
                .setTitle(title)
                .setShowRightAction(true)
                .build();
    }

    /**
     * 初始化表单数据
     */
    private void initOpsiteData() {
        // Only the roller types 5 and 8 get side and roller options, built in pairs from two
        // arrays of equal length; position 0 yields 左幅 with id "0" alongside 钢轮.
        if (type == 5 || type == 8) {
            String[] fuzi = {"左幅", "右幅"};
            String[] ylj = {"钢轮", "胶轮"};
            for (int i = 0; i < fuzi.length; i++) {
                ZuoyoufuBean zuoyoufuBean = new ZuoyoufuBean();
                zuoyoufuBean.setZuoyoufu(fuzi[i]);
                zuoyoufuBean.setId(i + "");
                zuoyoufuBeans.add(zuoyoufuBean);

                YalujiBean yalujiBean = new YalujiBean();
                yalujiBean.setYalujileixing(ylj[i]);
                yalujiBeans.add(yalujiBean);
            }
            formEditFu.notifyDataSetChanged(zuoyoufuBeans);
            formEdityljType.notifyDataSetChanged(yalujiBeans);
        }
        // Type -1 reuses zuoyoufuBeans for the asphalt/water choice, so 沥青 gets id "0" and 水稳 gets
        // "1".
        if (type == -1) {
            String[] lqType = {"沥青", "水稳"};
            for (int i = 0; i < lqType.length; i++) {
                ZuoyoufuBean zuoyoufuBean = new ZuoyoufuBean();
                zuoyoufuBean.setZuoyoufu(lqType[i]);
                zuoyoufuBean.setId(i + "");
                zuoyoufuBeans.add(zuoyoufuBean);
            }
            formEditType.notifyDataSetChanged(zuoyoufuBeans);
        }
        formEditBname.setWeight(1.1f, 3f);
        formEditJgc.setWeight(1.1f, 3f);
        formEditCltype.setWeight(1.1f, 3f);
        formEditbhzname.setWeight(1.1f, 3f);
        formEdityljType.setWeight(1.1f, 3f);
        formEditFu.setWeight(1.1f, 3f);
        formEditme.setWeight(1.1f, 3f);
        // The first label is the section and formEditme takes the last one, whatever the type.
        formEditBname.setTvItemName(title[0]);
        formEditme.setTvItemName(title[title.length - 1]);
        // With a station row the labels shift by one: title[1] is the station, title[2] the layer,
        // title[3] the material.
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
        // In edit mode the fixed fields are prefilled from childata and locked, so only the
        // runtime rows, the stake inputs and dates that are still empty can change. This needs
        // childata to be non-null.
        if (!managerType.equals("ADD")) {
            formEditBname.setShowText(childata[0]);
            formEditme.setShowText(childata[childata.length - 1]);
            if (type == 4 || type == 7) {
                formEditbhzname.setShowText(childata[1]);
                formEditJgc.setShowText(childata[2]);
                formEditCltype.setShowText(childata[3]);
            } else {
                formEditJgc.setShowText(childata[1]);
                formEditCltype.setShowText(childata[2]);
                formEditFu.setShowText(childata[3]);
                formEdityljType.setShowText(childata[4]);
                // The asphalt/water choice is locked only when the record already has one, so a
                // record without it can still be completed.
                if (type == -1) {
                    if (!TextUtils.isEmpty(childata[3])) {
                        formEditType.setEnable(false, getResources().getColor(R.color.tab_text_color));
                    }
                }
            }
            formEditBname.setEnable(false, getResources().getColor(R.color.tab_text_color));
            formEditJgc.setEnable(false, getResources().getColor(R.color.tab_text_color));
            formEditCltype.setEnable(false, getResources().getColor(R.color.tab_text_color));
            formEditbhzname.setEnable(false, getResources().getColor(R.color.tab_text_color));
            // Type -1 handled formEditType just above.
            if (type != -1) {
                formEditType.setEnable(false, getResources().getColor(R.color.tab_text_color));
            }
            // A stored report date is locked; an empty one stays pickable.
            if (!TextUtils.isEmpty(childata[childata.length - 1])) {
                formEditme.setEnable(false, getResources().getColor(R.color.tab_text_color));
            }
        } else {
            // Because the success toast reuses this text, adding shows 新增成功.
            btnSure.setText("新增");
        }
        // Report types build their remaining fields here and return, skipping the structural-layer
        // prefill below.
        if (type != -1) {
            // Emptied before rebuilding so list indices start at 0 for title[startIndex].
            formActionLayouts.clear();
            // 日报的其余字段动态生成输入项
            for (int i = startIndex; i < title.length - 1; i++) {
                FormActionLayout formItem = null;
                // Only the roller-count rows of types 5 and 8 contain 数量, so they alone are built
                // with 0 as the last argument.
                if (title[i].contains("数量")) {
                    formItem = new FormActionLayout(mContext, 1, 0);
                } else {
                    formItem = new FormActionLayout(mContext, 1, 1);
                }
                formItem.setLayoutDrawable(getResources().getDrawable(R.drawable.edit_text_bottom_bg_shape));
                formItem.setTvItemName(title[i]);
                if (!managerType.equals("ADD")) {
                    // title[i] and childata[i] share an index, so each row's value comes from the
                    // same position as its label.
                    formItem.setShowText(childata[i]);
                }
                formItem.setWeight(1.1f, 3f);
                formItem.setTextSize(13);
                layout_2.addView(formItem);
                formActionLayouts.add(formItem);
            }
            return;
        }

        // Structural-layer edit: childata[3] to childata[9] fill the asphalt/water, stake and date
        // fields.
        if (!managerType.equals("ADD")) {
            formEditType.setShowText(childata[3]);
            editStartKm.setText(childata[4]);
            editStartM.setText(childata[5]);
            editEndKm.setText(childata[6]);
            editEndM.setText(childata[7]);
            // Moves the cursor to the end of each prefilled stake value; an empty value leaves it
            // at 0.
            editStartKm.setSelection(TextUtils.isEmpty(childata[4]) ? 0 : childata[4].length());
            editStartM.setSelection(TextUtils.isEmpty(childata[5]) ? 0 : childata[5].length());
            editEndKm.setSelection(TextUtils.isEmpty(childata[6]) ? 0 : childata[6].length());
            editEndM.setSelection(TextUtils.isEmpty(childata[7]) ? 0 : childata[7].length());
            formstartDate.setShowText(childata[8]);
            formendDate.setShowText(childata[9]);
            // Like the report date, a start or end time that is already set is locked.
            if (!TextUtils.isEmpty(childata[8])) {
                formstartDate.setEnable(false, getResources().getColor(R.color.tab_text_color));
            }
            if (!TextUtils.isEmpty(childata[9])) {
                formendDate.setEnable(false, getResources().getColor(R.color.tab_text_color));
            }
        }
    }

    /**
     * 获取标段数据
     */
    private void getBidsData() {
        // Sections come from the cached JSON when present; otherwise they are requested by project
        // id and arrive in onSuccessResponse as get_bids_by_pid.
        String bidData = SharedPrefsUtil.getValue(mContext, "home_bid_data", "");
        if (!TextUtils.isEmpty(bidData)) {
            bidsBeans.clear();
            Gson gson = new Gson();
            // Gson returns a new list that replaces the field, so the clear above only empties the
            // old list.
            bidsBeans = gson.fromJson(bidData, new TypeToken<List<BidsBean>>() {
            }.getType());
            formEditBname.notifyDataSetChanged(bidsBeans);
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("projectid", homeLogic.getSProject().getId());
            homeLogic.getBidByProjectId(map, R.id.get_bids_by_pid);
        }
        // Structural layers are requested right away, without waiting for a section response.
        getJgcByBid();
    }

    // 获取结构层及拌合站
    private void getJgcByBid() {
        // Always reloads the structural layers; stations are fetched only in add mode, since edit
        // mode locks the station field.
        getAllJieGouCengFromDict();
        // With the station row hidden, the id is reset to empty.
        if (formEditbhzname.getVisibility() == View.GONE) {
            shebeiId = "";
        } else {
            if (managerType.equals("ADD")) {
                // Type 4 loads mixing stations without a section id, while type 7 needs bid and
                // returns early when it is empty.
                if (type == 4) {
                    getMixingStationByProjectId();
                } else if (type == 7) {
                    if (TextUtils.isEmpty(bid)) return;
                    getShuiwenShebeiByProject(bid);
                }
            }
        }
    }

    // 结构层
    private void getAllJieGouCengFromDict() {
        // The response arrives as get_all_strct and refills structuralLayerBeans.
        mixLogic.getAllJieGouCengFromDict(R.id.get_all_strct);
    }

    private void getCailiaoleixingByJiegoucengFromDict(String jcValue) {
        // jcValue is the picked layer's value; the response arrives as get_all_cllx.
        mixLogic.getCailiaoleixingByJiegoucengFromDict(jcValue, R.id.get_all_cllx);
    }

    /**
     * 查询搅拌站
     */
    private void getMixingStationByProjectId() {
        // The response arrives as get_day_analyse and refills mixingStationBeans.
        mixLogic.getMixingStationByProjectId(R.id.get_day_analyse);
    }

    /**
     * 根据标段id查询该标段下所有水稳拌合站
     */
    private void getShuiwenShebeiByProject(String bId) {
        // The response arrives as get_shuiwen_sbei and refills shebeiBeans.
        mixLogic.getShuiwenShebeiByProject(bId, R.id.get_shuiwen_sbei);
    }

    /**
     * 修改或增加
     */
    private void addOrUpdate() {
        // Report path: section, station (types 4 and 7), layer and material must be filled.
        // Runtime rows are read by their position in formActionLayouts, which follows title from
        // startIndex on.
        if (type != -1) {
            if (TextUtils.isEmpty(formEditBname.getEditTextContent())) {
                AppUtil.toast(mContext, getResources().getString(R.string.text_empty_bname));
                return;
            }
            if (type == 4 || type == 7) {
                if (TextUtils.isEmpty(formEditbhzname.getEditTextContent())) {
                    AppUtil.toast(mContext, getResources().getString(R.string.text_empty_bhname));
                    return;
                }
            }
            if (TextUtils.isEmpty(formEditJgc.getEditTextContent())) {
                AppUtil.toast(mContext, getResources().getString(R.string.text_empty_jgc));
                return;
            }
            if (TextUtils.isEmpty(formEditCltype.getEditTextContent())) {
                AppUtil.toast(mContext, getResources().getString(R.string.text_empty_cltype));
                return;
            }
            // Stays "0" when the warning-share row is empty, so an empty share is sent as 0.
            String alertText = "0";
            // The bound leaves out the last runtime row, but no report layout puts the warning
            // share last, so it is still found.
            for (int i = 0; i < formActionLayouts.size() - 1; i++) {
                FormActionLayout formActionLayout = formActionLayouts.get(i);
                if (formActionLayout.getTvItemname().contains("预警占比")) {
                    String alertStr = formActionLayout.getEditTextContent();
                    if (TextUtils.isEmpty(alertStr)) {
                        break;
                    }
                    // Converts the percentage to a fraction with three decimals, rounded half up:
                    // 12.5 gives 12.5 * 10 / 1000 = 0.125, and 7 gives 0.07, written as 0.070.
                    double text = Float.parseFloat(alertStr);
                    alertText = String.valueOf((float) (text * 10 / 1000));
                    BigDecimal bigDecimal = new BigDecimal(alertText);
                    alertText = bigDecimal.setScale(3, BigDecimal.ROUND_HALF_UP).toString();
                    // Values outside 0 to 100 are rejected after conversion, and nothing is sent.
                    if (text < 0 || text > 100) {
                        AppUtil.toast(mContext, getResources().getString(R.string.text_heli_zhbi));
                        return;
                    }
                    break;
                }
            }
            // Edit mode reuses the passed bean, so any field not written below keeps its loaded
            // value.
            NewDayBean newDayBean = null;
            if (managerType.equals("ADD")) {
                newDayBean = new NewDayBean();
            } else {
                newDayBean = bean;
            }
            newDayBean.setModule(moudle);
            if (type == 3) {
                newDayBean.setBiaoduanname(formEditBname.getEditTextContent());
                newDayBean.setJiegoucheng(formEditJgc.getEditTextContent());
                newDayBean.setCailiaoleixing(formEditCltype.getEditTextContent());
                // Type 3 rows: 0 开始桩号, 1 结束桩号, 2 摊铺里程, 3 预警占比 (sent as alertText), 4 平均温度, 5 平均速度.
                newDayBean.setStartzhuanghao(formActionLayouts.get(0).getEditTextContent());
                newDayBean.setEndzhuanghao(formActionLayouts.get(1).getEditTextContent());
                newDayBean.setTanpulicheng(formActionLayouts.get(2).getEditTextContent());
                newDayBean.setAlertyujingzhanbi(alertText);
                newDayBean.setWenduavg(formActionLayouts.get(4).getEditTextContent());
                newDayBean.setSuduavg(formActionLayouts.get(5).getEditTextContent());
                // The saved section id is tendderid from preferences, not the picked bid.
                newDayBean.setBiaoduanid(tendderid);
                newDayBean.setCurrenttime(formEditme.getEditTextContent());
                // New reports go out with an empty canshuid; existing ones keep theirs.
                if (managerType.equals("ADD")) {
                    newDayBean.setCanshuid("");
                }
            } else if (type == 4) {// 沥青
                newDayBean.setProjectname(formEditBname.getEditTextContent());
                newDayBean.setJiegoucheng(formEditJgc.getEditTextContent());
                newDayBean.setHunheliaoleixing(formEditCltype.getEditTextContent());
                // Row 0 is 生产总顿数, row 1 沥青总量 and row 3 油石比平均值.
                newDayBean.setTotaldun(formActionLayouts.get(0).getEditTextContent());
                newDayBean.setLiqingzongliang(formActionLayouts.get(1).getEditTextContent());
                // For type 4, row 2 is 预警占比, which is sent as alertText.
                newDayBean.setAlertYujingzhanbi(alertText);
                newDayBean.setPeibiYoushibiAvg(formActionLayouts.get(3).getEditTextContent());
                newDayBean.setBid(tendderid);
                newDayBean.setShebeiid(shebeiId);
                newDayBean.setCurrenttime(formEditme.getEditTextContent());
                if (managerType.equals("ADD")) {
                    newDayBean.setCanshuid("");
                }
            } else if (type == 5) {// 沥青压路机
                newDayBean.setBiaoduanname(formEditBname.getEditTextContent());
                newDayBean.setJiegoucheng(formEditJgc.getEditTextContent());
                newDayBean.setCailiaoleixing(formEditCltype.getEditTextContent());
                // When no side was picked, nothing is written, so an edited report keeps its
                // loaded zuoyoufu.
                if (zuoyoufuBean != null)
                    newDayBean.setZuoyoufu(zuoyoufuBean.getId());
                newDayBean.setYalujileixing(formEdityljType.getEditTextContent());
                // Type 5 rows: 0 温度, 1 速度, 2 预警占比, 3 压路机数量.
                newDayBean.setWendu(formActionLayouts.get(0).getEditTextContent());
                newDayBean.setSudu(formActionLayouts.get(1).getEditTextContent());
                newDayBean.setYujingzhanbi(alertText);
                newDayBean.setYalujinumber(formActionLayouts.get(3).getEditTextContent());
                newDayBean.setBiaoduanid(tendderid);
                newDayBean.setCurrenttime(formEditme.getEditTextContent());
                if (managerType.equals("ADD")) {
                    newDayBean.setCanshuid("");
                }
            } else if (type == 6) {
                newDayBean.setBiaoduanname(formEditBname.getEditTextContent());
                newDayBean.setJiegoucheng(formEditJgc.getEditTextContent());
                newDayBean.setCailiaoleixing(formEditCltype.getEditTextContent());
                // Type 6 rows: 0 开始桩号, 1 结束桩号, 2 摊铺里程, 3 预警占比, 4 平均速度.
                newDayBean.setStartzhuanghao(formActionLayouts.get(0).getEditTextContent());
                newDayBean.setEndzhuanghao(formActionLayouts.get(1).getEditTextContent());
                newDayBean.setTanpulicheng(formActionLayouts.get(2).getEditTextContent());
                newDayBean.setAlertyujingzhanbi(alertText);
                newDayBean.setSuduavg(formActionLayouts.get(4).getEditTextContent());
                newDayBean.setBiaoduanid(tendderid);
                newDayBean.setCurrenttime(formEditme.getEditTextContent());
                if (managerType.equals("ADD")) {
                    newDayBean.setCanshuid("");
                }
            } else if (type == 7) {
                newDayBean.setProjectname(formEditBname.getEditTextContent());
                newDayBean.setJiegoucheng(formEditJgc.getEditTextContent());
                newDayBean.setHunheliaoleixing(formEditCltype.getEditTextContent());
                // Type 7 rows: 0 生产总量, 1 水泥总量, 2 预警占比, 3 水泥平均值; unlike type 4, the station name is
                // saved as well.
                newDayBean.setTotaldun(formActionLayouts.get(0).getEditTextContent());
                newDayBean.setTotalshuini(formActionLayouts.get(1).getEditTextContent());
                newDayBean.setAlertYujingzhanbi(alertText);
                newDayBean.setPeibiShuiniAvg(formActionLayouts.get(3).getEditTextContent());
                newDayBean.setBid(tendderid);
                newDayBean.setBanhezhanname(formEditbhzname.getEditTextContent());
                newDayBean.setShebeiid(shebeiId);
                newDayBean.setCurrenttime(formEditme.getEditTextContent());
                if (managerType.equals("ADD")) {
                    newDayBean.setCanshuid("");
                }
            } else if (type == 8) {
                newDayBean.setBiaoduanname(formEditBname.getEditTextContent());
                newDayBean.setJiegoucheng(formEditJgc.getEditTextContent());
                newDayBean.setCailiaoleixing(formEditCltype.getEditTextContent());
                if (zuoyoufuBean != null)
                    newDayBean.setZuoyoufu(zuoyoufuBean.getId());
                newDayBean.setYalujileixing(formEdityljType.getEditTextContent());
                // Type 8 rows: 0 速度, 1 欠压滤, 2 超压滤, 3 预警占比, 4 压路机数量.
                newDayBean.setSudu(formActionLayouts.get(0).getEditTextContent());
                newDayBean.setQianyalv(formActionLayouts.get(1).getEditTextContent());
                newDayBean.setChaoyalv(formActionLayouts.get(2).getEditTextContent());
                newDayBean.setYujingzhanbi(alertText);
                newDayBean.setYalujinumber(formActionLayouts.get(4).getEditTextContent());
                newDayBean.setBiaoduanid(tendderid);
                newDayBean.setCurrenttime(formEditme.getEditTextContent());
                if (managerType.equals("ADD")) {
                    newDayBean.setCanshuid("");
                }
            }
            // The response arrives as update_day_paper.
            settingLogic.addOrUpdate(newDayBean, R.id.update_day_paper);
        } else {
            // Structural-layer path: both stakes need km and m parts, while the start and end
            // times may stay empty.
            if (TextUtils.isEmpty(formEditBname.getEditTextContent())) {
                AppUtil.toast(mContext, getResources().getString(R.string.text_empty_bname));
                return;
            }
            if (TextUtils.isEmpty(formEditJgc.getEditTextContent())) {
                AppUtil.toast(mContext, getResources().getString(R.string.text_empty_jgc));
                return;
            }
            if (TextUtils.isEmpty(formEditCltype.getEditTextContent())) {
                AppUtil.toast(mContext, getResources().getString(R.string.text_empty_cltype));
                return;
            }
            if (TextUtils.isEmpty(formEditType.getEditTextContent())) {
                AppUtil.toast(mContext, getResources().getString(R.string.text_empty_lqtype));
                return;
            }
            if (TextUtils.isEmpty(editStartKm.getText()) || TextUtils.isEmpty(editStartM.getText())) {
                AppUtil.toast(mContext, "请输入开始桩号");
                return;
            }
            if (TextUtils.isEmpty(editEndKm.getText()) || TextUtils.isEmpty(editEndM.getText())) {
                AppUtil.toast(mContext, "请输入结束桩号");
                return;
            }
            JiegoucBean jiegoucBean = null;
            // Only "UPDATE" reuses the passed bean; any other mode builds a new bean tied to the
            // picked section.
            if (managerType.equals("UPDATE")) {
                jiegoucBean = (JiegoucBean) baseBean;
                jiegoucBean.setId(((JiegoucBean) baseBean).getId());
            } else {
                jiegoucBean = new JiegoucBean();
                jiegoucBean.setBiaoduanid(bid);
            }

            jiegoucBean.setJiegoucheng(formEditJgc.getEditTextContent());
            jiegoucBean.setCailiaoleixing(formEditCltype.getEditTextContent());
            // sgFlag defaults to "1". A picked option supplies its own id; otherwise the shown
            // text decides, so a prefilled 沥青 record that was not re-picked still saves "0".
            String lqType = "1";
            if (lqTypeBean != null) {
                lqType = lqTypeBean.getId();
            } else {
                if (formEditType.getEditTextContent().equals("沥青")) {
                    lqType = "0";
                }
            }
            jiegoucBean.setSgFlag(lqType);
            jiegoucBean.setStartzhuanghaokm(editStartKm.getText().toString());
            jiegoucBean.setStartzhuanghaom(editStartM.getText().toString());
            jiegoucBean.setEndzhuanghaokm(editEndKm.getText().toString());
            jiegoucBean.setEndzhuanghaom(editEndM.getText().toString());
            jiegoucBean.setStarttime(formstartDate.getEditTextContent());
            jiegoucBean.setEndtime(formendDate.getEditTextContent());
            // The response arrives as update_jgc.
            settingLogic.addOrUpdateJiegoucailiao(jiegoucBean, R.id.update_jgc);
        }
    }

    public void onClick(View v) {
        // Submits the form; clicks on any other view are ignored.
        if (v.getId() == R.id.edit_btn_sure) {
            addOrUpdate();
        }
    }

    /**
     * Left empty, so nothing is resent here after a re-login.
     */
    @Override
    protected void afterReloginAction(List<Integer> actions) {

    }

    @Override
    public void onSuccessResponse(Message msg) {
        // msg.what is the request id given to the logic call and msg.obj must be a BaseResult;
        // success means the string "true", and anything else shows the server's error.
        super.onSuccessResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        if ("true".equals(baseResult.getSuccess())) {
            if (msg.what == R.id.update_day_paper || msg.what == R.id.update_jgc) {
                // Both save responses end the screen after the toast, whose wording follows the
                // button text set for the mode.
                AppUtil.toast(mContext, btnSure.getText().toString() + "成功");
                EditJgcSettingActivity.this.finish();
            } else if (msg.what == R.id.get_bids_by_pid) {
                bidsBeans.clear();
                // A null payload leaves the section list empty.
                if (baseResult.getData() != null) {
                    bidsBeans.addAll((Collection<? extends BidsBean>) baseResult.getData());
                }
                formEditBname.notifyDataSetChanged(bidsBeans);
                // Matches the shown section name against each project name to recover bid; an
                // empty name stops the search at once, and for type 7 the match also loads that
                // section's stations.
                for (int i = 0; i < bidsBeans.size(); i++) {
                    String bName = formEditBname.getEditTextContent();
                    if (TextUtils.isEmpty(bName)) break;
                    if (bidsBeans.get(i).getProjectName().equals(bName)) {
                        bid = bidsBeans.get(i).getId();
                        if (type == 7) {
                            getShuiwenShebeiByProject(bid);
                        }
                        break;
                    }
                }
            } else if (msg.what == R.id.get_all_strct) {
                structuralLayerBeans.clear();
                // Replaces the layer list and refreshes the picker so that picker indices line up
                // with structuralLayerBeans.
                structuralLayerBeans.addAll((Collection<? extends JgcBean>) baseResult.getData());
                formEditJgc.notifyDataSetChanged(structuralLayerBeans);
            } else if (msg.what == R.id.get_all_cllx) {
                materialTypeBeans.clear();
                // Replaces the material list for the current layer.
                materialTypeBeans.addAll((Collection<? extends JgcBean>) baseResult.getData());
                formEditCltype.notifyDataSetChanged(materialTypeBeans);
            } else if (msg.what == R.id.get_day_analyse) {
                mixingStationBeans.clear();
                mixingStationBeans.addAll((Collection<? extends MixingStationBean>) baseResult.getData());
                formEditbhzname.notifyDataSetChanged(mixingStationBeans);
                // Restores shebeiId from the shown station name; the first match wins and an empty
                // name skips the search.
                for (int i = 0; i < mixingStationBeans.size(); i++) {
                    String bhz = formEditbhzname.getEditTextContent();
                    if (TextUtils.isEmpty(bhz)) break;
                    if (mixingStationBeans.get(i).getShebeiname().equals(bhz)) {
                        shebeiId = mixingStationBeans.get(i).getShebeiid();
                        break;
                    }
                }
            } else if (msg.what == R.id.get_shuiwen_sbei) {
                shebeiBeans.clear();
                shebeiBeans.addAll((Collection<? extends ShebeiBean>) baseResult.getData());
                formEditbhzname.notifyDataSetChanged(shebeiBeans);
                // Same lookup as for mixing stations, but over the water-stable station list used
                // by type 7.
                for (int i = 0; i < shebeiBeans.size(); i++) {
                    String bhz = formEditbhzname.getEditTextContent();
                    if (TextUtils.isEmpty(bhz)) break;
                    if (shebeiBeans.get(i).getShebeiname().equals(bhz)) {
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
        // Failed requests show the error text from the BaseResult in msg.obj.
        super.onErrorResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        AppUtil.toast(mContext, baseResult.getError());
    }

}
