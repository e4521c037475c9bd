/*
 * Builds and sends the network requests for daily plans, total plans and the lookup lists their
 * forms use. Each method first reads the stored login token, and where needed the stored project,
 * through BaseLogic. If either is missing, it returns without sending anything and without
 * notifying the caller. Otherwise it gets the call from roadConstApi and passes it to sendRequest
 * with the caller's requestCode, which routes the response back. Several methods also write the
 * stored project id into the bean they receive, so the caller's object is changed.
 */
package com.alvivik.road.construction.lib.ui.home.projectmanager;

import android.content.Context;

import com.alvivik.baselib.util.DateUtil;
import com.alvivik.road.construction.lib.base.BaseLogic;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan.bean.AddDailyPlanParamBean;
import com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan.bean.QueryPlanStatisticsBean;
import com.alvivik.road.construction.lib.ui.home.projectmanager.totallyplan.bean.AddTotallyPlanParamBean;
import com.alvivik.road.construction.lib.ui.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class PlanProtectLogic extends BaseLogic {

    /**
     * Codes for the machineType argument of getMachineInfoList; the values match the numbers
     * listed in that method's doc comment.
     */
    public final static int MACHINE_TYPE_GANGLUN = 6;
    public final static int MACHINE_TYPE_JIAOLUN = 4;
    public final static int MACHINE_TYPE_TANPUJI = 5;

    public PlanProtectLogic(Object mBaseUI, Context cxt) {
        super(mBaseUI, cxt);
    }

    /**
     * 查询日计划列表
     *
     * @param bean
     * @param requestCode
     */
    public void getDailyPlanList(QueryPlanStatisticsBean bean, int requestCode) {
        // Both the project and the token are required. If either is missing, the call is dropped
        // silently and no response ever arrives for requestCode.
        ProjectBean proj = getSProject();
        TokenBean token = getSPToken();
        if (proj != null && token != null) {
            // Overwrites bean.pid with the stored project id. Any pid the caller set is ignored,
            // and the caller's bean keeps the new value after return.
            bean.pid = proj.getId();
            Map<String, String> map = new HashMap<>();
            map.put("pid", bean.pid);
            map.put("current", String.valueOf(bean.current));
            // current and bean.size are sent as decimal strings, the latter under the key "size";
            // for example, 1 and 20 become "1" and "20".
            map.put("size", String.valueOf(bean.size));
            // Both dates are formatted with the pattern yyyy-MM-dd and passed through
            // StringUtil.convertStringIfNull before going into the map.
            map.put("startDate", StringUtil.convertStringIfNull(DateUtil.getDateStringGiven(bean.startDate, "yyyy-MM-dd")));
            map.put("endDate", StringUtil.convertStringIfNull(DateUtil.getDateStringGiven(bean.endDate, "yyyy-MM-dd")));
            sendRequest(roadConstApi.getDailyPlanList(map, token.getToken()), requestCode);
        }
    }

    /**
     * 查询日计划详情
     *
     * @param id
     * @param requestCode
     */
    public void getDailyPlanDetail(String id, int requestCode) {
        // Needs only the token; the stored project is not read, so the request goes out for
        // whatever id the caller passes, null included.
        TokenBean token = getSPToken();
        if (token != null) {
            sendRequest(roadConstApi.getDailyPlanDetail(id, token.getToken()), requestCode);
        }
    }

    /**
     * 发送日计划
     *
     * @param id
     * @param requestCode
     */
    public void sendDailyPlan(String id, int requestCode) {
        TokenBean token = getSPToken();
        if (token != null) {
            // The id is sent inside a one-entry map, not passed directly as getDailyPlanDetail
            // does.
            Map<String, String> map = new HashMap<>();
            map.put("id", id);
            sendRequest(roadConstApi.sendDailyPlan(map, token.getToken()), requestCode);
        }
    }

    /**
     * 标段列表
     *
     * @param requestCode
     */
    public void getTenderList(int requestCode) {
        ProjectBean proj = getSProject();
        TokenBean token = getSPToken();
        if (proj != null && token != null) {
            // The project id comes from stored state, not from an argument, so the list is always
            // fetched for the currently stored project.
            sendRequest(roadConstApi.getTenderList(proj.getId(), token.getToken()), requestCode);
        }
    }

    /**
     * 防护方案
     *
     * @param requestCode
     */
    public void getProtectSolutionList(int requestCode) {
        ProjectBean proj = getSProject();
        TokenBean token = getSPToken();
        if (proj != null && token != null) {
            sendRequest(roadConstApi.getProtectSolutionList(proj.getId(), token.getToken()), requestCode);
        }
    }

    /**
     * 结构层类型
     *
     * @param requestCode
     */
    public void getStructuralLayerList(int requestCode) {
        ProjectBean proj = getSProject();
        TokenBean token = getSPToken();
        if (proj != null && token != null) {
            sendRequest(roadConstApi.getStructuralLayerList(proj.getId(), token.getToken()), requestCode);
        }
    }

    /**
     * 结构层编号
     *
     * @param requestCode
     */
    public void getStructBhzList( int requestCode) {
        ProjectBean proj = getSProject();
        TokenBean token = getSPToken();
        if (proj != null && token != null) {
            sendRequest(roadConstApi.getStructBhzList(proj.getId(), token.getToken()), requestCode);
        }
    }

    /**
     * 拌合站查询 搅拌机
     *
     * @param requestCode
     */
    public void getProductMaterialList(String type,int requestCode) {
        ProjectBean proj = getSProject();
        TokenBean token = getSPToken();
        if (proj != null && token != null) {
            // type is forwarded unchanged next to the stored project id; its value is not checked.
            sendRequest(roadConstApi.getProductMaterialList(proj.getId(), type, token.getToken()), requestCode);
        }
    }

    /**
     * 车道查询
     *
     * @param requestCode
     */
    public void getTrafficLaneList(int requestCode) {
        TokenBean token = getSPToken();
        if (token != null) {
            // The lane list is always requested with the fixed key "work_lane"; callers cannot
            // pick another.
            sendRequest(roadConstApi.getTrafficLaneList("work_lane", token.getToken()), requestCode);
        }
    }

    /**
     * 负责人查询
     *
     * @param name
     * @param requestCode
     */
    public void getPersonInChargeList(String name, int requestCode) {
        TokenBean token = getSPToken();
        if (token != null) {
            // name goes to the API exactly as given, including null or empty.
            sendRequest(roadConstApi.getPersonInChargeList(name, token.getToken()), requestCode);
        }
    }

    /**
     * 添加日计划
     *
     * @param bean
     * @param requestCode
     */
    public void addDailyPlan(AddDailyPlanParamBean bean, int requestCode) {
        ProjectBean proj = getSProject();
        TokenBean token = getSPToken();
        // Returns early, so a bean is never sent without its projectId being set.
        if (proj == null || token == null) {
            return;
        }
        // Sets projectId on the caller's bean before sending; editDailyPlan, addTotallyPlan and
        // editTotallyPlan do the same.
        bean.projectId = proj.getId();
        sendRequest(roadConstApi.addDailyPlan(bean, token.getToken()), requestCode);
    }

    /**
     * 编辑日计划
     *
     * @param bean
     * @param requestCode
     */
    public void editDailyPlan(AddDailyPlanParamBean bean, int requestCode) {
        ProjectBean proj = getSProject();
        TokenBean token = getSPToken();
        if (proj == null || token == null) {
            return;
        }
        bean.projectId = proj.getId();
        sendRequest(roadConstApi.editDailyPlan(bean, token.getToken()), requestCode);
    }

    /**
     * 总计划 列表
     */
    public void getTotallyPlanList(QueryPlanStatisticsBean bean, int requestCode) {
        ProjectBean proj = getSProject();
        TokenBean token = getSPToken();
        if (proj != null && token != null) {
            bean.pid = proj.getId();
            Map<String, String> map = new HashMap<>();
            map.put("pid", bean.pid);
            map.put("current", String.valueOf(bean.current));
            map.put("size", String.valueOf(bean.size));
            // Unlike getDailyPlanList, the dates here go through DateUtil.getDateFirstDay and
            // getDateLastDay instead of getDateStringGiven. The same bean can therefore yield
            // different date strings in the two lists.
            map.put("startDate", StringUtil.convertStringIfNull(DateUtil.getDateFirstDay(bean.startDate, "yyyy-MM-dd")));
            map.put("endDate", StringUtil.convertStringIfNull(DateUtil.getDateLastDay(bean.endDate, "yyyy-MM-dd")));
            sendRequest(roadConstApi.getTotallyPlanList(map, token.getToken()), requestCode);
        }
    }

    /**
     * 总计划 新增
     */
    public void addTotallyPlan(AddTotallyPlanParamBean bean, int requestCode) {
        ProjectBean proj = getSProject();
        TokenBean token = getSPToken();
        if (proj == null || token == null) {
            return;
        }
        bean.projectId = proj.getId();
        sendRequest(roadConstApi.addTotallyPlan(bean, token.getToken()), requestCode);
    }

    /**
     * 总计划 编辑
     */
    public void editTotallyPlan(AddTotallyPlanParamBean bean, int requestCode) {
        ProjectBean proj = getSProject();
        TokenBean token = getSPToken();
        if (proj == null || token == null) {
            return;
        }
        bean.projectId = proj.getId();
        sendRequest(roadConstApi.editTotallyPlan(bean, token.getToken()), requestCode);
    }

    /**
     * 总计划 详情
     */
    public void getTotallyPlanDetail(String id, int requestCode) {
        TokenBean token = getSPToken();
        if (token != null) {
            sendRequest(roadConstApi.getTotallyPlanDetail(id, token.getToken()), requestCode);
        }
    }

    /**
     * 机械查询
     * taskName 部件名称
     * machineType 机械类型  摊铺机：5，胶轮：4，刚轮：6
     */
    public void getMachineInfoList(String taskName, int machineType, int requestCode) {
        TokenBean token = getSPToken();
        if (token != null) {
            // The doc comment lists 5, 4 and 6 as the machineType values, matching the
            // MACHINE_TYPE constants, but the value is sent without any check.
            sendRequest(roadConstApi.getMachineInfoList(taskName, machineType, token.getToken()), requestCode);
        }
    }
}
