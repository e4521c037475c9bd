/*
 * Builds and sends the network requests behind the asphalt and water-stabilized mixture transport
 * screens: tender lists, statistics charts, daily transported weight, paged transport records,
 * vehicle totals, vehicle types, parameter configuration, vehicle positions and tracks. Each
 * method reads the saved token and current project through BaseLogic, assembles the query
 * parameters, and hands the API call with the caller's requestType to sendRequest; that id is how
 * the caller later tells the replies apart. When no token is stored, nothing is sent.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.transport;

import android.content.Context;

import com.alvivik.road.construction.lib.base.BaseLogic;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.QueryParameterBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;

import java.util.HashMap;
import java.util.Map;

public class MixtureTransportLogic extends BaseLogic {
    /**
     * Values kept in QueryParameterBean's module; getDayTransportWeightData turns TYPE_ASPHALT
     * into transportType "0" and any other value into "1".
     */
    public static final String TYPE_SHUIWEN = "shuiwen";
    public static final String TYPE_ASPHALT = "liqing";

    public MixtureTransportLogic(Object activityPointer, Context aContext) {
        super(activityPointer, aContext);
    }

    /**
     * 获取当前项目各个标段
     */
    public void getTenderListByProjectId(int requestType){
        // getSProject() is called here before any token check and without a null check, so a
        // current project must be set before this method is called.
        TokenBean tokenBean = getSPToken();
        Map<String, String> params = new HashMap<>();
        params.put("projectid", getSProject().getId());
        if (tokenBean != null){
            sendRequest(roadConstApi.getBidByProjectId(params, tokenBean.getToken()), requestType);
        }
    }

    /**
     * (水稳、沥青)统计图表
     */
    public void getTransportChartData(QueryParameterBean bean,int requestType){
        TokenBean tokenBean = getSPToken();
        Map<String, String> params = new HashMap<>();
        // Null dates and a null tender id are sent as empty strings rather than left out, so every
        // one of these keys is always present in the request.
        params.put("starttime", bean.getStarttime() == null ? "" : bean.getStarttime());
        params.put("endtime", bean.getEndtime() == null ? "" : bean.getEndtime());
        params.put("bid", bean.getTenderid() == null ? "" : bean.getTenderid());
        params.put("projectid", getSProject().getId());
        params.put("module", bean.getModule());

        if (tokenBean != null) {
            sendRequest(roadConstApi.getTransportChartData(params, tokenBean.getToken()), requestType);
        }
    }

    public void getDayTransportWeightData(QueryParameterBean bean,int requestType){
        TokenBean tokenBean = getSPToken();
        Map<String, String> params = new HashMap<>();
        params.put("startDate", bean.getStarttime() == null ? "" : bean.getStarttime());
        params.put("endDate", bean.getEndtime() == null ? "" : bean.getEndtime());
        params.put("bid", bean.getTenderid() == null ? "" : bean.getTenderid());
        params.put("pid", getSProject().getId());
        // Maps the module name to the numeric transportType this endpoint takes: "liqing" gives
        // "0", while "shuiwen" or any other value, including null, gives "1".
        params.put("transportType", TYPE_ASPHALT.equals(bean.getModule()) ? "0" : "1");

        if (tokenBean != null) {
            sendRequest(roadConstApi.getDayTransportWeightData(params, tokenBean.getToken()), requestType);
        }
    }

    /**
     * 运输列表接口
     */
    public void getMixtureTransportList(QueryParameterBean queryParameterBean,int current,int requestType){
        TokenBean tokenBean = getSPToken();
        Map<String, String> params = new HashMap<>();
        params.put("startDate", queryParameterBean.getStarttime() == null?"":queryParameterBean.getStarttime());
        params.put("endDate", queryParameterBean.getEndtime() == null?"":queryParameterBean.getEndtime());
        params.put("bid", queryParameterBean.getTenderid() == null?"":queryParameterBean.getTenderid());
        params.put("pid", getSProject().getId());
        // Unlike getDayTransportWeightData, the module string goes out unchanged as transportType.
        params.put("transportType", queryParameterBean.getModule()) ;
        // current is the page number supplied by the caller; the page size is fixed at 10 records.
        params.put("current",String.valueOf(current));
        params.put("pageSize",String.valueOf(10));

        if (tokenBean != null) {
            sendRequest(roadConstApi.getMixtureTransportListData(params, tokenBean.getToken()), requestType);
        }
    }

    public void getTranportCarType(int requestType){
        TokenBean tokenBean = getSPToken();

        // Both this method and getTransportCarLocationList check for a missing project, so without
        // one they send nothing.
        if (tokenBean != null && getSProject() != null) {
            sendRequest(roadConstApi.getTranportCarType(getSProject().getId(),tokenBean.getToken()), requestType);
        }
    }

    /**
     * 获取运输参数配置
     * @param tableName
     * @param form_key
     * @param requestType
     */
    public void getTransportParams(String tableName,String form_key,int requestType){
        TokenBean tokenBean = getSPToken();

        if (tokenBean != null) {
            // tableName and form_key are forwarded unchanged to the parameter-configuration
            // endpoint.
            sendRequest(roadConstApi.getTravelDataParams(tableName, form_key, tokenBean.getToken()), requestType);
        }

    }

    /**
     * Sends only the date range and project id; the tender and module held in the bean are not
     * part of this request.
     */
    public void getTransportCarSum(QueryParameterBean queryParameterBean,int requestType){
        TokenBean tokenBean = getSPToken();
        Map<String, String> params = new HashMap<>();
        params.put("startDate", queryParameterBean.getStarttime() == null?"":queryParameterBean.getStarttime());
        params.put("endDate", queryParameterBean.getEndtime() == null?"":queryParameterBean.getEndtime());

        params.put("pid", getSProject().getId());

        if (tokenBean != null) {
            sendRequest(roadConstApi.getTransportCarSum(params, tokenBean.getToken()), requestType);
        }
    }

    /**
     * 获取车辆 定位 列表
     */
    public void getTransportCarLocationList(int requestType){
        TokenBean tokenBean = getSPToken();

        if (tokenBean != null && getSProject() != null) {
            sendRequest(roadConstApi.getTransportCarLocationList(getSProject().getId(), tokenBean.getToken()), requestType);
        }
    }

    /**
     * 获取车辆轨迹
     */
    public void getTransportTrack(String carId,int requestType){
        TokenBean tokenBean = getSPToken();

        if (tokenBean != null) {
            // carId is passed straight through, and no project id is attached to track requests.
            sendRequest(roadConstApi.getTransportTrack(carId, tokenBean.getToken()), requestType);
        }
    }
}
