/*
 * Builds and sends the mixture transport requests: a paged, date-ranged report list, a check-in
 * commit, a detail lookup and the lane list. Each method reads the stored token first and sends
 * nothing when there is none. The caller's requestCode goes to sendRequest with the API call, and
 * the activity matches it against msg.what in its reply handler.
 */
package com.alvivik.road.construction.lib.ui.home.mixturetransportcheckin;

import android.content.Context;

import com.alvivik.baselib.util.DateUtil;
import com.alvivik.road.construction.lib.base.BaseLogic;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.ui.home.mixturetransportcheckin.bean.QueryMixtureTransListParam;
import com.alvivik.road.construction.lib.ui.home.mixturetransportcheckin.bean.TransportCommitBean;
import com.alvivik.road.construction.lib.ui.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class MixtureTransLogic extends BaseLogic {
    public MixtureTransLogic(Object activity, Context context) {
        super(activity, context);
    }

    //混合料运输打卡填写列表
    public void getMixtureTransportReportList(QueryMixtureTransListParam queryMixtureTransListParam, int requestCode) {
        TokenBean tokenBean = getSPToken();
        if (tokenBean != null) {
            Map<String, String> map = new HashMap<>();
            // Dates are sent as yyyy-MM-dd text; numeric values are turned into strings with
            // String.valueOf, since the map holds only strings.
            map.put("startDate", StringUtil.convertStringIfNull(DateUtil.getDateStringGiven(queryMixtureTransListParam.startDate, "yyyy-MM-dd")));
            map.put("endDate", StringUtil.convertStringIfNull(DateUtil.getDateStringGiven(queryMixtureTransListParam.endDate, "yyyy-MM-dd")));
            map.put("bid", StringUtil.convertStringIfNull(queryMixtureTransListParam.bid));
            // pid comes from the stored project and, unlike the other entries, is not passed
            // through convertStringIfNull.
            map.put("pid", getSProject().getId());
            map.put("isConfirm", StringUtil.convertStringIfNull(String.valueOf(queryMixtureTransListParam.isConfirm)));
            map.put("current", StringUtil.convertStringIfNull(String.valueOf(queryMixtureTransListParam.current)));
            map.put("pageSize", StringUtil.convertStringIfNull(String.valueOf(queryMixtureTransListParam.pageSize)));

            sendRequest(roadConstApi.getMixtureTransportReportList(map, tokenBean.getToken()), requestCode);
        }
    }

    //混合料运输打卡填写
    public void commitTransportCheckIn(TransportCommitBean transportCommitBean, int requestCode) {
        TokenBean tokenBean = getSPToken();
        // A null bean is skipped as well, so no request is sent.
        if (tokenBean != null && transportCommitBean != null) {
            sendRequest(roadConstApi.commitTransportCheckIn(transportCommitBean, tokenBean.getToken()), requestCode);
        }
    }

    //混合料详情
    public void getMixtureTransportDetail(String id, int requestCode) {
        TokenBean tokenBean = getSPToken();
        if (tokenBean != null) {
            sendRequest(roadConstApi.getMixtureTransportDetail(id, tokenBean.getToken()), requestCode);
        }
    }

    /**
     * 获取车道列表
     */
    public void getTrafficLaneList(int requestCode) {
        TokenBean tokenBean = getSPToken();
        if (tokenBean != null) {
            // Requests the lanes under the fixed key work_lane.
            sendRequest(roadConstApi.getTrafficLaneList("work_lane", tokenBean.getToken()), requestCode);
        }
    }
}
