/*
 * Fills the current-day analysis screen for the shuiwen mixing module on top of
 * ACurrentDayAnalyseFragment. It keeps one ShuiWenQueryBean of request parameters. The bean is
 * filled either from the activity's last-production station bean, on
 * FinishLoadLastProduceInfoEvent, or from a filter event of type "current". Both paths then
 * request the material-ratio data and the chart data through mixtureMixingLogic. onResponse picks
 * replies by request id: the material reply updates the titles and rebuilds the ratio table from
 * shuiwenBanheStuffScaleVoListBeanList. Tab 0 loads cement usage and tab 1 loads one bin chosen
 * from the picker list built in init, while onSchedule repeats the ratio load plus the active
 * tab's load.
 */
package com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment;

import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.baselib.util.DateUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.ACurrentDayAnalyseFragment;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.LastProduceStationBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.MaterialDosageBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.event.FinishLoadLastProduceInfoEvent;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.event.OnFilterEvent;
import com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.ShuiWenMixtureMixingActivity;
import com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment.bean.ShuiWenMaterialDosageBean;
import com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment.bean.ShuiWenQueryBean;
import com.alvivik.road.construction.lib.ui.util.StringUtil;
import com.alvivik.road.construction.lib.ui.view.combine.SelectItemBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 当前数据分析
 */

public class ShuiWenCurrentDayAnalyseFragment extends ACurrentDayAnalyseFragment {
    /**
     * Set from the host activity in onReceiveLoadTenderEvent. The filter handler reads it as the
     * second choice for the start time, and the material reply reads its layer name; both guard
     * against null.
     */
    private LastProduceStationBean lastProduceStationBean = null;
    /**
     * Replaced by each material reply. If a reply carries no data it becomes null, and that reply
     * changes nothing on screen.
     */
    private ShuiWenMaterialDosageBean shuiWenMaterialDosageBean = new ShuiWenMaterialDosageBean();
    /**
     * Rows of the ratio table, cleared and refilled on each non-null material reply. Its emptiness
     * is what isEmptyMaterialList reports.
     */
    private List<ShuiWenMaterialDosageBean.ShuiwenBanheStuffScaleVoListBean> shuiwenBanheStuffScaleVoListBeanList = new ArrayList<>();
    /**
     * Picker entries for the bin tab, built in init. Each entry has only its depot name set.
     */
    private List<ShuiWenMaterialDosageBean.ShuiwenBanheStuffScaleVoListBean> list = new ArrayList<>();

    /**
     * One shared parameter object that every load method sends. Values set by one event stay in
     * place for later loads until another event overwrites them.
     */
    ShuiWenQueryBean shuiWenQueryBean = new ShuiWenQueryBean();//参数集合

    @Override
    public void init(){
        super.init();
        //补充初始化数据
        //塞入1#，2#，3#，4#，5#，6#仓，矿粉
        for( int i=1; i<=6 ;i++){
            ShuiWenMaterialDosageBean.ShuiwenBanheStuffScaleVoListBean shuiwenBanheStuffScaleVoListBean =new ShuiWenMaterialDosageBean.ShuiwenBanheStuffScaleVoListBean();
            shuiwenBanheStuffScaleVoListBean.setDepotName(i+"#仓");
            list.add(shuiwenBanheStuffScaleVoListBean);
        }
        ShuiWenMaterialDosageBean.ShuiwenBanheStuffScaleVoListBean shuiwenBanheStuffScaleVoListBean2=new ShuiWenMaterialDosageBean.ShuiwenBanheStuffScaleVoListBean();
        shuiwenBanheStuffScaleVoListBean2.setDepotName("矿粉");
        list.add(shuiwenBanheStuffScaleVoListBean2);
        // The title shows zero tonnes until the first material reply replaces it.
        tvCurrentProduceTitle.setText( " 当日累计总产量：" + 0.0 + "吨" );
    }

    /**
     * 复写父方法，塞入各料仓的选择项
     * @return
     */
    @Override
    protected List<ShuiWenMaterialDosageBean.ShuiwenBanheStuffScaleVoListBean> getShuiWenMaterialDosageBeanList() {
        // Returns the field itself, filled in init, not a copy.
        return list;
    }

    @Override
    protected List<MaterialDosageBean> getAsphaltMaterialDosageBeanList() { return null; }

