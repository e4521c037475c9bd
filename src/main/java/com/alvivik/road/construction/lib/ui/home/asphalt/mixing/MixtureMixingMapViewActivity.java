/*
 * Shows the asphalt mixing stations as map markers and opens the analysis screen for either the
 * current day or the history. The map-load callback asks mixtureMixingLogic for the project's
 * stations. The success handler for that request appends them to the inherited
 * mixingStationBeanList, turns each one into a MarkerBean and passes the batch to addMarker. Both
 * analysis handlers hand the same station list and supplier object to MixtureMixingActivity, and
 * differ only in the tab tag they send.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing;

import android.content.Intent;
import android.os.Message;

import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.bean.MarkerBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.bean.MixingStationBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.bean.SupplierBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MixtureMixingMapViewActivity extends HunBhMapActivity {


    /**
     * 选择的标段信息
     */
    private SupplierBean selectSupplierBean = new SupplierBean();

    @Override
    public void init() {
        super.init();
    }


    @Override
    protected void initToolbar() {
    }

    @Override
    protected boolean isAsphalt() {
        // Returning true marks this screen as the asphalt variant for the parent map activity.
        return true;
    }

    @Override
    protected void afterReloginAction(List<Integer> actionResIdList) {

    }

    @Override
    protected void onMapLoadCallBack() {
        //获取标段ID获取所有配标机械信息
        mixtureMixingLogic.getMixingStationByProjectId(R.id.get_mixing_station_by_project);
    }

    @Override
    public void handleCurrentDayAnalyse() {
        Intent intent = new Intent(mContext, MixtureMixingActivity.class);
        intent.putExtra("select_supplier_tag", selectSupplierBean);
        // The cast picks the Serializable overload of putExtra, and it succeeds at runtime only if
        // the list object itself is serializable.
        intent.putExtra("tag_station_list", (Serializable) mixingStationBeanList);
        // The receiving activity must read the keys select_supplier_tag, tag_station_list and
        // tab_item_tag under exactly these names; "current" and "history" are the only tab values
        // sent.
        intent.putExtra("tab_item_tag", "current");
        startActivity(intent);
    }

    @Override
    public void handleHistoryAnalyse() {
        Intent intent = new Intent(mContext, MixtureMixingActivity.class);
        intent.putExtra("select_supplier_tag", selectSupplierBean);
        intent.putExtra("tag_station_list", (Serializable) mixingStationBeanList);
        intent.putExtra("tab_item_tag", "history");
        startActivity(intent);
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        if (msg.what == R.id.get_mixing_station_by_project) {
            // addAll appends to whatever the list already holds, and the loop below builds markers
            // from the whole list, not just this reply; a null data payload makes addAll throw
            // NullPointerException.
            mixingStationBeanList.addAll((List<MixingStationBean>) baseResult.getData());
            List<MarkerBean> markerBeanList = new ArrayList<>();

            // One marker per station, copied field by field, with the coordinates kept as strings:
            // gdlng goes to lng and gdlat goes to lat.
            for (MixingStationBean mixingStationBean : mixingStationBeanList) {
                MarkerBean markerBean = new MarkerBean();
                markerBean.isWork = mixingStationBean.getIsWork();
                markerBean.shebeiName = mixingStationBean.getShebeiname();
                markerBean.shebeiId = mixingStationBean.getShebeiid();
                markerBean.lng = mixingStationBean.getGdlng();
                markerBean.lat = mixingStationBean.getGdlat();
                markerBean.biaoduanName = mixingStationBean.getBiaoduanname();
                markerBeanList.add(markerBean);
            }
            addMarker(markerBeanList);
        }
    }
}
