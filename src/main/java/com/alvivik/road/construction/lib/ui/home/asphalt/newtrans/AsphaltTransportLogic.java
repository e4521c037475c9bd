/*
 * Builds and sends the requests for one project's asphalt transport screens: the supplier list,
 * the paged transport list and the paged check-item list for one transport record. Each method
 * reads the saved token (and, for the supplier list, the saved project) through BaseLogic, and
 * sends nothing when these are missing. The given id goes along with the request;
 * TransportDetailActivity compares it with msg.what to pick out the detail-list reply. Paging
 * comes from the caller's QueryTransportListParam, whose int fields are turned into strings here.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.newtrans;

import android.content.Context;

import com.alvivik.road.construction.lib.base.BaseLogic;
import com.alvivik.road.construction.lib.ui.home.asphalt.newtrans.bean.QueryTransportListParam;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.ui.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 *     注：沥青运输逻辑
 *
 */
public class AsphaltTransportLogic extends BaseLogic {

    public AsphaltTransportLogic(Object clazz, Context mContext) {
        super(clazz, mContext);
    }

    //当前项目的供应商列表
    public void getCompanyList(int id) {
        TokenBean tokenBean = getSPToken();
        ProjectBean projectBean = getSProject();
        // Both the token and the project must be present, because the project id goes into the
        // request together with the token.
        if (tokenBean != null && projectBean != null) {
            sendRequest(roadConstApi.getCompanyList(projectBean.getId(), tokenBean.getToken()), id);
        }
    }

    //沥青运输列表
    public void getAsphaltTransportList(QueryTransportListParam queryTransportListParam, int id) {
        TokenBean tokenBean = getSPToken();
        if (tokenBean != null) {
            Map<String, String> queryMap = new HashMap<>();
            queryMap.put("startDate", StringUtil.convertStringIfNull(queryTransportListParam.startDate));
            queryMap.put("endDate", StringUtil.convertStringIfNull(queryTransportListParam.endDate));
            queryMap.put("bid", StringUtil.convertStringIfNull(queryTransportListParam.bid));
            // pid comes from the saved project rather than from the param object, and unlike the
            // other entries it is not passed through convertStringIfNull.
            queryMap.put("pid", getSProject().getId());
            queryMap.put("gys", StringUtil.convertStringIfNull(queryTransportListParam.gys));
            // current and size are ints, so String.valueOf always gives text; with current 2 and
            // size 10 the map holds "2" and "10".
            queryMap.put("current", StringUtil.convertStringIfNull(String.valueOf(queryTransportListParam.current)));
            queryMap.put("size", StringUtil.convertStringIfNull(String.valueOf(queryTransportListParam.size)));
            sendRequest(roadConstApi.getAsphaltTransportList(queryMap, tokenBean.getToken()), id);
        }
    }

    //运输详情检测项列表
    public void getTransportDetailList(QueryTransportListParam queryTransportListParam, int id) {
        TokenBean tokenBean = getSPToken();
        if (tokenBean != null) {
            Map<String, String> queryMap = new HashMap<>();
            // Only the record id and the paging values are sent here; the date, bid and gys
            // filters are not used for the detail list.
            queryMap.put("transportLiqingTravelId", StringUtil.convertStringIfNull(queryTransportListParam.transportLiqingTravelId));
            queryMap.put("current", StringUtil.convertStringIfNull(String.valueOf(queryTransportListParam.current)));
            queryMap.put("size", StringUtil.convertStringIfNull(String.valueOf(queryTransportListParam.size)));
            sendRequest(roadConstApi.getTransportDetailList(queryMap, tokenBean.getToken()), id);
        }
    }

}
