/*
 * Wraps the temperature-record calls of roadConstApi for a target screen. Each method reads the
 * stored login token and, for most, the stored project, builds one API call and passes it to
 * sendRequest with the caller's what value, which the screen matches against msg.what in its
 * response handlers. When the token is missing no request is sent and no response arrives.
 */
package com.alvivik.road.construction.lib.ui.home.temperature;

import android.content.Context;

import com.alvivik.road.construction.lib.base.BaseLogic;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;

import java.util.HashMap;
import java.util.Map;

public class TemperatureLogic extends BaseLogic {
    public TemperatureLogic(Object target, Context context) {
        super(target, context);

    }

    @Override
    protected String getBaseUrl() {
        return super.getBaseUrl();
    }

    /**
     * 温湿度记录查询
     *
     * @param page       起始页
     * @param size       每页展示数据条数
     * @param beginTime  开始时间
     * @param finishTime 结束时间
     */
    public void getWddkPage(String page, String size, String beginTime, String finishTime, int what) {
        // Unlike the project-based queries below, this reads getSProject().getId() without a null
        // check, so a stored project is required here.
        TokenBean token = getSPToken();
        if (null != token) {
            // Page and size are sent as strings; the activity passes its one-based page number and
            // a size of 10.
            sendRequest(roadConstApi.getWddkPage(getSProject().getId(), page, size, beginTime, finishTime, token.getToken()), what);
        }
    }

    /**
     * 温湿度打卡
     *
     * @param thermometerSn   测温枪sn
     * @param biaoduanId      标段ID
     * @param shebeiid        设备ID
     * @param cailiaoleixing  材料类型
     * @param jiegoucheng     结构层
     * @param plate           车牌
     */
    public void doWddkAdd(String thermometerSn, String biaoduanId, String shebeiid,
                          String cailiaoleixing, String jiegoucheng, String plate, int what) {
        TokenBean token = getSPToken();
        if (null != token) {
            // Keys are sent as given, so they must match the names the server expects; projectId
            // is always taken from the stored project, not from a parameter.
            Map<String, Object> params = new HashMap<>();
            params.put("thermometerSn", thermometerSn);
            params.put("biaoduanId", biaoduanId);
            params.put("shebeiid", shebeiid);
            params.put("cailiaoleixing", cailiaoleixing);
            params.put("jiegoucheng", jiegoucheng);
            params.put("plate", plate);
            params.put("projectId", getSProject().getId());

            sendRequest(roadConstApi.doWddkAdd(params, token.getToken()), what);
        }
    }

    /**
     * 温湿度打卡删除
     * @param dkId
     */
    public void doWddkDelete(String dkId, int what) {
        TokenBean token = getSPToken();
        if (null != token) {
            sendRequest(roadConstApi.doWddkDelete(dkId, token.getToken()), what);
        }
    }

    /**
     * 查询车辆车牌接口
     */
    public void getWddkCarNo(int what) {
        TokenBean token = getSPToken();
        ProjectBean projectBean = getSProject();
        // These lookups skip the request when either the token or the stored project is missing.
        if (null != token && null != projectBean) {
            sendRequest(roadConstApi.getWddkCarNo(projectBean.getId(), token.getToken()), what);
        }
    }

    /**
     * 施工测位
     */
    public void getWddkSgcw(int what) {
        TokenBean token = getSPToken();
        ProjectBean projectBean = getSProject();
        if (null != token && null != projectBean) {
            sendRequest(roadConstApi.getWddkSgcw(projectBean.getId(), token.getToken()), what);
        }
    }

    /**
     * 材料类型
     */
    public void getWddkMaterial(int what) {
        TokenBean token = getSPToken();
        ProjectBean projectBean = getSProject();
        if (null != token && null != projectBean) {
            sendRequest(roadConstApi.getWddkMaterial(projectBean.getId(), token.getToken()), what);
        }
    }

    /**
     * 测温枪sn
     */
    public void getWddkSn(int what) {
        TokenBean token = getSPToken();
        ProjectBean projectBean = getSProject();
        if (null != token && null != projectBean) {
            sendRequest(roadConstApi.getWddkSn(projectBean.getId(), token.getToken()), what);
        }
    }

    /**
     * 标段
     */
    public void getWddkRoadLine(String projectId, int what) {
        TokenBean token = getSPToken();
        if (null != token) {
            sendRequest(roadConstApi.getWddkRoadLine(projectId, token.getToken()), what);
        }
    }
}
