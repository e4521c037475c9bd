/*
 * Runs an asphalt-mixing screen with two pages, a current-day page and a history page, each
 * filtered by its own chain of pickers: tender, then mixing station, then structural layer, then
 * mixture type. Choosing an entry at one level sends a request through mixtureMixingLogic for the
 * next level, tagged with a resource id. onSuccessResponse branches on that id, refills the
 * matching list and preselects the entry that matches the last production record, or else the
 * first entry, then requests the level below. Clearing a level resets every level beneath it on
 * the same page. The two pages keep separate lists and selections but take tenders from the same
 * tenderList, and generateFilterParams copies the visible page's selections into filterBean.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.alvivik.baselib.base.BaseFragment;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.bean.MixingStationBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.CurrentDayAnalyseFragment;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.HistoryFragment;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.MaterialTypeBean;
import com.alvivik.road.construction.lib.ui.query.schedule.bean.StructuralLayerBean;
import com.alvivik.road.construction.lib.ui.view.form.FormActionLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 沥青砼拌和
 */
public class MixtureMixingActivity extends AMixtureMixingActivity {

    /**
     * First entry of the fragment list, the page whose filters are the pickers without the Other
     * suffix and the fields named Current.
     */
    private CurrentDayAnalyseFragment currentDayAnalyseFragment;
    /**
     * Second entry of the fragment list, filtered by the Other pickers and the fields named
     * History.
     */
    private HistoryFragment historyAnalyseFragment;

    // ===============当前监测 所需参数===================
    /**
     * 拌和站集合
     */
    private List<MixingStationBean> mixingStationBeanCurrentList = new ArrayList<>();

    /**
     * 当前选中的拌和站
     */
    private MixingStationBean selectMixingStationCurrentBean = null;

    /**
     * 结构层集合
     */
    private List<StructuralLayerBean> structuralLayerBeanCurrentList = new ArrayList<>();

    /**
     * 当前选中的结构层
     */
    private StructuralLayerBean selectStructuralLayerCurrentBean = null;

    /**
     * 混合料类型集合
     */
    private List<MaterialTypeBean> materialTypeBeanCurrentList = new ArrayList<>();

    /**
     * 当前选中的混合料类型
     */
    private MaterialTypeBean selectMaterialTypeCurrentBean = null;
    // ===============当前监测 所需参数===================


    // ===============历史数据 所需参数===================
    /**
     * 拌和站集合
     */
    private List<MixingStationBean> mixingStationBeanHistoryList = new ArrayList<>();

    /**
     * 当前选中的拌和站
     */
    private MixingStationBean selectMixingStationHistoryBean = null;

    /**
     * 结构层集合
     */
    private List<StructuralLayerBean> structuralLayerBeanHistoryList = new ArrayList<>();

    /**
     * 当前选中的结构层
     */
    private StructuralLayerBean selectStructuralLayerHistoryBean = null;

    /**
     * 混合料类型集合
     */
    private List<MaterialTypeBean> materialTypeBeanHistoryList = new ArrayList<>();

    /**
     * 当前选中的混合料类型
     */
    private MaterialTypeBean selectMaterialTypeHistoryBean = null;
    // ===============历史数据 所需参数===================


    @Override
    public int getLayoutID() {
        return R.layout.road_activity_mixture_mixing;
    }

    @Override
    protected String getTitleString() {
        return "沥青砼拌和";
    }


    @Override
    public void init() {
        // The base setup runs before the current-page station list is seeded from the intent.
        super.init();
        Intent intent = getIntent();
        intent.getSerializableExtra("select_supplier_tag");
        // Seeds the current-page station list from the launching intent, so the station picker has
        // rows before any station request returns. The extra must be present and must be a
        // serializable collection of MixingStationBean, because ArrayList.addAll throws
        // NullPointerException on null and the cast fails on any other type.
        mixingStationBeanCurrentList.addAll((Collection<MixingStationBean>) intent.getSerializableExtra("tag_station_list"));
    }

    @Override
    protected List<BaseFragment> initFragmentList() {
        // The current-day fragment is added first and the history fragment second.
        // generateFilterParams relies on this order: it treats page 0 as the current-day filters
        // and any other page as history.
        List<BaseFragment> fragmentList = new ArrayList<>();
        currentDayAnalyseFragment = new CurrentDayAnalyseFragment();

        historyAnalyseFragment = new HistoryFragment();

        fragmentList.add(currentDayAnalyseFragment);
        fragmentList.add(historyAnalyseFragment);

        return fragmentList;
    }

