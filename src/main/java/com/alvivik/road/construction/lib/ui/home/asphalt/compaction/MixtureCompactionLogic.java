/*
 * Sends the compaction-related queries for one project. Each public method reads the saved token,
 * fills a string map with the current project id and its own filter values, and passes the chosen
 * roadConstApi call to the inherited sendRequest along with the caller's what id, so the caller
 * can match the reply. No request goes out when getSPToken returns null. For most queries,
 * moduleName picks the endpoint family: a value equal to the text_grid_ya string resource selects
 * the plain calls, and anything else, including null, selects the ShuiWen calls.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.compaction;

import android.content.Context;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.RoadModuleInit;
import com.alvivik.road.construction.lib.base.BaseLogic;
import com.alvivik.road.construction.lib.ui.home.asphalt.compaction.bean.QueryRollingBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.compaction.fragment.bean.CompactionDataBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;

import java.util.HashMap;
import java.util.Map;

/**
 * describe：沥青（水稳）碾压相关接口
 */
public class MixtureCompactionLogic extends BaseLogic {

    /**
     * Set only by the three-argument constructor and never changed afterwards, so one instance
     * always talks to the same endpoint family.
     */
    private String moduleName;

    /**
     * Leaves moduleName null. Because the comparisons call equals on the resource string, a null
     * name never matches, and every switchable request from this instance goes to the ShuiWen
     * endpoint.
     */
    public MixtureCompactionLogic(Object context, Context ctx) {
        super(context, ctx);
    }

    public MixtureCompactionLogic(Object context, Context ctx, String module) {
        super(context, ctx);
        moduleName = module;
    }

    /**
     * Writes projectId into the caller's own map before the token check, replacing any value
     * already stored under that key. The map is therefore changed even when nothing is sent.
     */
    public void getCurrentProduceInfo(Map<String, String> map, int what) {
        TokenBean tokenBean = getSPToken();
        map.put("projectId", getSProject().getId());

        if (tokenBean != null) {

            if (RoadModuleInit.getAppContext().getString(R.string.text_grid_ya)
                    .equals(moduleName)) {
                sendRequest(roadConstApi.getCurrentProduceInfo(map,
                        tokenBean.getToken()), what);
            } else {
                sendRequest(roadConstApi.getShuiWenCurrentProduceInfo(map,
                        tokenBean.getToken()), what);
            }
        }
    }

    /**
     * With no saved token no request is sent. A what id outside the six handled ones sends nothing.
     */
    public void getRollingChartData(QueryRollingBean queryRollingBean, int what) {
        TokenBean tokenBean = getSPToken();
        if (tokenBean == null) {
            return;
        }
        // A fresh map is built for each call. A getter on queryRollingBean that returns null is
        // stored as a null value, since HashMap allows it. The key names are sent exactly as
        // written here.
        Map<String, String> map = new HashMap<>();
        map.put("now_projectId", getSProject().getId());
        map.put("bid", queryRollingBean.getBid());
        map.put("type", queryRollingBean.getType());
        map.put("jiegouceng", queryRollingBean.getStructuralLayer());
        map.put("cailiaoleixing", queryRollingBean.getMaterialType());
        map.put("startTime", queryRollingBean.getStarttime());
        map.put("endTime", queryRollingBean.getEndtime());
        // Each what id both picks the endpoint and is passed back through sendRequest. Velocity
        // and count queries switch on moduleName: for example, get_rolling_count_data_by_tender
        // with moduleName equal to text_grid_ya calls getRollingCountDataByTender.
        if (what == R.id.get_rolling_velocity_data_by_date) {

            if (RoadModuleInit.getAppContext().getString(R.string.text_grid_ya)
                    .equals(moduleName)) {
                sendRequest(roadConstApi.getRollingVelocityDataByDate(map,
                        tokenBean.getToken()), what);
            } else {
                sendRequest(roadConstApi.getShuiWenRollingVelocityDataByDate(map,
                        tokenBean.getToken()), what);
            }
        } else if (what == R.id.get_rolling_velocity_data_by_tender) {

            if (RoadModuleInit.getAppContext().getString(R.string.text_grid_ya)
                    .equals(moduleName)) {
                sendRequest(roadConstApi.getRollingVelocityDataByTender(map,
                        tokenBean.getToken()), what);
            } else {
                sendRequest(roadConstApi.getShuiWenRollingVelocityDataByTender(map,
                        tokenBean.getToken()), what);
            }
        } else if (what == R.id.get_rolling_temp_data_by_date) {
            // Temperature queries have no ShuiWen variant here, so both module kinds reach the
            // same endpoint.
            sendRequest(roadConstApi.getRollingTempDataByDate(map,
                    tokenBean.getToken()), what);
        } else if (what == R.id.get_rolling_temp_data_by_tender) {
            sendRequest(roadConstApi.getRollingTempDataByTender(map,
                    tokenBean.getToken()), what);
        } else if (what == R.id.get_rolling_count_data_by_date) {

            if (RoadModuleInit.getAppContext().getString(R.string.text_grid_ya)
                    .equals(moduleName)) {
                sendRequest(roadConstApi.getRollingCountDataByDate(
                        map, tokenBean.getToken()), what);
            } else {
                sendRequest(roadConstApi.getShuiWenRollingCountDataByDate(
                        map, tokenBean.getToken()), what);
            }
        } else if (what == R.id.get_rolling_count_data_by_tender) {

            if (RoadModuleInit.getAppContext().getString(R.string.text_grid_ya)
                    .equals(moduleName)) {
                sendRequest(roadConstApi.getRollingCountDataByTender(
                        map, tokenBean.getToken()), what);
            } else {
                sendRequest(roadConstApi.getShuiWenRollingCountDataByTender(
                        map, tokenBean.getToken()), what);
            }
        }

    }

    /**
     * Returns before reading the token when model is null. Otherwise the map is built first and
     * sent only if a token exists. mImageModuleType is sent as its decimal text, so 2 becomes "2",
     * and date is passed through unchanged.
     */
    public void getBuildWorkImageParams(CompactionDataBean model, int mImageModuleType, String date, int whatBuildWorkImage) {

        if(model == null){
            return;
        }
        TokenBean tokenBean = getSPToken();
        Map<String, String> params = new HashMap<>();
        params.put("projectId",getSProject().getId());
        params.put("biaoduanId",model.getBid());
        params.put("cailiaoleixing",model.getCailiaoleixing());
        params.put("jiegouceng",model.getJiegouceng());
        params.put("module",String.valueOf(mImageModuleType));
        params.put("workDate",date);

        if (tokenBean != null){
            sendRequest(roadConstApi.getBuildWorkImageParams(params,tokenBean.getToken()),whatBuildWorkImage);
        }
    }
}
