/*
 * Issues the score and warning queries behind the project-score screens. Each public method reads
 * the stored login token and, for most of them, the stored project. It then builds the request
 * parameters and hands the matching roadConstApi call, together with an int tag, to sendRequest
 * from BaseLogic. A request goes out only when a token is stored; otherwise the method returns
 * with nothing sent. Callers tell responses apart by the tag they pass, except for the
 * warning-type analysis query, which picks its own tag. The class holds no fields of its own, so
 * its methods can be called in any order.
 */
package com.alvivik.road.construction.lib.ui.query.score;

import android.content.Context;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseLogic;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.ui.query.score.bean.QueryScoreParamBean;
import com.alvivik.road.construction.lib.ui.query.score.bean.QueryWarningTypeParamBean;
import com.alvivik.road.construction.lib.ui.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class ScoreLogic extends BaseLogic {
    public ScoreLogic(Object object, Context context) {
        super(object, context);
    }

    //查询评分数据
    public void getQueryScoreData(QueryScoreParamBean bean, int tag){
        TokenBean tokenBean = getSPToken();
        ProjectBean projectBean = getSProject();
        // The caller's bean has its pid overwritten with the stored project id. This happens
        // before the token check, so the bean is changed even when no request is sent.
        bean.setPid(projectBean.getId());
        if(tokenBean!=null){
            sendRequest(roadConstApi.getQueryScoreData(bean, tokenBean.getToken()), tag);
        }
    }

    //查询评分详情数据
    public void getScoreDetailData(QueryScoreParamBean bean, int tag){
        TokenBean tokenBean = getSPToken();
        ProjectBean projectBean = getSProject();
        // As in the summary query, pid comes from the stored project rather than from the caller,
        // overwriting whatever the bean held.
        bean.setPid(projectBean.getId());
        if(tokenBean!=null){
            sendRequest(roadConstApi.getScoreDetailData(bean, tokenBean.getToken()), tag);
        }
    }

    //根据项目id获取所有标段
    public void getTenderListByProjectId(int tag){
        TokenBean tokenBean = getSPToken();
        Map<String,String> parms = new HashMap<>();
        ProjectBean projectBean = getSProject();
        // The project id travels under the key "projectid" here, while the other map-based queries
        // in this class use "pid".
        parms.put("projectid",projectBean.getId());
        if(tokenBean!=null){
            sendRequest(roadConstApi.getBidByProjectId(parms, tokenBean.getToken()), tag);
        }
    }

    /**
     * 根据用户id和项目id查询所有有权限的功能模块
     * @param tag
     */
    public void getModulesByUserAndProject(int tag){
        TokenBean tokenBean = getSPToken();
        ProjectBean projectBean = getSProject();
        if(tokenBean!=null){
            // The project id is passed as its own argument rather than inside a parameter map.
            sendRequest(roadConstApi.getModulesByUserAndProject(projectBean.getId(), tokenBean.getToken()), tag);
        }
    }

    /**
     * 获取项目评分作业状态日期范围
     * @param tag
     */
    public void getTotalScoreWorkDateRange(int tag){
        TokenBean tokenBean = getSPToken();
        if(tokenBean!=null){
            Map<String,String> params = new HashMap<>();
            ProjectBean projectBean = getSProject();
            params.put("pid",projectBean.getId());
            sendRequest(roadConstApi.getTotalScoreWorkDateRange(params,tokenBean.getToken()), tag);
        }
    }

    /**
     * 获取指定日期范围内的各标段评分图表数据
     * @param startDate
     * @param endDate
     * @param tag
     */
    public void getTotalScoreChartsData(String startDate, String endDate, int tag){
        TokenBean tokenBean = getSPToken();
        if(tokenBean!=null){
            Map<String,String> params = new HashMap<>();
            ProjectBean projectBean = getSProject();
            params.put("pid",projectBean.getId());
            // The start and end dates are forwarded exactly as given; no format or ordering check
            // is made here.
            params.put("startDate",startDate);
            params.put("endDate",endDate);
            sendRequest(roadConstApi.getTotalScoreChartsData(params,tokenBean.getToken()), tag);
        }
    }

    /**
     * 根据标段id获取结构层列表
     * @param bid
     * @param tag
     */
    public void getStructuralLayerListByTenderId(String bid,int tag){
        TokenBean tokenBean = getSPToken();
        if(tokenBean!=null){
            Map<String,String> params = new HashMap<>();
            // Only the tender id is sent; unlike most queries in this class, no project id is
            // attached.
            params.put("bid",bid);
            sendRequest(roadConstApi.getStructuralLayerListByTenderId(params,tokenBean.getToken()), tag);
        }
    }

    /**
     * 查询权限下的默认预警信息参数
     * @param tag
     */
    public void getWarningInfoDefaultParams(int tag){
        TokenBean tokenBean = getSPToken();
        if(tokenBean!=null){
            Map<String,String> params = new HashMap<>();
            ProjectBean projectBean = getSProject();
            params.put("pid",projectBean.getId());
            sendRequest(roadConstApi.getWarningInfoDefaultParams(params,tokenBean.getToken()), tag);
        }
    }



    /**
     * 查询权限下指定标段指定日期范围内的各功能预警信息
     * @param paramBean
     * @param tag
     */
    public void getAllModuleByParams(QueryWarningTypeParamBean paramBean, int tag){
        TokenBean tokenBean = getSPToken();
        if(tokenBean!=null){
            // The parameter bean is forwarded unchanged and nothing is added to it here, so any
            // project, tender or date fields must already be set by the caller.
            sendRequest(roadConstApi.getAllModuleByParams(paramBean,tokenBean.getToken()), tag);
        }
    }

    /**
     * 查询权限下指定标段指定日期范围内的预警信息类型预警率
     * @param paramBean
     * @param tag
     */
    public void getWarningTypeRateChartData(QueryWarningTypeParamBean paramBean, int tag){
        TokenBean tokenBean = getSPToken();
        if(tokenBean!=null){
            sendRequest(roadConstApi.getWarningTypeRateChartData(paramBean,tokenBean.getToken()), tag);
        }
    }

    /**
     * 查询权限下指定标段指定日期范围内指定预警信息类型的预警率统计图表数据
     * @param paramBean
     */
    public void getWarningTypeAnalyseChartData(QueryWarningTypeParamBean paramBean){
        TokenBean tokenBean = getSPToken();
        if(tokenBean!=null){
            // The endpoint and response tag are chosen by substring of the alert type, tested in
            // this order with the first match winning. For example, a type containing "压实速度" fails
            // the first two tests and goes to the rolling-speed endpoint. A type containing none
            // of the listed words falls through to the common endpoint. Every branch uses a fixed
            // resource id as its tag, so the caller cannot choose one.
            if(paramBean.getAlertType().contains("级配")){
                sendRequest(roadConstApi.getWarningTypeAnalyseChartDataJIPEI(paramBean,tokenBean.getToken()),
                        R.id.get_warning_type_analyse_chart_data_jipei);
            }else if(paramBean.getAlertType().contains("料仓比例")){
                sendRequest(roadConstApi.getWarningTypeAnalyseChartDataLIAOCANG(paramBean,tokenBean.getToken()),
                        R.id.get_warning_type_analyse_chart_data_liaocang);
            }else if(paramBean.getAlertType().contains("碾压速度")||paramBean.getAlertType().contains("压实速度")){
                sendRequest(roadConstApi.getWarningTypeAnalyseChartDataRollingSpeed(paramBean,tokenBean.getToken()),
                        R.id.get_warning_type_analyse_chart_data_rolling_speed);
            }else{
                sendRequest(roadConstApi.getWarningTypeAnalyseChartDataCOMMON(paramBean,tokenBean.getToken()),
                        R.id.get_warning_type_analyse_chart_data_common);
            }
        }
    }

    /**
     * 获取在线设备列表
     * @param bid 标段id
     * @param deviceType 设备类型
     * @param tag
     */
    public void getOnlineDeviceList(String bid,String deviceType,int tag){
        TokenBean tokenBean = getSPToken();
        ProjectBean projectBean = getSProject();
        // Unlike the other methods, this one also requires a stored project and skips the request
        // when there is none.
        if(tokenBean!=null&&projectBean!=null){
            Map<String,String> params = new HashMap<>();
            params.put("pid",projectBean.getId());
            // The tender id and device type pass through StringUtil.convertStringIfNull before
            // going into the map, rather than being stored directly.
            params.put("bid", StringUtil.convertStringIfNull(bid));
            params.put("deviceType", StringUtil.convertStringIfNull(deviceType));
            sendRequest(roadConstApi.getOnlineDeviceList(params,tokenBean.getToken()), tag);
        }
    }

    /**
     * 机械效率详情（设备近七日的运行时段）
     * @param shebeiid 设备id
     * @param tag
     */
    public void getMachineEffciencyDetail(String shebeiid, int tag){
        TokenBean tokenBean = getSPToken();
        if(tokenBean!=null){
            Map<String,String> params = new HashMap<>();
            // Only the device id is sent; no project or tender id is attached.
            params.put("shebeiid", StringUtil.convertStringIfNull(shebeiid));
            sendRequest(roadConstApi.getMachineEffciencyDetail(params,tokenBean.getToken()), tag);
        }
    }
}
