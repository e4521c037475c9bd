/*
 * Water-stabilized mixing-plant map built on the shared mixing map screen. Once the map loads, it
 * requests plant locations, turns each plant into a MarkerBean and passes the markers to
 * addMarker. Tapping a cluster item requests that device's suppliers; the reply refills
 * popMixtureList, which backs the pop-up adapter, and selects the first supplier. Both replies
 * arrive through onSuccessResponse and are told apart by msg.what.
 */
package com.alvivik.road.construction.lib.ui.home.shuiwen.mixing;

import android.content.Intent;
import android.os.Message;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.AMixtureMixingMapViewActivity;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.bean.MixtureItem;
import com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.adapter.ShuiWenMixturePopAdapter;
import com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.bean.ShuiWenMixtureBean;
import com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.bean.ShuiWenSupplierBean;

import java.util.ArrayList;
import java.util.List;

public class ShuiWenMixtureMixingMapViewActivity extends AMixtureMixingMapViewActivity {


    /**
     * 水稳厂站列表
     */
    private List<ShuiWenSupplierBean> popMixtureList = new ArrayList<>();
    private List<ShuiWenMixtureBean> mixtureBeanList = new ArrayList<>();
    private ShuiWenMixturePopAdapter shuiWenMixturePopAdapter;
    /**
     * Starts as an empty bean, so it is never null before the first supplier reply; a non-empty
     * reply replaces it with the first supplier.
     */
    private ShuiWenSupplierBean selectSupplierBean = new ShuiWenSupplierBean();

    @Override
    public void init() {
        super.init();
    }

    @Override
    protected int getMarkerOnline() {
        return R.mipmap.icon_swbh;
    }

    @Override
    protected int getMarkerOffline() {
        return R.mipmap.icon_swbhh;
    }

    @Override
    protected void onMapLoadCallBack() {
        // The reply comes back to onSuccessResponse with what set to get_shuiwen_mixing_map_info.
        mixtureMixingLogic.getShuiWenMapInfo(R.id.get_shuiwen_mixing_map_info);
    }

    @Override
    protected void afterReloginAction(List<Integer> actionIdList) {
        // Re-selects the first supplier already held; an empty list keeps the previous selection.
        if (!popMixtureList.isEmpty())
            selectSupplierBean = popMixtureList.get(0);
    }

    @Override
    protected BaseAdapter getPopAdapter() {
        // The adapter wraps popMixtureList itself, which is cleared and refilled in place, so
        // notifyDataSetChanged is enough to refresh it.
        shuiWenMixturePopAdapter = new ShuiWenMixturePopAdapter(mContext, popMixtureList);
        return shuiWenMixturePopAdapter;
    }

    @Override
    protected void notifyDataSetChanged() {
        // This needs getPopAdapter to have run first, because shuiWenMixturePopAdapter is null
        // until then.
        shuiWenMixturePopAdapter.notifyDataSetChanged();
    }

    @Override
    public void handleCurrentDayAnalyse() {
        Intent intent = new Intent(mContext, ShuiWenMixtureMixingActivity.class);
        // The extra value "current" or "history" tells ShuiWenMixtureMixingActivity which tab to
        // open.
        intent.putExtra("tab_item_tag", "current");
        startActivity(intent);
    }

    @Override
    public void handleHistoryAnalyse() {
        Intent intent = new Intent(mContext, ShuiWenMixtureMixingActivity.class);
        intent.putExtra("tab_item_tag", "history");
        startActivity(intent);
    }

    @Override
    protected void onHandleClusterItemClick(MixtureItem mixtureItem) {
        // The supplier reply is handled in the second branch of onSuccessResponse.
        mixtureMixingLogic.getShuiWenSupplierByDeviceId(mixtureItem.getId(), R.id.get_shuiwen_suppliers_by_device_id);
    }


    @Override
    protected void handleClickPopItem(MixtureItem mixtureItem) {

    }

    @Override
    public void onSuccessResponse(Message msg) {
        // The super call runs first so that the shared handling happens before the cast of msg.obj
        // to BaseResult.
        super.onSuccessResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        if (msg.what == R.id.get_shuiwen_mixing_map_info) {
            mixtureBeanList.clear();
            mixtureBeanList.addAll((List<ShuiWenMixtureBean>) baseResult.getData());
            List<MarkerBean> beanList = new ArrayList<>();
            for (ShuiWenMixtureBean bean : mixtureBeanList) {
                MarkerBean markerBean = new MarkerBean();
                // isWork is true only when getIsWork() returns 1; for example, 0 or 2 marks the
                // plant as not working.
                markerBean.isWork = bean.getIsWork() == 1;
                markerBean.shebeiName = bean.getShebeiName();
                markerBean.shebeiId = bean.getShebeiid();
                markerBean.lng = bean.getLng();
                markerBean.lat = bean.getLat();
                markerBean.biaoduanName=bean.getBiaoduanName();
                beanList.add(markerBean);
            }
            addMarker(beanList);
            notifyDataSetChanged();
            zoomToSpan();
        } else if (msg.what == R.id.get_shuiwen_suppliers_by_device_id) {
            popMixtureList.clear();
            popMixtureList.addAll((List<ShuiWenSupplierBean>) baseResult.getData());
            if (!popMixtureList.isEmpty())
                selectSupplierBean = popMixtureList.get(0);
            // The tapped plant's pop-up shows the suppliers (or a toast when there are none).
            showInfoWindow();
        }

    }

    @Override
    protected void initToolbar() {

    }

    @Override
    protected boolean isAsphalt() {
        // Returns false, so callers of isAsphalt see this screen as the non-asphalt variant.
        return false;
    }

}