    @Override
    protected String getModuleString() {
        return "module_type_shuiwen";
    }

    /**
     * 图表类别选择回调
     * @param recipeType
     */
    @Override
    protected void onPickDosageType(String recipeType) {
        //赋值查询参数
        shuiWenQueryBean.setStone(recipeType);//料仓
        //刷新数据
        loadShuiWenStoneData();
    }

    @Override
    protected void loadChartData() {
        // Positions follow the order in getSelectBeanList: 0 is cement usage and 1 is bin ratio.
        // Any other value changes nothing.
        switch ( curSelectPos ){
            case 0://水泥用量加载
                // Only this case switches chart visibility; case 1 leaves the charts as they were.
                barChart.setVisibility(View.GONE);
                lineChart.setVisibility(View.VISIBLE);
                //切换时显示日期标题
                layoutTitle.setVisibility(View.VISIBLE);
                layoutChooseDosage.setVisibility(View.GONE);
                layoutChartTitle.setVisibility(View.GONE);
                loadShuiWenShuiNiData();//加载水泥用量
                break;

            case 1://各料仓比例加载
                // Each entry to tab 1 resets the picker and the selection to the first entry, 1#仓.
                // A bin picked earlier is therefore replaced by 1#仓 and reloaded.
                optionsPickerView.setPicker( list );
                if( !list.isEmpty() ){
                    //赋值用量分类
                    tvItemShow.setText( list.get(0).getPickerViewText() );
                    //赋值查询参数一次
                    shuiWenQueryBean.setStone( list.get(0).getPickerViewText() );
                    //赋值完毕以后刷新一次数据
                    loadShuiWenStoneData();//加载料仓数据
                }
                layoutTitle.setVisibility(View.GONE);
                layoutChooseDosage.setVisibility(View.VISIBLE);
                layoutChartTitle.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 入口级别方法
     */
    @Override
    protected void onSchedule() {
        // The ratio table is reloaded on every call, but only one chart is. Position 0 loads
        // cement data; any other position loads bin data with the stone value already in the
        // parameters.
        loadMaterialDosage();//仓库比例
        switch ( curSelectPos ){
            case 0:
                loadShuiWenShuiNiData();//加载水泥用量
                break;
            default:
                loadShuiWenStoneData();//加载料仓数据
                break;
        }

    }

    /**
     * 加载水泥用量数据
     */
    private void loadShuiWenShuiNiData() {
        if( shuiWenQueryBean != null ){
            // The second argument is the request id that comes back as msg.what in the reply.
            mixtureMixingLogic.getShuiWenShuiNiLineData( shuiWenQueryBean, R.id.get_shuiwen_shuini_data);//查询水泥用量信息
        }
    }

    /**
     * 加载料仓数据
     */
    private void loadShuiWenStoneData() {
        if( shuiWenQueryBean != null ){
            mixtureMixingLogic.getShuiWenStoneLineData( shuiWenQueryBean, R.id.get_shuiwen_stone_data);//查询料仓信息
        }
    }

    @Override
    protected List<SelectItemBean> getSelectBeanList() {
        // This local list shadows the field named list. Its order fixes the tab positions, and the
        // first item is pre-selected, so tab 0 is the default.
        List<SelectItemBean> list = new ArrayList<>();
        SelectItemBean itemBean = new SelectItemBean();
        itemBean.setItemName("水泥用量");
        itemBean.setSelect( true );
        list.add( itemBean );
        itemBean = new SelectItemBean();
        itemBean.setItemName("各料仓比例");
        list.add( itemBean );
        return list;
    }

    @Override
    protected boolean isEmptyMaterialList() {
        // Checks the ratio-table rows, not the picker entries.
        return shuiwenBanheStuffScaleVoListBeanList.isEmpty();
    }

    /**
     * 生成料仓配合比表格数据
     */
    @Override
    protected void generateTableData() {
        // Reset to 0 before the rows are built. The value it holds after the last row becomes the
        // table's layout height.
        tableHeight = 0;
        List<String> rowList = new ArrayList<>();
        // Each row is a label cell followed by one cell per bin, in list order; with three bins
        // every row has four cells. The first row is the only one that passes true as the second
        // argument. The third argument alternates false, true, false, true, false, true, false
        // down the seven rows.
        rowList.add("料仓");
        for( int i = 0; i<shuiwenBanheStuffScaleVoListBeanList.size(); i++){
            rowList.add( shuiwenBanheStuffScaleVoListBeanList.get(i).getDepotName() );
        }
        completeTableRow(rowList,true,false);

        // The same list is cleared and reused, so each row starts from its own label.
        rowList.clear();
        rowList.add("当前\n配合比");
        for( int i = 0; i<shuiwenBanheStuffScaleVoListBeanList.size(); i++){
            rowList.add( shuiwenBanheStuffScaleVoListBeanList.get(i).getRealValue() );
        }
        completeTableRow(rowList,false,true);

        rowList.clear();
        rowList.add("生产\n配合比");
        for( int i = 0; i<shuiwenBanheStuffScaleVoListBeanList.size(); i++){
            rowList.add( shuiwenBanheStuffScaleVoListBeanList.get(i).getPercentage() );
        }
        completeTableRow(rowList,false,false);

        rowList.clear();
        rowList.add("偏差");
        for( int i = 0; i<shuiwenBanheStuffScaleVoListBeanList.size(); i++){
            rowList.add( shuiwenBanheStuffScaleVoListBeanList.get(i).getDeviation() );
        }
        completeTableRow(rowList,false,true);

        rowList.clear();
        rowList.add("生产峰值");
        for( int i = 0; i<shuiwenBanheStuffScaleVoListBeanList.size(); i++){
            rowList.add( shuiwenBanheStuffScaleVoListBeanList.get(i).getRealMaxValue() );
        }
        completeTableRow(rowList,false,false);

        rowList.clear();
        rowList.add("生产谷值");
        for( int i = 0; i<shuiwenBanheStuffScaleVoListBeanList.size(); i++){
            rowList.add( shuiwenBanheStuffScaleVoListBeanList.get(i).getRealMinValue() );
        }
        completeTableRow(rowList,false,true);

        rowList.clear();
        rowList.add("总量(t)");
        for( int i = 0; i<shuiwenBanheStuffScaleVoListBeanList.size(); i++){
            rowList.add( shuiwenBanheStuffScaleVoListBeanList.get(i).getDosageTotal() );
        }
        completeTableRow(rowList,false,false);

        ((LinearLayout.LayoutParams)layoutMaterialDosage.getLayoutParams()).height = tableHeight;
    }

    /**
     * 加载配合比
     */
    private void loadMaterialDosage() {
        if( shuiWenQueryBean != null ){
            //查询参数调用
            mixtureMixingLogic.getShuiWenMaterial(shuiWenQueryBean, R.id.get_shuiwen_material);
        }
    }

    @Override
    protected void onResponse(Message msg) {
        // The progress dialog below is hidden for every reply, not only for the material one.
        super.onResponse(msg);

        // 隐藏dialog
        if (getActivity() instanceof ShuiWenMixtureMixingActivity){
            ((ShuiWenMixtureMixingActivity)getActivity()).hideProgress();
        }
        // msg.obj is cast to BaseResult before msg.what is checked.
        BaseResult baseResult = (BaseResult)msg.obj;

        // Only the material reply is handled here.
        if( msg.what ==  R.id.get_shuiwen_material ){//查询料仓配合比数据
            shuiWenMaterialDosageBean = (ShuiWenMaterialDosageBean)baseResult.getData();
            if( shuiWenMaterialDosageBean != null ){
                // The first title entry shows the reply's equalsDate.
                titleBeanList.get(0).setRightName( shuiWenMaterialDosageBean.getEqualsDate() );
                getTvCurrentProduceTopTitle.setText( StringUtil.convertStringIfNull( shuiWenMaterialDosageBean.getBiaoduanName() ) + "  " + StringUtil.convertStringIfNull( shuiWenMaterialDosageBean.getShebeiName() ) );
                // lastProduceStationBean stays null until onReceiveLoadTenderEvent has run.
                tvCurrentProduceTitle.setText( StringUtil.convertStringIfNull( lastProduceStationBean == null ? null : lastProduceStationBean.getJiegoucheng() ) + " " + StringUtil.convertStringIfNull( shuiWenMaterialDosageBean.getCailiaoleixing() ) + " 当日累计总产量："+ shuiWenMaterialDosageBean.getTotal() + "吨" );

                // The rows are cleared before the empty check. An empty or missing list therefore
                // leaves isEmptyMaterialList true and shows the empty view.
                shuiwenBanheStuffScaleVoListBeanList.clear();
                //更新材料配合比数据
                if( shuiWenMaterialDosageBean.getShuiwenBanheStuffScaleVoList() == null || shuiWenMaterialDosageBean.getShuiwenBanheStuffScaleVoList().isEmpty() ){
                    layoutViewEmpty.setVisibility(View.VISIBLE);
                    layoutMaterialDosage.setVisibility(View.GONE);
                } else{
                    layoutViewEmpty.setVisibility(View.GONE);
                    layoutMaterialDosage.setVisibility(View.VISIBLE);
                    shuiwenBanheStuffScaleVoListBeanList.addAll(shuiWenMaterialDosageBean.getShuiwenBanheStuffScaleVoList());
                    //更新材料配合比表格
                    generateMaterialTableLayout();
                }

            }
        }
    }

    @Override
    protected void onErrorResponse(Message msg) {
        // The dialog is hidden on errors too, as long as the host is ShuiWenMixtureMixingActivity.
        super.onErrorResponse(msg);
        // 隐藏dialog
        if (getActivity() instanceof ShuiWenMixtureMixingActivity){
            ((ShuiWenMixtureMixingActivity)getActivity()).hideProgress();
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileterKeyEvent(OnFilterEvent fileterKeyEvent){
        // filterBean is replaced for every non-null event. The query and the reload happen only
        // when the filter type is "current".
        if (fileterKeyEvent != null){
            filterBean = fileterKeyEvent.getFilterBean();
            if ("current".equals(fileterKeyEvent.getFilterType())){
                //赋值查询参数
                shuiWenQueryBean.setShebeiid( filterBean.getDeviceId() );
                shuiWenQueryBean.setJiegouceng( filterBean.getStructrualLayer() );
                shuiWenQueryBean.setCailiaoleixing( filterBean.getMaterialType() );
                shuiWenQueryBean.setTenderid( filterBean.getTenderId() );
                //开始时间特殊处理
                String currentDateString = DateUtil.getDateStringGiven("yyyy-MM-dd");
                // Start time priority: the filter's date, then the station bean's equalsDate, then
                // today as yyyy-MM-dd. For example, an empty filter date with a null station bean
                // gives today's date.
                if(!AppUtil.isEmpty( filterBean.getCurrentDateString() )){
                    shuiWenQueryBean.setStarttime( filterBean.getCurrentDateString());
                }else if (lastProduceStationBean != null && !AppUtil.isEmpty( lastProduceStationBean.getEqualsDate() )){
                    shuiWenQueryBean.setStarttime( lastProduceStationBean.getEqualsDate() );
                } else {
                    shuiWenQueryBean.setStarttime( currentDateString );
                }
                //查询参数调用
                loadMaterialDosage();
                // The module parameter is not set here, so it keeps any value set earlier, such as
                // "cycle" from onReceiveLoadTenderEvent.
                loadChartData();
            }
        }
    }

    /**
     * 接收到标段和设备信息之后初始化
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveLoadTenderEvent(FinishLoadLastProduceInfoEvent event) {
        if( getActivity() instanceof ShuiWenMixtureMixingActivity){
            // The station bean is replaced only when the host is ShuiWenMixtureMixingActivity.
            lastProduceStationBean = ((ShuiWenMixtureMixingActivity)getActivity()).getLastProduceStationBean();
        }
        //赋值查询参数
        shuiWenQueryBean.setShebeiid( lastProduceStationBean.getShebeiid() );
        shuiWenQueryBean.setJiegouceng( lastProduceStationBean.getJiegoucheng() );
        shuiWenQueryBean.setCailiaoleixing( lastProduceStationBean.getCailiaoleixing() );
        shuiWenQueryBean.setTenderid( lastProduceStationBean.getBiaoduanid() );
        shuiWenQueryBean.setStarttime( lastProduceStationBean.getEqualsDate() );
        // This handler is the only place in the fragment that sets the module parameter and
        // materialKey, both to "cycle".
        shuiWenQueryBean.setModule( "cycle" );
        materialKey = "cycle";
        //查询参数调用
        loadMaterialDosage();
        loadChartData();
    }
}
