/*
 * Drives two independent filter chains, tender, then mixing device, then structural layer, then
 * material type, one for each page. Choosing a level empties every level below it and requests the
 * next list; each response fills that list and picks a default, which requests the level after it,
 * so one tender choice can cascade down to a material. The chain index 0 or 1 picks the list, the
 * selection and the request id from the parallel fields below. generateFilterParams reads the
 * chain of the visible page.
 */
package com.alvivik.road.construction.lib.ui.home.shuiwen.mixing;

import android.os.Message;
import android.view.View;

import com.alvivik.baselib.base.BaseFragment;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.AMixtureMixingActivity;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.LastProduceStationBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.MaterialTypeBean;
import com.alvivik.road.construction.lib.ui.home.bean.BidsBean;
import com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment.ShuiWenCurrentDayAnalyseFragment;
import com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment.ShuiWenHistoryFragment;
import com.alvivik.road.construction.lib.ui.personal.setting.bean.ShebeiBean;
import com.alvivik.road.construction.lib.ui.query.schedule.bean.StructuralLayerBean;
import com.alvivik.road.construction.lib.ui.view.form.FormActionLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 水稳拌和（当前数据 / 历史数据）
 * <p>
 * 与沥青砼拌和{@link com.alvivik.road.construction.lib.ui.home.asphalt.mixing.MixtureMixingActivity}相同的两页：
 * 当前监测（{@link ShuiWenCurrentDayAnalyseFragment}）与历史数据（{@link ShuiWenHistoryFragment}）。
 * 右侧筛选按 标段 → 拌和站 → 结构层 → 材料类型 逐级加载（水稳的接口），默认选中最近一次生产的设备、结构层与材料类型。
 * 打开时的页签由extra "tab_item_tag"（current / history）决定。
 */
public class ShuiWenMixtureMixingActivity extends AMixtureMixingActivity {

    /**
     * 两条筛选链：0 当前监测，1 历史数据
     */
    private static final int CURRENT = 0;
    /**
     * CURRENT and HISTORY are also the array indices and match the page order set up in
     * initFragmentList.
     */
    private static final int HISTORY = 1;

    private ShuiWenCurrentDayAnalyseFragment currentDayAnalyseFragment;
    private ShuiWenHistoryFragment historyFragment;

    /**
     * 拌和站（水稳设备）、结构层、材料类型的列表与选中项，下标为CURRENT / HISTORY
     */
    private final List<List<ShebeiBean>> stationLists = new ArrayList<>();
    /**
     * Each array has one slot per chain; a null slot means that level is unselected.
     */
    private final ShebeiBean[] selectStations = new ShebeiBean[2];
    private final List<List<StructuralLayerBean>> layerLists = new ArrayList<>();
    private final StructuralLayerBean[] selectLayers = new StructuralLayerBean[2];
    private final List<List<MaterialTypeBean>> materialLists = new ArrayList<>();
    private final MaterialTypeBean[] selectMaterials = new MaterialTypeBean[2];

    /**
     * Each request id tells onSuccessResponse both the level and the chain of a response, so all
     * six ids must differ from each other; a shared id would deliver one response to both chains.
     */
    private static final int[] STATION_IDS = {R.id.get_mixing_station_by_project, R.id.get_mixing_station_by_project_history};
    private static final int[] LAYER_IDS = {R.id.get_structural_layer_data, R.id.get_structural_layer_data_history};
    private static final int[] MATERIAL_IDS = {R.id.get_material_type_data, R.id.get_material_type_data_history};

    @Override
    protected String getTitleString() {
        return "水稳拌和";
    }

    @Override
    protected List<BaseFragment> initFragmentList() {
        List<BaseFragment> list = new ArrayList<>();
        currentDayAnalyseFragment = new ShuiWenCurrentDayAnalyseFragment();
        historyFragment = new ShuiWenHistoryFragment();
        // 下标0为当前监测，1为历史数据
        list.add(currentDayAnalyseFragment);
        list.add(historyFragment);
        return list;
    }

