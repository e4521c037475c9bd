/*
 * Builds each request by calling one roadConstApi method and handing it to sendRequest with the
 * caller's request code, which is how the page tells the answers apart. Methods come in three
 * kinds: login-type calls that use only their arguments, calls that first read the token through
 * getSPToken, and calls that also need getSProject and take the project id from it. The token and
 * project are looked up on every call and never kept in a field, so a login or project switch made
 * after construction is picked up by the next call. Fixed filter values live in private constants,
 * so pages cannot pass other ones to those methods.
 */
package com.alvivik.road.construction.lib.ui.home.logic;

import android.content.Context;

import com.alvivik.road.construction.lib.base.BaseLogic;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录、版本检查、首页、个人中心和沥青运输等页面共用的接口逻辑。
 * <p>
 * 登录类的请求（登录、验证码、微信登录、版本检查）不需要token；其余请求带本地保存的token，
 * 没有token时不发送，页面也收不到回调。要用当前项目的请求，没有当前项目时同样不发送。
 */
public class HomeLogic extends BaseLogic {

    /**
     * 版本检查的客户端类型：本应用为安卓端
     */
    public static final String CLIENT_TYPE_ANDROID = "android";
    /**
     * 消息数量只数未读的（isRead为"0"）
     */
    private static final String MSG_UNREAD = "0";
    /**
     * 预警数量只数未处理的（isprocessed为"0"）
     */
    private static final String ALERT_UNPROCESSED = "0";

    /**
     * Passes subscriber and context straight to BaseLogic; this class keeps no state of its own.
     */
    public HomeLogic(Object subscriber, Context context) {
        super(subscriber, context);
    }

    /**
     * 检查新版本
     */
    public void updateVersion(int requestCode) {
        // The client type is fixed, so callers cannot ask about any other client.
        sendRequest(roadConstApi.versionUpdate(CLIENT_TYPE_ANDROID), requestCode);
    }

    /**
     * 帐号密码登录
     */
    public void login(String loginName, String password, int requestCode) {
        // Sent without a token, so it works before any login; the result is matched by requestCode
        // like every other call.
        sendRequest(roadConstApi.login(loginName, password), requestCode);
    }

    /**
     * 获取手机验证码
     */
    public void getVerificateCode(String phone, int requestCode) {
        sendRequest(roadConstApi.getVerificateCode(phone), requestCode);
    }

    /**
     * 手机号验证码登录（mobile、msgId、smsCode）
     */
    public void loginGetToken(Map<String, String> map, int requestCode) {
        // The map goes to the API unchanged, so the caller must fill mobile, msgId and smsCode
        // itself.
        sendRequest(roadConstApi.loginGetToken(map), requestCode);
    }

    /**
     * 用微信返回的code登录
     */
    public void loginWithWX(String code, int requestCode) {
        sendRequest(roadConstApi.loginWithWX(code), requestCode);
    }

    /**
     * 当前用户信息
     */
    public void userInfo(int requestCode) {
        // A page that shows progress before calling must handle the silent return itself, since no
        // response will arrive to end it.
        TokenBean tokenBean = getSPToken();
        if (tokenBean != null) {
            sendRequest(roadConstApi.userInfo(tokenBean.getToken()), requestCode);
        }
    }

    /**
     * 当前用户绑定微信
     */
    public void bindWX(String code, int requestCode) {
        TokenBean tokenBean = getSPToken();
        if (tokenBean != null) {
            // The WeChat code goes out together with the current token, so the binding applies to
            // whoever is logged in locally.
            sendRequest(roadConstApi.bindWX(code, tokenBean.getToken()), requestCode);
        }
    }

    /**
     * 当前用户解绑微信
     */
    public void unbindWX(int requestCode) {
        TokenBean tokenBean = getSPToken();
        if (tokenBean != null) {
            sendRequest(roadConstApi.unbindWX(tokenBean.getToken()), requestCode);
        }
    }

    /**
     * 用户所在项目。不限定项目编码（null时不带该参数），取用户的全部项目
     */
    public void getProjectByUser(int requestCode) {
        TokenBean tokenBean = getSPToken();
        if (tokenBean != null) {
            sendRequest(roadConstApi.getProjectByUser(null, tokenBean.getToken()), requestCode);
        }
    }

    /**
     * 非天翼用户的用户类型（所在单位）。不带项目编码，也没有天翼的Authorization（null时不带）
     */
    public void getUserDeptType(int requestCode) {
        TokenBean tokenBean = getSPToken();
        if (tokenBean != null) {
            sendRequest(roadConstApi.getUserDeptType(null, tokenBean.getToken(), null), requestCode);
        }
    }

    /**
     * 根据项目获取标段（map: projectid）
     */
    public void getBidByProjectId(Map<String, String> map, int requestCode) {
        TokenBean tokenBean = getSPToken();
        if (tokenBean != null) {
            sendRequest(roadConstApi.getBidByProjectId(map, tokenBean.getToken()), requestCode);
        }
    }

    /**
     * 根据标段获取拌合站（map: bid）
     */
    public void getBhzInfoByBid(Map<String, String> map, int requestCode) {
        TokenBean tokenBean = getSPToken();
        if (tokenBean != null) {
            sendRequest(roadConstApi.getBhzInfoByBid(map, tokenBean.getToken()), requestCode);
        }
    }

    /**
     * 今日施工信息
     */
    public void getTodayWorkInfo(String projectId, int requestCode) {
        TokenBean tokenBean = getSPToken();
        if (tokenBean != null) {
            // Unlike the other home counters, the project id comes from the caller, so this runs
            // with only a token and no current project.
            sendRequest(roadConstApi.getTodayWorkInfo(projectId, tokenBean.getToken()), requestCode);
        }
    }

