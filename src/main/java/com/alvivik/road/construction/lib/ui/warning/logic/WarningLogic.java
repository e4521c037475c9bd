/*
 * Each public method reads the saved token with getSPToken and builds a call on roadConstApi only
 * when a token exists, passing the token string as the last argument. The call and the caller's
 * what code then go to sendRequest, inherited from BaseLogic. With no saved token the method
 * returns without sending anything. getWarnDeletePermission and getToHandleWarningList also need
 * the saved project from getSProject and build their own parameter maps from its id. uploadImages
 * converts its path list with UserUtil.setMultipartBody, and the rest pass the caller's map, bean
 * or id through as given.
 */
package com.alvivik.road.construction.lib.ui.warning.logic;

import android.content.Context;

import com.alvivik.road.construction.lib.base.BaseLogic;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.ui.util.UserUtil;
import com.alvivik.road.construction.lib.ui.warning.bean.AdditionBean;
import com.alvivik.road.construction.lib.ui.warning.bean.WarningInfoBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no fields of its own, so every request depends only on its arguments and on the token and
 * project stored through BaseLogic.
 */
public class WarningLogic extends BaseLogic {

    /**
     * Delegate and context are handed straight to BaseLogic, which supplies sendRequest,
     * roadConstApi and the stored token and project.
     */
    public WarningLogic(Object delegate, Context mContext) {
        super(delegate, mContext);
    }

    /**
     * 新增预警
     *
     * @param map
     * @param what
     */
    public void warnInfo(Map<String, Object> map, int what) {
        // A null token skips the request entirely; nothing is thrown and nothing is sent, so the
        // caller cannot tell this apart from a request still in flight.
        TokenBean token = getSPToken();
        if (token != null) {
            sendRequest(roadConstApi.warnInfo(map, token.getToken()), what);
        }
    }

    /**
     * 查询预警详情
     *
     * @param warningInfoBean
     * @param what
     */
    public void getParticulars(WarningInfoBean warningInfoBean, int what) {
        TokenBean token = getSPToken();
        if (token != null) {
            // The whole bean goes to roadConstApi as it is; no field of it is checked or filled in
            // here.
            sendRequest(roadConstApi.getParticulars(warningInfoBean, token.getToken()), what);
        }
    }

    /**
     * 查询拌合站数据
     *
     * @param map
     * @param what
     */
    public void getPlates(Map<String, Object> map, int what) {
        TokenBean token = getSPToken();
        if (token != null) {
            sendRequest(roadConstApi.getPlates(map, token.getToken()), what);
        }
    }

    /**
     * 查询拌合站设备类型
     *
     * @param map
     * @param what
     */
    public void getLqShebei(Map<String, Object> map, int what) {
        TokenBean token = getSPToken();
        if (token != null) {
            sendRequest(roadConstApi.getLqShebei(map, token.getToken()), what);
        }
    }

    /**
     * 查询摊铺站设备类型
     *
     * @param map
     * @param what
     */
    public void getSwShebei(Map<String, Object> map, int what) {
        TokenBean token = getSPToken();
        if (token != null) {
            sendRequest(roadConstApi.getSwShebei(map, token.getToken()), what);
        }
    }

    /**
     * 查询拌合站材料类型
     *
     * @param map
     * @param what
     */
    public void getLqCailiaoleixing(Map<String, Object> map, int what) {
        TokenBean token = getSPToken();
        if (token != null) {
            sendRequest(roadConstApi.getLqCailiaoleixing(map, token.getToken()), what);
        }
    }

    /**
     * 查询摊铺站材料类型
     *
     * @param map
     * @param what
     */
    public void getSwCailiaoleixing(Map<String, Object> map, int what) {
        TokenBean token = getSPToken();
        if (token != null) {
            sendRequest(roadConstApi.getSwCailiaoleixing(map, token.getToken()), what);
        }
    }

    /**
     * 查询预警类别
     *
     * @param map
     * @param what
     */
    public void getAlertType(Map<String, Object> map, int what) {
        TokenBean token = getSPToken();
        if (token != null) {
            // Sends through roadConstApi.getAlertType, a different endpoint from getWarnType
            // below.
            sendRequest(roadConstApi.getAlertType(map, token.getToken()), what);
        }
    }

    /**
     * 查询预警类别
     *
     * @param map
     * @param what
     */
    public void getWarnType(Map<String, Object> map, int what) {
        TokenBean token = getSPToken();
        if (token != null) {
            sendRequest(roadConstApi.getWarnType(map, token.getToken()), what);
        }
    }

    /**
     * 根据id删除预警基础信息
     *
     * @param id
     * @param what
     */
    public void deleteWarnInfoById(String id, int what) {
        TokenBean token = getSPToken();
        if (token != null) {
            // The id is passed through without any check, so an empty or unknown id still produces
            // a request.
            sendRequest(roadConstApi.deleteWarnIfoById(id, token.getToken()), what);
        }
    }

