/*
 * Declares the Retrofit service for the app's backend. Each abstract method maps one HTTP verb, a
 * relative path and its parameters to a cold RxJava Observable, whose payload is decoded into the
 * declared bean type. Nothing happens until a proxy built by a Retrofit instance is called and the
 * returned Observable is subscribed. The base URL, body converter and call adapter all come from
 * that instance. Most calls take the session value as a "token" header that the caller passes on
 * every request, because the interface holds no state. Several server paths are declared more than
 * once so that one endpoint can be decoded into different result shapes.
 */
package com.alvivik.road.construction.lib.api;

import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.road.construction.lib.base.BasePageBean;
import com.alvivik.road.construction.lib.base.BaseWeatherResult;
import com.alvivik.road.construction.lib.ui.download.VersionBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.compaction.bean.RollingCountBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.compaction.bean.RollingTempBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.compaction.bean.RollingVelocityBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.compaction.fragment.bean.CompactionDataBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.bean.CurrentProduceBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.bean.MixingStationBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.bean.SupplierBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.analyse.AnalyseDataBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.DosageDataBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.LastProduceStationBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.MaterialDosageBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.MaterialTypeBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.MixingDataBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.OSDataBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.PointBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.ReturnMaterialDosageBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.TmpDataBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.newtrans.bean.TransportBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.newtrans.bean.TransportDetailBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment.bean.DataParamsBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment.bean.MixtureTransportBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment.bean.TrackListReturnBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment.bean.TransportCountBean;
import com.alvivik.road.construction.lib.ui.home.bean.BidsBean;
import com.alvivik.road.construction.lib.ui.home.bean.ByBidBean;
import com.alvivik.road.construction.lib.ui.home.bean.GysBean;
import com.alvivik.road.construction.lib.ui.home.bean.HomeImageBean;
import com.alvivik.road.construction.lib.ui.home.bean.PersonalDeptBean;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenInfoBean;
import com.alvivik.road.construction.lib.ui.home.bean.UserBean;
import com.alvivik.road.construction.lib.ui.home.bean.VerificodeBean;
import com.alvivik.road.construction.lib.ui.home.check.bean.DictDataBean;
import com.alvivik.road.construction.lib.ui.home.check.bean.SyjcDataBean;
import com.alvivik.road.construction.lib.ui.home.clockin.bean.BhCailiaoBean;
import com.alvivik.road.construction.lib.ui.home.clockin.bean.BhClockBean;
import com.alvivik.road.construction.lib.ui.home.clockin.bean.BhShebBean;
import com.alvivik.road.construction.lib.ui.home.clockin.bean.SgclDataBean;
import com.alvivik.road.construction.lib.ui.home.clockin.bean.SignBean;
import com.alvivik.road.construction.lib.ui.home.clockin.bean.SignRecordsBean;
import com.alvivik.road.construction.lib.ui.home.clockin.bean.SubmitResidentBean;
import com.alvivik.road.construction.lib.ui.home.lqtyunshu.bean.LqtysRoadLineBean;
import com.alvivik.road.construction.lib.ui.home.mixturetransportcheckin.bean.MixtureTransDetailBean;
import com.alvivik.road.construction.lib.ui.home.mixturetransportcheckin.bean.MixtureTransportReportBean;
import com.alvivik.road.construction.lib.ui.home.mixturetransportcheckin.bean.TransportCommitBean;
import com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan.bean.AddDailyPlanParamBean;
import com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan.bean.DailyPlanBean;
import com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan.bean.MachineInfoBean;
import com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan.bean.PersonInChargeBean;
import com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan.bean.ProductMaterialBean;
import com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan.bean.ProtectSolutionBean;
import com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan.bean.TrafficLaneBean;
import com.alvivik.road.construction.lib.ui.home.projectmanager.totallyplan.bean.AddTotallyPlanParamBean;
import com.alvivik.road.construction.lib.ui.home.projectmanager.totallyplan.bean.TotallyPlanBean;
import com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.bean.ShuiWenMixtureBean;
import com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.bean.ShuiWenSupplierBean;
import com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment.bean.HistoryStoneBean;
import com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment.bean.ReturnHistoryStoneBean;
import com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment.bean.ShuiNiBean;
import com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment.bean.ShuiWenMaterialDosageBean;
import com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment.bean.StatisticsDataBean;
import com.alvivik.road.construction.lib.ui.home.temperature.bean.TempBhzBean;
import com.alvivik.road.construction.lib.ui.home.temperature.bean.TempItemBean;
import com.alvivik.road.construction.lib.ui.home.todaydynamic.bean.Clwdbean;
import com.alvivik.road.construction.lib.ui.home.todaydynamic.bean.DynamicBean;
import com.alvivik.road.construction.lib.ui.home.todaydynamic.bean.JpBean;
import com.alvivik.road.construction.lib.ui.home.todaydynamic.bean.NysdBean;
import com.alvivik.road.construction.lib.ui.home.todaydynamic.bean.TodayBean;
import com.alvivik.road.construction.lib.ui.home.todaydynamic.bean.TodayItemDetailBean;
import com.alvivik.road.construction.lib.ui.home.todaydynamic.bean.TpAnalyseBean;
import com.alvivik.road.construction.lib.ui.home.todaydynamic.bean.TpsdBean;
import com.alvivik.road.construction.lib.ui.home.todaydynamic.bean.YsbBean;
import com.alvivik.road.construction.lib.ui.home.transportcheckin.adapter.SubmitCheckInRecordBean;
import com.alvivik.road.construction.lib.ui.home.transportcheckin.bean.AsphaltTypeBean;
import com.alvivik.road.construction.lib.ui.home.transportcheckin.bean.TransportPlateBean;
import com.alvivik.road.construction.lib.ui.home.video.VideoAreaBean;
import com.alvivik.road.construction.lib.ui.home.video.VideoBean;
import com.alvivik.road.construction.lib.ui.message.bean.MessageItemBean;
import com.alvivik.road.construction.lib.ui.message.bean.MsgTypePopupItemBean;
import com.alvivik.road.construction.lib.ui.personal.setting.bean.DayDataBean;
import com.alvivik.road.construction.lib.ui.personal.setting.bean.DayOpsiteBean;
import com.alvivik.road.construction.lib.ui.personal.setting.bean.JgcBean;
import com.alvivik.road.construction.lib.ui.personal.setting.bean.JiegoucBean;
import com.alvivik.road.construction.lib.ui.personal.setting.bean.NewDayBean;
import com.alvivik.road.construction.lib.ui.personal.setting.bean.ShebeiBean;
import com.alvivik.road.construction.lib.ui.personal.setting.bean.ShuiwenCltypeBean;
import com.alvivik.road.construction.lib.ui.personal.setting.bean.YjmoudleBean;
import com.alvivik.road.construction.lib.ui.productsbs.bean.ChartDateBean;
import com.alvivik.road.construction.lib.ui.productsbs.bean.DayAnalysebean;
import com.alvivik.road.construction.lib.ui.productsbs.bean.DeviceBean;
import com.alvivik.road.construction.lib.ui.productsbs.bean.LqDayAnalyseBean;
import com.alvivik.road.construction.lib.ui.productsbs.bean.TanpuBean;
import com.alvivik.road.construction.lib.ui.query.device.bean.BicycleDetailChartBean;
import com.alvivik.road.construction.lib.ui.query.device.bean.BicycleInfoBean;
import com.alvivik.road.construction.lib.ui.query.device.bean.BicycleReturnData;
import com.alvivik.road.construction.lib.ui.query.quality.bean.DataBean;
import com.alvivik.road.construction.lib.ui.query.quality.bean.SgrbReturnBean;
import com.alvivik.road.construction.lib.ui.query.quality.bean.WeekReportReturnBean;
import com.alvivik.road.construction.lib.ui.query.schedule.bean.DefaultParamsBean;
import com.alvivik.road.construction.lib.ui.query.schedule.bean.QueryScheduleParamBean;
import com.alvivik.road.construction.lib.ui.query.schedule.bean.ReturnMaterialTypeBean;
import com.alvivik.road.construction.lib.ui.query.schedule.bean.ReturnScheduleBean;
import com.alvivik.road.construction.lib.ui.query.schedule.bean.ReturnTotalBean;
import com.alvivik.road.construction.lib.ui.query.schedule.bean.StructuralLayerBean;
import com.alvivik.road.construction.lib.ui.query.score.bean.ModuleTypeBean;
import com.alvivik.road.construction.lib.ui.query.score.bean.QueryScoreParamBean;
import com.alvivik.road.construction.lib.ui.query.score.bean.QueryWarningTypeParamBean;
import com.alvivik.road.construction.lib.ui.query.score.bean.ReturnCommonAnalyseBean;
import com.alvivik.road.construction.lib.ui.query.score.bean.ReturnDefaultParamBean;
import com.alvivik.road.construction.lib.ui.query.score.bean.ReturnJiPeiAnalyseBean;
import com.alvivik.road.construction.lib.ui.query.score.bean.ReturnRateBean;
import com.alvivik.road.construction.lib.ui.query.score.bean.ReturnScoreDataBean;
import com.alvivik.road.construction.lib.ui.query.score.bean.ReturnStructuralLayerBean;
import com.alvivik.road.construction.lib.ui.query.score.bean.ReturnTotalScoreChartDataBean;
import com.alvivik.road.construction.lib.ui.query.score.bean.ReturnWorkDateRangeBean;
import com.alvivik.road.construction.lib.ui.query.score.bean.WrapScoreBaseBean;
import com.alvivik.road.construction.lib.ui.transport.MenuBean;
import com.alvivik.road.construction.lib.ui.transport.bean.GisbdBean;
import com.alvivik.road.construction.lib.ui.transport.bean.LqTransportBean;
import com.alvivik.road.construction.lib.ui.transport.bean.PopBean;
import com.alvivik.road.construction.lib.ui.transport.bean.TanpListBean;
import com.alvivik.road.construction.lib.ui.transport.bean.TanpuChartBean;
import com.alvivik.road.construction.lib.ui.transport.bean.TanpuRealBean;
import com.alvivik.road.construction.lib.ui.transport.bean.TpgetVehByBidBean;
import com.alvivik.road.construction.lib.ui.transport.bean.TravelBean;
import com.alvivik.road.construction.lib.ui.transport.bean.XiangqingBean;
import com.alvivik.road.construction.lib.ui.warning.bean.AdditionBean;
import com.alvivik.road.construction.lib.ui.warning.bean.LqSwShebeiBean;
import com.alvivik.road.construction.lib.ui.warning.bean.PicBean;
import com.alvivik.road.construction.lib.ui.warning.bean.PlateBean;
import com.alvivik.road.construction.lib.ui.warning.bean.ScheduleBean;
import com.alvivik.road.construction.lib.ui.warning.bean.SuggestBean;
import com.alvivik.road.construction.lib.ui.warning.bean.ToHandleWarningBean;
import com.alvivik.road.construction.lib.ui.warning.bean.WarnDealBean;
import com.alvivik.road.construction.lib.ui.warning.bean.WarnDetailBean;
import com.alvivik.road.construction.lib.ui.warning.bean.WarnParamsBean;
import com.alvivik.road.construction.lib.ui.warning.bean.WarningInfoBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface RoadConstApi {
    /**
     * 获取验证时注册
     *
     * @param phone
     * @return
     */
    @GET("wxUser/getVerifyCode")
    Observable<BaseResult> getVerificateCode(@Query("phone") String phone);

    @Headers("Content-Type:application/x-www-form-urlencoded; charset=UTF-8")
    @POST("app/wxBind")
    Observable<BaseResult> bindWX(@Query("code") String code, @Header("token") String token);

    /**
     * This POST has neither a body nor query parameters. Retrofit supplies an empty request body
     * because the verb needs one, so the request is identified only by the token header. A null
     * token therefore produces a request that carries no identifying data at all. The return type
     * is a raw BaseResult, so only the envelope fields mean anything to callers. It pairs with
     * bindWX, which sends the same header to a sibling path and adds the code query parameter that
     * this call does not need.
     */
    @POST("app/wxUntied")
    Observable<BaseResult> unbindWX(@Header("token") String token);

    /**
     * 登录
     *
     * @param loginName
     * @param password
     * @return
     */
    @GET("app/loginByName")
    Observable<BaseResult<TokenBean>> login(@Query("loginName") String loginName, @Query("password") String password);

    /**
     * Sends exactly the same GET as login, with the same path and the same two query parameters.
     * The only difference is the type the converter decodes the data field into: TokenInfoBean
     * here, TokenBean there. Choosing between the two methods is purely a client-side decoding
     * choice; the request the server receives is identical. Both credentials travel in the URL
     * query string. Example: loginByTest("u", "p") requests
     * app/loginByName?loginName=u&password=p. A null password drops that parameter from the URL
     * instead of failing the call.
     */
    @GET("app/loginByName")
    Observable<BaseResult<TokenInfoBean>> loginByTest(@Query("loginName") String loginName, @Query("password") String password);

    /**
     * 根据微信返回的code 登录
     *
     * @param code
     * @return
     */
    @GET("app/wxLogin")
    Observable<BaseResult<TokenBean>> loginWithWX(@Query("code") String code);

    /**
     * 登录(新 通过token取数据)
     *
     * @param map
     * @return
     */
    @POST("app/login")
    Observable<BaseResult<TokenBean>> loginGetToken(@Body Map<String, String> map);

    /**
     * 获得用户信息
     *
     * @param
     * @return
     */
    @GET("app/userInfo")
    Observable<BaseResult<UserBean>> userInfo(@Header("token") String token);

    /**
     * 获得天翼登录用户信息 app/userInfo
     *
     * @param
     * @return
     */
    @GET("app/userInfo")
    Observable<BaseResult<UserBean>> userInfoByTongyi(@Header("token") String token,
                                                      @Header("access_token") String access_token,
                                                      @Header("Authorization") String Authorization);

    /**
     * 获得用户所在项目
     *
     * @return
     */
    @POST("sphaltPavement")
    Observable<BaseResult> getProjectByUser();

    /**
     * @param projectCode
     * @param token
     * @return
     */
    @POST("app/sphaltPavement/getProjectByUser")
    Observable<BaseResult<List<ProjectBean>>> getProjectByUser(@Query("projectCode") String projectCode,
                                                               @Header("token") String token);

    /**
     * 获取非天翼用户用户类型
     *
     * @param projectCode
     * @param token
     * @return
     */
    @GET("app/getUserDeptType")
    Observable<BaseResult<PersonalDeptBean>> getUserDeptType(@Query("projectCode") String projectCode,
                                                             @Header("token") String token,
                                                             @Header("Authorization") String Authorization);

    /**
     * 保存预警信息队表
     * app/appWarn/saveAlert
     *
     * @param map
     * @param token
     * @return
     */
    @POST("app/appWarn/saveAlert")
    Observable<BaseResult<Boolean>> saveAlert(@Body Map<String, Object> map, @Header("token") String token);

    /**
     * 非天翼修改密码
     * app/modifyPassword
     *
     * @param map
     * @return
     */
    @POST("app/modifyPassword")
    Observable<BaseResult> modifyPassword(@Body Map<String, Object> map,
                                          @Header("token") String token);

    /**
     * 天翼修改密码
     * app/modifyPassword
     *
     * @param map
     * @return
     */
    @POST("app/modifyPassword")
    Observable<BaseResult> modifyPasswordByTy(@Body Map<String, Object> map,
                                              @Header("token") String token,
                                              @Header("access_token") String access_token,
                                              @Header("Authorization") String Authorization);

    /**
     * 更新apk
     *
     * @param clientType 客户端类型
     * @return
     */

    @GET("app/appVersion/getLastVersion")
    Observable<BaseResult<VersionBean>> versionUpdate(@Query("clientType") String clientType);

    /**
     * 天气信息查询
     */
    @GET("telematics/v3/weather")
    Observable<BaseWeatherResult> getBDWeather(@QueryMap(encoded = true) Map<String, String> params);

    @FormUrlEncoded
    @POST("app/ShuiwenRibao/getWorkTime")
    Observable<BaseResult<List<String>>> getDateListWithData(@FieldMap Map<String, String> body, @Header("token") String token);

    /**
     * Follows the same form-encoded posting rules as getDateListWithData and sits under the same
     * controller prefix. The difference is that the data field is decoded as one String instead of
     * a list. Because the payload type is String, any structure the server sends back must be
     * parsed by the caller from that single value. A JSON object or array in the data field would
     * not decode into this type. The token header is dropped when null, and the field map follows
     * the same non-null rules, so an empty map still produces a valid empty form body.
     */
    @FormUrlEncoded
    @POST("app/ShuiwenRibao/getWorkMonth")
    Observable<BaseResult<String>> getLatestWorkMonth(@FieldMap Map<String, String> body, @Header("token") String token);

    //新周月报
    @GET("app/projectWeekScore/getMonthHasData")
    Observable<BaseResult<ReturnWorkDateRangeBean>> getDateRange(@Query("biaoduanId") String biaoduanId,
                                                                 @Header("token") String token);

    //周报数量
    @GET("app/projectWeekScore/weekScoreNum")
    Observable<BaseResult> getWeekNum(@Query("pid") String pid,
                                      @Query("year") String year,
                                      @Header("token") String token);

    //周期报告数量
    @GET("app/cycleReport/cycleReportNum")
    Observable<BaseResult> getReportNum(@Query("pid") String pid,
                                        @Query("year") String year,
                                        @Header("token") String token);

    //日报列表
    @GET("app/ShuiwenRibao/getcycleRibaopage")
    Observable<BaseResult<DataBean>> getDayReportList(@Query("pid") String pid,
                                                      @Query("current") int current,
                                                      @Query("size") int size,
                                                      @Query("bid") String bid,
                                                      @Query("startDate") String startDate,
                                                      @Query("endDate") String endDate,
                                                      @Header("token") String token);

    /**
     * 获取综合评分图表数据
     * app/projectWorkScore/getChartsData
     */
    @POST("app/projectWorkScore/getChartsData")
    Observable<BaseResult<ReturnTotalScoreChartDataBean>> getTotalScoreChartsData(@Body Map<String, String> body,
                                                                                  @Header("token") String token);

    /**
     * 获取预警默认参数
     * app/projectWorkScore/getAlertDataParams
     */
    @POST("app/projectWorkScore/getAlertDataParams")
    Observable<BaseResult<ReturnDefaultParamBean>> getWarningInfoDefaultParams(@Body Map<String, String> body,
                                                                               @Header("token") String token);

    /**
     * 获取周月报列表（请求类型、开始时间、结束时间、项目类型、周次）
     * app/projectWeekScore/getWeekReportList
     */
    @POST("app/projectWeekScore/getWeekReportList")
    Observable<BaseResult<WeekReportReturnBean>> getWeekReportList(@Body Map<String, String> body,
                                                                   @Header("token") String token);

    /**
     * 获取标段工程类型
     * app/projectWorkScore/getAllModuleByParams（tenderSectionId）
     */
    @POST("app/projectWorkScore/getAllModuleByParams")
    Observable<BaseResult<List<ModuleTypeBean>>> getAllModuleByParams(@Body QueryWarningTypeParamBean body,
                                                                      @Header("token") String token);

    /**
     * 获取预警报表接口
     * app/projectWorkScore/getAlertChartsData(startDate,endDate,dateType,flowDivisionParams{itemsParams[itemIds]})
     */
    @POST("app/projectWorkScore/getAlertChartsData")
    Observable<BaseResult<WrapScoreBaseBean<List<ReturnRateBean>>>> getWarningTypeRateChartData(@Body QueryWarningTypeParamBean body, @Header("token") String token);

    /**
     * 获取分析预警(COMMON)
     * app/projectWorkScore/getAnalysisChartsDataByAlertType（startDate,endDate+dateType）
     */
    @POST("app/projectWorkScore/getAnalysisChartsDataByAlertType")
    Observable<BaseResult<List<ReturnCommonAnalyseBean>>> getWarningTypeAnalyseChartDataCOMMON(@Body QueryWarningTypeParamBean body,
                                                                                               @Header("token") String token);

    /**
     * 获取分析预警(ROLLING_SPEED)
     * app/projectWorkScore/getAnalysisChartsDataByAlertType（startDate,endDate+dateType）
     */
    @POST("app/projectWorkScore/getAnalysisChartsDataByAlertType")
    Observable<BaseResult<List<List<ReturnCommonAnalyseBean>>>> getWarningTypeAnalyseChartDataRollingSpeed(@Body QueryWarningTypeParamBean body,
                                                                                                           @Header("token") String token);

    /**
     * 获取分析预警(JIPEI)
     * app/projectWorkScore/getAnalysisChartsDataByAlertType（startDate,endDate+dateType）
     */
    @POST("app/projectWorkScore/getAnalysisChartsDataByAlertType")
    Observable<BaseResult<List<List<ReturnJiPeiAnalyseBean>>>> getWarningTypeAnalyseChartDataJIPEI(@Body QueryWarningTypeParamBean body, @Header("token") String token);

    /**
     * 获取分析预警(LIAOCANG)
     * app/projectWorkScore/getAnalysisChartsDataByAlertType（startDate,endDate+dateType）
     */
    @POST("app/projectWorkScore/getAnalysisChartsDataByAlertType")
    Observable<BaseResult<List<List<ReturnCommonAnalyseBean>>>> getWarningTypeAnalyseChartDataLIAOCANG(@Body QueryWarningTypeParamBean body, @Header("token") String token);

    /**
     * 评分查询
     * QueryScore/queryScoreByParam
     */
    @POST("QueryScore/queryScoreByParam")
    Observable<BaseResult<ReturnScoreDataBean>> getQueryScoreData(@Body QueryScoreParamBean body,
                                                                  @Header("token") String token);

    /**
     * 评分明细
     * QueryScore/getTableDataByParam
     */
    @POST("QueryScore/getTableDataByParam")
    Observable<BaseResult<AnalyseDataBean>> getScoreDetailData(@Body QueryScoreParamBean body,
                                                               @Header("token") String token);

    //----------------------------------------- 混合料sbs api ------------------------------------------

    /**
     * 获取默认条件
     * app/zongliangJindu/getParams
     */
    @POST("app/zongliangJindu/getParams")
    Observable<BaseResult<DefaultParamsBean>> getDefaultParamsWithData(@Body Map<String, String> params,
                                                                       @Header("token") String token);

    /**
     * 通过pid获取路面类型
     * app/select/listAllCailiaoleixingByPid
     */
    @GET("app/select/listAllCailiaoleixingByPid")
    Observable<BaseResult<List<SgclDataBean>>> getCailiaoByPid(@Query("pid") String pid,
                                                               @Header("token") String token);

    /**
     * app/zongliangJindu/getAllCailiaoleixingByPid
     */
    @POST("app/zongliangJindu/getAllCailiaoleixingByPid")
    Observable<BaseResult<ReturnMaterialTypeBean>> getMaterialTypeData(@Body Map<String, String> body,
                                                                       @Header("token") String token);

    /**
     * 施工量进度查询
     * app/zongliangJindu/getJindu(biaoduanId,startDate,endDate,jiegouceng)
     */
    @POST("app/zongliangJindu/getJindu")
    Observable<BaseResult<List<ReturnScheduleBean>>> getScheduleData(@Body QueryScheduleParamBean body,
                                                                     @Header("token") String token);

    @POST("app/zongliangJindu/getJindu")
    Observable<BaseResult<List<ReturnScheduleBean>>> getScheduleDataNew(@Body QueryScheduleParamBean body,
                                                                        @Header("token") String token);

    /**
     * 生产总量查询
     * app/zongliangJindu/getZongliang(biaoduanId,startDate,endDate)
     */
    @POST("app/zongliangJindu/getZongliang")
    Observable<BaseResult<List<ReturnTotalBean>>> getScheduleProduceTotal(@Body QueryScheduleParamBean body,
                                                                          @Header("token") String token);

    /**
     * 标段列表信息
     * app/select/listBiaoduanByPid
     */
    @GET("app/select/listBiaoduanByPid")
    Observable<BaseResult<List<BidsBean>>> getTenderList(@Query("pid") String pid,
                                                         @Header("token") String token);

    /**
     * 结构层
     * app/select/listJiegouchengByPid
     */
    @GET("app/select/listJiegouchengByPid")
    Observable<BaseResult<List<StructuralLayerBean>>> getStructuralLayerList(@Query("pid") String pid,
                                                                             @Header("token") String token);

    /**
     * 根据具体的标段获取结构层
     * app/projectWorkScore/getAllJiegoucengByBid（tenderIds,projctCode）
     */
    @POST("app/projectWorkScore/getAllJiegoucengByBid")
    Observable<BaseResult<List<ReturnStructuralLayerBean>>> getStructuralLayerListByTenderId(@Body Map<String, String> body,
                                                                                             @Header("token") String token);


    //----------------------------------------- 水稳sbs api ------------------------------------------

    /**
     * 获取水稳路面类型
     * app/sphaltPavement/getShuiwenCailiaoleixingByParam
     */
    @POST("app/sphaltPavement/getShuiwenCailiaoleixingByParam")
    Observable<BaseResult<List<MaterialTypeBean>>> getShuiWenCailiaoleixingByParam(@Body Map<String, String> body,
                                                                                   @Header("token") String token);

    /**
     * 施工量进度查询（水稳）
     * app/shuiwenBanhe/getStuffScale(biaoduanid,cailiaoleixing,equalsDate,jiegoucheng,module,shebeiid,isNew)
     */
    @GET("app/shuiwenBanhe/getStuffScale")
    Observable<BaseResult<ShuiWenMaterialDosageBean>> getShuiWenMaterial(@Query("biaoduanid") String biaoduanid,
                                                                         @Query("cailiaoleixing") String cailiaoleixing,
                                                                         @Query("equalsDate") String equalsDate,
                                                                         @Query("jiegoucheng") String jiegoucheng,
                                                                         @Query("module") String module,
                                                                         @Query("shebeiid") String shebeiid,
                                                                         @Query("isNew") int isNew,
                                                                         @Header("token") String token);

    /**
     * 结构层(水稳路面)
     * app/sphaltPavement/getShuiwenJiegoucengByShebeiId（id）
     */
    @POST("app/sphaltPavement/getShuiwenJiegoucengByShebeiId")
    Observable<BaseResult<List<StructuralLayerBean>>> getShuiWenStructuralLayerDataList(@Body Map<String, String> body,
                                                                                        @Header("token") String token);

    /**
     * 水泥进度（水稳路面）
     * app/shuiwenBanhe/getShuiniLine(biaoduanid,cailiaoleixing,equalsDate,jiegoucheng,shebeiid,isNew)
     */
    @GET("app/shuiwenBanhe/getShuiniLine")
    Observable<BaseResult<List<PointBean>>> getShuiWenShuiNiLineData(@Query("biaoduanid") String biaoduanid,
                                                                     @Query("cailiaoleixing") String cailiaoleixing,
                                                                     @Query("equalsDate") String equalsDate,
                                                                     @Query("jiegoucheng") String jiegoucheng,
                                                                     @Query("shebeiid") String shebeiid,
                                                                     @Query("isNew") int isNew,
                                                                     @Header("token") String token);

    /**
     * 石料进度（水稳）
     * app/shuiwenBanhe/getStoneLine(biaoduanid,cailiaoleixing,equalsDate,jiegoucheng,shebeiid,isNew)
     */
    @GET("app/shuiwenBanhe/getStoneLine")
    Observable<BaseResult<DosageDataBean>> getShuiWenStoneLineData(@Query("biaoduanid") String biaoduanid,
                                                                   @Query("cailiaoleixing") String cailiaoleixing,
                                                                   @Query("equalsDate") String equalsDate,
                                                                   @Query("jiegoucheng") String jiegoucheng,
                                                                   @Query("shebeiid") String shebeiid,
                                                                   @Query("isNew") int isNew,
                                                                   @Query("stone") String stone,
                                                                   @Header("token") String token);

    /**
     * 石灰发出供应商
     * app/shuiwenBanhe/getRecentGongyingBySbid（shebeiid）
     */
    @GET("app/shuiwenBanhe/getRecentGongyingBySbid")
    Observable<BaseResult<List<ShuiWenSupplierBean>>> getShuiWenSupplierByDeviceId(@Query("shebeiid") String shebeiid,
                                                                                   @Header("token") String token);

    /**
     * 水稳摊铺碾压
     * app/sphaltPavement/getShuiwenCailiaoleixingByParam（cailiaoleixing,biaoduanid,shebeiid）
     */
    @POST("app/sphaltPavement/getShuiwenCailiaoleixingByParam")
    Observable<BaseResult<List<ShuiwenCltypeBean>>> getShuiwenCailiaoleixingByParam(@Body Map<String, String> body,
                                                                                    @Header("token") String token);

    /**
     * 水稳摊铺碾压
     * /app/sphaltPavement/getShuiwenJiegoucengByShebeiId（id）
     */
    @POST("app/sphaltPavement/getShuiwenJiegoucengByShebeiId")
    Observable<BaseResult<List<StructuralLayerBean>>> getShuiwenJiegoucengByShebeiId(@Body Map<String, String> body,
                                                                                     @Header("token") String token);

    /**
     * 水稳摊铺碾压
     * /app/sphaltPavement/getShuiwenShebeiByProject（pid）
     */
    @POST("app/sphaltPavement/getShuiwenShebeiByProject")
    Observable<BaseResult<List<ShebeiBean>>> getShuiwenShebeiByProject(@Body Map<String, String> body,
                                                                       @Header("token") String token);

    /**
     * 水稳进度报表
     * app/shuiwenBanhe/getHistorySearchCondition（projectId）
     */
    @GET("app/shuiwenBanhe/getHistorySearchCondition")
    Observable<BaseResult<LastProduceStationBean>> getShuiWenHistorySearchCondition(@Query("projectId") String projectId,
                                                                                    @Header("token") String token);


    //----------------------------------------- 摊铺api ------------------------------------------

    /**
     * 获取综合评分(项目)首页 获取到标段绑定的摊铺机设备
     * app/appWarn/getAlertType（projectCode ，sbid ）
     */
    @POST("app/appWarn/getAlertType")
    Observable<BaseResult<List<PlateBean>>> getAlertType(@Body Map<String, Object> map,
                                                         @Header("token") String token);


    /**
     * 水稳综合评分(项目)首页 获取到标段绑定的摊铺机设备
     * app/appWarn/getLqCailiaoleixing
     */
    @POST("app/appWarn/getLqCailiaoleixing")
    Observable<BaseResult<List<PlateBean>>> getLqCailiaoleixing(@Body Map<String, Object> map,
                                                                @Header("token") String token);

    /**
     * 水稳综合评分(项目)首页 获取到标段绑定的摊铺机设备
     * app/appWarn/getSwCailiaoleixing
     */
    @POST("app/appWarn/getSwCailiaoleixing")
    Observable<BaseResult<List<PlateBean>>> getSwCailiaoleixing(@Body Map<String, Object> map,
                                                                @Header("token") String token);


    /**
     * 水稳综合评分(项目)首页 获取到标段绑定的摊铺机设备
     * app/appWarn/getYunshuPlates
     */
    @POST("app/appWarn/getYunshuPlates")
    Observable<BaseResult<List<PlateBean>>> getYunshuPlates(@Body Map<String, Object> map,
                                                            @Header("token") String token);

    /**
     * 获取水稳(项目)首页 获取到标段绑定的摊铺机设备
     * app/appWarn/getLqBanheshebei（projectCode ，sbid ）
     */
    @POST("app/appWarn/getLqBanheshebei")
    Observable<BaseResult<List<LqSwShebeiBean>>> getLqShebei(@Body Map<String, Object> map,
                                                             @Header("token") String token);

    /**
     * 获取水稳(项目)首页 获取到标段绑定的摊铺机设备
     * app/appWarn/getSwBanheshebei（projectCode ，sbid ）
     */
    @POST("app/appWarn/getSwBanheshebei")
    Observable<BaseResult<List<LqSwShebeiBean>>> getSwShebei(@Body Map<String, Object> map,
                                                             @Header("token") String token);


    /**
     * 获取子模块的预警类型
     * app/appWarn/getPlates（projectCode ，sbid ,module ）projectCode
     */
    @POST("app/appWarn/getPlates")
    Observable<BaseResult<List<PlateBean>>> getPlates(@Body Map<String, Object> map,
                                                      @Header("token") String token);


    /**
     * 获取专家建议
     * app/appWarn/getZhuanjiayijian（projectCode ）
     */
    @POST("app/appWarn/getZhuanjiayijian")
    Observable<BaseResult<List<SuggestBean>>> getZhuanjiayijian(@Body Map<String, Object> map,
                                                                @Header("token") String token);

    /**
     * 获取综合评分(项目)首页 预警信息预警总数和预警处理数
     * app/appWarn/countAlertData（ page/count）GET  pid:	项目id
     */
    @GET("app/appWarn/countAlertData")
    Observable<BaseResult<String>> getAlertDataCount(@Query("pid") String pid,
                                                     @Query("isprocessed") String isprocessed,
                                                     @Header("token") String token);

    /**
     * 预警处理率
     * app/appWarn/getDealRate
     */
    @GET("app/appWarn/getDealRate")
    Observable<BaseResult<String>> getWarningHandleRate(@Query("pid") String pid,
                                                        @Header("token") String token);


    /**
     * 获取综合评分(项目)首页 待处理任务
     * app/warnProcess/getTodoTasksByPid
     */
    @GET("app/warnProcess/getTodoTasksByPid")
    Observable<BaseResult<ScheduleBean>> getTodoTasksByPid(@Query("projectId") String projectId,
                                                           @Header("token") String token);

    /**
     * 综合评分 预警信息 page/count
     * /pageAlertData
     * /countAlertData
     */
    @GET("app/appWarn/pageAlertData")
    Observable<BaseResult<BasePageBean<ToHandleWarningBean>>> getToHandleWarningList(@QueryMap Map<String, String> params, @Header("token") String token);

    /**
     * 综合评分 预警信息 page/count
     * /pageAlertData
     * /countAlertData
     */
    @POST("app/appWarn/warnInfo")
    Observable<BaseResult<List<WarningInfoBean>>> warnInfo(@Body Map<String, Object> map,
                                                           @Header("token") String token);

    /**
     * 获取预警类型
     * /app/wxUserWarnRole/getWxUserWarnType
     */
    @POST("app/wxUserWarnRole/getWxUserWarnType")
    Observable<BaseResult<List<String>>> getWarnType(@Body Map<String, Object> map, @Header("token") String token);

    /**
     * 获取预警详情项目信息
     * /app/appWarn/getParams
     */
    @POST("app/appWarn/getParams")
    Observable<BaseResult<WarnParamsBean>> getParams(@Body Map<String, Object> map, @Header("token") String token);

    /**
     * 获取预警详情
     * /app/appWarn/getParticulars
     */
    @POST("app/appWarn/getParticulars")
    Observable<BaseResult<WarnDetailBean>> getParticulars(@Body WarningInfoBean map, @Header("token") String token);

    /**
     * 追加处理记录
     * app/warnProcess/addLog
     */
    @POST("app/warnProcess/addLog")
    Observable<BaseResult> additional(@Body AdditionBean map, @Header("token") String token);

    /**
     * 获取某一条预警的处理工作流状态
     * app/warnProcess/getNowStatus
     */
    @POST("app/warnProcess/getNowStatus")
    Observable<BaseResult> getNowStatus(@Query("alertId") String alertId, @Header("token") String token);

    /**
     * 获取删除权限
     * app/sphaltPavement/getYujingDelete
     */
    @POST("app/sphaltPavement/getYujingDelete")
    Observable<BaseResult<List<WarnDealBean>>> getWarnDeletePermission(@Body Map<String, Object> map, @Header("token") String token);

    /**
     * 预警处理记录
     * app/warnProcess/listLog
     */
    @GET("app/warnProcess/listLog")
    Observable<BaseResult<List<WarnDealBean>>> getListLog(@Query("alertId") String alertId,
                                                          @Query("processStep") String processStep,
                                                          @Header("token") String token);

    /**
     * 预警信息图片上传查看
     * app/warnProcess/uploadAlertPicToFtp?
     */
    @Multipart
    @POST("app/warnProcess/uploadAlertPicToFtp")
    Observable<BaseResult<List<PicBean>>> uploadImages(@Part List<MultipartBody.Part> images, @Query("token") String token);

    /**
     * 业主签到上传附件
     * /app/file/uploadBatch
     */
    @Multipart
    @POST("app/file/uploadBatch")
    Observable<BaseResult<String[]>> uploadResidentImages(@Part List<MultipartBody.Part> images, @Header("token") String token);

    /**
     * 批量删除预警
     * /warn/del
     */
    @POST("warn/del")
    Observable<BaseResult> deleteWarnIfoById(@Query("ids") String ids, @Header("token") String token);

    /**
     * 删除图片
     */
    @POST("app/warnProcess/delAlertPicToFtp")
    Observable<BaseResult> delImages(@Query("url") String url, @Query("token") String token);

    /**
     * Posts the map as the request body. The converter serializes it as an object whose keys are
     * the map keys, and the reply is decoded into GysBean items. getGongyingShang,
     * getLiqingShengchan and getCompanyList produce the same element type, so one list adapter or
     * picker can show results from any of them. The map is typed String to String, so ids or
     * numbers must be turned into strings before the call and are sent as string values. An empty
     * map still sends an empty object rather than leaving the body out.
     */
    @POST("app/appWarn/selectGYSByProjectId")
    Observable<BaseResult<List<GysBean>>> selectGYSByProjectId(@Body Map<String, String> map, @Header("token") String token);
    //=============================统计 start==========================

    /**
     * 获取标段
     * app/project/findTenderInfo
     */
    @GET("app/project/findTenderInfo")
    Observable<BaseResult<List<BidsBean>>> findTenderInfo(@Query("projectId") String pid, @Header("token") String token);

    /**
     * 获取某条曲线的分析数据
     * app/gaixing/dayAnalysis
     */
    @POST("app/gaixing/dayAnalysis")
    Observable<BaseResult<List<DayAnalysebean>>> dayAnalysis(@Body Map<String, String> map, @Header("token") String token);

    /**
     * 获取曲线数据
     * app/gaixing/echartsAnalysis
     */
    @POST("app/gaixing/echartsAnalysis")
    Observable<BaseResult<ChartDateBean>> echartsAnalysis(@Body Map<String, String> map, @Header("token") String token);

    // 根据供应商名称获得设备
    @POST("app/gaixing/getDeviceByGYS")
    Observable<BaseResult<List<DeviceBean>>> getDeviceByGYS(@Body Map<String, String> map, @Header("token") String token);

    /**
     * 获取供应商
     * app/gaixing/getGongyingShang
     */
    @POST("app/gaixing/getGongyingShang")
    Observable<BaseResult<List<GysBean>>> getGongyingShang(@Body Map<String, String> map, @Header("token") String token);

    /**
     * 获取历史数据
     * app/gaixing/historicalAnalysis
     */
    @POST("app/gaixing/historicalAnalysis")
    Observable<BaseResult<List<DayAnalysebean>>> historicalAnalysis(@Body Map<String, String> map, @Header("token") String token);

    /**
     * app/gaixing/historicalAnalysisByOneDay
     */
    @POST("app/gaixing/historicalAnalysisByOneDay")
    Observable<BaseResult<List<DayAnalysebean>>> historicalAnalysisByOneDay(@Body Map<String, Object> map, @Header("token") String token);

    /**
     * 沥青运输历史
     * app/transportLiqingTrail/getHistory
     */
    @POST("app/transportLiqingTrail/getHistory")
    Observable<BaseResult<List<DayAnalysebean>>> getHistory(@Body Map<String, String> map, @Header("token") String token);

    /**
     * 沥青运输日分析
     * app/transportLiqingTrail/dayAnalysis
     */
    @POST("app/transportLiqingTrail/dayAnalysis")
    Observable<BaseResult<LqDayAnalyseBean>> getLqdayAnalysis(@Body Map<String, String> map, @Header("token") String token);

    /**
     * 根据行程获取轨迹
     * app/transportLiqingTrail/getTrailByTravelId
     */
    @POST("app/transportLiqingTrail/getTrailByTravelId")
    Observable<BaseResult<List<TravelBean>>> getTrailByTravelId(@Body Map<String, String> map, @Header("token") String token);

    /**
     * 沥青运输二级实时信息
     * app/transportLiqingTrail/getSecondRealInfomation
     */
    @POST("app/transportLiqingTrail/getSecondRealInfomation")
    Observable<BaseResult<List<LqTransportBean>>> getSecondRealInfomation(@Body Map<String, String> map,
                                                                          @Header("token") String token);


    /**
     * 获取数据[混合料运输历史查询]
     * app/transportLiqingTrail/getHunheliaoTransportHistory
     */
    @Deprecated
    @POST("app/transportLiqingTrail/getHunheliaoTransportHistory")
    Observable<BaseResult<List<MixtureTransportBean>>> getMixtureTransportList(@Body Map<String, String> map,
                                                                              @Header("token") String token);

    /**
     * 新接口 生产和运输公用接口
     * app/transportHunheliaoTravel/getTravelList
     */
    @GET("app/transportHunheliaoTravel/getTravelList")
    Observable<BaseResult<BasePageBean<MixtureTransportBean>>> getMixtureTransportListData(@QueryMap Map<String, String> map,
                                                                                           @Header("token") String token);

    /**
     * 获取车车牌号和车类型
     */
    @GET("app/transportHunheliaoTravel/getFridAndGpsType")
    Observable<BaseResult<String>> getTranportCarType(@Query("pid") String pid, @Header("token") String token);

    //获取最新拖车坐标信息
    @GET("app/transportHunheliaoTravel/getLastCarLocationList")
    Observable<BaseResult<List<com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment.filter.PlateBean>>> getTransportCarLocationList(@Query("pid") String pid, @Header("token") String token);

    //根据车牌和天数获取该车在一段时间内的拖车数量
    @GET("app/transportHunheliaoTravel/getDayCarNum")
    Observable<BaseResult<List<PointBean>>> getTransportCarSum(@QueryMap Map<String, String> map, @Header("token") String token);

    //根据车牌和时间获取拖车轨迹
    @GET("app/transportHunheliaoTravel/getTransportTrack/{id}")
    Observable<BaseResult<TrackListReturnBean>> getTransportTrack(@Path("id") String id, @Header("token") String token);

    //按照周期获取车车牌号
    @GET("app/transportHunheliaoTravel/getTravelDateList")
    Observable<BaseResult<DataParamsBean>> getTravelDataParams(@Query("bid") String bid, @Query("transportType") String transportType, @Header("token") String token);

    //混合料运输报表分页
    @GET("app/transportHunheliaoTravel/pageTravel")
    Observable<BaseResult<BasePageBean<MixtureTransportReportBean>>> getMixtureTransportReportList(@QueryMap Map<String, String> map,
                                                                                                   @Header("token") String token);

    //车辆数
    @GET("app/transportHunheliaoTravel/getDayWeightLineChart")
    Observable<BaseResult<List<PointBean>>> getDayTransportWeightData(@QueryMap Map<String, String> map, @Header("token") String token);

    /**
     * The id replaces {id} as a single path segment. Retrofit percent-encodes it, so a value
     * containing a slash cannot reach a deeper path, and a null id fails the call with
     * IllegalArgumentException. commitTransportCheckIn uses the same base path with PUT, and
     * sibling GET routes such as getTravelList and pageTravel sit under the same prefix. The HTTP
     * verb and the segment value therefore decide which handler receives the request. Example: id
     * "42" requests app/transportHunheliaoTravel/42, and the data field is decoded as one
     * MixtureTransDetailBean.
     */
    @GET("app/transportHunheliaoTravel/{id}")
    Observable<BaseResult<MixtureTransDetailBean>> getMixtureTransportDetail(@Path("id") String id,
                                                                             @Header("token") String token);

    //混合料运输签到提交
    @PUT("app/transportHunheliaoTravel")
    Observable<BaseResult> commitTransportCheckIn(@Body TransportCommitBean body,
                                                  @Header("token") String token);

    //沥青运输列表
    @GET("app/transportLiqingTravel/page")
    Observable<BaseResult<BasePageBean<TransportBean>>> getAsphaltTransportList(@QueryMap Map<String, String> map,
                                                                                @Header("token") String token);

    //沥青运输签到记录
    @POST("app/transportLiqingTravel/insert")
    Observable<BaseResult> addCheckInRecord(@Body SubmitCheckInRecordBean body,
                                            @Header("token") String token);

    //根据供应商获取车辆
    @GET("app/select/listAllVehicleBySupplierId")
    Observable<BaseResult<List<TransportPlateBean>>> getTransportPlateList(@Query("supplierId") String supplierId,
                                                                           @Header("token") String token);

    //沥青供应商列表
    @GET("app/liqingSupplier/listAllByPid")
    Observable<BaseResult<List<GysBean>>> getCompanyList(@Query("pid") String pid,
                                                         @Header("token") String token);

    /***************************************[水稳]****************************************/
    //获取地图信息
    @GET("app/shuiwenBanhe/getMapInfoByProjectId")
    Observable<BaseResult<List<ShuiWenMixtureBean>>> getShuiWenMapInfo(@Query("projectId") String projectId,
                                                                       @Header("token") String token);

    //获取最新生产结构层下拉列表
    @POST("app/sphaltPavement/getJiegoucengByShebeiId")
    Observable<BaseResult<List<StructuralLayerBean>>> getStructuralLayerDataList(@Body Map<String, String> map,
                                                                                 @Header("token") String token);

    //获取生产最新料单
    @GET("app/sphaltPavement/getScaleInfo")
    Observable<BaseResult<ReturnMaterialDosageBean>> getMaterialDosageInfo(@Query("biaoduanid") String id,
                                                                           @Query("cailiaoleixing") String cailiaoleixing,
                                                                           @Query("equalsDate") String equalsDate,
                                                                           @Query("jiegoucheng") String jiegoucheng,
                                                                           @Query("module") String module,
                                                                           @Query("shebeiid") String shebeiid,
                                                                           @Query("isNew") int isNew,
                                                                           @Header("token") String token);

    //获取历史份用量
    @GET("app/shuiwenBanhe/getHistoryStoneList")
    Observable<BaseResult<List<HistoryStoneBean>>> getHistoryStoneList(@Query("biaoduanid") String biaoduanid,
                                                                       @Query("cailiaoleixing") String cailiaoleixing,
                                                                       @Query("jiegoucheng") String jiegoucheng,
                                                                       @Query("module") String module,
                                                                       @Query("shebeiid") String shebeiid,
                                                                       @Query("startDate") String startDate,
                                                                       @Query("endDate") String endDate,
                                                                       @Header("token") String token);

    //终端用户实时查询筛选条件（一级联动 设备、二级联动供应商）
    @FormUrlEncoded
    @POST("app/shuiwenBanhe/getInfoByShebeiid")
    Observable<BaseResult<BaseResult<List<CurrentProduceBean>>>> getShuiWenProduceInfoByDeviceId(@FieldMap Map<String, String> params,
                                                                                                 @Header("token") String token);

    //获取水稳最新生产压路机
    @POST("app/ShuiwenTanpuYashi/getYsNowVehicleStateBypid")
    Observable<BaseResult<List<CompactionDataBean>>> getShuiWenCurrentProduceInfo(@Body Map<String, String> map,
                                                                                  @Header("token") String token);

    //碾压－－曲线-变数
    @POST("app/ShuiwenTanpuYashi/showBianshuByDate")
    Observable<BaseResult<List<RollingCountBean>>> getShuiWenRollingCountDataByDate(@Body Map<String, String> map,
                                                                                    @Header("token") String token);

    //碾压－－曲线-速度
    @POST("app/ShuiwenTanpuYashi/showSuduByDate")
    Observable<BaseResult<List<RollingVelocityBean>>> getShuiWenRollingVelocityDataByDate(@Body Map<String, String> map,
                                                                                          @Header("token") String token);

    //根据子标随机变数
    @POST("app/ShuiwenTanpuYashi/showBianShuByZH")
    Observable<BaseResult<List<RollingCountBean>>> getShuiWenRollingCountDataByTender(@Body Map<String, String> map,
                                                                                      @Header("token") String token);

    //根据子标随机速度
    @POST("app/ShuiwenTanpuYashi/getSuduByZH")
    Observable<BaseResult<List<RollingVelocityBean>>> getShuiWenRollingVelocityDataByTender(@Body Map<String, String> map,
                                                                                            @Header("token") String token);

    //根据标段获取最新生产结构层
    @POST("app/ShuiwenTanpuYashi/getJiegoucengByBid")
    Observable<BaseResult> getJiegoucengByBid(@Body Map<String, String> map,
                                              @Header("token") String token);

    //根据标段获取连续滚动列表
    @POST("app/ShuiwenTanpuYashi/getZhList")
    Observable<BaseResult<List<TanpListBean>>> getSwtpZhList(@Body Map<String, String> map,
                                                             @Header("token") String token);

    //获取施工抓拍图片参数
    @POST("app/ShuiwenTanpuYashi/getBuildWorkImage")
    Observable<BaseResult<Map<String, String>>> getBuildWorkImageParams(@Body Map<String, String> map,
                                                                        @Header("token") String token);

    //获取摊铺最新生产设备
    @POST("app/ShuiwenTanpuYashi/getTpNowVehicleStateBypid")
    Observable<BaseResult<List<TanpuBean>>> getSwTpNowVehicleStateBypid(@Body Map<String, String> map,
                                                                        @Header("token") String token);

    //设备
    @POST("app/ShuiwenTanpuYashi/getDayList")
    Observable<BaseResult<List<TanpuChartBean>>> getSwDayList(@Body Map<String, String> map,
                                                              @Header("token") String token);


    //获取数据
    @POST("app/ShuiwenTanpuYashi/getZhByBd")
    Observable<BaseResult<List<GisbdBean>>> getSwZhByBd(@Body Map<String, String> map,
                                                        @Header("token") String token);

    //摊铺-实时车辆
    @POST("app/ShuiwenTanpuYashi/getVehicleState")
    Observable<BaseResult<List<TanpuRealBean>>> getSwVehicleState(@Body Map<String, String> map,
                                                                  @Header("token") String token);

    /**
     * Returns a single TpgetVehByBidBean, the same result type as getVehicleStateBybid under the
     * LiqingHunheliao prefix. Screens can share decoding and display code between the two paths
     * and switch only the method they call. The body map is posted as serialized content and must
     * not be null. Nothing in this interface limits its keys, so they must match what the
     * ShuiwenTanpuYashi handler reads. The token header is dropped when null. The other calls in
     * this group take the same map-plus-token shape but return lists.
     */
    @POST("app/ShuiwenTanpuYashi/getVehicleStateBybid")
    Observable<BaseResult<TpgetVehByBidBean>> getSwVehicleStateBybid(@Body Map<String, String> map,
                                                                     @Header("token") String token);
    //水泥
    @GET("app/shuiwenBanhe/getHistoryShuiniList")
    Observable<BaseResult<ShuiNiBean>> getHistoryShuiniList(@Query("biaoduanid") String biaoduanid,
                                                            @Query("cailiaoleixing") String cailiaoleixing,
                                                            @Query("jiegoucheng") String jiegoucheng,
                                                            @Query("module") String module,
                                                            @Query("shebeiid") String shebeiid,
                                                            @Query("startDate") String startDate,
                                                            @Query("endDate") String endDate,
                                                            @Header("token") String token);

    //历史料单
    @GET("app/shuiwenBanhe/getHistoryStatisticsList")
    Observable<BaseResult<StatisticsDataBean>> getHistoryStatisticsList(@Query("biaoduanid") String biaoduanid,
                                                                        @Query("cailiaoleixing") String cailiaoleixing,
                                                                        @Query("jiegoucheng") String jiegoucheng,
                                                                        @Query("module") String module,
                                                                        @Query("shebeiid") String shebeiid,
                                                                        @Query("startDate") String startDate,
                                                                        @Query("endDate") String endDate,
                                                                        @Query("length") int length,
                                                                        @Query("start") int start,
                                                                        @Header("token") String token);

    //历史级配曲线
    @GET("app/shuiwenBanhe/getHistoryGradationLine")
    Observable<BaseResult<AnalyseDataBean>> getHistoryGradationLine(@Query("id") String id,
                                                                    @Query("startDate") String startDate,
                                                                    @Query("endDate") String endDate,
                                                                    @Header("token") String token);



    /***************************************end****************************************/

    //=============================统计 end==========================
    //------------------------------招标管理 start--------------------------------------

    /**
     * 招标管理物资
     * app/sphaltPavement/getCailiaoleixingByParam
     */
    @POST("app/sphaltPavement/getCailiaoleixingByParam")
    Observable<BaseResult<List<MaterialTypeBean>>> getCailiaoleixingByParam(@Body Map<String, String> body,
                                                                            @Header("token") String token);

    /**
     * 获取沥青类型
     * app/sysDict/listByType
     */
    @GET("app/sysDict/listByType")
    Observable<BaseResult<List<AsphaltTypeBean>>> getDicTypeList(@Query("type") String type,
                                                                 @Header("token") String token);


    //------------------------------招标管理 end--------------------------------------

    //------------------------------终端用户 start--------------------------------------

    /**
     * 终端用户实时查询筛选条件（一级联动 设备、二级联动供应商）
     * app/gaixing/getLiqingShengchan
     */
    @POST("app/gaixing/getLiqingShengchan")
    Observable<BaseResult<List<GysBean>>> getLiqingShengchan(@Body Map<String, String> body,
                                                             @Header("token") String token);

    /**
     * app/gaixing/getInfoByDeviceid
     */
    @POST("app/gaixing/getInfoByDeviceid")
    Observable<BaseResult<PopBean>> getInfoByGYSid(@Body Map<String, String> body,
                                                   @Header("token") String token);

    //------------------------------终端用户 end--------------------------------------

    //综合评分 start---
    /**
     * 根据项目编码获取树结构
     * (app/menu/tree)
     */
    @GET("app/menu/tree")
    Observable<BaseResult<List<MenuBean>>> getModulesByUserAndProject(@Query("pid") String pid, @Header("token") String token);


    /**
     * Pages through messages using whatever query parameters the map holds. Each entry becomes
     * name=value in the URL with the value URL-encoded, and a null key or value fails the call
     * with IllegalArgumentException. Paging fields therefore live in the map, not in fixed
     * parameters, and the result is wrapped in BasePageBean like the other page endpoints.
     * Example: a map holding current=1 and size=10 requests app/sysMsg/page?current=1&size=10 when
     * it iterates in that order. getNewMsgCount, setMegReaded and setMegAllReaded work on the same
     * sysMsg resource.
     */
    @GET("app/sysMsg/page")
    Observable<BaseResult<BasePageBean<MessageItemBean>>> getMsgList(@QueryMap Map<String, String> params,
                                                                     @Header("token") String token);

    /**
     * 获取消息类型目录
     * /app/sysDict/listByType
     */
    @GET("app/sysDict/listByType")
    Observable<BaseResult<List<MsgTypePopupItemBean>>> getMsgTypeList(@Query("type") String type,
                                                                      @Header("token") String token);

    /**
     * 获取消息数量
     * "app/sysMsg/count"
     */
    @GET("app/sysMsg/count")
    Observable<BaseResult<String>> getNewMsgCount(@Query("pid") String pid, @Query("isRead") String isRead,
                                                  @Header("token") String token);

    /**
     * 读取消息
     * "app/sysMsg/setRead/{msgId}"
     */
    @PUT("app/sysMsg/setRead/{msgId}")
    Observable<BaseResult> setMegReaded(@Path("msgId") String megId,
                                        @Header("token") String token);

    /**
     * 读取所有消息
     * "app/sysMsg/readAllMsg"
     */
    @PUT("app/sysMsg/readAllMsg")
    Observable<BaseResult> setMegAllReaded(@Query("projectId") String projectId,
                                           @Header("token") String token);

    /**
     * 沥青运输实时信息
     * "/app/transportLiqingTrail/getRealInformation"
     */
    @POST("app/transportLiqingTrail/getRealInformation")
    Observable<BaseResult<List<LqTransportBean>>> getRealInformation(@Body Map<String, String> body,
                                                                     @Header("token") String token);

    /**
     * 获取质检运输历史
     * "/app/transportLiqingTravel/pageAsphaltTravelValue"
     */
    @GET("app/transportLiqingTravel/pageAsphaltTravelValue")
    Observable<BaseResult<BasePageBean<TransportDetailBean>>> getTransportDetailList(@QueryMap Map<String, String> map, @Header("token") String token);

    /**
     * 沥青检测报告分页
     * app/asphaltReportValue/page
     */
    @GET("app/asphaltReportValue/page")
    Observable<BaseResult<SyjcDataBean>> asphaltReportValue(@Query("pid") String pid,
                                                            @Query("bid") String bid,
                                                            @Query("current") String current,
                                                            @Query("size") String size,
                                                            @Query("typeDict") String typeDict,
                                                            @Query("indexDict") String indexDict,
                                                            @Query("startDate") String startDate,
                                                            @Query("endDate") String endDate,
                                                            @Header("token") String token);

    /**
     * 验证码获取
     */
    @GET("app/api/sms/getVerifyCode")
    Observable<BaseResult<VerificodeBean>> getSmsVerifyCode(@Query("phone") String phone,
                                                            @Query("sysCode") String sysCode,
                                                            @Query("type") String type);

    /**
     * 修改密码
     */
    @POST("app/api/user/update")
    Observable<BaseResult> updateUserInfo(@Body Map<String, Object> map,
                                          @Header("token") String token);

    //------------------------------我的 end--------------------------------------
    //------------------------------沥青混合料生产 start--------------------------------------

    /**
     * 获取摊铺生产设备
     * "/app/LiqingHunheliao/getVehicleStateBybidAndYalujiid"
     */
    @POST("app/LiqingHunheliao/getVehicleStateBybidAndYalujiid")
    Observable<BaseResult<PopBean>> getVehicleStateBybidAndYalujiid(@Body Map<String, String> body,
                                                                    @Header("token") String token);

    /**
     * 拌合站列表（项目）
     * app/sphaltPavement/getbhzByProject
     */
    @POST("app/sphaltPavement/getbhzByProject")
    Observable<BaseResult<List<MixingStationBean>>> getbhzByProject(@Body Map<String, String> body,
                                                                    @Header("token") String token);

    /**
     * 拌合站列表（标段）
     * app/sphaltPavement/getbhzByBid
     */
    @POST("app/sphaltPavement/getbhzByBid")
    Observable<BaseResult<List<MixingStationBean>>> getbhzByTender(@Body Map<String, String> body,
                                                                   @Header("token") String token);

    /**
     * 根据标段获取拌合站信息
     * app/sphaltPavement/getBhzInfoByBid
     */
    @POST("app/sphaltPavement/getBhzInfoByBid")
    Observable<BaseResult<List<ByBidBean>>> getBhzInfoByBid(@Body Map<String, String> body,
                                                           @Header("token") String token);

    /**
     * 根据项目获取标段
     * app/sphaltPavement/getBidByProjectId
     */
    @POST("app/sphaltPavement/getBidByProjectId")
    Observable<BaseResult<List<BidsBean>>> getBidByProjectId(@Body Map<String, String> body,
                                                             @Header("token") String token);

    /**
     * 拌合站最新生产数据
     * app/sphaltPavement/getLastProductDateByShebei
     */
    @POST("app/sphaltPavement/getLastProductDateByShebei")
    Observable<BaseResult<List<CurrentProduceBean>>> getMixingCurrentProduceData(@Body Map<String, String> body,
                                                                                 @Header("token") String token);

    /**
     * 根据设备获取生产信息
     * app/sphaltPavement/getInfoByShebeiid
     */
    @FormUrlEncoded
    @POST("app/sphaltPavement/getInfoByShebeiid")
    Observable<BaseResult<BaseResult<List<CurrentProduceBean>>>> getProduceInfoByDeviceId(@FieldMap Map<String, String> params,
                                                                                         @Header("token") String token);

    /**
     * 根据设备获取最新供应商
     * app/sphaltPavement/getRecentGongyingBySbid
     */
    @POST("app/sphaltPavement/getRecentGongyingBySbid")
    Observable<BaseResult<List<SupplierBean>>> getSuppliersByDeviceId(@Body Map<String, String> body,
                                                                      @Header("token") String token);

    /**
     * 根据设备获取配比
     * app/sphaltPavement/getScaleByShebeiId
     */
    @POST("app/sphaltPavement/getScaleByShebeiId")
    Observable<BaseResult<List<MaterialDosageBean>>> getMaterialDosageByDeviceId(@Body Map<String, String> body,
                                                                                 @Header("token") String token);

    //关键指标（当日）
    @POST("app/sphaltPavement/getKeyIndicatorsFormToday")
    Observable<BaseResult<DosageDataBean>> getKeyDosageModuleData(@Body Map<String, String> body,
                                                                  @Header("token") String token);

    /**
     * Posts to the same path as getKeyDosageModuleData, getKeyTargetModuleData and
     * getKeyTmpModuleData, with the same String-to-String body. Only the declared result type
     * differs; here it is OSDataBean. If the shape of the response depends on what the body asks
     * for, the caller must pick the method whose type matches that shape. A mismatch shows up as a
     * conversion error in onError, not as a typed value. Nothing in this interface ties a body key
     * to the right method, so callers keep that pairing. Passing an empty map still sends a
     * request.
     */
    @POST("app/sphaltPavement/getKeyIndicatorsFormToday")
    Observable<BaseResult<OSDataBean>> getKeyOSModuleData(@Body Map<String, String> body,
                                                          @Header("token") String token);

    /**
     * Sends the same POST as getKeyOSModuleData but decodes the data field as a JSON array of
     * PointBean. If the response for the given body is an object rather than an array, conversion
     * fails and the error goes to onError. This variant is therefore only usable for bodies whose
     * reply is a list. An empty array decodes to an empty list, while a JSON null data field
     * leaves the list null, so chart code that reads the result has to handle both cases before
     * iterating over points.
     */
    @POST("app/sphaltPavement/getKeyIndicatorsFormToday")
    Observable<BaseResult<List<PointBean>>> getKeyTargetModuleData(@Body Map<String, String> body,
                                                                   @Header("token") String token);

    /**
     * The fourth decoding of the getKeyIndicatorsFormToday POST; this one maps the data field onto
     * a TmpDataBean. The request bytes match those of the other three POST variants whenever the
     * same map is passed. Choosing this method only changes how the reply is interpreted, not what
     * is asked. getTmpKeyIndicatorsFormToday decodes the same type from the GET form of the path,
     * which takes fixed query parameters instead of a posted map. A caller switching between the
     * GET and POST forms must send equivalent parameters to get comparable results.
     */
    @POST("app/sphaltPavement/getKeyIndicatorsFormToday")
    Observable<BaseResult<TmpDataBean>> getKeyTmpModuleData(@Body Map<String, String> body,
                                                            @Header("token") String token);

    /**
     * The GET form of getKeyIndicatorsFormToday takes fixed query parameters instead of a posted
     * map. isNew is a primitive int, so it is always sent, rendered in decimal. Any null String
     * parameter, including stone, is simply left out of the URL. Example:
     * getKeyIndicatorsFormToday("b1", null, "2020-01-01", "j", "m", "s", 1, null, t) sends
     * biaoduanid, equalsDate, jiegoucheng, module, shebeiid and isNew=1, but no cailiaoleixing or
     * stone. This is the only GET variant of the path that carries stone. The result is decoded as
     * DosageDataBean, the same type getKeyDosageModuleData uses for the POST form.
     */
    @GET("app/sphaltPavement/getKeyIndicatorsFormToday")
    Observable<BaseResult<DosageDataBean>> getKeyIndicatorsFormToday(@Query("biaoduanid") String biaoduanid,
                                                                     @Query("cailiaoleixing") String cailiaoleixing,
                                                                     @Query("equalsDate") String equalsDate,
                                                                     @Query("jiegoucheng") String jiegoucheng,
                                                                     @Query("module") String module,
                                                                     @Query("shebeiid") String shebeiid,
                                                                     @Query("isNew") int isNew,
                                                                     @Query("stone") String stone,
                                                                     @Header("token") String token);

    /**
     * Sends the same GET query set as getKeyIndicatorsFormToday without the stone parameter and
     * decodes the data field as a list of PointBean. Because stone is absent, two calls that
     * differ only in the stone value the other method would send become identical here. isNew
     * always goes out as a number, and null strings are dropped. getKeyTargetModuleData reads the
     * same list type from the POST form, so both forms can feed the same point-series chart code.
     */
    @GET("app/sphaltPavement/getKeyIndicatorsFormToday")
    Observable<BaseResult<List<PointBean>>> getCycleKeyIndicatorsFormToday(@Query("biaoduanid") String biaoduanid,
                                                                           @Query("cailiaoleixing") String cailiaoleixing,
                                                                           @Query("equalsDate") String equalsDate,
                                                                           @Query("jiegoucheng") String jiegoucheng,
                                                                           @Query("module") String module,
                                                                           @Query("shebeiid") String shebeiid,
                                                                           @Query("isNew") int isNew,
                                                                           @Header("token") String token);

    /**
     * Sends the same query set as getCycleKeyIndicatorsFormToday but decodes the data field as one
     * OSDataBean instead of a list. Which decoding applies depends only on the method called,
     * since the parameters are the same. If the response for these parameters is an array,
     * conversion fails in onError. getKeyOSModuleData is the POST counterpart that yields the same
     * type. The equalsDate string is passed through unchanged, so its format has to match what the
     * server parses; nothing here validates or converts it.
     */
    @GET("app/sphaltPavement/getKeyIndicatorsFormToday")
    Observable<BaseResult<OSDataBean>> getOSKeyIndicatorsFormToday(@Query("biaoduanid") String biaoduanid,
                                                                   @Query("cailiaoleixing") String cailiaoleixing,
                                                                   @Query("equalsDate") String equalsDate,
                                                                   @Query("jiegoucheng") String jiegoucheng,
                                                                   @Query("module") String module,
                                                                   @Query("shebeiid") String shebeiid,
                                                                   @Query("isNew") int isNew,
                                                                   @Header("token") String token);

    //关键指标（历史时段）
    @GET("app/sphaltPavement/getKeyIndicatorsFormTimeinterval")
    Observable<BaseResult<AnalyseDataBean>> getHistoryAnalyseDataList(@Query("biaoduanid") String biaoduanid,
                                                                      @Query("cailiaoleixing") String cailiaoleixing,
                                                                      @Query("jiegoucheng") String jiegoucheng,
                                                                      @Query("module") String module,
                                                                      @Query("shebeiid") String shebeiid,
                                                                      @Query("startDate") String startDate,
                                                                      @Query("endDate") String endDate,
                                                                      @Query("gongyingId") String gongyingId,
                                                                      @Header("token") String token);

    /**
     * Asks for key indicators over a date range instead of one day: startDate and endDate replace
     * equalsDate, and there is no isNew flag. The strings are sent verbatim, and a null one is
     * dropped from the URL. The request and the OSDataBean result type are identical to
     * getHistoryOSDataList, so either method can be called and both behave the same. Example:
     * startDate "2020-01-01" and endDate "2020-01-07" go out as
     * startDate=2020-01-01&endDate=2020-01-07 next to the other filters.
     */
    @GET("app/sphaltPavement/getKeyIndicatorsFormTimeinterval")
    Observable<BaseResult<OSDataBean>> getHistoryKeyIndicator(@Query("biaoduanid") String biaoduanid,
                                                              @Query("cailiaoleixing") String cailiaoleixing,
                                                              @Query("jiegoucheng") String jiegoucheng,
                                                              @Query("module") String module,
                                                              @Query("shebeiid") String shebeiid,
                                                              @Query("startDate") String startDate,
                                                              @Query("endDate") String endDate,
                                                              @Header("token") String token);

    /**
     * Has exactly the same signature, path and OSDataBean result as getHistoryKeyIndicator, so it
     * produces byte-for-byte the same request. If the endpoint's parameters or reply ever change,
     * both declarations must be updated together, or callers of one will break while the other
     * keeps working. Unlike getHistoryAnalyseDataList on the same path, it sends no gongyingId, so
     * results are not narrowed by that filter. A missing date simply leaves that parameter out
     * rather than failing the call.
     */
    @GET("app/sphaltPavement/getKeyIndicatorsFormTimeinterval")
    Observable<BaseResult<OSDataBean>> getHistoryOSDataList(@Query("biaoduanid") String biaoduanid,
                                                            @Query("cailiaoleixing") String cailiaoleixing,
                                                            @Query("jiegoucheng") String jiegoucheng,
                                                            @Query("module") String module,
                                                            @Query("shebeiid") String shebeiid,
                                                            @Query("startDate") String startDate,
                                                            @Query("endDate") String endDate,
                                                            @Header("token") String token);

    /**
     * Uses the same time-interval GET as getHistoryOSDataList but decodes the data field as a list
     * of PointBean. This differs from getKeyTmpModuleData and getTmpKeyIndicatorsFormToday, which
     * decode TmpDataBean; the declared type, not the method name, decides how the reply is read.
     * An array reply decodes to a list, and an object reply fails conversion in onError. The
     * parameters, including the optional omission of null strings, match the other range variants
     * of this path.
     */
    @GET("app/sphaltPavement/getKeyIndicatorsFormTimeinterval")
    Observable<BaseResult<List<PointBean>>> getHistoryTmpDataList(@Query("biaoduanid") String biaoduanid,
                                                                  @Query("cailiaoleixing") String cailiaoleixing,
                                                                  @Query("jiegoucheng") String jiegoucheng,
                                                                  @Query("module") String module,
                                                                  @Query("shebeiid") String shebeiid,
                                                                  @Query("startDate") String startDate,
                                                                  @Query("endDate") String endDate,
                                                                  @Header("token") String token);

    /**
     * A paged variant of the time-interval query. currentPage and pageSize are passed as strings,
     * so the caller formats the numbers; null values are omitted, and the server's own defaults
     * then apply. The reply is wrapped in BasePageBean<MixingDataBean>, like the other page
     * endpoints, so shared paging helpers can read it. Example: currentPage "2" with pageSize "20"
     * adds currentPage=2&pageSize=20 to the filter parameters. The other filters behave as in
     * getHistoryOSDataList, and equal filters with different page values select different slices
     * of the same range.
     */
    @GET("app/sphaltPavement/getKeyIndicatorsFormTimeinterval")
    Observable<BaseResult<BasePageBean<MixingDataBean>>> getMixtureMixingHistoryList(@Query("biaoduanid") String biaoduanid,
                                                                                     @Query("cailiaoleixing") String cailiaoleixing,
                                                                                     @Query("jiegoucheng") String jiegoucheng,
                                                                                     @Query("module") String module,
                                                                                     @Query("shebeiid") String shebeiid,
                                                                                     @Query("startDate") String startDate,
                                                                                     @Query("endDate") String endDate,
                                                                                     @Query("currentPage") String currentPage,
                                                                                     @Query("pageSize") String pageSize,
                                                                                     @Header("token") String token);

    //------------------------------沥青混合料生产 end--------------------------------------

    //------------------------------拌合站／摊铺机／压路机 start--------------------------------------

    /**
     * 拌合设备列表
     * app/hunheliaoBanheShebei/listAll
     */
    @GET("app/hunheliaoBanheShebei/listAll")
    Observable<BaseResult<List<BhShebBean>>> getBhlistAll(@Query("pid") String pid, @Query("bid") String bid,
                                                          @Query("cailiaoleixing") String cailiaoleixing,
                                                          @Header("token") String token);

    //--------------------混合料---------------------------
    /**
     * 混合料－－每日图表数据
     * "/app/LiqingHunheliao/getDayList"
     */
    @POST("app/LiqingHunheliao/getDayList")
    Observable<BaseResult<List<TanpuChartBean>>> getDayList(@Body Map<String, String> body,
                                                            @Header("token") String token);

    /**
     * Sends only pid as a query parameter to the projectGis controller and returns GisbdBean
     * items. That is the same element type getSwZhByBd returns by posting a map to the
     * ShuiwenTanpuYashi controller. The two are separate endpoints with different request shapes,
     * so swapping one for the other also means changing how arguments are passed. Replacing pid
     * with another key in a map is not possible here. A null pid drops the parameter entirely, and
     * the request still goes out with only the token header.
     */
    @GET("app/projectGis/listGisByBids")
    Observable<BaseResult<List<GisbdBean>>> getZhByBd(@Query("pid") String pid,
                                                      @Header("token") String token);

    /**
     * 混合料－－车辆信息
     * app/LiqingHunheliao/getVehicleState
     */
    @POST("app/LiqingHunheliao/getVehicleState")
    Observable<BaseResult<List<TanpuRealBean>>> getVehicleState(@Body Map<String, String> body,
                                                                @Header("token") String token);

    /**
     * 混合料－－连续滚动
     * app/LiqingHunheliao/getVehicleStateBybid
     */
    @POST("app/LiqingHunheliao/getVehicleStateBybid")
    Observable<BaseResult<TpgetVehByBidBean>> getVehicleStateBybid(@Body Map<String, String> body,
                                                                   @Header("token") String token);

    /**
     * 混合料－－连续滚动 弹窗
     * app/LiqingHunheliao/getPic
     */
    @POST("app/LiqingHunheliao/getPic")
    Observable<BaseResult<XiangqingBean>> getPic(@Body Map<String, String> body,
                                                 @Header("token") String token);


    /**
     * 混合料－－连续滚动 历史查询
     * app/LiqingHunheliao/getZhList
     */
    @POST("app/LiqingHunheliao/getZhList")
    Observable<BaseResult<List<TanpListBean>>> getZhList(@Body Map<String, String> body,
                                                         @Header("token") String token);

    /**
     * 摊铺最新生产设备
     * app/LiqingHunheliao/getTpNowVehicleStateBypid
     */
    @POST("app/LiqingHunheliao/getTpNowVehicleStateBypid")
    Observable<BaseResult<List<TanpuBean>>> getTpNowVehicleStateBypid(@Body Map<String, String> body,
                                                                      @Header("token") String token);

    /**
     * 最新生产压路机
     * app/LiqingHunheliao/getYsNowVehicleStateBypid
     */
    @POST("app/LiqingHunheliao/getYsNowVehicleStateBypid")
    Observable<BaseResult<List<CompactionDataBean>>> getCurrentProduceInfo(@Body Map<String, String> body,
                                                                           @Header("token") String token);

    //碾压－－遍数（按日期）
    @POST("app/LiqingHunheliao/showBianshuByDate")
    Observable<BaseResult<List<RollingCountBean>>> getRollingCountDataByDate(@Body Map<String, String> body,
                                                                             @Header("token") String token);

    //碾压－－遍数（按桩号）
    @POST("app/LiqingHunheliao/showBianShuByZH")
    Observable<BaseResult<List<RollingCountBean>>> getRollingCountDataByTender(@Body Map<String, String> body,
                                                                               @Header("token") String token);

    //碾压－－温度（按日期）
    @POST("app/LiqingHunheliao/showTempByDate")
    Observable<BaseResult<List<RollingTempBean>>> getRollingTempDataByDate(@Body Map<String, String> body,
                                                                           @Header("token") String token);

    //碾压－－温度（按桩号）
    @POST("app/LiqingHunheliao/showTempByZH")
    Observable<BaseResult<List<RollingTempBean>>> getRollingTempDataByTender(@Body Map<String, String> body,
                                                                             @Header("token") String token);

    //碾压－－速度（按日期）
    @POST("app/LiqingHunheliao/showSuduByDate")
    Observable<BaseResult<List<RollingVelocityBean>>> getRollingVelocityDataByDate(@Body Map<String, String> body,
                                                                                   @Header("token") String token);

    //碾压－－速度（按桩号）
    @POST("app/LiqingHunheliao/getSuduByZH")
    Observable<BaseResult<List<RollingVelocityBean>>> getRollingVelocityDataByTender(@Body Map<String, String> body,
                                                                                     @Header("token") String token);

    //------------------------------摊铺机 start--------------------------------------

    /**
     * 施工量页面下录摊铺机 历史查询查询条件
     * app/sphaltPavement/getLastShebeiInfoByProjectId
     */
    @GET("app/sphaltPavement/getLastShebeiInfoByProjectId")
    Observable<BaseResult<LastProduceStationBean>> getLastStationInfoByProjectId(@Query("projectId") String projectId,
                                                                                 @Header("token") String token);

    /**
     * 施工量页面下录摊铺机 历史查询条件
     * app/sphaltPavement/getHistorySearchCondition
     */
    @GET("app/sphaltPavement/getHistorySearchCondition")
    Observable<BaseResult<LastProduceStationBean>> getHistorySearchCondition(@Query("projectId") String projectId,
                                                                             @Header("token") String token);

    //------------------------------摊铺机 end--------------------------------------

    //------------------------------项目视频 start--------------------------------------
    //项目视频-视频区域树型结构
    @GET("app/videoEquip/deptTree")
    Observable<BaseResult<List<VideoAreaBean>>> getVideoAreaList(@Query("pid") String pid,
                                                                 @Header("token") String token);

    //项目视频 视频列表;
    @GET("app/videoEquip/page")
    Observable<BaseResult<BasePageBean<VideoBean>>> getVideoList(@QueryMap Map<String, String> params,
                                                                 @Header("token") String token);

    //获取字典数据
    @GET("app/sysDict/listByType")
    Observable<BaseResult<List<DictDataBean>>> listByType(@Query("type") String type,
                                                          @Header("token") String token);


    //------------------------------生产日报----------------
    //智能建造日报接口,
    @GET("app/toadyConstruct/getTodayMessage/{curingPlanDayId}")
    Observable<BaseResult<DynamicBean>> getTodayMessage(@Path("curingPlanDayId") String curingPlanDayId,
                                                        @Header("token") String token);

    /**
     * 获取历史设备地址页面
     * historicalPlayback/getHistoyWorkURL
     */
    @GET("historicalPlayback/getHistoyWorkURL")
    Observable<BaseResult> getHistoyWorkURL(@Query("bid") String bid,
                                            @Query("cailiaoleixing") String cailiaoleixing,
                                            @Query("curingPlanDayId") String curingPlanDayId,
                                            @Query("jiegoucheng") String jiegoucheng,
                                            @Query("pid") String pid,
                                            @Query("startTime") String startTime,
                                            @Query("endTime") String endTime,
                                            @Query("currenttime") String currenttime,
                                            @Header("token") String token
    );

    //根据项目和结构层获取材料类型
    @GET("app/select/listCailiaoleixingByPidAndJiegoucheng")
    Observable<BaseResult<List<ProductMaterialBean>>> getProductMaterialList(@Query("pid") String pid,
                                                                             @Query("jiegoucheng") String jiegoucheng,
                                                                             @Header("token") String token);

    //生产日报-》原材料
    @GET("app/toadyConstruct/getDosAnalysis")
    Observable<BaseResult<YsbBean>> getDosAnalysis(@Query("shebeiid") String shebeiid,
                                                   @Query("cailiaoleixing") String cailiaoleixing,
                                                   @Query("jiegoucheng") String jiegoucheng,
                                                   @Header("token") String token);

    //生产日报-》最高最小出料温度
    @GET("app/toadyConstruct/getDmixtmpAnalysis")
    Observable<BaseResult<Clwdbean>> getDmixtmpAnalysis(@Query("shebeiid") String shebeiid,
                                                        @Query("cailiaoleixing") String cailiaoleixing,
                                                        @Query("jiegoucheng") String jiegoucheng,
                                                        @Header("token") String token);

    //生产日报-》最高最小初压温度
    @GET("app/toadyConstruct/getInitialRollingTemperatureAnalysis")
    Observable<BaseResult<NysdBean>> getInitialRollingTemperatureAnalysis(@Query("biaoduanId") String biaoduanId,
                                                                          @Query("cailiaoleixing") String cailiaoleixing,
                                                                          @Query("curingPlanDayId") String curingPlanDayId,
                                                                          @Query("jiegoucheng") String jiegoucheng,
                                                                          @Header("token") String token);

    //生产日报-》最高最小摊铺温度
    @GET("app/toadyConstruct/getTanpuTemperatureAnalysis")
    Observable<BaseResult<TpAnalyseBean>> getTanpuTemperatureAnalysis(@Query("biaoduanId") String biaoduanId,
                                                                      @Query("cailiaoleixing") String cailiaoleixing,
                                                                      @Query("curingPlanDayId") String curingPlanDayId,
                                                                      @Query("jiegoucheng") String jiegoucheng,
                                                                      @Header("token") String token);

    //生产日报 摊铺日报－》摊铺速度（km/h）
    @GET("app/toadyConstruct/getTanpuSudueAnalysis")
    Observable<BaseResult<TpsdBean>> getTanpuSudueAnalysis(@Query("biaoduanId") String biaoduanId,
                                                           @Query("cailiaoleixing") String cailiaoleixing,
                                                           @Query("curingPlanDayId") String curingPlanDayId,
                                                           @Query("jiegoucheng") String jiegoucheng,
                                                           @Header("token") String token);

    //生产日报 摊铺日报－》摊铺进度（km）
    @GET("app/toadyConstruct/getTanpuDeatail")
    Observable<BaseResult<DynamicBean>> getTanpuDeatail(@Query("biaoduanId") String biaoduanId,
                                                        @Query("cailiaoleixing") String cailiaoleixing,
                                                        @Query("curingPlanDayId") String curingPlanDayId,
                                                        @Query("jiegoucheng") String jiegoucheng,
                                                        @Header("token") String token);

    //生产日报 摊铺日报－》拌合详情（千克）
    @GET("app/toadyConstruct/getBanheDetail")
    Observable<BaseResult<List<TodayItemDetailBean>>> getBanheDetail(@Query("biaoduanId") String biaoduanId,
                                                                     @Query("cailiaoleixing") String cailiaoleixing,
                                                                     @Query("curingPlanDayId") String curingPlanDayId,
                                                                     @Query("jiegoucheng") String jiegoucheng,
                                                                     @Header("token") String token);

    //生产日报-》级配分析
    @GET("app/toadyConstruct/getJipeiAnalysis")
    Observable<BaseResult<JpBean>> getJipeiAnalysis(@Query("shebeiid") String shebeiid,
                                                    @Query("cailiaoleixing") String cailiaoleixing,
                                                    @Query("jiegoucheng") String jiegoucheng,
                                                    @Header("token") String token);

    //今日施工信息
    @GET("app/curingPlanDay/getTodayWorkInfo")
    Observable<BaseResult<TodayBean>> getTodayWorkInfo(@Query("pid") String pid,
                                                       @Header("token") String token);

    //工程简报配置 新增日报配置
    @POST("PersonSetting/addOrUpdate")
    Observable<BaseResult> addOrUpdate(@Body NewDayBean addOrUpdate,
                                       @Header("token") String token);

    //工程简报配置 反显结构层
    @GET("PersonSetting/getAllJieGouCengFromDict")
    Observable<BaseResult<List<JgcBean>>> getAllJieGouCengFromDict();

    //工程简报配置 反显材料类型
    @GET("PersonSetting/getCailiaoleixingByJiegoucengFromDict")
    Observable<BaseResult<List<JgcBean>>> getCailiaoleixingByJiegoucengFromDict(@Query("jiegouceng") String jiegouceng);

    //工程简报配置 查询所有设置的预警类型
    @POST("PersonSetting/getAllwarnRoleByProject")
    Observable<BaseResult<List<YjmoudleBean>>> getAllwarnRoleByProject(@Body Map<String, Object> map,
                                                                       @Header("token") String token);

    //工程简报配置 根据工程名称检索数据
    @POST("PersonSetting/queryAllJiegoucailiaoByTenderid")
    Observable<BaseResult<List<JiegoucBean>>> queryAllJiegoucailiaoByTenderid(@Body Map<String, String> map,
                                                                              @Header("token") String token);

    //工程简报配置 关闭预警
    @POST("PersonSetting/closeWarnMoudle")
    Observable<BaseResult> closeWarnMoudle(@Body Map<String, Object> map,
                                           @Header("token") String token);

    //工程简报配置 根据合同结构层材料类型查看反显数据
    @POST("PersonSetting/getProjectDailyByDate")
    Observable<BaseResult<DayDataBean>> getProjectDailyByDate(@Body Map<String, Object> map,
                                                              @Header("token") String token);

    //工程简报配置 项目简报状态查询
    @GET("PersonSetting/getProjectDailyState")
    Observable<BaseResult<String>> getProjectDailyState(@Query("projectid") String projectid, @Header("token") String token);

    //工程简报配置 项目设置状态查询
    @GET("PersonSetting/getProjectDailyStateCondition")
    Observable<BaseResult<DayOpsiteBean>> getProjectDailyStateCondition(@Query("projectid") String projectid, @Header("token") String token);

    //工程简报配置 关闭项目设置
    @POST("PersonSetting/closeProjectDaily")
    Observable<BaseResult> closeProjectDaily(@Body Map<String, String> map,
                                             @Header("token") String token);

    //工程简报配置 删除结构层材料配置
    @POST("PersonSetting/deleteJiegoucailiao")
    Observable<BaseResult> deleteJiegoucailiao(@Body Map<String, String> map,
                                               @Header("token") String token);

    //工程简报配置 设置配置
    @POST("PersonSetting/addOrUpdateJiegoucailiao")
    Observable<BaseResult> addOrUpdateJiegoucailiao(@Body JiegoucBean map,
                                                    @Header("token") String token);

    //工程简报配置 智能配置删除
    @POST("PersonSetting/deleteScore")
    Observable<BaseResult> deleteScore(@Body Map<String, String> map,
                                       @Header("token") String token);

    //工程简报配置 打开项目设置
    @POST("PersonSetting/openProjectDaily")
    Observable<BaseResult> openProjectDaily(@Body Map<String, String> map,
                                            @Header("token") String token);

    //工程简报配置 开启预警
    @POST("PersonSetting/openWarnMoudle")
    Observable<BaseResult> openWarnMoudle(@Body Map<String, Object> map,
                                          @Header("token") String token);

    //工程简报配置 删除工程名称
    @POST("PersonSetting/delete")
    Observable<BaseResult> deleteHunheliaobanheDaily(@Body Map<String, String> map,
                                                     @Header("token") String token);

    //-------------------------------------------碾压----------
    //实时位置-查询压路机实时名称
    @GET("app/machineInfo/listAllShebeiOnlineInfo")
    Observable<BaseResult<List<BicycleInfoBean>>> getOnlineDeviceList(@QueryMap Map<String, String> params,
                                                                      @Header("token") String token);

    //机械管理列表
    @POST("jixieGuanli/getJixie")
    Observable<BaseResult<BicycleReturnData>> getBicycleManageListData(@Body Map<String, String> params,
                                                                       @Header("token") String token);

    //机械效率详情
    @POST("jixieGuanli/getXiaolv")
    Observable<BaseResult<BicycleDetailChartBean>> getMachineEffciencyDetail(@Body Map<String, String> params,
                                                                             @Header("token") String token);


    //-----------------质量报表-------------------
    //施工日报列表
    @GET("app/construction/findDataPage")
    Observable<BaseResult<SgrbReturnBean>> getSgrbList(@Query("current") String current,
                                                       @Query("size") String size,
                                                       @Query("startDate") String startDate,
                                                       @Query("endDate") String endDate,
                                                       @Query("projectId") String projectId,
                                                       @Header("token") String token);


    //周报－》日期范围
    @POST("app/projectWorkScore/getWorkDate")
    Observable<BaseResult<ReturnWorkDateRangeBean>> getTotalScoreWorkDateRange(@Body Map<String, String> params,
                                                                               @Header("token") String token);


    //----------------------------------------计划管理 start-------------------------------------------

    /**
     * app/select/leadListByBid
     * bid
     */
    @GET("app/select/leadListByBid")
    Observable<BaseResult<List<PersonInChargeBean>>> getPersonInChargeList(@Query("bid") String pid,
                                                                           @Header("token") String token);

    //日计划列表
    @GET("app/curingPlanDay/page")
    Observable<BaseResult<BasePageBean<DailyPlanBean>>> getDailyPlanList(@QueryMap Map<String, String> map,
                                                                         @Header("token") String token);

    //日计划详情
    @GET("app/curingPlanDay/{id}")
    Observable<BaseResult<DailyPlanBean>> getDailyPlanDetail(@Path("id") String id,
                                                             @Header("token") String token);

    //新增日计划
    @POST("app/curingPlanDay")
    Observable<BaseResult> addDailyPlan(@Body AddDailyPlanParamBean body,
                                        @Header("token") String token);

    //编辑日计划
    @PUT("app/curingPlanDay")
    Observable<BaseResult> editDailyPlan(@Body AddDailyPlanParamBean body,
                                         @Header("token") String token);

    //下发日计划
    @POST("app/curingPlanDay/send")
    Observable<BaseResult> sendDailyPlan(@Body Map<String, String> map,
                                         @Header("token") String token);

    //总计划列表
    @GET("app/curingPlanYear/page")
    Observable<BaseResult<BasePageBean<TotallyPlanBean>>> getTotallyPlanList(@QueryMap Map<String, String> map,
                                                                             @Header("token") String token);

    //总计划详情
    @GET("app/curingPlanYear/{id}")
    Observable<BaseResult<TotallyPlanBean>> getTotallyPlanDetail(@Path("id") String id,
                                                                 @Header("token") String token);

    //新增总计划
    @POST("app/curingPlanYear")
    Observable<BaseResult> addTotallyPlan(@Body AddTotallyPlanParamBean body,
                                          @Header("token") String token);

    //编辑总计划
    @PUT("app/curingPlanYear")
    Observable<BaseResult> editTotallyPlan(@Body AddTotallyPlanParamBean body,
                                           @Header("token") String token);

    //机械信息列表
    @GET("app/machineInfo/findMachineInfoAll")
    Observable<BaseResult<List<MachineInfoBean>>> getMachineInfoList(@Query("biaoduanId") String biaoduanId,
                                                                     @Query("machineTypeCode") int machineTypeCode,
                                                                     @Header("token") String token);

    //养护方案列表
    @GET("app/select/listPlanNameByPid")
    Observable<BaseResult<List<ProtectSolutionBean>>> getProtectSolutionList(@Query("pid") String pid,
                                                                             @Header("token") String token);

    //车道列表
    @GET("app/sysDict/listByType")
    Observable<BaseResult<List<TrafficLaneBean>>> getTrafficLaneList(@Query("type") String type,
                                                                     @Header("token") String token);

    //----------------------------------------计划管理 end-------------------------------------------

    //----------------------------------------拌合/摊铺打卡 start-------------------------------------------

    //拌合设备
    @GET("app/select/listHunheliaoBanheShebei")
    Observable<BaseResult<List<BhShebBean>>> getBanHeShebi(@Query("pid") String pid,
                                                           @Query("bid") String bid,
                                                           @Header("token") String token);

    //拌合材料类型
    @GET("app/select/listBanheCailiaoleixing")
    Observable<BaseResult<List<BhCailiaoBean>>> getBhCailiao(@Query("shebeiid") String shebeiid,
                                                             @Query("jiegoucheng") String jiegoucheng,
                                                             @Header("token") String token);

    //拌合打卡记录
    @GET("app/hunheliaoBanheSign/page")
    Observable<BaseResult<SignRecordsBean>> getBanhePage(@Query("biaoduanId") String biaoduanId,
                                                         @Query("current") String current,
                                                         @Query("endDate") String endDate,
                                                         @Query("pid") String pid,
                                                         @Query("size") String size,
                                                         @Query("startDate") String startDate,
                                                         @Query("state") String state,
                                                         @Header("token") String token);

    //摊铺打卡记录
    @GET("app/hunheliaoTanpuSign/page")
    Observable<BaseResult<SignRecordsBean>> getSignPage(@Query("biaoduanId") String biaoduanId,
                                                        @Query("current") String current,
                                                        @Query("endDate") String endDate,
                                                        @Query("pid") String pid,
                                                        @Query("size") String size,
                                                        @Query("startDate") String startDate,
                                                        @Query("state") String state,
                                                        @Header("token") String token);

    /**
     * Reads one mixing sign record by id and decodes it as BhClockBean. The request is identical
     * to the two-argument hunheliaoBanheSign overload, so the two methods can be used
     * interchangeably. The id fills {id} as one encoded path segment, and a null id fails the call
     * with IllegalArgumentException. The POST hunheliaoBanheSign and dealSign use the same
     * hunheliaoBanheSign resource, so a record created or reviewed there can be re-read here by
     * its id.
     */
    @GET("app/hunheliaoBanheSign/{id}")
    Observable<BaseResult<BhClockBean>> gethunheliaoBanheSign(@Path("id") String id,
                                                              @Header("token") String token);

    @GET("app/hunheliaoTanpuSign/{id}")
    Observable<BaseResult<BhClockBean>> gethunheliaoTanpuSign(@Path("id") String id,
                                                              @Header("token") String token);

    /**
     * Overloads the name hunheliaoBanheSign. Java picks the overload by argument list, so calling
     * it with two Strings selects this GET, which reads a record, while the eight-argument form
     * selects the POST, which creates one. A call site that changes argument count therefore
     * silently changes the HTTP verb. Example: hunheliaoBanheSign("7", t) requests
     * app/hunheliaoBanheSign/7. The GET is identical to gethunheliaoBanheSign, and the result type
     * BhClockBean differs from the SignBean the POST returns.
     */
    @GET("app/hunheliaoBanheSign/{id}")
    Observable<BaseResult<BhClockBean>> hunheliaoBanheSign(@Path("id") String id,
                                                           @Header("token") String token);

    //拌合打卡
    @POST("app/hunheliaoBanheSign")
    Observable<BaseResult<SignBean>> hunheliaoBanheSign(@Query("biaoduanId") String biaoduanId,
                                                        @Query("cailiaoleixing") String cailiaoleixing,
                                                        @Query("endTime") String endTime,
                                                        @Query("endUserId") String endUserId,
                                                        @Query("startTime") String startTime,
                                                        @Query("startUserId") String startUserId,
                                                        @Query("shebeiid") String shebeiid,
                                                        @Header("token") String token);

    /**
     * As with the mixing sign, the two-argument form reads a paving sign record by id. The POST
     * overload that follows creates one from query parameters, and argument count alone selects
     * which. The GET is identical to gethunheliaoTanpuSign and decodes BhClockBean. The POST
     * variant sends a supervisor parameter where the mixing variant sends shebeiid, so the two
     * create calls are not interchangeable even though their reads share a result type. A null id
     * here fails the call before any request is sent.
     */
    @GET("app/hunheliaoTanpuSign/{id}")
    Observable<BaseResult<BhClockBean>> hunheliaoTanpuSign(@Path("id") String id,
                                                           @Header("token") String token);

    //摊铺打卡
    @POST("app/hunheliaoTanpuSign")
    Observable<BaseResult<SignBean>> hunheliaoTanpuSign(@Query("biaoduanId") String biaoduanId,
                                                        @Query("cailiaoleixing") String cailiaoleixing,
                                                        @Query("endTime") String endTime,
                                                        @Query("endUserId") String endUserId,
                                                        @Query("startTime") String startTime,
                                                        @Query("startUserId") String startUserId,
                                                        @Query("supervisor") String supervisor,
                                                        @Header("token") String token);

    //拌合打卡审核
    @POST("app/hunheliaoBanheSign/dealSign")
    Observable<BaseResult> dealSign(@Query("id") String id,
                                    @Query("curingPlanDayId") String curingPlanDayId,
                                    @Query("shebeiid") String shebeiid,
                                    @Header("token") String token);

    //摊铺打卡审核
    @POST("app/hunheliaoTanpuSign/dealSign")
    Observable<BaseResult> dealTpSign(@Query("id") String id,
                                      @Query("supervisor") String supervisor,
                                      @Header("token") String token);

    //拌合待审核列表
    @GET("app/hunheliaoBanheSign/waitSignPage")
    Observable<BaseResult<BasePageBean<BhClockBean>>> waitSignPage(@Query("pid") String pid,
                                                                   @Query("current") String current,
                                                                   @Query("size") String size,
                                                                   @Header("token") String token);

    //摊铺待审核列表
    @GET("app/hunheliaoTanpuSign/waitSignPage")
    Observable<BaseResult<BasePageBean<BhClockBean>>> waitTpSignPage(@Query("pid") String pid,
                                                                     @Query("current") String current,
                                                                     @Query("size") String size,
                                                                     @Header("token") String token);

    //----------------------------------------拌合/摊铺打卡 end-------------------------------------------

    /*******************
     * 新水稳历史查询
     *************************/
    //工程名称
    @GET("app/shuiwenBanhe/getLastShebeiInfoByProjectId")
    Observable<BaseResult<LastProduceStationBean>> getShuiWenLastStationInfoByProjectId(@Query("projectId") String projectId,
                                                                                        @Header("token") String token);

    /**
     * Sends the same day-level GET query set as getCycleKeyIndicatorsFormToday and
     * getOSKeyIndicatorsFormToday but decodes the data field as a TmpDataBean. It is the GET
     * counterpart of getKeyTmpModuleData. isNew is always sent as a decimal number, while null
     * String filters are dropped. Which of these same-path methods to call is decided only by the
     * result shape expected for the chosen parameters. A wrong choice surfaces as a conversion
     * error, not as an HTTP failure.
     */
    @GET("app/sphaltPavement/getKeyIndicatorsFormToday")
    Observable<BaseResult<TmpDataBean>> getTmpKeyIndicatorsFormToday(@Query("biaoduanid") String biaoduanid,
                                                                     @Query("cailiaoleixing") String cailiaoleixing,
                                                                     @Query("equalsDate") String equalsDate,
                                                                     @Query("jiegoucheng") String jiegoucheng,
                                                                     @Query("module") String module,
                                                                     @Query("shebeiid") String shebeiid,
                                                                     @Query("isNew") int isNew,
                                                                     @Header("token") String token);

    //获取历史原材料数据
    @GET("app/sphaltPavement/getKeyIndicatorsFormTimeinterval")
    Observable<BaseResult<List<ReturnHistoryStoneBean>>> getHistoryDosageDataList(@Query("biaoduanid") String biaoduanid,
                                                                                  @Query("cailiaoleixing") String cailiaoleixing,
                                                                                  @Query("jiegoucheng") String jiegoucheng,
                                                                                  @Query("module") String module,
                                                                                  @Query("shebeiid") String shebeiid,
                                                                                  @Query("startDate") String startDate,
                                                                                  @Query("endDate") String endDate,
                                                                                  @Header("token") String token);

    //获取数据[省分实时查询]
    @POST("app/sphaltPavement/getPicByProject")
    Observable<BaseResult<List<HomeImageBean>>> getPicByProject(@Body Map<String, String> map,
                                                                @Header("token") String token);

    /**
     * 混合料运输历史查询统计图表-车辆统计
     * app/transportLiqingTrail/getStatistics
     */
    @POST("app/transportLiqingTrail/getStatistics")
    Observable<BaseResult<List<TransportCountBean>>> getTransportChartData(@Body Map<String, String> map,
                                                                           @Header("token") String token);

    //---
    @POST("app/transportTemperature")
    Observable<BaseResult> doWddkAdd(@Body Map<String, Object> map,
                                     @Header("token") String token);

    /**
     * Deletes with DELETE on the same path that doWddkAdd posts to. The verb separates the two
     * operations, and the record is picked by the id query parameter, not by a path segment or a
     * body. A null id drops the parameter, so the request reaches the endpoint without any
     * identifier instead of failing on the client. The raw BaseResult return gives callers only
     * the envelope to check for success.
     */
    @DELETE("app/transportTemperature")
    Observable<BaseResult> doWddkDelete(@Query("id") String id,
                                        @Header("token") String token);

    /**
     * Pages temperature records with current and size passed as strings, together with an optional
     * date range and the project id. Each null value is simply omitted. The reply is decoded as
     * SignRecordsBean, the same type getBanhePage and getSignPage return, so one list rendering
     * can serve all three. Example: current "1", size "10" and a null endDate send projectId,
     * current, size and startDate only. Records added by doWddkAdd or removed by doWddkDelete
     * change what later pages contain.
     */
    @GET("app/transportTemperature/page")
    Observable<BaseResult<SignRecordsBean>> getWddkPage(@Query("projectId") String projectId,
                                                        @Query("current") String current,
                                                        @Query("size") String size,
                                                        @Query("startDate") String startDate,
                                                        @Query("endDate") String endDate,
                                                        @Header("token") String token);

    /**
     * Reads the material options for a project as TempItemBean items. getWddkCarNo and getWddkSgcw
     * return the same element type, so the same selection UI can show any of these lists. Only
     * projectId is sent, and it is dropped when null, so the request still goes out without it. An
     * empty array decodes to an empty list, which a picker has to handle, for example by showing
     * no options.
     */
    @GET("app/transportTemperature/selectMaterialType")
    Observable<BaseResult<List<TempItemBean>>> getWddkMaterial(@Query("projectId") String projectId,
                                                               @Header("token") String token);

    /**
     * Requests the selectPlate list for a project and decodes TempItemBean items. getWddkSgcw has
     * an identical signature and path, so the two methods send the same request and return the
     * same data. Distinguishing them is up to the caller. Any change to the endpoint's parameters
     * must be made in both declarations to keep them consistent.
     */
    @GET("app/transportTemperature/selectPlate")
    Observable<BaseResult<List<TempItemBean>>> getWddkCarNo(@Query("projectId") String projectId,
                                                            @Header("token") String token);

    /**
     * Sends exactly the same GET as getWddkCarNo, to app/transportTemperature/selectPlate with
     * only projectId, and decodes the same TempItemBean list. Two pickers bound to these methods
     * therefore show the same options. If distinct data is ever needed, it cannot come from the
     * method choice alone.
     */
    @GET("app/transportTemperature/selectPlate")
    Observable<BaseResult<List<TempItemBean>>> getWddkSgcw(@Query("projectId") String projectId,
                                                           @Header("token") String token);

    /**
     * Decodes the selectTemp reply as a list of plain strings instead of TempItemBean. Callers
     * receive display values directly, with no id field to send back. Only projectId is passed,
     * and a null value omits it. An empty array yields an empty list.
     */
    @GET("app/transportTemperature/selectTemp")
    Observable<BaseResult<List<String>>> getWddkSn(@Query("projectId") String projectId,
                                                   @Header("token") String token);

    /**
     * Fetches road-line items for one record: the id goes in the query string, not as a path
     * segment, so a null id simply removes it from the URL rather than failing the call. The reply
     * is decoded as a list of LqtysRoadLineBean. The id is presumably taken from a record returned
     * by getWddkPage, though nothing here enforces that link.
     */
    @GET("app/transportTemperature/selectTempOrLocus")
    Observable<BaseResult<List<LqtysRoadLineBean>>> getWddkRoadLine(@Query("id") String id,
                                                                    @Header("token") String token);

    //---

    @GET("app/transportTemperature/queryMixingPlant")
    Observable<BaseResult<List<TempBhzBean>>> getStructBhzList(@Query("projectId") String projectId,
                                                               @Header("token") String token);

    //------业主签到
    @POST("app/asphaltSiteSign")
    Observable<BaseResult> addResidentData(@Body SubmitResidentBean map,
                                           @Header("token") String token);
}
