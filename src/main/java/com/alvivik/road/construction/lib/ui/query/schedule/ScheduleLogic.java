/*
 * Sends the schedule query requests for the current project. Each method reads the saved token and
 * the current project, then puts the project id into a parameter map or into the caller's
 * QueryScheduleParamBean. It then calls the matching roadConstApi endpoint through sendRequest and
 * passes requestCode along so the caller can tell the responses apart. When no token is saved,
 * nothing is sent.
 */
package com.alvivik.road.construction.lib.ui.query.schedule;

import android.content.Context;

import com.alvivik.road.construction.lib.base.BaseLogic;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.ui.query.schedule.bean.QueryScheduleParamBean;

import java.util.HashMap;
import java.util.Map;

public class ScheduleLogic extends BaseLogic {

    public ScheduleLogic(Object presenter, Context viewContext) {
        super(presenter, viewContext);
    }

    //查询标段列表
    public void getTenderListByProjectId(int requestCode) {
        TokenBean tokenBean = getSPToken();
        final Map<String, String> paramsMap = new HashMap<>();
        // The project id is read before the token check, so getSProject() must return a project
        // even when the request is skipped.
        paramsMap.put("projectid", getSProject().getId());
        if (tokenBean != null) {
            sendRequest(roadConstApi.getBidByProjectId(paramsMap, tokenBean.getToken()), requestCode);
        }
    }

    /**
     * Queries material data for the current project, with the project id under pid and type passed
     * through unchanged.
     */
    public void getMaterialTypeData(String type, int requestCode) {
        TokenBean tokenBean = getSPToken();
        final Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("pid", getSProject().getId());
        paramsMap.put("type", type);
        if (tokenBean != null) {
            sendRequest(roadConstApi.getMaterialTypeData(paramsMap, tokenBean.getToken()), requestCode);
        }
    }

    // 查询筛选条件默认参数
    public void getDefaultParamsWithData(int requestCode) {
        TokenBean tokenBean = getSPToken();
        final Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("pid", getSProject().getId());
        if (tokenBean != null) {
            sendRequest(roadConstApi.getDefaultParamsWithData(paramsMap, tokenBean.getToken()), requestCode);
        }
    }

    public void getScheduleProduceTotal(QueryScheduleParamBean paramBean, int requestCode) {
        TokenBean tokenBean = getSPToken();
        // setPid writes into the caller's bean before the token check, so the bean changes even
        // when nothing is sent; reusing one bean is fine because pid is overwritten on each call.
        paramBean.setPid(getSProject().getId());
        if (tokenBean != null) {
            sendRequest(roadConstApi.getScheduleProduceTotal(paramBean, tokenBean.getToken()), requestCode);
        }
    }

    public void getScheduleData(QueryScheduleParamBean paramBean, int requestCode) {
        TokenBean tokenBean = getSPToken();
        paramBean.setPid(getSProject().getId());
        if (tokenBean != null) {
            sendRequest(roadConstApi.getScheduleData(paramBean, tokenBean.getToken()), requestCode);
        }
    }

    /**
     * Same steps as getScheduleData, but sent to the getScheduleDataNew endpoint.
     */
    public void getScheduleDataNew(QueryScheduleParamBean paramBean, int requestCode) {
        TokenBean tokenBean = getSPToken();
        paramBean.setPid(getSProject().getId());
        if (tokenBean != null) {
            sendRequest(roadConstApi.getScheduleDataNew(paramBean, tokenBean.getToken()), requestCode);
        }
    }
}
