/*
 * Starts the today-dynamic and analysis requests. Each method reads the stored token, builds the
 * matching roadConstApi call from the caller's arguments plus that token, and passes it to
 * sendRequest with the caller's requestTag. If the token is missing, the method returns without
 * sending anything, so the tag never gets a response. The two getHistoyWorkURL overloads also need
 * the current project and take its id from getProject, not from a parameter.
 */
package com.alvivik.road.construction.lib.ui.home.todaydynamic;

import android.content.Context;

import com.alvivik.road.construction.lib.base.BaseLogic;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;

public class TodayLogic extends BaseLogic {
    /**
     * Both arguments go unchanged to BaseLogic; every method below relies on the inherited
     * getSPToken, getProject and sendRequest.
     */
    public TodayLogic(Object callBack, Context mContext) {
        super(callBack, mContext);
    }


    /**
     * 根据工程id查询当日动态
     */
    public void getTodayMessage(String projectID,int requestTag) {
        // The token is read again on each call rather than cached, so a token stored after
        // construction is still picked up.
        TokenBean tokenBean = getSPToken();
        // A null bean or null token skips the request entirely; an empty token string still passes
        // this check.
        if (tokenBean != null && tokenBean.getToken() != null) {
            // requestTag is passed through unchanged and is the only value here tying this request
            // to the caller.
            sendRequest(roadConstApi.getTodayMessage(projectID,tokenBean.getToken()), requestTag);
        }
    }

    /**
     * 拌和站详情
     */
    public void getBanheDetail(String projectId, String itemId,String startDate,String township,int requestTag) {
        TokenBean tokenBean = getSPToken();
        if (tokenBean != null && tokenBean.getToken() != null) {
            sendRequest(roadConstApi.getBanheDetail(projectId,itemId,startDate,township,tokenBean.getToken()), requestTag);
        }
    }

    /**
     * 拌和站油石比分析
     */
    public void getDosAnalysis(String dateStart,String dateEnd,String wbssId,int requestTag) {
        TokenBean tokenBean = getSPToken();
        if (tokenBean != null && tokenBean.getToken() != null) {
            // The three mixing-station analyses share the parameter shape (start date, end date,
            // wbssId), and each pairs with its own API method.
            sendRequest(roadConstApi.getDosAnalysis(dateStart,dateEnd,wbssId,tokenBean.getToken()), requestTag);
        }
    }

    /**
     * 拌和站出料温度分析
     */
    public void getDmixtmpAnalysis(String dateStart,String dateEnd,String wbssId,int requestTag) {
        TokenBean tokenBean = getSPToken();
        if (tokenBean != null && tokenBean.getToken() != null) {
            sendRequest(roadConstApi.getDmixtmpAnalysis(dateStart,dateEnd,wbssId,tokenBean.getToken()), requestTag);
        }
    }

    /**
     * 级配分析
     */
    public void getJipeiAnalysis(String dateStart,String dateEnd,String wbssId,int requestTag) {
        TokenBean tokenBean = getSPToken();
        if (tokenBean != null && tokenBean.getToken() != null) {
            sendRequest(roadConstApi.getJipeiAnalysis(dateStart,dateEnd,wbssId,tokenBean.getToken()), requestTag);
        }
    }

    /**
     * 摊铺机施工详情
     */
    public void getTanpuDeatail(String projectId,String tanpujiId,String dateStart,String dateEnd,int requestTag) {
        TokenBean tokenBean = getSPToken();
        if (tokenBean != null && tokenBean.getToken() != null) {
            sendRequest(roadConstApi.getTanpuDeatail(projectId,tanpujiId,dateStart,dateEnd,tokenBean.getToken()), requestTag);
        }
    }

    /**
     * 摊铺机-摊铺温度分析
     */
    public void getTanpuTemperatureAnalysis(String dateStart,String dateEnd,String layer,String lane,int requestTag) {
        TokenBean tokenBean = getSPToken();
        if (tokenBean != null && tokenBean.getToken() != null) {
            // layer and lane are sent exactly as given; no project id is added, unlike the detail
            // queries above.
            sendRequest(roadConstApi.getTanpuTemperatureAnalysis(dateStart,dateEnd,layer,lane,tokenBean.getToken()), requestTag);
        }
    }

    /**
     * 摊铺机-摊铺速度分析
     */
    public void getTanpuSudueAnalysis(String dateStart,String dateEnd,String layer,String lane,int requestTag) {
        TokenBean tokenBean = getSPToken();
        if (tokenBean != null && tokenBean.getToken() != null) {
            sendRequest(roadConstApi.getTanpuSudueAnalysis(dateStart,dateEnd,layer,lane,tokenBean.getToken()), requestTag);
        }
    }

    /**
     * 初压温度分析
     */
    public void getInitialRollingTemperatureAnalysis(String dateStart,String dateEnd,String tanPuJiId,String lane,int requestTag) {
        TokenBean tokenBean = getSPToken();
        if (tokenBean != null && tokenBean.getToken() != null) {
            // Same guard and pass-through as the others; tanPuJiId fills the position that layer
            // takes in the paving analyses.
            sendRequest(roadConstApi.getInitialRollingTemperatureAnalysis(dateStart,dateEnd,tanPuJiId,lane,tokenBean.getToken()), requestTag);
        }
    }

    /**
     * 获取视频地址
     */
    public void getHistoyWorkURL(String channelId,  String streamtype,String pType,String type,int requestTag) {
        // This overload also requires a current project; without a project or its id, nothing is
        // sent.
        TokenBean tokenBean = getSPToken();
        ProjectBean project = getProject();
        if (tokenBean != null && tokenBean.getToken() != null&&project!=null) {
            String projectId = project.getId();
            if (projectId!=null){
                // channelId, streamtype and type occupy the positions the other overload uses for
                // bid, cailiaoleixing and jiegoucheng. The curingPlanDayId, start and end slots go
                // as null, and pType fills the slot the other overload leaves null.
                sendRequest(roadConstApi.getHistoyWorkURL(channelId,streamtype,null,type,
                        projectId,null,null,pType,
                        tokenBean.getToken()), requestTag);
            }
        }
    }


    /**
     * 获取施工云图地址（某日报的标段、材料、结构层与施工时段）
     */
    public void getHistoyWorkURL(String bid, String cailiaoleixing, String curingPlanDayId, String jiegoucheng,
                                 String startTime, String endTime, int requestTag) {
        TokenBean tokenBean = getSPToken();
        ProjectBean project = getProject();
        // The same three guards as the overload above, folded into one condition: token, project
        // and project id must all be present.
        if (tokenBean != null && tokenBean.getToken() != null && project != null && project.getId() != null) {
            // This call sends the curing plan day and the start and end time window, and passes
            // null in the slot just before the token.
            sendRequest(roadConstApi.getHistoyWorkURL(bid, cailiaoleixing, curingPlanDayId, jiegoucheng,
                    project.getId(), startTime, endTime, null, tokenBean.getToken()), requestTag);
        }
    }

}
