/*
 * Builds the server requests for the message screens and hands each one to the inherited
 * sendRequest, passing the caller's requestId through unchanged. Every method first reads the
 * saved token through getSPToken, and the tender and list queries also read the current project
 * through getSProject. When a needed value is missing, the method returns without sending
 * anything. The API calls come from the inherited roadConstApi.
 */
package com.alvivik.road.construction.lib.ui.message;

import android.content.Context;

import com.alvivik.road.construction.lib.base.BaseLogic;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.ui.message.bean.QueryMsgListParamBean;
import com.alvivik.road.construction.lib.ui.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class MessageLogic extends BaseLogic {
    public MessageLogic(Object object, Context context) {
        super(object, context);
    }

    //获取消息分类
    public void getMessageType(final int requestId) {
        TokenBean tokenBean = getSPToken();
        if (tokenBean != null) {
            // The fixed key "msg_type" selects the message-category list from the dictionary call.
            sendRequest(roadConstApi.getMsgTypeList("msg_type", tokenBean.getToken()), requestId);
        }
    }

    /**
     * Loads the tenders of the currently selected project. Both the project and the token must be
     * present, or nothing is sent.
     */
    public void getTenderList(int requestId) {
        ProjectBean currProject = getSProject();
        TokenBean tokenBean = getSPToken();
        if (currProject != null && tokenBean != null) {
            sendRequest(roadConstApi.getTenderList(
                    currProject.getId(), tokenBean.getToken()), requestId);
        }

    }

    //获取消息列表
    public void getMessageList(QueryMsgListParamBean paramBean, int requestId) {
        TokenBean tokenBean = getSPToken();
        ProjectBean project = getSProject();
        // A missing token, project or parameter bean cancels the query before any request is
        // built.
        if (tokenBean == null || project == null || paramBean == null) {
            return;
        }
        // Every key is put into the map on each call. The optional filters and isRead are first
        // passed through StringUtil.convertStringIfNull instead of being left out.
        Map<String, String> params = new HashMap<>();
        params.put("pid", project.getId());
        // String.valueOf turns the paging fields into text, so a current of 2 is sent as "2".
        params.put("current", String.valueOf(paramBean.current));
        params.put("size", String.valueOf(paramBean.size));
        params.put("bid", StringUtil.convertStringIfNull(paramBean.bid));
        params.put("typeDict", StringUtil.convertStringIfNull(paramBean.typeDict));
        params.put("startDate", StringUtil.convertStringIfNull(paramBean.startDate));
        params.put("endDate", StringUtil.convertStringIfNull(paramBean.endDate));
        params.put("isRead", StringUtil.convertStringIfNull(paramBean.isRead));

        sendRequest(roadConstApi.getMsgList(params, tokenBean.getToken()), requestId);
    }

    /**
     * Marks a single message, chosen by its ID, as read. The call is skipped when no token is
     * stored.
     */
    public void setMegReaded(String msgID, int requestId) {

        TokenBean tokenBean = getSPToken();
        if (tokenBean != null) {
            sendRequest(roadConstApi.setMegReaded(msgID, tokenBean.getToken()), requestId);
        }
    }

    /**
     * Marks every message of the given project as read. The project ID goes straight into the API
     * call.
     */
    public void setMegAllReaded(String projectID, int requestId) {

        TokenBean tokenBean = getSPToken();
        if (tokenBean != null) {
            Map<String, String> params = new HashMap<>();
            params.put("projectId", projectID);
            sendRequest(roadConstApi.setMegAllReaded(projectID, tokenBean.getToken()), requestId);
        }
    }
}