    @Override
    protected void initRightFilter() {
        // The inner lists must exist before initChain, which hands stationLists.get(chain) to its
        // form at once.
        for (int i = 0; i < 2; i++) {
            stationLists.add(new ArrayList<ShebeiBean>());
            layerLists.add(new ArrayList<StructuralLayerBean>());
            materialLists.add(new ArrayList<MaterialTypeBean>());
        }
        formChooseMixtureStation.setVisibility(View.VISIBLE);
        formChooseStructuralLayer.setVisibility(View.VISIBLE);
        formChooseMaterialType.setVisibility(View.VISIBLE);
        initChain(CURRENT);
        initChain(HISTORY);
    }

    /**
     * These getters map a chain to the base class's paired fields; any value other than CURRENT
     * counts as HISTORY.
     */
    private FormActionLayout tenderForm(int chain) {
        return chain == CURRENT ? formChooseTender : formChooseTenderOther;
    }

    private FormActionLayout stationForm(int chain) {
        return chain == CURRENT ? formChooseMixtureStation : formChooseMixtureStationOther;
    }

    private FormActionLayout layerForm(int chain) {
        return chain == CURRENT ? formChooseStructuralLayer : formChooseStructuralLayerOther;
    }

    private FormActionLayout materialForm(int chain) {
        return chain == CURRENT ? formChooseMaterialType : formChooseMaterialTypeOther;
    }

    private BidsBean selectTender(int chain) {
        return chain == CURRENT ? selectCurrentTenderBean : selectHistoryTenderBean;
    }

    private LastProduceStationBean lastProduce(int chain) {
        LastProduceStationBean bean = chain == CURRENT ? lastProduceStationBean : lastHistoryProduceStationBean;
        // A fresh bean stands in when no record is held, so the onX methods can call its getters
        // without a null check; unless its values match an item, the first item is then picked.
        return bean == null ? new LastProduceStationBean() : bean;
    }