    /**
     * 当前项目的预警处理率
     */
    public void getWarningHandleRate(int requestCode) {
        TokenBean tokenBean = getSPToken();
        // Both token and current project are needed; only the project's id is sent.
        ProjectBean projectBean = getSProject();
        if (tokenBean != null && projectBean != null) {
            sendRequest(roadConstApi.getWarningHandleRate(projectBean.getId(), tokenBean.getToken()), requestCode);
        }
    }

    /**
     * 当前项目的待处理任务
     */
    public void getTodoTasksByPid(int requestCode) {
        TokenBean tokenBean = getSPToken();
        ProjectBean projectBean = getSProject();
        if (tokenBean != null && projectBean != null) {
            sendRequest(roadConstApi.getTodoTasksByPid(projectBean.getId(), tokenBean.getToken()), requestCode);
        }
    }

    /**
     * 当前项目的未读消息数
     */
    public void getNewMsgCount(int requestCode) {
        TokenBean tokenBean = getSPToken();
        ProjectBean projectBean = getSProject();
        if (tokenBean != null && projectBean != null) {
            sendRequest(roadConstApi.getNewMsgCount(projectBean.getId(), MSG_UNREAD, tokenBean.getToken()), requestCode);
        }
    }

    /**
     * 当前项目的未处理预警数
     */
    public void getAlertDataCount(int requestCode) {
        TokenBean tokenBean = getSPToken();
        ProjectBean projectBean = getSProject();
        if (tokenBean != null && projectBean != null) {
            sendRequest(roadConstApi.getAlertDataCount(projectBean.getId(), ALERT_UNPROCESSED, tokenBean.getToken()), requestCode);
        }
    }

    /**
     * 改性沥青当日分析（map: projectid、supplierId、deviceId、date）
     */
    public void dayAnalysis(Map<String, String> map, int requestCode) {
        // The map passes through unchanged; the caller must fill the keys listed above.
        TokenBean tokenBean = getSPToken();
        if (tokenBean != null) {
            sendRequest(roadConstApi.dayAnalysis(map, tokenBean.getToken()), requestCode);
        }
    }

    /**
     * 沥青运输日分析（map: projectid、bid、date）
     */
    public void getLqdayAnalysis(Map<String, String> map, int requestCode) {
        TokenBean tokenBean = getSPToken();
        if (tokenBean != null) {
            sendRequest(roadConstApi.getLqdayAnalysis(map, tokenBean.getToken()), requestCode);
        }
    }

    /**
     * 混合料摊铺最新生产设备（map: projectId）
     */
    public void getTpNowVehicleStateBypid(Map<String, String> map, int requestCode) {
        TokenBean tokenBean = getSPToken();
        if (tokenBean != null) {
            sendRequest(roadConstApi.getTpNowVehicleStateBypid(map, tokenBean.getToken()), requestCode);
        }
    }

    /**
     * 水稳摊铺最新生产设备（map: projectId）
     */
    public void getSwTpNowVehicleStateBypid(Map<String, String> map, int requestCode) {
        TokenBean tokenBean = getSPToken();
        if (tokenBean != null) {
            sendRequest(roadConstApi.getSwTpNowVehicleStateBypid(map, tokenBean.getToken()), requestCode);
        }
    }

    /**
     * 沥青运输实时信息（当前项目）
     */
    public void getRealInformation(int requestCode) {
        TokenBean tokenBean = getSPToken();
        ProjectBean projectBean = getSProject();
        if (tokenBean != null && projectBean != null) {
            // The map is built here with the key "projectid" in lower case, while
            // selectGYSByProjectId uses "projectId"; each endpoint has its own spelling, so keep
            // them as written.
            Map<String, String> map = new HashMap<>();
            map.put("projectid", projectBean.getId());
            sendRequest(roadConstApi.getRealInformation(map, tokenBean.getToken()), requestCode);
        }
    }

    /**
     * 沥青运输历史（map: projectid、starttime、endtime、bid）
     */
    public void getHistory(Map<String, String> map, int requestCode) {
        TokenBean tokenBean = getSPToken();
        if (tokenBean != null) {
            sendRequest(roadConstApi.getHistory(map, tokenBean.getToken()), requestCode);
        }
    }

    /**
     * 一次行程的轨迹
     */
    public void getTrailByTravelId(String travelId, int requestCode) {
        TokenBean tokenBean = getSPToken();
        if (tokenBean != null) {
            // Wraps the single id under "travelId" so the call takes the same map form as the
            // other transport queries.
            Map<String, String> map = new HashMap<>();
            map.put("travelId", travelId);
            sendRequest(roadConstApi.getTrailByTravelId(map, tokenBean.getToken()), requestCode);
        }
    }

    /**
     * 混合料连续滚动的抓拍图片（map: projectId、biaoduanId、vehicleType、workDate、qualityType）
     */
    public void getPic(Map<String, String> map, int requestCode) {
        TokenBean tokenBean = getSPToken();
        if (tokenBean != null) {
            sendRequest(roadConstApi.getPic(map, tokenBean.getToken()), requestCode);
        }
    }

    /**
     * 当前项目的供应商
     */
    public void selectGYSByProjectId(int requestCode) {
        TokenBean tokenBean = getSPToken();
        ProjectBean projectBean = getSProject();
        if (tokenBean != null && projectBean != null) {
            Map<String, String> map = new HashMap<>();
            map.put("projectId", projectBean.getId());
            sendRequest(roadConstApi.selectGYSByProjectId(map, tokenBean.getToken()), requestCode);
        }
    }
}
