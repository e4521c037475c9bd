/*
 * Builds the video-area and video-list requests and sends them through the inherited sendRequest,
 * tagging each with the caller's requestCode. Both methods first get the project and token from
 * the base class. If either is null, they return without sending anything, so the caller gets no
 * response in that case.
 */
package com.alvivik.road.construction.lib.ui.home.video;

import android.content.Context;

import com.alvivik.road.construction.lib.base.BaseLogic;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.ui.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class VideoLogic extends BaseLogic {
    public VideoLogic(Object mRequest, Context mContext) {
        super(mRequest, mContext);
    }

    public void getVideoAreaList(int requestCode) {
        ProjectBean projectBean = getSProject();
        TokenBean token = getSPToken();
        if (null == projectBean || null == token) {
            return;
        }
        String projecetId = projectBean.getId();
        String tokens = token.getToken();
        sendRequest(roadConstApi.getVideoAreaList(projecetId, tokens), requestCode);
    }

    public void getVideoList(QueryVideoParamBean query, int requestCode) {
        ProjectBean projectBean = getSProject();
        TokenBean token = getSPToken();
        if (null == projectBean || null == token) {
            return;
        }
        String projecetId = projectBean.getId();
        String tokens = token.getToken();

        // Writes the project id back into the caller's query object, so the query is changed as a
        // side effect of this call.
        query.projectId = projecetId;
        Map<String, String> map = new HashMap<>();
        map.put("projectId", query.projectId);
        // The numeric paging fields become strings via String.valueOf; for example, current 2 and
        // size 10 are sent as "2" and "10".
        map.put("current", String.valueOf(query.current));
        map.put("size", String.valueOf(query.size));
        map.put("videoDeptId", StringUtil.convertStringIfNull(query.videoDeptId));
        map.put("id", StringUtil.convertStringIfNull(query.id));
        map.put("videoType", StringUtil.convertStringIfNull(query.videoType));
        sendRequest(roadConstApi.getVideoList(map, tokens), requestCode);
    }

}