    /**
     * 一条筛选链的选择与清除：选上一级后加载下一级，清除上一级时清空其下各级
     */
    private void initChain(final int chain) {
        tenderForm(chain).setOnPickerDialogItemSelectListener(new FormActionLayout.OnPickerDialogItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int option2, int options3, View view) {
                // Positions that are negative or past the end of tenderList are ignored and leave
                // the chain unchanged.
                if (options1 >= 0 && options1 < tenderList.size()) {
                    BidsBean bean = tenderList.get(options1);
                    if (chain == CURRENT) {
                        selectCurrentTenderBean = bean;
                    } else {
                        selectHistoryTenderBean = bean;
                    }
                    tenderForm(chain).setShowText(bean.getPickerViewText());
                    // The old devices, layers and materials are cleared before the new device list
                    // is requested, so nothing from the previous tender stays selectable
                    // meanwhile.
                    clearStations(chain);
                    loadStations(chain);
                }
            }

            @Override
            public boolean isNeedShowDialog() {
                return true;
            }
        });
        tenderForm(chain).setOnClickRightImgListener(new FormActionLayout.OnClickRightImgListener() {
            @Override
            public void onClickRightImg() {
                if (chain == CURRENT) {
                    selectCurrentTenderBean = null;
                } else {
                    selectHistoryTenderBean = null;
                }
                // Only the selection is dropped here; tenderList itself is left intact so another
                // tender can be picked.
                clearStations(chain);
            }
        });

        stationForm(chain).setOnPickerDialogItemSelectListener(new FormActionLayout.OnPickerDialogItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int option2, int options3, View view) {
                List<ShebeiBean> list = stationLists.get(chain);
                if (options1 >= 0 && options1 < list.size()) {
                    selectStations[chain] = list.get(options1);
                    stationForm(chain).setShowText(selectStations[chain].getPickerViewText());
                    clearLayers(chain);
                    loadLayers(chain);
                }
            }

            @Override
            public boolean isNeedShowDialog() {
                return true;
            }
        });
        stationForm(chain).setOnClickRightImgListener(new FormActionLayout.OnClickRightImgListener() {
            @Override
            public void onClickRightImg() {
                // The device list is kept so the user can pick again; only the layers and
                // materials below are emptied.
                selectStations[chain] = null;
                clearLayers(chain);
            }
        });
        // The form keeps this list object; the clear and addAll calls later mutate it in place,
        // and notifyDataSetChanged redraws it.
        stationForm(chain).notifyDataSetChanged(stationLists.get(chain));

        layerForm(chain).setOnPickerDialogItemSelectListener(new FormActionLayout.OnPickerDialogItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int option2, int options3, View view) {
                List<StructuralLayerBean> list = layerLists.get(chain);
                if (options1 >= 0 && options1 < list.size()) {
                    selectLayers[chain] = list.get(options1);
                    layerForm(chain).setShowText(selectLayers[chain].getPickerViewText());
                    clearMaterials(chain);
                    loadMaterials(chain);
                }
            }

            @Override
            public boolean isNeedShowDialog() {
                return true;
            }
        });
        layerForm(chain).setOnClickRightImgListener(new FormActionLayout.OnClickRightImgListener() {
            @Override
            public void onClickRightImg() {
                selectLayers[chain] = null;
                clearMaterials(chain);
            }
        });

        materialForm(chain).setOnPickerDialogItemSelectListener(new FormActionLayout.OnPickerDialogItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int option2, int options3, View view) {
                List<MaterialTypeBean> list = materialLists.get(chain);
                if (options1 >= 0 && options1 < list.size()) {
                    selectMaterials[chain] = list.get(options1);
                    materialForm(chain).setShowText(selectMaterials[chain].getPickerViewText());
                }
            }

            @Override
            public boolean isNeedShowDialog() {
                return true;
            }
        });
        materialForm(chain).setOnClickRightImgListener(new FormActionLayout.OnClickRightImgListener() {
            @Override
            public void onClickRightImg() {
                // 最后一级：只取消选中，列表保留
                selectMaterials[chain] = null;
            }
        });
    }

    /**
     * Each clear method cascades downward: clearStations calls clearLayers, which calls
     * clearMaterials, so clearing one level resets every level below it but never the tender.
     */
    private void clearStations(int chain) {
        stationLists.get(chain).clear();
        selectStations[chain] = null;
        stationForm(chain).setShowText("");
        stationForm(chain).notifyDataSetChanged(stationLists.get(chain));
        clearLayers(chain);
    }

    private void clearLayers(int chain) {
        layerLists.get(chain).clear();
        selectLayers[chain] = null;
        layerForm(chain).setShowText("");
        layerForm(chain).notifyDataSetChanged(layerLists.get(chain));
        clearMaterials(chain);
    }

    private void clearMaterials(int chain) {
        materialLists.get(chain).clear();
        selectMaterials[chain] = null;
        materialForm(chain).setShowText("");
        materialForm(chain).notifyDataSetChanged(materialLists.get(chain));
    }

    @Override
    protected void loadLastProduceInfo() {
        // 当前监测默认条件：最近一次生产；历史数据默认条件：历史查询条件
        mixtureMixingLogic.getShuiWenLastStationInfoByProjectId(R.id.get_last_produce_station_info);
        // These response ids differ from the six chain ids, so the loop in onSuccessResponse does
        // not handle them.
        mixtureMixingLogic.getShuiWenHistorySearchCondition(R.id.get_last_produce_station_info_history);
    }

    /**
     * 标段下的水稳设备（接口按标段id查询）
     */
    private void loadStations(int chain) {
        // Without a tender the request is skipped and the device list keeps its current contents.
        BidsBean tender = selectTender(chain);
        if (tender != null) {
            mixtureMixingLogic.getShuiwenShebeiByProject(tender.getId(), STATION_IDS[chain]);
        }
    }

    private void loadLayers(int chain) {
        BidsBean tender = selectTender(chain);
        // Both upper levels must be chosen; a missing one means no request and an empty layer
        // list.
        if (tender != null && selectStations[chain] != null) {
            // 两参构造的逻辑类不带模块名，走水稳结构层接口
            mixtureMixingLogic.getStructuralLayerCompactionData(tender.getId(), selectStations[chain].getShebeiid(), LAYER_IDS[chain]);
        }
    }

    private void loadMaterials(int chain) {
        BidsBean tender = selectTender(chain);
        // Needs all three upper selections; the layer is passed as its jiegoucheng value.
        if (tender != null && selectStations[chain] != null && selectLayers[chain] != null) {
            // 同上，走水稳材料类型接口
            mixtureMixingLogic.getMaterialTypeCompactionData(tender.getId(), selectStations[chain].getShebeiid(),
                    selectLayers[chain].getJiegoucheng(), MATERIAL_IDS[chain]);
        }
    }

    @Override
    protected void onFinishLoadTender() {
        // Both chains are asked; a chain with no tender selected is skipped inside loadStations.
        loadStations(CURRENT);
        loadStations(HISTORY);
    }

    @Override
    public void onSuccessResponse(Message msg) {
        // super runs first so the base class handles its own responses before the chain ids are
        // checked here.
        super.onSuccessResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        // Each chain's ids are compared, and result.getData() is cast unchecked to the list type
        // of the matched request.
        for (int chain = CURRENT; chain <= HISTORY; chain++) {
            if (msg.what == STATION_IDS[chain]) {
                onStations(chain, (List<ShebeiBean>) result.getData());
            } else if (msg.what == LAYER_IDS[chain]) {
                onLayers(chain, (List<StructuralLayerBean>) result.getData());
            } else if (msg.what == MATERIAL_IDS[chain]) {
                onMaterials(chain, (List<MaterialTypeBean>) result.getData());
            }
        }
    }

    /**
     * 设备列表到达：默认选中最近一次生产的设备，没有则选第一个，再加载其结构层
     */
    private void onStations(int chain, List<ShebeiBean> data) {
        List<ShebeiBean> list = stationLists.get(chain);
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
        stationForm(chain).notifyDataSetChanged(list);
        // An empty or null response stops here: the selection slot and the lower levels keep
        // whatever they held, and nothing further is requested.
        if (list.isEmpty()) {
            return;
        }
        int index = 0;
        String lastId = lastProduce(chain).getShebeiid();
        for (int i = 0; i < list.size(); i++) {
            if (lastId != null && lastId.equals(list.get(i).getShebeiid())) {
                index = i;
                break;
            }
        }
        selectStations[chain] = list.get(index);
        // The picker's position is set as well, so the dialog opens on the default item.
        stationForm(chain).setSelectedPosition(index);
        stationForm(chain).setShowText(selectStations[chain].getPickerViewText());
        loadLayers(chain);
    }

    private void onLayers(int chain, List<StructuralLayerBean> data) {
        List<StructuralLayerBean> list = layerLists.get(chain);
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
        layerForm(chain).notifyDataSetChanged(list);
        if (list.isEmpty()) {
            return;
        }
        int index = 0;
        // Layers are matched on getJiegoucheng; the first equal entry wins if several match.
        String last = lastProduce(chain).getJiegoucheng();
        for (int i = 0; i < list.size(); i++) {
            if (last != null && last.equals(list.get(i).getJiegoucheng())) {
                index = i;
                break;
            }
        }
        selectLayers[chain] = list.get(index);
        layerForm(chain).setSelectedPosition(index);
        layerForm(chain).setShowText(selectLayers[chain].getPickerViewText());
        // This request is the last automatic step: onMaterials picks a default but loads nothing
        // further.
        loadMaterials(chain);
    }

    private void onMaterials(int chain, List<MaterialTypeBean> data) {
        List<MaterialTypeBean> list = materialLists.get(chain);
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
        materialForm(chain).notifyDataSetChanged(list);
        if (list.isEmpty()) {
            return;
        }
        int index = 0;
        // The material is matched against its display text rather than an id, and that same text
        // is sent as the material filter in generateFilterParams.
        String last = lastProduce(chain).getCailiaoleixing();
        for (int i = 0; i < list.size(); i++) {
            if (last != null && last.equals(list.get(i).getPickerViewText())) {
                index = i;
                break;
            }
        }
        selectMaterials[chain] = list.get(index);
        materialForm(chain).setSelectedPosition(index);
        materialForm(chain).setShowText(selectMaterials[chain].getPickerViewText());
    }

    /**
     * 按当前页取对应筛选链的选择；未选的一级为空串
     */
    @Override
    protected void generateFilterParams() {
        // Page 0 maps to CURRENT and any other page to HISTORY.
        int chain = dispatchViewPager.getCurrentItem() == 0 ? CURRENT : HISTORY;
        BidsBean tender = selectTender(chain);
        // Each unselected level is sent as an empty string, never as null.
        filterBean.setTenderId(tender != null ? tender.getId() : "");
        filterBean.setDeviceId(selectStations[chain] != null ? selectStations[chain].getShebeiid() : "");
        filterBean.setStructrualLayer(selectLayers[chain] != null ? selectLayers[chain].getJiegoucheng() : "");
        filterBean.setMaterialType(selectMaterials[chain] != null ? selectMaterials[chain].getPickerViewText() : "");
    }
}
