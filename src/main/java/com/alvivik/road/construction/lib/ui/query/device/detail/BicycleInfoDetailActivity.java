/*
 * Shows a device's run time per day as a chart. init sends one request keyed by the device id from
 * the intent. onSuccessResponse turns each per-day list in the reply into a RunTimeBean and hands
 * the whole list to machineRunTimeChartView.
 */
package com.alvivik.road.construction.lib.ui.query.device.detail;

import android.os.Message;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.query.device.bean.BicycleDetailChartBean;
import com.alvivik.road.construction.lib.ui.query.score.ScoreLogic;
import com.alvivik.road.construction.lib.ui.view.chart.MachineRunTimeChartView;

import java.util.ArrayList;
import java.util.List;

public class BicycleInfoDetailActivity extends BaseRoadConstructionActivity {


    /**
     * Callers put the device id in the intent under this key. Without it, getStringExtra yields
     * null, and that null is passed on to the request unchanged.
     */
    public static final String DEVICE_ID_KEY="device_id_key";

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_bicycle_info_detail;
    }

    @Override
    protected void afterReloginAction(List<Integer> moduleIdList) {

    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext)
                .setShowToolbar(true)
                .setShowBackEnable()
                .setTitle("详情")
                .build();
    }

    /**
     * Left package-private so the binding class in this package can assign it.
     */
    MachineRunTimeChartView machineRunTimeChartView;

    @Override
    public void init() {
        // The device's seven days come back under get_machine_efficiency_detail.
        ScoreLogic scoreLogic = registLogic(new ScoreLogic(this, mContext));
        showProgress();
        // The request id passed here comes back as msg.what, which is how onSuccessResponse
        // recognises this reply.
        scoreLogic.getMachineEffciencyDetail(getIntent().getStringExtra(DEVICE_ID_KEY), R.id.get_machine_efficiency_detail);

    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult baseResult=(BaseResult)msg.obj;
        if(msg.what==R.id.get_machine_efficiency_detail){
            BicycleDetailChartBean bicycleDetailChartBean= (BicycleDetailChartBean) baseResult.getData();
            List<MachineRunTimeChartView.RunTimeBean> list=new ArrayList<>();
            for(List<MachineRunTimeChartView.DetailBean> detailBeen:bicycleDetailChartBean.getSevenList()){
                MachineRunTimeChartView.RunTimeBean runTimeBean=new MachineRunTimeChartView.RunTimeBean();
                runTimeBean.detailBeanList = detailBeen;
                // Each entry's date comes from the day field of its list's first entry. For
                // example, an inner list of three entries becomes a single RunTimeBean that holds
                // all three and is dated with the first one's day.
                runTimeBean.dateString = detailBeen.get(0).day;
                list.add(runTimeBean);

            }
            machineRunTimeChartView.setRunTimeBeanList(list);

        }
    }
}