    @Override
    protected void initRightFilter() {
        // Makes the three lower-level pickers of the current page visible. The tender picker's
        // visibility is not changed here.
        formChooseMixtureStation.setVisibility(View.VISIBLE);
        formChooseStructuralLayer.setVisibility(View.VISIBLE);
        formChooseMaterialType.setVisibility(View.VISIBLE);

        formChooseTender.setOnPickerDialogItemSelectListener(new FormActionLayout.OnPickerDialogItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int option2, int options3, View view) {
                // options1 is the chosen row index in tenderList, and the size check keeps get()
                // from running on an empty list. Picking a tender starts the station request,
                // whose response in turn starts the layer request and then the mixture-type
                // request.
                if (tenderList.size() > 0) {
                    selectCurrentTenderBean = tenderList.get(options1);
                    formChooseTender.setShowText(selectCurrentTenderBean.getPickerViewText());
                    loadMixingStationCurrentData();
                }
            }

            @Override
            public boolean isNeedShowDialog() {
                return true;
            }
        });

        // Stations, layers and mixture types all depend on the tender. So clearing it empties
        // every lower list, selection and shown text on the current page, and passes the empty
        // lists to the pickers so that no stale rows stay selectable.
        formChooseTender.setOnClickRightImgListener(new FormActionLayout.OnClickRightImgListener() {
            @Override
            public void onClickRightImg() {
                selectCurrentTenderBean = null;

                mixingStationBeanCurrentList.clear();
                selectMixingStationCurrentBean = null;
                formChooseMixtureStation.setShowText("");
                formChooseMixtureStation.notifyDataSetChanged(mixingStationBeanCurrentList);

                structuralLayerBeanCurrentList.clear();
                selectStructuralLayerCurrentBean = null;
                formChooseStructuralLayer.setShowText("");
                formChooseStructuralLayer.notifyDataSetChanged(structuralLayerBeanCurrentList);

                materialTypeBeanCurrentList.clear();
                selectMaterialTypeCurrentBean = null;
                formChooseMaterialType.setShowText("");
                formChooseMaterialType.notifyDataSetChanged(materialTypeBeanCurrentList);

            }
        });

        /*
         * 拌和站------------------------------start
         */
        formChooseMixtureStation.setOnPickerDialogItemSelectListener(new FormActionLayout.OnPickerDialogItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int option2, int options3, View view) {
                // The guard keeps options1 from indexing an empty list. Picking a station requests
                // layers for the selected tender and this station's shebeiid.
                if (!mixingStationBeanCurrentList.isEmpty()) {
                    selectMixingStationCurrentBean = mixingStationBeanCurrentList.get(options1);
                    formChooseMixtureStation.setShowText(selectMixingStationCurrentBean.getPickerViewText());
                    loadStructuralLayerCurrentData();
                }
            }

            @Override
            public boolean isNeedShowDialog() {
                return true;
            }
        });

        // Clearing the station keeps the tender and the station list. It resets only the layers
        // and mixture types, which were fetched for that station.
        formChooseMixtureStation.setOnClickRightImgListener(new FormActionLayout.OnClickRightImgListener() {
            @Override
            public void onClickRightImg() {
                selectMixingStationCurrentBean = null;

                structuralLayerBeanCurrentList.clear();
                selectStructuralLayerCurrentBean = null;
                formChooseStructuralLayer.setShowText("");
                formChooseStructuralLayer.notifyDataSetChanged(structuralLayerBeanCurrentList);

                materialTypeBeanCurrentList.clear();
                selectMaterialTypeCurrentBean = null;
                formChooseMaterialType.setShowText("");
                formChooseMaterialType.notifyDataSetChanged(materialTypeBeanCurrentList);

            }
        });

        // Passes the station list seeded in init to the picker, so stations from the intent can be
        // picked right away.
        formChooseMixtureStation.notifyDataSetChanged(mixingStationBeanCurrentList);
        /*
         * 拌和站------------------------------end
         */


        /*
         * 结构层------------------------------start
         */

        formChooseStructuralLayer.setOnPickerDialogItemSelectListener(new FormActionLayout.OnPickerDialogItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int option2, int options3, View view) {
                // Picking a layer requests mixture types for the tender, the station and this
                // layer's jiegoucheng.
                if (!structuralLayerBeanCurrentList.isEmpty()) {
                    selectStructuralLayerCurrentBean = structuralLayerBeanCurrentList.get(options1);
                    formChooseStructuralLayer.setShowText(selectStructuralLayerCurrentBean.getPickerViewText());
                    loadMaterialTypeCurrentData();
                }
            }

            @Override
            public boolean isNeedShowDialog() {
                return true;
            }
        });

        // Only the mixture types depend on the layer, so clearing it resets just that level.
        formChooseStructuralLayer.setOnClickRightImgListener(new FormActionLayout.OnClickRightImgListener() {
            @Override
            public void onClickRightImg() {
                selectStructuralLayerCurrentBean = null;

                materialTypeBeanCurrentList.clear();
                selectMaterialTypeCurrentBean = null;
                formChooseMaterialType.setShowText("");
                formChooseMaterialType.notifyDataSetChanged(materialTypeBeanCurrentList);

            }
        });

        /*
         * 结构层------------------------------end
         */


        /*
         * 混合料类型------------------------------start
         */

        formChooseMaterialType.setOnPickerDialogItemSelectListener(new FormActionLayout.OnPickerDialogItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int option2, int options3, View view) {
                // This is the lowest level, so a choice here only updates the shown text and
                // starts no request.
                if (!materialTypeBeanCurrentList.isEmpty()) {
                    selectMaterialTypeCurrentBean = materialTypeBeanCurrentList.get(options1);
                    formChooseMaterialType.setShowText(selectMaterialTypeCurrentBean.getPickerViewText());

                }
            }

            @Override
            public boolean isNeedShowDialog() {
                return true;
            }
        });
        // Nothing depends on the mixture type, so clearing it only drops the selected bean. The
        // list and shown text are left as they are.
        formChooseMaterialType.setOnClickRightImgListener(new FormActionLayout.OnClickRightImgListener() {
            @Override
            public void onClickRightImg() {
                selectMaterialTypeCurrentBean = null;
            }
        });
        /*
         * 混合料类型------------------------------end
         */


        formChooseTenderOther.setOnPickerDialogItemSelectListener(new FormActionLayout.OnPickerDialogItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int option2, int options3, View view) {
                // The history tender follows the same flow as the current page but writes
                // selectHistoryTenderBean and starts the history station request. This lets the
                // two pages hold different tenders taken from the same tenderList.
                if (tenderList.size() > 0) {
                    selectHistoryTenderBean = tenderList.get(options1);
                    formChooseTenderOther.setShowText(selectHistoryTenderBean.getPickerViewText());
                    loadMixingStationHistoryData();
                }
            }

            @Override
            public boolean isNeedShowDialog() {
                return true;
            }
        });

        // Clearing the history tender empties all three lower history levels and hands their
        // pickers the empty lists.
        formChooseTenderOther.setOnClickRightImgListener(new FormActionLayout.OnClickRightImgListener() {
            @Override
            public void onClickRightImg() {
                selectHistoryTenderBean = null;

                mixingStationBeanHistoryList.clear();
                selectMixingStationHistoryBean = null;
                formChooseMixtureStationOther.setShowText("");
                formChooseMixtureStationOther.notifyDataSetChanged(mixingStationBeanHistoryList);

                structuralLayerBeanHistoryList.clear();
                selectStructuralLayerHistoryBean = null;
                formChooseStructuralLayerOther.setShowText("");
                formChooseStructuralLayerOther.notifyDataSetChanged(structuralLayerBeanHistoryList);

                materialTypeBeanHistoryList.clear();
                selectMaterialTypeHistoryBean = null;
                formChooseMaterialTypeOther.setShowText("");
                formChooseMaterialTypeOther.notifyDataSetChanged(materialTypeBeanHistoryList);
            }
        });


        formChooseMixtureStationOther.setOnPickerDialogItemSelectListener(new FormActionLayout.OnPickerDialogItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int option2, int options3, View view) {
                // Picking a history station requests history layers for the history tender and
                // this station's shebeiid.
                if (!mixingStationBeanHistoryList.isEmpty()) {
                    selectMixingStationHistoryBean = mixingStationBeanHistoryList.get(options1);
                    formChooseMixtureStationOther.setShowText(selectMixingStationHistoryBean.getPickerViewText());
                    loadStructuralLayerHistoryData();
                }
            }

            @Override
            public boolean isNeedShowDialog() {
                return true;
            }
        });

        // Clearing the history station resets the history layers and mixture types but keeps the
        // history tender and station list.
        formChooseMixtureStationOther.setOnClickRightImgListener(new FormActionLayout.OnClickRightImgListener() {
            @Override
            public void onClickRightImg() {
                selectMixingStationHistoryBean = null;

                structuralLayerBeanHistoryList.clear();
                selectStructuralLayerHistoryBean = null;
                formChooseStructuralLayerOther.setShowText("");
                formChooseStructuralLayerOther.notifyDataSetChanged(structuralLayerBeanHistoryList);

                materialTypeBeanHistoryList.clear();
                selectMaterialTypeHistoryBean = null;
                formChooseMaterialTypeOther.setShowText("");
                formChooseMaterialTypeOther.notifyDataSetChanged(materialTypeBeanHistoryList);
            }
        });

        // Unlike the current page, the history station list is not seeded from the intent. It is
        // filled only by the history station response handled in onSuccessResponse.
        formChooseMixtureStationOther.notifyDataSetChanged(mixingStationBeanHistoryList);

        // If history stations are already present, the first one is preselected and shown. No
        // layer request is started here.
        if (!mixingStationBeanHistoryList.isEmpty()) {
            selectMixingStationHistoryBean = mixingStationBeanHistoryList.get(0);
            formChooseMixtureStationOther.setShowText(selectMixingStationHistoryBean.getPickerViewText());
        }


        formChooseStructuralLayerOther.setOnPickerDialogItemSelectListener(new FormActionLayout.OnPickerDialogItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int option2, int options3, View view) {
                // Picking a history layer requests history mixture types for the tender, the
                // station and this layer's jiegoucheng.
                if (!structuralLayerBeanHistoryList.isEmpty()) {
                    selectStructuralLayerHistoryBean = structuralLayerBeanHistoryList.get(options1);
                    formChooseStructuralLayerOther.setShowText(selectStructuralLayerHistoryBean.getPickerViewText());
                    loadMaterialTypeHistoryData();
                }
            }

            @Override
            public boolean isNeedShowDialog() {
                return true;
            }
        });

        // Clearing the history layer resets only the history mixture types.
        formChooseStructuralLayerOther.setOnClickRightImgListener(new FormActionLayout.OnClickRightImgListener() {
            @Override
            public void onClickRightImg() {
                selectStructuralLayerHistoryBean = null;

                materialTypeBeanHistoryList.clear();
                selectMaterialTypeHistoryBean = null;
                formChooseMaterialTypeOther.setShowText("");
                formChooseMaterialTypeOther.notifyDataSetChanged(materialTypeBeanHistoryList);
            }
        });


        formChooseMaterialTypeOther.setOnPickerDialogItemSelectListener(new FormActionLayout.OnPickerDialogItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int option2, int options3, View view) {
                // This is the lowest history level, so a choice only updates the shown text.
                if (!materialTypeBeanHistoryList.isEmpty()) {
                    selectMaterialTypeHistoryBean = materialTypeBeanHistoryList.get(options1);
                    formChooseMaterialTypeOther.setShowText(selectMaterialTypeHistoryBean.getPickerViewText());

                }
            }

            @Override
            public boolean isNeedShowDialog() {
                return true;
            }
        });
        // Clearing the history mixture type drops only the selected bean.
        formChooseMaterialTypeOther.setOnClickRightImgListener(new FormActionLayout.OnClickRightImgListener() {
            @Override
            public void onClickRightImg() {
                selectMaterialTypeHistoryBean = null;
            }
        });

    }



    @Override
    protected void loadLastProduceInfo() {
        // Asks for the last production station record. This class's onSuccessResponse tests
        // neither this id nor the history one below, so any handling of these two responses
        // happens in the superclass call made there.
        mixtureMixingLogic.getLastStationInfoByProjectId(R.id.get_last_produce_station_info);
        // 给历史数据设置默认查询条件
        mixtureMixingLogic.getHistorySearchCondition(R.id.get_last_produce_station_info_history);
    }

    /**
     * Each load method does nothing unless every level above it is selected. The request id tells
     * onSuccessResponse which list to refill, and current-page requests use ids without the
     * _history suffix.
     */
    private void loadMixingStationCurrentData() {
        if (selectCurrentTenderBean != null) {
            mixtureMixingLogic.getMixingStationByTenderId(selectCurrentTenderBean.getId(), R.id.get_mixing_station_by_project);
        }
    }

    /**
     * Sends the tender id and the station's shebeiid. The response is handled under
     * get_structural_layer_data.
     */
    private void loadStructuralLayerCurrentData() {
        if (selectCurrentTenderBean != null && selectMixingStationCurrentBean != null) {
            mixtureMixingLogic.getStructuralLayerData(selectCurrentTenderBean.getId(), selectMixingStationCurrentBean.getShebeiid(), R.id.get_structural_layer_data);
        }
    }

    /**
     * Adds the layer's jiegoucheng to the tender id and station shebeiid. This is the last request
     * in the current-page chain.
     */
    private void loadMaterialTypeCurrentData() {
        if (selectCurrentTenderBean != null && selectMixingStationCurrentBean != null && selectStructuralLayerCurrentBean != null) {
            mixtureMixingLogic.getMaterialTypeData(selectCurrentTenderBean.getId(), selectMixingStationCurrentBean.getShebeiid(), selectStructuralLayerCurrentBean.getJiegoucheng(), R.id.get_material_type_data);
        }
    }


    private void loadMixingStationHistoryData() {
        if (selectHistoryTenderBean != null) {
            // The history counterpart sends the same request with the history tender. It uses the
            // _history id, so the response fills the history station list and not the current one.
            mixtureMixingLogic.getMixingStationByTenderId(selectHistoryTenderBean.getId(), R.id.get_mixing_station_by_project_history);
        }
    }

    private void loadStructuralLayerHistoryData() {
        if (selectHistoryTenderBean != null && selectMixingStationHistoryBean != null) {
            // Same parameters as the current-page layer request, taken from the history
            // selections.
            mixtureMixingLogic.getStructuralLayerData(selectHistoryTenderBean.getId(), selectMixingStationHistoryBean.getShebeiid(), R.id.get_structural_layer_data_history);
        }
    }

    private void loadMaterialTypeHistoryData() {
        if (selectHistoryTenderBean != null && selectMixingStationHistoryBean != null && selectStructuralLayerHistoryBean != null) {
            // Same parameters as the current-page mixture-type request, taken from the history
            // selections.
            mixtureMixingLogic.getMaterialTypeData(selectHistoryTenderBean.getId(), selectMixingStationHistoryBean.getShebeiid(), selectStructuralLayerHistoryBean.getJiegoucheng(), R.id.get_material_type_data_history);
        }
    }

    @Override
    public void onSuccessResponse(Message msg) {
        // The superclass handles the message first. Every branch below then reads msg.obj as a
        // BaseResult whose getData() list is copied unchecked into a typed list, so the element
        // type depends on how the response for that id was parsed.
        super.onSuccessResponse(msg);
        BaseResult<List> result = (BaseResult<List>) msg.obj;
        // Current-page stations: the list is replaced and re-sent to the picker. Then the station
        // whose shebeiid equals the last production record's is selected. Example: stations s1, s2
        // and s3 with record s2 give findIndex 1 and select s2 at picker position 1. With record
        // s9 there is no match, so findIndex stays 0 and the first station is selected, and picker
        // position and selection still agree.
        if (msg.what == R.id.get_mixing_station_by_project) {
            mixingStationBeanCurrentList.clear();
            mixingStationBeanCurrentList.addAll(result.getData());
            formChooseMixtureStation.notifyDataSetChanged(mixingStationBeanCurrentList);

            // An empty response starts no layer request, so the chain stops at this level.
            if (!mixingStationBeanCurrentList.isEmpty()) {

                boolean isFind = false;
                int findIndex = 0;
                for (int i = 0; i < mixingStationBeanCurrentList.size(); i++) {
                    MixingStationBean mixingStationBean = mixingStationBeanCurrentList.get(i);
                    if (mixingStationBean.getShebeiid().equals(lastProduceStationBean.getShebeiid())) {
                        findIndex = i;
                        selectMixingStationCurrentBean = mixingStationBean;
                        isFind = true;
                        break;
                    }
                }

                if (!isFind) {
                    selectMixingStationCurrentBean = mixingStationBeanCurrentList.get(0);
                }

                formChooseMixtureStation.setSelectedPosition(findIndex);
                formChooseMixtureStation.setShowText(selectMixingStationCurrentBean.getPickerViewText());
                // Requesting layers right after the automatic choice makes one tender selection
                // cascade through all three lower levels without further taps.
                loadStructuralLayerCurrentData();
            }
        } else if (msg.what == R.id.get_structural_layer_data) {
            // Current-page layers follow the same replace-then-match pattern, matching jiegoucheng
            // against the last production record and falling back to position 0.
            structuralLayerBeanCurrentList.clear();
            structuralLayerBeanCurrentList.addAll(result.getData());
            formChooseStructuralLayer.notifyDataSetChanged(structuralLayerBeanCurrentList);

            if (!structuralLayerBeanCurrentList.isEmpty()) {

                int findIndex = 0;
                boolean isFind = false;
                for (StructuralLayerBean structuralLayerBean : structuralLayerBeanCurrentList) {
                    if (structuralLayerBean.getJiegoucheng().equals(lastProduceStationBean.getJiegoucheng())) {
                        // The for-each loop has no counter, so indexOf recovers the matched
                        // element's position for the picker.
                        findIndex = structuralLayerBeanCurrentList.indexOf(structuralLayerBean);
                        selectStructuralLayerCurrentBean = structuralLayerBean;
                        isFind = true;
                        break;
                    }
                }

                if (!isFind) {
                    selectStructuralLayerCurrentBean = structuralLayerBeanCurrentList.get(0);
                }

                formChooseStructuralLayer.setSelectedPosition(findIndex);
                formChooseStructuralLayer.setShowText(selectStructuralLayerCurrentBean.getPickerViewText());

                // Continues the chain by requesting mixture types for the layer just chosen.
                loadMaterialTypeCurrentData();
            }
        } else if (msg.what == R.id.get_material_type_data) {
            // Current-page mixture types: an entry's hunheliaoleixing is compared with the
            // record's cailiaoleixing, and the first entry is used when none matches. This branch
            // ends the chain and requests nothing further.
            materialTypeBeanCurrentList.clear();
            materialTypeBeanCurrentList.addAll(result.getData());
            formChooseMaterialType.notifyDataSetChanged(materialTypeBeanCurrentList);
            if (!materialTypeBeanCurrentList.isEmpty()) {

                boolean isFind = false;
                int findIndex = 0;
                for (MaterialTypeBean materialTypeBean : materialTypeBeanCurrentList) {
                    if (materialTypeBean.getHunheliaoleixing().equals(lastProduceStationBean.getCailiaoleixing())) {
                        findIndex = materialTypeBeanCurrentList.indexOf(materialTypeBean);
                        selectMaterialTypeCurrentBean = materialTypeBean;
                        isFind = true;
                        break;
                    }
                }

                if (!isFind) {
                    selectMaterialTypeCurrentBean = materialTypeBeanCurrentList.get(0);
                }

                formChooseMaterialType.setSelectedPosition(findIndex);
                formChooseMaterialType.setShowText(selectMaterialTypeCurrentBean.getPickerViewText());
            }
        } else if (msg.what == R.id.get_mixing_station_by_project_history) {
            // History stations mirror the current-page branch but match against
            // lastHistoryProduceStationBean. This lets the history page default to a different
            // record than the current page.
            mixingStationBeanHistoryList.clear();
            mixingStationBeanHistoryList.addAll(result.getData());
            formChooseMixtureStationOther.notifyDataSetChanged(mixingStationBeanHistoryList);

            if (!mixingStationBeanHistoryList.isEmpty()) {

                int findIndex = 0;
                boolean isFind = false;

                for (int i = 0; i < mixingStationBeanHistoryList.size(); i++) {
                    MixingStationBean mixingStationBean = mixingStationBeanHistoryList.get(i);
                    if (mixingStationBean.getShebeiid().equals(lastHistoryProduceStationBean.getShebeiid())) {
                        findIndex = i;
                        selectMixingStationHistoryBean = mixingStationBean;
                        isFind = true;
                        break;
                    }
                }

                if (!isFind) {
                    selectMixingStationHistoryBean = mixingStationBeanHistoryList.get(0);
                }

                formChooseMixtureStationOther.setSelectedPosition(findIndex);
                formChooseMixtureStationOther.setShowText(selectMixingStationHistoryBean.getPickerViewText());
                // Chains to the history layer request, which uses the station just chosen.
                loadStructuralLayerHistoryData();
            }
        } else if (msg.what == R.id.get_structural_layer_data_history) {
            // History layers are matched on jiegoucheng against the history record, falling back
            // to the first layer.
            structuralLayerBeanHistoryList.clear();
            structuralLayerBeanHistoryList.addAll(result.getData());
            formChooseStructuralLayerOther.notifyDataSetChanged(structuralLayerBeanHistoryList);

            if (!structuralLayerBeanHistoryList.isEmpty()) {

                int findIndex = 0;
                boolean isFind = false;
                for (StructuralLayerBean structuralLayerBean : structuralLayerBeanHistoryList) {
                    if (structuralLayerBean.getJiegoucheng().equals(lastHistoryProduceStationBean.getJiegoucheng())) {
                        findIndex = structuralLayerBeanHistoryList.indexOf(structuralLayerBean);
                        selectStructuralLayerHistoryBean = structuralLayerBean;
                        isFind = true;
                        break;
                    }
                }

                if (!isFind) {
                    selectStructuralLayerHistoryBean = structuralLayerBeanHistoryList.get(0);
                }

                formChooseStructuralLayerOther.setSelectedPosition(findIndex);
                formChooseStructuralLayerOther.setShowText(selectStructuralLayerHistoryBean.getPickerViewText());
                // Chains to the history mixture-type request.
                loadMaterialTypeHistoryData();
            }
        } else if (msg.what == R.id.get_material_type_data_history) {

            // History mixture types are matched on hunheliaoleixing against the history record's
            // cailiaoleixing. This ends the history chain.
            materialTypeBeanHistoryList.clear();
            materialTypeBeanHistoryList.addAll(result.getData());
            formChooseMaterialTypeOther.notifyDataSetChanged(materialTypeBeanHistoryList);
            if (!materialTypeBeanHistoryList.isEmpty()) {

                boolean isFind = false;
                int findIndex = 0;
                for (MaterialTypeBean materialTypeBean : materialTypeBeanHistoryList) {
                    if (materialTypeBean.getHunheliaoleixing().equals(lastHistoryProduceStationBean.getCailiaoleixing())) {
                        findIndex = materialTypeBeanHistoryList.indexOf(materialTypeBean);
                        selectMaterialTypeHistoryBean = materialTypeBean;
                        isFind = true;
                        break;
                    }
                }

                if (!isFind) {
                    selectMaterialTypeHistoryBean = materialTypeBeanHistoryList.get(0);
                }

                formChooseMaterialTypeOther.setSelectedPosition(findIndex);
                formChooseMaterialTypeOther.setShowText(selectMaterialTypeHistoryBean.getPickerViewText());
            }
        }
    }

    @Override
    protected void onFinishLoadTender() {
        // Runs once tenders have loaded. Each call does nothing unless its page already has a
        // tender selected. When it does, it starts that page's chain of station, layer and
        // mixture-type requests.
        loadMixingStationCurrentData();
        loadMixingStationHistoryData();
    }

    @Override
    protected void generateFilterParams() {
        // getCurrentItem gives the visible page: 0 means the current-day selections and any other
        // value means the history ones. An unset level is written as an empty string, never null.
        // Example: on the history page with a station chosen and its layer cleared, deviceId is
        // the station's shebeiid, while structrualLayer and materialType are both empty, because
        // clearing a layer also clears the mixture type.
        int curPager = dispatchViewPager.getCurrentItem();
        if (curPager == 0) {
            filterBean.setDeviceId(selectMixingStationCurrentBean != null ? selectMixingStationCurrentBean.getShebeiid() : "");
            filterBean.setTenderId(selectCurrentTenderBean != null ? selectCurrentTenderBean.getId() : "");
            filterBean.setStructrualLayer(selectStructuralLayerCurrentBean != null ? selectStructuralLayerCurrentBean.getJiegoucheng() : "");
            filterBean.setMaterialType(selectMaterialTypeCurrentBean != null ? selectMaterialTypeCurrentBean.getHunheliaoleixing() : "");
        } else {
            filterBean.setDeviceId(selectMixingStationHistoryBean != null ? selectMixingStationHistoryBean.getShebeiid() : "");
            filterBean.setTenderId(selectHistoryTenderBean != null ? selectHistoryTenderBean.getId() : "");
            filterBean.setStructrualLayer(selectStructuralLayerHistoryBean != null ? selectStructuralLayerHistoryBean.getJiegoucheng() : "");
            filterBean.setMaterialType(selectMaterialTypeHistoryBean != null ? selectMaterialTypeHistoryBean.getHunheliaoleixing() : "");
        }
    }
}