    /**
     * 查询当前项目下模块的预警删除权限
     *
     * @param moduleName
     * @param what
     */
    public void getWarnDeletePermission(String moduleName, int what) {
        // Both token and project must be present, otherwise the permission request is not sent.
        TokenBean token = getSPToken();
        ProjectBean project = getSProject();
        if (token != null && project != null) {
            // The project id always comes from the saved project, so the caller only supplies the
            // module name.
            Map<String, Object> map = new HashMap<>();
            map.put("projectid", project.getId());
            map.put("modulename", moduleName);
            // The built map, not a caller map, is what reaches roadConstApi here.
            sendRequest(roadConstApi.getWarnDeletePermission(map, token.getToken()), what);
        }
    }

    /**
     * 预警专家意见展示
     *
     * @param map
     * @param what
     */
    public void getZhuanjiayijian(Map<String, Object> map, int what) {
        TokenBean token = getSPToken();
        if (token != null) {
            sendRequest(roadConstApi.getZhuanjiayijian(map, token.getToken()), what);
        }
    }

    /**
     * 根据id修改预警基础信息
     *
     * @param map
     * @param what
     */
    public void saveAlert(Map<String, Object> map, int what) {
        TokenBean token = getSPToken();
        if (token != null) {
            sendRequest(roadConstApi.saveAlert(map, token.getToken()), what);
        }
    }

    /**
     * 查询预警参数设置
     *
     * @param map
     * @param what
     */
    public void getParams(Map<String, Object> map, int what) {
        TokenBean token = getSPToken();
        if (token != null) {
            sendRequest(roadConstApi.getParams(map, token.getToken()), what);
        }
    }

    /**
     * 查询运输车辆
     *
     * @param map
     * @param what
     */
    public void getYunshuPlates(Map<String, Object> map, int what) {
        TokenBean token = getSPToken();
        if (token != null) {
            sendRequest(roadConstApi.getYunshuPlates(map, token.getToken()), what);
        }
    }

    /**
     * 提交预警附加信息
     *
     * @param bean
     * @param what
     */
    public void additional(AdditionBean bean, int what) {
        TokenBean token = getSPToken();
        if (token != null) {
            // The bean is sent whole; its fields are not read or checked here.
            sendRequest(roadConstApi.additional(bean, token.getToken()), what);
        }
    }

    /**
     * 根据id查询通报状态
     *
     * @param id
     * @param what
     */
    public void getNowStatus(String id, int what) {
        TokenBean token = getSPToken();
        if (token != null) {
            sendRequest(roadConstApi.getNowStatus(id, token.getToken()), what);
        }
    }

    /**
     * 流程接口
     *
     * @param id
     * @param what
     */
    public void getListLog(String id, String moudleName, int what) {
        TokenBean token = getSPToken();
        if (token != null) {
            // Unlike most methods here, this one passes two strings, the id and moudleName, as
            // separate arguments rather than a map.
            sendRequest(roadConstApi.getListLog(id, moudleName, token.getToken()), what);
        }
    }

    /**
     * 待处理预警列表
     *
     * @param current
     * @param what
     */
    public void getToHandleWarningList(int current, int what) {
        TokenBean token = getSPToken();
        ProjectBean project = getSProject();
        // A missing project skips the request just as a missing token does, since pid cannot be
        // filled without it.
        if (token != null && project != null) {
            // Values are all strings, so the int arguments are converted. For current = 2 the map
            // is pid = saved project id, isprocessed = "0", current = "2", size = "10".
            Map<String, String> map = new HashMap<>();
            map.put("pid", project.getId());
            // isprocessed is fixed at "0" on every call.
            map.put("isprocessed", "0");
            map.put("current", String.valueOf(current));
            // Page size is fixed at 10, so callers page through results by changing current alone.
            map.put("size", String.valueOf(10));
            sendRequest(roadConstApi.getToHandleWarningList(map, token.getToken()), what);
        }
    }

    /**
     * 上传照片
     *
     * @param urllist
     * @param what
     */
    public void uploadImages(List<String> urllist, int what) {
        TokenBean token = getSPToken();
        if (token != null) {
            // The path list is turned into a request body by UserUtil.setMultipartBody before the
            // token is attached.
            sendRequest(roadConstApi.uploadImages(UserUtil.setMultipartBody(urllist), token.getToken()), what);
        }
    }

    /**
     * 根据id删除图片
     *
     * @param id
     * @param what
     */
    public void delImages(String id, int what) {
        TokenBean token = getSPToken();
        if (token != null) {
            sendRequest(roadConstApi.delImages(id, token.getToken()), what);
        }
    }
}
