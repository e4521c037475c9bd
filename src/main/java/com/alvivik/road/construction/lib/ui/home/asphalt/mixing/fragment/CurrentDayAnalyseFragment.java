/*
 * Shows the current day's asphalt mixing analysis: a dosage table per material bin, plus
 * key-indicator charts for the selected tab. A single QueryParameterBean is the shared request
 * state. It is filled either from the host activity's last-production info, when a
 * FinishLoadLastProduceInfoEvent arrives, or from a user filter in an OnFilterEvent of type
 * "current". The picker and the tab switch in loadChartData also write to it. The two load methods
 * send that state through mixtureMixingLogic. The dosage response comes back in onResponse, which
 * fills the header texts and materialDosageBeanList, and then generateMaterialTableLayout leads to
 * generateTableData building the rows. onSchedule repeats both requests.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment;

import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.baselib.util.DateUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.MixtureMixingActivity;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.LastProduceStationBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.MaterialDosageBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.QueryParameterBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.ReturnMaterialDosageBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.event.FinishLoadLastProduceInfoEvent;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.event.OnFilterEvent;
import com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment.bean.ShuiWenMaterialDosageBean;
import com.alvivik.road.construction.lib.ui.util.StringUtil;
import com.alvivik.road.construction.lib.ui.view.combine.SelectItemBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CurrentDayAnalyseFragment extends ACurrentDayAnalyseFragment {

    /**
     * Stays null until a FinishLoadLastProduceInfoEvent arrives with a MixtureMixingActivity host;
     * the filter handler and the dosage response check it for null before use.
     */
    private LastProduceStationBean lastProduceStationBean = null;

    /**
     * Shared query state, created once and mutated in place by both event handlers, the picker and
     * loadChartData, then read by loadCurrentMaterialDosageInfo and loadKeyIndicatorChartData.
     */
    private QueryParameterBean queryParameterBean = new QueryParameterBean();


    /**
     * Bins from the latest dosage response; it is replaced on each response and read by
     * isEmptyMaterialList and generateTableData.
     */
    protected List<MaterialDosageBean> materialDosageBeanList = new ArrayList<>();

    /**
     * Fixed picker entries built in init, with only depotname set; this is also what
     * getAsphaltMaterialDosageBeanList returns.
     */
    private List<MaterialDosageBean> list = new ArrayList<>();

    @Override
    public void init() {
        super.init();


        // Appends eleven entries in order: eight bins named "1#仓" to "8#仓", then "矿粉1" to "矿粉3".
        for (int i = 1; i <= 8; i++) {
            MaterialDosageBean materialDosageBean = new MaterialDosageBean();
            materialDosageBean.setDepotname(i + "#仓");
            list.add(materialDosageBean);
        }
        for (int i = 1; i <= 3; i++) {
            MaterialDosageBean materialDosageBean = new MaterialDosageBean();
            materialDosageBean.setDepotname("矿粉" + i);
            list.add(materialDosageBean);
        }
        // Placeholder total until the first dosage response overwrites this text.
        tvCurrentProduceTitle.setText(" 当日累计总产量：0.0吨");
    }

    @Override
    protected List<MaterialDosageBean> getAsphaltMaterialDosageBeanList() {
        return list;
    }

    @Override
    protected void onPickDosageType(String dosageType) {
        // A picker choice changes only the stone filter and reloads the key-indicator chart; the
        // dosage table is not requested again.
        queryParameterBean.setStone(dosageType);
        loadKeyIndicatorChartData();
    }

    @Override
    protected void loadChartData() {
        // Copies the base class's materialKey into the query before any case runs, so each chart
        // request carries the current module.
        queryParameterBean.setModule(materialKey);

        // Case 0 shows only the bar chart, case 1 shows both charts and the chart title row, case
        // 2 shows only the line chart, and case 3 swaps the title row for the dosage chooser; any
        // other position changes nothing and sends no request.
        switch (curSelectPos) {
            case 0:
                barChart.setVisibility(View.VISIBLE);
                lineChart.setVisibility(View.GONE);
                layoutTitle.setVisibility(View.VISIBLE);
                layoutChooseDosage.setVisibility(View.GONE);
                layoutChartTitle.setVisibility(View.GONE);

                loadKeyIndicatorChartData();
                break;
            case 1:
                barChart.setVisibility(View.VISIBLE);
                lineChart.setVisibility(View.VISIBLE);
                layoutTitle.setVisibility(View.VISIBLE);
                layoutChooseDosage.setVisibility(View.GONE);
                layoutChartTitle.setVisibility(View.VISIBLE);

                loadKeyIndicatorChartData();
                break;
            case 2:
                barChart.setVisibility(View.GONE);
                lineChart.setVisibility(View.VISIBLE);
                layoutTitle.setVisibility(View.VISIBLE);
                layoutChooseDosage.setVisibility(View.GONE);
                layoutChartTitle.setVisibility(View.GONE);

                loadKeyIndicatorChartData();
                break;
            case 3:
                // init always fills the list, so after init the first entry, "1#仓", is
                // preselected, shown and sent as the stone before the chart loads.
                optionsPickerView.setPicker(list);
                if (!list.isEmpty()) {
                    tvItemShow.setText(list.get(0).getPickerViewText());
                    queryParameterBean.setStone(list.get(0).getPickerViewText());
                    loadKeyIndicatorChartData();
                }

                tvChartTitle.setText("料仓比例统计图");
                barChart.setVisibility(View.GONE);
                lineChart.setVisibility(View.VISIBLE);
                layoutTitle.setVisibility(View.GONE);
                layoutChooseDosage.setVisibility(View.VISIBLE);
                layoutChartTitle.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onSchedule() {
        // The periodic refresh reissues both requests with whatever query state is current.
        loadCurrentMaterialDosageInfo();
        loadKeyIndicatorChartData();
    }


    @Override
    protected List<SelectItemBean> getSelectBeanList() {
        // This local list shadows the field list; it builds the four tab items, marks only the
        // first one (module "cycle") as selected, and matches the module that
        // onReceiveLoadTenderEvent sets.
        List<SelectItemBean> list = new ArrayList<>();
        SelectItemBean itemBean1 = new SelectItemBean();
        itemBean1.setItemName("拌和生产周期");
        itemBean1.setModuleName("cycle");
        itemBean1.setSelect(true);
        list.add(itemBean1);

        SelectItemBean itemBean2 = new SelectItemBean();
        itemBean2.setItemName("出料温度");
        itemBean2.setModuleName("tmp");
        list.add(itemBean2);

        SelectItemBean itemBean3 = new SelectItemBean();
        itemBean3.setItemName("油石比");
        itemBean3.setModuleName("os");
        list.add(itemBean3);

        SelectItemBean itemBean4 = new SelectItemBean();
        itemBean4.setItemName("各料仓比例");
        itemBean4.setModuleName("bili");
        list.add(itemBean4);

        return list;
    }

    @Override
    protected boolean isEmptyMaterialList() {
        // Reports the bins of the last dosage response, not the fixed picker list.
        return materialDosageBeanList.isEmpty();
    }

    @Override
    protected void onResponse(Message msg) {
        super.onResponse(msg);
        // The progress indicator is hidden on every response and also in onErrorResponse, so it
        // closes whichever request finishes first.
        if (getActivity() instanceof MixtureMixingActivity) {
            ((MixtureMixingActivity) getActivity()).hideProgress();
        }
        BaseResult baseResult = (BaseResult) msg.obj;

        // Only the dosage response is handled here; other what values, such as get_key_indicators,
        // get nothing beyond the super call.
        if (msg.what == R.id.get_material_dosage_info) {
            ReturnMaterialDosageBean returnMaterialDosageBean = (ReturnMaterialDosageBean) baseResult.getData();
            if (returnMaterialDosageBean != null) {
                // The first title bean receives the response date as its right-hand text.
                titleBeanList.get(0).setRightName(returnMaterialDosageBean.getEqualsDate());
                getTvCurrentProduceTopTitle.setText(StringUtil.convertStringIfNull(returnMaterialDosageBean.getBiaoduanName())
                        + "  " + StringUtil.convertStringIfNull(returnMaterialDosageBean.getShebeiName()));

                // lastProduceStationBean may still be null if the last-produce event has not
                // arrived before this response.
                tvCurrentProduceTitle.setText(StringUtil.convertStringIfNull(lastProduceStationBean == null ? null : lastProduceStationBean.getJiegoucheng())
                        + " " + StringUtil.convertStringIfNull(returnMaterialDosageBean.getCailiaoleixing())
                        + " 当日累计总产量：" + returnMaterialDosageBean.getTotal() + "吨");
                // Clearing before adding keeps repeated refreshes from piling up rows; a null or
                // empty bin list shows the empty view instead of the table.
                materialDosageBeanList.clear();
                if (returnMaterialDosageBean.getBanheStuffScaleVoList() != null && !returnMaterialDosageBean.getBanheStuffScaleVoList().isEmpty()) {
                    layoutViewEmpty.setVisibility(View.GONE);
                    layoutMaterialDosage.setVisibility(View.VISIBLE);
                    materialDosageBeanList.addAll(returnMaterialDosageBean.getBanheStuffScaleVoList());
                    generateMaterialTableLayout();
                } else {
                    layoutViewEmpty.setVisibility(View.VISIBLE);
                    layoutMaterialDosage.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Sends five fields of the query; the result comes back in onResponse under
     * get_material_dosage_info.
     */
    private void loadCurrentMaterialDosageInfo() {

        if (queryParameterBean != null) {
            mixtureMixingLogic.getMaterialDosageInfo(queryParameterBean.getTenderid(),
                    queryParameterBean.getShebeiid(), queryParameterBean.getJiegouceng(),
                    queryParameterBean.getCailiaoleixing(), queryParameterBean.getStarttime(),
                    R.id.get_material_dosage_info);
        }
    }

    /**
     * Sends the whole bean, including the module and stone fields that the dosage request leaves
     * out.
     */
    private void loadKeyIndicatorChartData() {

        if (queryParameterBean != null) {
            mixtureMixingLogic.getKeyIndicatorsFormToday(queryParameterBean,
                    R.id.get_key_indicators);
        }
    }

    @Override
    protected void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        if (getActivity() instanceof MixtureMixingActivity) {
            ((MixtureMixingActivity) getActivity()).hideProgress();
        }
    }

    @Override
    protected void generateTableData() {

        // tableHeight starts from zero here and is read after the seven completeTableRow calls to
        // size layoutMaterialDosage.
        tableHeight = 0;
        // Each of the seven rows is one label followed by one cell per bin, in bin order; the same
        // list is cleared and reused for every row.
        List<String> list = new ArrayList<>();

        list.add("料仓");
        for (int i = 0; i < materialDosageBeanList.size(); i++) {
            list.add(materialDosageBeanList.get(i).getDepotname());
        }
        completeTableRow(list, true, false);

        list.clear();
        list.add("当前\n配合比");
        for (int i = 0; i < materialDosageBeanList.size(); i++) {
            list.add(materialDosageBeanList.get(i).getBili());
        }
        completeTableRow(list, false, true);

        list.clear();
        list.add("生产\n配合比");
        for (int i = 0; i < materialDosageBeanList.size(); i++) {
            list.add(materialDosageBeanList.get(i).getDesign());
        }
        completeTableRow(list, false, false);

        list.clear();
        list.add("偏差");
        for (int i = 0; i < materialDosageBeanList.size(); i++) {
            list.add(materialDosageBeanList.get(i).getDeviation());
        }
        completeTableRow(list, false, true);

        list.clear();
        list.add("生产峰值");
        for (int i = 0; i < materialDosageBeanList.size(); i++) {
            list.add(materialDosageBeanList.get(i).getMax());
        }
        completeTableRow(list, false, false);

        list.clear();
        list.add("生产谷值");
        for (int i = 0; i < materialDosageBeanList.size(); i++) {
            list.add(materialDosageBeanList.get(i).getMin());
        }
        completeTableRow(list, false, true);

        list.clear();
        list.add("总量(t)");
        for (int i = 0; i < materialDosageBeanList.size(); i++) {
            // The last column shows "/" instead of a total; for example, with 11 bins, indices 0
            // to 9 show getDosageTotal and index 10 shows "/".
            list.add(i == materialDosageBeanList.size() - 1 ? "/" : materialDosageBeanList.get(i).getDosageTotal());
        }
        completeTableRow(list, false, false);


        // The height is written into the existing LayoutParams object, and no new params are set
        // on the view.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutMaterialDosage.getLayoutParams();
        layoutParams.height = tableHeight;

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileterKeyEvent(OnFilterEvent event) {
        if (event == null) {
            return;
        }
        if (!"current".equals(event.getFilterType())) {
            return;
        }
        this.filterBean = event.getFilterBean();

        queryParameterBean.setShebeiid(filterBean.getDeviceId());
        queryParameterBean.setJiegouceng(filterBean.getStructrualLayer());
        queryParameterBean.setCailiaoleixing(filterBean.getMaterialType());
        queryParameterBean.setTenderid(filterBean.getTenderId());


        // Today's date, in yyyy-MM-dd form, is the last fallback for the start time.
        String todayDateString = DateUtil.getDateStringGiven("yyyy-MM-dd");

        // Start date falls back from the filter date to the last production date to today; the
        // middle step is skipped while lastProduceStationBean is still null.
        if (!AppUtil.isEmpty(filterBean.getCurrentDateString())) {
            queryParameterBean.setStarttime(filterBean.getCurrentDateString());
        } else {
            if (lastProduceStationBean != null && !AppUtil.isEmpty(lastProduceStationBean.getEqualsDate())) {
                queryParameterBean.setStarttime(lastProduceStationBean.getEqualsDate());
            } else {
                queryParameterBean.setStarttime(todayDateString);
            }
        }
        loadCurrentMaterialDosageInfo();
        loadChartData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveLoadTenderEvent(FinishLoadLastProduceInfoEvent event) {
        if (getActivity() instanceof MixtureMixingActivity) {
            lastProduceStationBean = ((MixtureMixingActivity) getActivity()).getLastProduceStationBean();
        }
        queryParameterBean.setShebeiid(lastProduceStationBean.getShebeiid());
        queryParameterBean.setJiegouceng(lastProduceStationBean.getJiegoucheng());
        queryParameterBean.setCailiaoleixing(lastProduceStationBean.getCailiaoleixing());
        queryParameterBean.setTenderid(lastProduceStationBean.getBiaoduanid());
        queryParameterBean.setStarttime(lastProduceStationBean.getEqualsDate());

        queryParameterBean.setModule("cycle");
        materialKey = "cycle";

        loadCurrentMaterialDosageInfo();
        loadChartData();
    }

    @Override
    protected String getModuleString() {
        // Module key string given to the base class for this asphalt screen.
        return "module_type_asphalt";
    }
    @Override
    protected List<ShuiWenMaterialDosageBean.ShuiwenBanheStuffScaleVoListBean> getShuiWenMaterialDosageBeanList() {
        // Returns null; this fragment supplies its bins through getAsphaltMaterialDosageBeanList.
        return null;
    }

    @Override
    public void setUserVisibleStatus(boolean isVisibleToUser) {
        // do nothing
    }

    @Override
    protected void afterReloginAction(List<Integer> whatList) {
        // do nothing
    }
}
