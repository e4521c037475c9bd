/*
 * Builds the query parameters for construction-report lists and passes each request, with a
 * caller-chosen code, to the inherited sendRequest. The screens shown compare that code with
 * msg.what in their response callbacks to tell replies apart. Every method first reads the stored
 * token and sends nothing when it is null, so the caller then gets no response at all. The project
 * id comes from the stored project, and tender ids fall back to the saved "option_bid" value when
 * the caller passes an empty one.
 */
package com.alvivik.road.construction.lib.ui.query.quality;

import android.content.Context;

import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.RoadModuleInit;
import com.alvivik.road.construction.lib.base.BaseLogic;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能说明：施工质量<br/>
 */
public class ProjectQualityLogic extends BaseLogic {



    /**
     * 上下文对象初始化
     *
     * @param view
     * @param context
     */
    public ProjectQualityLogic(Object view, Context context) {
        super(view, context);
    }


    /**
     * 日报列表查询
     *
     * @param pageNo
     * @param pageSize
     * @param startDate
     * @param endDate
     * @param moduleType
     * @param code
     */
    public void getDayReportList(int pageNo, int pageSize, String startDate, String endDate, String moduleType, int code) {
        TokenBean tokenBean = getSPToken();
        if (tokenBean != null) {
            sendRequest(roadConstApi.getDayReportList(getSProject().getId(), pageNo, pageSize, startDate, endDate, moduleType, tokenBean.getToken()), code);
        }
    }


    public void getLatestWorkMonth(String tenderId, String moduleType, int code) {
        Map<String, String> maps = new HashMap<>();
        TokenBean tokenBean = getSPToken();
        // An empty tenderId is replaced with the saved "option_bid" value, defaulting to an empty
        // string, so the request carries the biaoduanId key even when no tender was ever saved.
        if (AppUtil.isEmpty(tenderId)) {
            tenderId = SharedPrefsUtil.getValue(RoadModuleInit.getAppContext(), "option_bid", "");
        }
        maps.put("biaoduanId", tenderId);
        maps.put("moduleType", moduleType);
        if (tokenBean != null) {
            sendRequest(roadConstApi.getLatestWorkMonth(maps, tokenBean.getToken()), code);
        }
    }

    public void getDateListWithData(String tenderId, String date, String moduleType, int code) {
        Map<String, String> maps = new HashMap<>();
        TokenBean tokenBean = getSPToken();
        if (AppUtil.isEmpty(tenderId)) {
            tenderId = SharedPrefsUtil.getValue(RoadModuleInit.getAppContext(), "option_bid", "");
        }
        maps.put("biaoduanId", tenderId);
        maps.put("date", date);
        maps.put("moduleType", moduleType);
        if (tokenBean != null) {
            sendRequest(roadConstApi.getDateListWithData(maps, tokenBean.getToken()), code);
        }
    }


    /**
     * 周报查询接口
     *
     * @param bidID      标段ID
     * @param startData  开始时间
     * @param endData    结束时间
     * @param curPage    当前页面
     * @param moduleType 模块名称
     */
    public void getWeekReportList(String bidID, String startData, String endData, int curPage, String moduleType, int code) {
        TokenBean tokenBean = getSPToken();
        Map<String, String> maps = new HashMap<>();
        if (AppUtil.isEmpty(bidID)) {
            bidID = SharedPrefsUtil.getValue(RoadModuleInit.getAppContext(), "option_bid", "");
        }
        maps.put("biaoduanId", bidID);
        maps.put("startDate", startData);
        maps.put("endDate", endData);
        // Paging is sent as strings: current is the caller's page number and size is fixed at 10
        // whatever the caller wants. The module type goes under the key module, not moduleType as
        // in the two calls above.
        maps.put("current", String.valueOf(curPage));
        maps.put("size", String.valueOf(10));
        maps.put("module", moduleType);
        if (tokenBean != null) {
            sendRequest(roadConstApi.getWeekReportList(maps, tokenBean.getToken()), code);
        }
    }

    /**
     * 根据项目ID获取标段列表
     *
     * @param code 请求编号
     */
    public void getTenderListByProjectId(int code) {
        TokenBean tokenBean = getSPToken();
        Map<String, String> queryMap = new HashMap<>();
        // The project id goes out under the lower-case key projectid; the week-report screen fills
        // its tender filter from the tender list this returns.
        queryMap.put("projectid", getSProject().getId());
        if (tokenBean != null) {
            sendRequest(roadConstApi.getBidByProjectId(queryMap, tokenBean.getToken()), code);
        }
    }

    public void getDateRange(String tenderId, int code) {
        TokenBean tokenBean = getSPToken();
        if (tokenBean != null) {
            // tenderId is passed as given, with no fallback to the saved tender, so an empty id
            // reaches the API unchanged.
            sendRequest(roadConstApi.getDateRange(tenderId, tokenBean.getToken()), code);
        }
    }

    /**
     * 根据项目id获取施工日报列表
     *
     * @param curPageNo
     * @param pageSize
     * @param startDate
     * @param endDate
     */
    public void getSgrbList(String curPageNo, String pageSize, String startDate, String endDate, String deptId, int code) {
        TokenBean tokenBean = getSPToken();
        if (tokenBean != null) {
            // All paging values arrive already as strings and deptId is forwarded as given; the
            // daily-report screen fills it with the project id.
            sendRequest(roadConstApi.getSgrbList(curPageNo, pageSize, startDate, endDate, deptId, tokenBean.getToken()), code);
        }
    }


}
