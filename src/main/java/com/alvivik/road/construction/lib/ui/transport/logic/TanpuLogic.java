/*
 * Each method reads the saved token through getSPToken. Only when a token exists does it pass the
 * call built by roadConstApi, with the caller's requestTag, to sendRequest. The map arguments go
 * to the API unchanged, so callers must fill in the keys each endpoint expects. getZhByBd also
 * needs the saved project and takes its id from there. A missing token or project makes a method
 * return without sending anything, and nothing here reports that.
 */
package com.alvivik.road.construction.lib.ui.transport.logic;

import android.content.Context;

import com.alvivik.road.construction.lib.base.BaseLogic;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;

import java.util.Map;

/**
 * 摊铺、压实与改性沥青页面的请求：摊铺每日统计与桩号列表（混合料或水稳）、标段路线、标段当前的摊铺与压路机、
 * 压路机当前情况、改性沥青各供应商的生产。没有保存的token（或没有当前项目）时不发请求。
 */
public class TanpuLogic extends BaseLogic {

    public TanpuLogic(Object callBack, Context mContext) {
        super(callBack, mContext);
    }

    /**
     * 摊铺每日统计（混合料摊铺或水稳摊铺）
     */
    public void getDayList(Map<String, String> map, boolean isShuiwen, int requestTag) {
        TokenBean tokenBean = getSPToken();
        if (tokenBean != null) {
            // isShuiwen only picks the endpoint; both take the same map and token, so one call
            // serves both kinds of page.
            sendRequest(isShuiwen ? roadConstApi.getSwDayList(map, tokenBean.getToken())
                    : roadConstApi.getDayList(map, tokenBean.getToken()), requestTag);
        }
    }

    /**
     * 摊铺桩号历史列表（混合料摊铺或水稳摊铺）
     */
    public void getZhList(Map<String, String> map, boolean isShuiwen, int requestTag) {
        TokenBean tokenBean = getSPToken();
        if (tokenBean != null) {
            // The same switch as getDayList, here between getSwtpZhList and getZhList.
            sendRequest(isShuiwen ? roadConstApi.getSwtpZhList(map, tokenBean.getToken())
                    : roadConstApi.getZhList(map, tokenBean.getToken()), requestTag);
        }
    }

    /**
     * 当前项目各标段的路线（摊铺、压实地图的标段选择）
     */
    public void getZhByBd(int requestTag) {
        TokenBean tokenBean = getSPToken();
        ProjectBean project = getSProject();
        // The project id comes from the saved project, not from a caller's map, so this needs both
        // saved values.
        if (tokenBean != null && project != null) {
            sendRequest(roadConstApi.getZhByBd(project.getId(), tokenBean.getToken()), requestTag);
        }
    }

    /**
     * 标段当前的摊铺、碾压情况与压路机（map: projectid, biaoduanid）
     */
    public void getVehicleStateBybid(Map<String, String> map, int requestTag) {
        TokenBean tokenBean = getSPToken();
        if (tokenBean != null) {
            sendRequest(roadConstApi.getVehicleStateBybid(map, tokenBean.getToken()), requestTag);
        }
    }

    /**
     * 一台压路机的当前情况（map: biaoduanid, yalujiid）
     */
    public void getVehicleStateBybidAndYalujiid(Map<String, String> map, int requestTag) {
        TokenBean tokenBean = getSPToken();
        if (tokenBean != null) {
            sendRequest(roadConstApi.getVehicleStateBybidAndYalujiid(map, tokenBean.getToken()), requestTag);
        }
    }

    /**
     * 改性沥青各供应商设备的生产（map: projectid）
     */
    public void getLiqingShengchan(Map<String, String> map, int requestTag) {
        TokenBean tokenBean = getSPToken();
        if (tokenBean != null) {
            sendRequest(roadConstApi.getLiqingShengchan(map, tokenBean.getToken()), requestTag);
        }
    }
}
