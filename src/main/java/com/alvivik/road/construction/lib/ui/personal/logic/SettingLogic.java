/*
 * Sends project-settings requests to the road-construction API: opening and closing the daily
 * report and reading its state, switching warning modules, and adding, updating, deleting and
 * querying daily records, score segments and structural materials. Every method reads the stored
 * token with getSPToken. Only when that token is non-null does it build a roadConstApi call and
 * hand it, with the caller's taskId, to the inherited sendRequest. With no token the method
 * returns without sending anything.
 */
package com.alvivik.road.construction.lib.ui.personal.logic;

import android.content.Context;
import android.text.TextUtils;

import com.alvivik.road.construction.lib.base.BaseLogic;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.ui.personal.setting.bean.JiegoucBean;
import com.alvivik.road.construction.lib.ui.personal.setting.bean.NewDayBean;

import java.util.HashMap;
import java.util.Map;

public class SettingLogic extends BaseLogic {
    public SettingLogic(Object model, Context mContext) {
        super(model, mContext);
    }

    /**
     * 关闭日报
     *
     * @param taskId
     */
    public void closeProjectDaily(int taskId) {

        // The projectid entry is built from getSProject() before the token check, so getSProject()
        // must return a project even when no token is stored. Unlike getProjectDailyState, this
        // method does not check the id for empty.
        TokenBean tb = getSPToken();

        Map<String, String> map = new HashMap<>();
        map.put("projectid", getSProject().getId());
        if (tb != null) {
            // The token travels as a separate argument to the API call, not inside the map.
            sendRequest(roadConstApi.closeProjectDaily(map, tb.getToken()), taskId);
        }
    }

    /**
     * 打开日报
     *
     * @param taskId
     */
    public void openProjectDaily(int taskId) {

        TokenBean tb = getSPToken();
        Map<String, String> map = new HashMap<>();
        // Same precondition as closeProjectDaily: a project must be stored even if the request is
        // then skipped for lack of a token.
        map.put("projectid", getSProject().getId());

        if (tb != null) {
            sendRequest(roadConstApi.openProjectDaily(map, tb.getToken()), taskId);
        }
    }

    /**
     * 关闭预警模块
     *
     * @param map
     * @param taskId
     */
    public void closeWarnMoudle(Map<String, Object> map, int taskId) {

        TokenBean tb = getSPToken();
        if (tb != null) {
            // This method adds nothing to the caller's map; every entry the call needs must
            // already be in it.
            sendRequest(roadConstApi.closeWarnMoudle(map, tb.getToken()), taskId);
        }
    }

    /**
     * 打开预警模块
     *
     * @param map
     * @param taskId
     */
    public void openWarnMoudle(Map<String, Object> map, int taskId) {

        TokenBean tb = getSPToken();
        if (tb != null) {
            sendRequest(roadConstApi.openWarnMoudle(map, tb.getToken()), taskId);
        }
    }

    /**
     * 获取安全预警模块
     *
     * @param map
     * @param taskId
     */

    public void getAllwarnRoleByProject(Map<String, Object> map, int taskId) {

        TokenBean tb = getSPToken();
        if (tb != null) {
            sendRequest(roadConstApi.getAllwarnRoleByProject(map, tb.getToken()), taskId);
        }
    }

    /**
     * 获取日报
     * @param map
     * @param taskId
     */
    public void getProjectDailyByDate(Map<String, Object> map, int taskId) {

        TokenBean tb = getSPToken();
        if (tb != null) {
            sendRequest(roadConstApi.getProjectDailyByDate(map, tb.getToken()), taskId);
        }
    }

    /**
     * 删除分数段
     *
     * @param map
     * @param taskId
     */

    public void deleteScore(Map<String, String> map, int taskId) {
        TokenBean tb = getSPToken();
        if (tb != null) {
            sendRequest(roadConstApi.deleteScore(map, tb.getToken()), taskId);
        }
    }

    /**
     * 新增 或者更新
     *
     * @param newDayBean
     * @param taskId
     */

    public void addOrUpdate(NewDayBean newDayBean, int taskId) {
        TokenBean tb = getSPToken();
        if (tb != null) {
            // The NewDayBean is passed to the API call as is; nothing here validates or fills it.
            sendRequest(roadConstApi.addOrUpdate(newDayBean, tb.getToken()), taskId);
        }
    }


    /**
     * 按标段查询全部结构材料
     *
     * @param tenderId
     * @param taskId
     */

    public void queryAllJiegoucailiaoByTenderid(Map<String, String> tenderId, int taskId) {
        TokenBean tb = getSPToken();
        if (tb != null) {
            sendRequest(roadConstApi.queryAllJiegoucailiaoByTenderid(tenderId, tb.getToken()), taskId);
        }
    }

    /**
     * 删除
     *
     * @param newId
     * @param taskId
     */

    public void deleteHunheliaobanheDaily(Map<String, String> newId, int taskId) {
        TokenBean tb = getSPToken();
        if (tb != null) {
            sendRequest(roadConstApi.deleteHunheliaobanheDaily(newId, tb.getToken()), taskId);
        }

    }

    /**
     * 新增或更新结构材料
     *
     * @param jiegoucBean
     * @param taskId
     */

    public void addOrUpdateJiegoucailiao(JiegoucBean jiegoucBean, int taskId) {
        TokenBean tb = getSPToken();
        if (tb != null) {
            sendRequest(roadConstApi.addOrUpdateJiegoucailiao(jiegoucBean, tb.getToken()), taskId);
        }

    }

    /**
     * 删除结构材料
     *
     * @param pid
     * @param taskId
     */

    public void deleteJiegoucailiao(Map<String, String> pid, int taskId) {

        TokenBean tb = getSPToken();
        if (tb != null) {
            sendRequest(roadConstApi.deleteJiegoucailiao(pid, tb.getToken()), taskId);
        }
    }

    /**
     * 获取日报开关状态
     *
     * @param taskId
     */

    public void getProjectDailyState(int taskId) {
        TokenBean tb = getSPToken();
        // Skips the request when no token is stored or when the stored project id is null or
        // empty, so no request is sent in either case. The id goes to the API as its own argument,
        // not in a map.
        if (tb != null && !TextUtils.isEmpty(getSProject().getId())) {
            sendRequest(roadConstApi.getProjectDailyState(getSProject().getId(), tb.getToken()), taskId);
        }
    }


    /**
     * 获取日报开关条件状态
     *
     * @param taskId
     */

    public void getProjectDailyStateCondition(int taskId) {

        TokenBean tb = getSPToken();
        if (tb != null && !TextUtils.isEmpty(getSProject().getId())) {
            // Same guard as getProjectDailyState; getSProject() is read twice, once for the check
            // and once for the argument.
            sendRequest(roadConstApi.getProjectDailyStateCondition(getSProject().getId(), tb.getToken()), taskId);
        }
    }

}
