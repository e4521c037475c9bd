/*
 * Turns caller-supplied ids and query beans into calls on the roadConstApi inherited from
 * BaseLogic, and hands each call to sendRequest along with the caller's process value. Nearly
 * every method first reads the stored token through getSPToken and skips the request without
 * notice when it is null. The two dictionary lookups are the exceptions: they neither check nor
 * pass a token. Project-scoped calls take the project id from getSProject instead of an argument.
 * The only state kept here is moduleName, fixed at construction, which chooses between the plain
 * and ShuiWen endpoints for two compaction lookups.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing;

import android.content.Context;

import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.RoadModuleInit;
import com.alvivik.road.construction.lib.base.BaseLogic;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.QueryParameterBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment.bean.ShuiWenQueryBean;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;

import java.util.HashMap;
import java.util.Map;

public class MixtureMixingLogic extends BaseLogic {
    /**
     * Read only by getStructuralLayerCompactionData and getMaterialTypeCompactionData, which
     * compare it against the text_grid_ya string resource. It stays null when the two-argument
     * constructor is used.
     */
    private String moduleName;

    /**
     * Leaves moduleName null, so both compaction lookups in this class always take their ShuiWen
     * branch.
     */
    public MixtureMixingLogic(Object object, Context context) {
        super(object, context);
    }

    /**
     * Use this constructor when the compaction lookups must reach the non-ShuiWen endpoints.
     * moduleName has to equal the text_grid_ya resource text exactly for that to happen.
     */
    public MixtureMixingLogic(Object object, Context context,String moduleName) {
        super(object, context);
        this.moduleName = moduleName;
    }

    /**
     * 沥青混合料拌和
     * @param process 请求方法
     */
    public void getMixingStationByProjectId(int process) {
        // Every method in this class follows this pattern: read the token first, then fill a fresh
        // HashMap, then send only when the token exists. The process value is passed to
        // sendRequest unchanged, so callers can tell responses apart by it.
        TokenBean tokenBean = getSPToken();
        Map<String, String> params = new HashMap<>();
        // The project id comes from the stored project, not from an argument. It is read before
        // the token check, so it is evaluated even when nothing is sent.
        params.put("projectid", getSProject().getId());
        if (tokenBean != null) {
            sendRequest(roadConstApi.getbhzByProject(params, tokenBean.getToken()), process);
        }
    }

    /**
     * 获取设备信息及最后一次生产信息
     * @param deviceID 设备ID
     * @param process 请求方法
     */
    public void getProduceInfoByDeviceId(String deviceID,int process){
        TokenBean tokenBean = getSPToken();
        Map<String,String> params = new HashMap<>();
        // The device id goes into the map as given; HashMap accepts a null value, so no guard is
        // applied.
        params.put("shebeiid",deviceID);
        if(tokenBean != null){
            sendRequest(roadConstApi.getProduceInfoByDeviceId(params,tokenBean.getToken()),process);
        }
    }

    /**
     * 获取水稳最后一次生产信息（生产日期、生产时间段）
     * @param deviceID 设备ID
     * @param process 请求方法
     */
    public void getShuiWenProduceInfoByDeviceId(String deviceID,int process){
        TokenBean tokenBean = getSPToken();
        Map<String,String> params = new HashMap<>();
        // Same parameter key and shape as getProduceInfoByDeviceId; only the API method differs.
        params.put("shebeiid",deviceID);
        if(tokenBean != null){
            sendRequest(roadConstApi.getShuiWenProduceInfoByDeviceId(params,tokenBean.getToken()),process);
        }
    }

    /**
     * 根据标段获取拌合站信息
     * @param tenderId 标段ID
     * @param process 请求方法
     */
    public void getMixingStationByTenderId(String tenderId,int process){
        TokenBean tokenBean = getSPToken();
        Map<String, String> params = new HashMap<>();
        // Falls back to the option_bid value saved in shared preferences, with default "", when
        // AppUtil.isEmpty reports tenderId empty. For example, tenderId "" and a saved option_bid
        // "12" sends bid=12. An explicit tenderId always overrides the saved value.
        params.put("bid", AppUtil.isEmpty(tenderId)? SharedPrefsUtil.getValue(RoadModuleInit.getAppContext(), "option_bid", "") :tenderId);
        if (tokenBean != null) {
            sendRequest(roadConstApi.getbhzByTender(params, tokenBean.getToken()), process);
        }
    }

    /**
     * 获取当前生产情况
     * @param process 请求方法
     */
    public void getMixingCurrentProduceData(int process){
        TokenBean tokenBean = getSPToken();
        Map<String,String> params = new HashMap<>();
        // Same projectid source as getMixingStationByProjectId, so both requests are scoped to the
        // project currently stored.
        params.put("projectid", getSProject().getId());
        if(tokenBean != null){
            sendRequest(roadConstApi.getMixingCurrentProduceData(params, tokenBean.getToken()),process);
        }
    }

    /**
     * 根据shebeiid获取原材供应商
     * @param deviceId 设备ID
     * @param process 请求方法
     */
    public void getSuppliersByDeviceId(String deviceId,int process){
        TokenBean tokenBean = getSPToken();
        Map<String,String> params = new HashMap<>();
        params.put("shebeiid",deviceId);
        if(tokenBean != null){
            sendRequest(roadConstApi.getSuppliersByDeviceId(params, tokenBean.getToken()),process);
        }
    }

    /**
     * 根据shebeiid获取级配、集料压实度数据
     * @param deviceID 设备ID
     * @param jieGouCeng   结构层
     * @param caiLiaoLeiXing   材料类型
     * @param process 请求方法
     */
    public void getMaterialDosageByDeviceId(String deviceID, String jieGouCeng, String caiLiaoLeiXing, int process){
        TokenBean tokenBean = getSPToken();
        Map<String,String> params = new HashMap<>();
        params.put("shebeiid",deviceID);
        // Null material type and null structural layer are each sent as "" rather than being left
        // out or sent as null. The key here is jiegouceng.
        params.put("cailiaoleixing",caiLiaoLeiXing == null ? "" : caiLiaoLeiXing);
        params.put("jiegouceng",jieGouCeng != null ? jieGouCeng : "");
        if(tokenBean != null){
            sendRequest(roadConstApi.getMaterialDosageByDeviceId(params,tokenBean.getToken()),process);
        }
    }
    /**
     * Returns without doing anything for a null bean. Otherwise it copies the bean into one shared
     * map, with null-to-"" defaults for every field except module, shebeiid and flag. The module
     * then picks the endpoint.
     */
    public void getKeyTargetModuleData(QueryParameterBean queryParameterBean,int process){
        if(queryParameterBean == null){
            return;
        }
        TokenBean tokenBean = getSPToken();
        Map<String, String> params = new HashMap<>();
        // module, shebeiid and flag are stored as-is and may be null. The other string fields are
        // replaced with "" when null.
        params.put("module",queryParameterBean.getModule());
        params.put("shebeiid",queryParameterBean.getShebeiid());
        params.put("cailiaoleixing",queryParameterBean.getCailiaoleixing() == null ? "" : queryParameterBean.getCailiaoleixing());
        params.put("jiegouceng",queryParameterBean.getJiegouceng() == null ? "" : queryParameterBean.getJiegouceng());
        params.put("starttime",queryParameterBean.getStarttime() == null ? "" : queryParameterBean.getStarttime());
        params.put("endtime",queryParameterBean.getEndtime() == null ? "" : queryParameterBean.getEndtime());
        params.put("tenderid",queryParameterBean.getTenderid() == null ? "" : queryParameterBean.getTenderid());
        params.put("projectid",queryParameterBean.getProjectid() != null ? queryParameterBean.getProjectid() : "");
        params.put("flag",queryParameterBean.getFlag());
        // With a null module the map is built but no request goes out. The same happens for any
        // module outside tmp, cycle, bili and os, because the switch has no default branch.
        if(tokenBean != null && queryParameterBean.getModule() != null){
            switch (queryParameterBean.getModule()){
                case "tmp":
                    // Only the tmp module adds istodaysdata=yes. For example, module "tmp" sends
                    // the shared keys plus istodaysdata=yes to getKeyTmpModuleData, while "cycle"
                    // sends the shared keys alone to getKeyTargetModuleData.
                    params.put("istodaysdata", "yes");
                    sendRequest(roadConstApi.getKeyTmpModuleData(params, tokenBean.getToken()), process);
                    break;
                case "cycle":
                    sendRequest(roadConstApi.getKeyTargetModuleData(params, tokenBean.getToken()), process);
                    break;
                // bili maps to the dosage endpoint and os to the OS endpoint. Each receives the
                // same shared map without any extra keys.
                case "bili":
                    sendRequest(roadConstApi.getKeyDosageModuleData(params, tokenBean.getToken()), process);
                    break;
                case "os":
                    sendRequest(roadConstApi.getKeyOSModuleData(params, tokenBean.getToken()), process);
                    break;
            }
        }
    }
    /**
     * Null bean returns at once. Otherwise it builds the same parameter map as
     * getKeyTargetModuleData and adds id when the module is analyze. The map is not passed to
     * sendRequest here.
     */
    public void getMixtureMixingHistoryList(QueryParameterBean queryParameterBean,int process){
        if(queryParameterBean == null){
            return;
        }
        TokenBean tokenBean = getSPToken();
        Map<String, String> params = new HashMap<>();
        params.put("module",queryParameterBean.getModule());
        params.put("shebeiid",queryParameterBean.getShebeiid());
        params.put("cailiaoleixing",queryParameterBean.getCailiaoleixing() == null ? "" : queryParameterBean.getCailiaoleixing());
        params.put("jiegouceng",queryParameterBean.getJiegouceng() == null ? "" : queryParameterBean.getJiegouceng());
        params.put("starttime",queryParameterBean.getStarttime() == null ? "" : queryParameterBean.getStarttime());
        params.put("endtime",queryParameterBean.getEndtime() == null ? "" : queryParameterBean.getEndtime());
        params.put("tenderid",queryParameterBean.getTenderid() == null ? "" : queryParameterBean.getTenderid());
        params.put("projectid",queryParameterBean.getProjectid() != null ? queryParameterBean.getProjectid() : "");
        params.put("flag",queryParameterBean.getFlag());
        if(tokenBean != null && queryParameterBean.getModule() != null){
            switch (queryParameterBean.getModule()){
                case "analyze":
                    // id is taken from the bean without a null default, unlike the other optional
                    // fields above.
                    params.put("id",queryParameterBean.getId());
                    break;
            }
        }
    }

    /**
     * 根据项目Id获取标段信息列表
     * @param process
     */
    public void getTenderListByProjectId(int process){
        TokenBean tokenBean = getSPToken();
        Map<String, String> params = new HashMap<>();
        params.put("projectid", getSProject().getId());
        if (tokenBean != null) {
            sendRequest(roadConstApi.getBidByProjectId(params, tokenBean.getToken()), process);
        }
    }
    /**
     * 压实度根据tenderid和shebeiid获取所有layer列表
     * @param tenderId 标段Id
     * @param shebeiid  设备Id
     * @param process 请求方法标记
     */
    public void getStructuralLayerCompactionData(String tenderId, String shebeiid, int process){
        // bid and shebeiid are stored as given, with no empty or null fallback.
        TokenBean tokenBean = getSPToken();
        Map<String, String> params = new HashMap<>();
        params.put("bid",tenderId);
        params.put("shebeiid",shebeiid);
        if(tokenBean != null){
            // The resource string is the receiver of equals, so a null moduleName is a plain
            // mismatch and selects the ShuiWen endpoint.
            if(RoadModuleInit.getAppContext().getString(R.string.text_grid_ya).equals(moduleName)){
                sendRequest(roadConstApi.getStructuralLayerDataList(params, tokenBean.getToken()), process);
            }
            else {
                sendRequest(roadConstApi.getShuiWenStructuralLayerDataList(params, tokenBean.getToken()), process);
            }
        }
    }

    /**
     * Same branching on moduleName as getStructuralLayerCompactionData. Here the request also
     * carries the structural layer.
     */
    public void getMaterialTypeCompactionData(String bid,String shebeiid,String jieGouCeng,int process){
        TokenBean tokenBean = getSPToken();
        Map<String,String> params = new HashMap<>();
        params.put("bid",bid);
        params.put("shebeiid",shebeiid);
        // The key is spelled jiegoucheng, as in getMaterialTypeData and
        // getShuiwenCailiaoleixingByParam. The query-bean methods use jiegouceng instead.
        params.put("jiegoucheng",jieGouCeng);
        if(tokenBean != null){
            // When moduleName matches, this sends to the same endpoint as getMaterialTypeData;
            // otherwise it sends to the ShuiWen variant.
            if(RoadModuleInit.getAppContext().getString(R.string.text_grid_ya).equals(moduleName)){
                sendRequest(roadConstApi.getCailiaoleixingByParam(params, tokenBean.getToken()), process);
            }
            else {
                sendRequest(roadConstApi.getShuiWenCailiaoleixingByParam(params, tokenBean.getToken()), process);
            }
        }
    }

    /**
     * 根据标段获取所有结构层列表
     * @param bid
     * @param shebeiid
     * @param process
     */
    public void getStructuralLayerData(String bid,String shebeiid,int process){
        TokenBean tokenBean = getSPToken();
        Map<String,String> params = new HashMap<>();
        params.put("bid",bid);
        params.put("shebeiid",shebeiid);
        if(tokenBean != null){
            // Same endpoint as the matching branch of getStructuralLayerCompactionData, but chosen
            // unconditionally, without looking at moduleName.
            sendRequest(roadConstApi.getStructuralLayerDataList(params,tokenBean.getToken()),process);
        }
    }

    /**
     * 从字典获取所有结构层
     * @param process 请求方法
     */
    public void getAllJieGouCengFromDict(int process){
        // No token is read or sent, so this request goes out even when getSPToken would return
        // null.
        sendRequest(roadConstApi.getAllJieGouCengFromDict(), process);
    }

    /**
     * 根据结构层从字典获取材料类型
     * @param jieGouCeng 结构层
     * @param process 请求方法
     */
    public void getCailiaoleixingByJiegoucengFromDict(String jieGouCeng, int process){
        // jieGouCeng is passed straight to the API call, not through a parameter map, and again
        // without a token.
        sendRequest(roadConstApi.getCailiaoleixingByJiegoucengFromDict(jieGouCeng), process);
    }

    /**
     * 根据标段、设备、结构层、材料分类获取所有材料分类列表
     * @param bid
     * @param shebeiid
     * @param jieGouCeng
     * @param process
     */
    public void getMaterialTypeData(String bid,String shebeiid,String jieGouCeng,int process){
        TokenBean tokenBean = getSPToken();
        Map<String,String> params = new HashMap<>();
        params.put("bid",bid);
        params.put("shebeiid",shebeiid);
        // Uses the jiegoucheng key, like getMaterialTypeCompactionData.
        params.put("jiegoucheng",jieGouCeng);
        if(tokenBean != null){
            sendRequest(roadConstApi.getCailiaoleixingByParam(params,tokenBean.getToken()),process);
        }
    }

    /**
     * 根据设备Id、标段Id获取结构层列表
     * @param tenderId
     * @param shebeiid
     * @param process
     */
    public void getShuiwenJiegoucengByShebeiId(String tenderId,String shebeiid,int process){
        TokenBean tokenBean = getSPToken();
        Map<String,String> params = new HashMap<>();
        params.put("bid",tenderId);
        params.put("shebeiid",shebeiid);
        if(tokenBean != null){
            // ShuiWen counterpart of getStructuralLayerData, with the same bid and shebeiid keys.
            sendRequest(roadConstApi.getShuiwenJiegoucengByShebeiId(params,tokenBean.getToken()),process);
        }
    }

    /**
     * 根据设备Id、标段Id、结构层获取材料类型列表
     * @param tenderId
     * @param shebeiid
     * @param jiegoucheng
     * @param process
     */
    public void getShuiwenCailiaoleixingByParam(String tenderId,String shebeiid,String jiegoucheng,int process){
        TokenBean tokenBean = getSPToken();
        Map<String,String> params = new HashMap<>();
        params.put("bid",tenderId);
        params.put("shebeiid",shebeiid);
        // Uses the same jiegoucheng key as the other material-type lookups.
        params.put("jiegoucheng",jiegoucheng);
        if(tokenBean != null){
            sendRequest(roadConstApi.getShuiwenCailiaoleixingByParam(params,tokenBean.getToken()),process);
        }
    }

    /**
     * 根据项目Id获取设备列表
     */
    public void getShuiwenShebeiByProject(String projectId,int process){
        TokenBean tokenBean = getSPToken();
        Map<String,String> params = new HashMap<>();
        // Unlike the other project-scoped methods, the project id comes from the caller, not from
        // getSProject.
        params.put("projectid",projectId);
        if(tokenBean != null){
            sendRequest(roadConstApi.getShuiwenShebeiByProject(params,tokenBean.getToken()),process);
        }
    }

    /**
     * 获取地图的基本信息
     * @param process 请求方法
     */
    public void getShuiWenMapInfo(int process){
        TokenBean tokenBean = getSPToken();
        if(tokenBean != null){
            // The project id is passed as a direct argument instead of in a parameter map, and is
            // read only after the token check succeeds.
            sendRequest(roadConstApi.getShuiWenMapInfo(getSProject().getId(),tokenBean.getToken()),process);
        }
    }
    /**
     * 获取水稳设备对应供应商信息
     * @param deviceID 设备ID
     * @param process 请求方法
     */
    public void getShuiWenSupplierByDeviceId(String deviceID,int process){
        TokenBean tokenBean = getSPToken();
        if(tokenBean != null){
            // deviceID is passed directly, with no map and no null default.
            sendRequest(roadConstApi.getShuiWenSupplierByDeviceId(deviceID,tokenBean.getToken()),process);
        }
    }
    /**
     * 获取水稳该设备最后一次生产 日期 班次 设备状态
     * @param process 请求方法
     */
    public void getShuiWenLastStationInfoByProjectId(int process){
        TokenBean tokenBean = getSPToken();
        if(tokenBean != null){
            // Same project-id source and ordering as getShuiWenMapInfo.
            sendRequest(roadConstApi.getShuiWenLastStationInfoByProjectId(getSProject().getId(),tokenBean.getToken()),process);
        }
    }
    /**
     * 历史查看条件筛选
     * @param process 请求方法
     */
    public void getShuiWenHistorySearchCondition(int process){
        TokenBean tokenBean = getSPToken();
        if(tokenBean != null){
            // Same call shape as getShuiWenLastStationInfoByProjectId; only the endpoint differs.
            sendRequest(roadConstApi.getShuiWenHistorySearchCondition(getSProject().getId(),tokenBean.getToken()),process);
        }
    }

    /**
     * 获取对应材料配比
     * @param process 请求方法
     */
    public void getShuiWenMaterial(ShuiWenQueryBean shuiWenQueryBean,int process){
        TokenBean tokenBean = getSPToken();
        // Both the token and the bean must be non-null, otherwise nothing is sent.
        if(tokenBean != null && shuiWenQueryBean != null){
            // Bean fields are passed without null defaults. The module argument is fixed to
            // "cycle" and the numeric argument to 0, whatever the bean holds.
            sendRequest(roadConstApi.getShuiWenMaterial(shuiWenQueryBean.getTenderid(), shuiWenQueryBean.getCailiaoleixing(),
                    shuiWenQueryBean.getStarttime(), shuiWenQueryBean.getJiegouceng(),"cycle", shuiWenQueryBean.getShebeiid(),0, tokenBean.getToken()), process);
        }
    }
    /**
     * 获取筛余曲线
     * @param process 请求方法
     */
    public void getShuiWenShuiNiLineData(ShuiWenQueryBean shuiWenQueryBean,int process){
        TokenBean tokenBean = getSPToken();
        if(tokenBean != null && shuiWenQueryBean != null){
            // Same argument order as getShuiWenMaterial, but without the module string; the
            // trailing numeric argument is again fixed at 0.
            sendRequest(roadConstApi.getShuiWenShuiNiLineData(shuiWenQueryBean.getTenderid(), shuiWenQueryBean.getCailiaoleixing(),
                    shuiWenQueryBean.getStarttime(), shuiWenQueryBean.getJiegouceng(), shuiWenQueryBean.getShebeiid(), 0, tokenBean.getToken()), process);
        }
    }
    /**
     * 级配曲线
     * @param process 请求方法
     */
    public void getShuiWenStoneLineData(ShuiWenQueryBean shuiWenQueryBean,int process){
        TokenBean tokenBean = getSPToken();
        if(tokenBean != null && shuiWenQueryBean != null){
            // Adds the bean's stone value after the fixed 0. Otherwise the arguments follow
            // getShuiWenShuiNiLineData.
            sendRequest(roadConstApi.getShuiWenStoneLineData(shuiWenQueryBean.getTenderid(), shuiWenQueryBean.getCailiaoleixing(),
                    shuiWenQueryBean.getStarttime(), shuiWenQueryBean.getJiegouceng(), shuiWenQueryBean.getShebeiid(), 0, shuiWenQueryBean.getStone(), tokenBean.getToken()), process);
        }
    }

    /**
     * Sends the bean's filters as separate arguments. tenderid, cailiaoleixing, jiegouceng,
     * starttime and endtime become "" when null, while module and shebeiid pass through unchanged.
     * Nothing is sent when the token or the bean is null.
     */
    public void getHistoryStoneList(ShuiWenQueryBean shuiWenQueryBean, int process) {
        TokenBean spToken = getSPToken();
        if (spToken != null && shuiWenQueryBean != null) {
            sendRequest(roadConstApi.getHistoryStoneList(shuiWenQueryBean.getTenderid() == null ? "" : shuiWenQueryBean.getTenderid(),
                    shuiWenQueryBean.getCailiaoleixing() == null ? "" : shuiWenQueryBean.getCailiaoleixing(),
                    shuiWenQueryBean.getJiegouceng() == null ? "" : shuiWenQueryBean.getJiegouceng(),
                    shuiWenQueryBean.getModule(),
                    shuiWenQueryBean.getShebeiid(),
                    shuiWenQueryBean.getStarttime() == null ? "" : shuiWenQueryBean.getStarttime(),
                    shuiWenQueryBean.getEndtime() == null ? "" : shuiWenQueryBean.getEndtime(), spToken.getToken()), process);
        }
    }

    /**
     * Same argument list and null handling as getHistoryStoneList; only the API method differs.
     */
    public void getHistoryShuiniList(ShuiWenQueryBean shuiWenQueryBean, int process) {
        TokenBean spToken = getSPToken();
        if (spToken != null && shuiWenQueryBean != null) {
            sendRequest(roadConstApi.getHistoryShuiniList(shuiWenQueryBean.getTenderid() == null ? "" : shuiWenQueryBean.getTenderid(),
                    shuiWenQueryBean.getCailiaoleixing() == null ? "" : shuiWenQueryBean.getCailiaoleixing(),
                    shuiWenQueryBean.getJiegouceng() == null ? "" : shuiWenQueryBean.getJiegouceng(),
                    shuiWenQueryBean.getModule(),
                    shuiWenQueryBean.getShebeiid(),
                    shuiWenQueryBean.getStarttime() == null ? "" : shuiWenQueryBean.getStarttime(),
                    shuiWenQueryBean.getEndtime() == null ? "" : shuiWenQueryBean.getEndtime(), spToken.getToken()), process);
        }
    }

    /**
     * Same filters as getHistoryStoneList, plus the bean's count and startPos, which are passed
     * without defaults.
     */
    public void getHistoryStatisticsList(ShuiWenQueryBean shuiWenQueryBean, int process) {
        TokenBean spToken = getSPToken();
        if (spToken != null && shuiWenQueryBean != null) {
            sendRequest(roadConstApi.getHistoryStatisticsList(shuiWenQueryBean.getTenderid() == null ? "" : shuiWenQueryBean.getTenderid(),
                    shuiWenQueryBean.getCailiaoleixing() == null ? "" : shuiWenQueryBean.getCailiaoleixing(),
                    shuiWenQueryBean.getJiegouceng() == null ? "" : shuiWenQueryBean.getJiegouceng(),
                    shuiWenQueryBean.getModule(),
                    shuiWenQueryBean.getShebeiid(),
                    shuiWenQueryBean.getStarttime() == null ? "" : shuiWenQueryBean.getStarttime(),
                    shuiWenQueryBean.getEndtime() == null ? "" : shuiWenQueryBean.getEndtime(),
                    shuiWenQueryBean.getCount(),
                    shuiWenQueryBean.getStartPos(),
                    spToken.getToken()), process);
        }
    }
    /**
     * 历史查询 级配曲线
     * @param shuiWenQueryBean
     * @param process
     */
    public void getHistoryGradationLine(ShuiWenQueryBean shuiWenQueryBean, int process) {
        TokenBean spToken = getSPToken();
        if (spToken != null && shuiWenQueryBean != null) {
            // Only id and the time range are sent, none of them defaulted, so a null field reaches
            // the API as null.
            sendRequest(roadConstApi.getHistoryGradationLine(shuiWenQueryBean.getId(),
                    shuiWenQueryBean.getStarttime(),
                    shuiWenQueryBean.getEndtime(), spToken.getToken()), process);
        }
    }
    /**
     * 获取该设备5（班次，供应商，设备状态（报警））
     * @param process 请求方法
     */
    public void getLastStationInfoByProjectId(int process){
        TokenBean tokenBean = getSPToken();
        if(tokenBean != null){
            // Same project-id source and token gating as getShuiWenLastStationInfoByProjectId,
            // sent to the non-ShuiWen endpoint.
            sendRequest(roadConstApi.getLastStationInfoByProjectId(getSProject().getId(),tokenBean.getToken()),process);
        }
    }
    /**
     * 历史查询检索条件
     * @param process 请求方法
     */
    public void getHistorySearchCondition(int process){
        TokenBean tokenBean = getSPToken();
        if(tokenBean != null){
            // Non-ShuiWen counterpart of getShuiWenHistorySearchCondition, with identical
            // arguments.
            sendRequest(roadConstApi.getHistorySearchCondition(getSProject().getId(),tokenBean.getToken()),process);
        }
    }
    /**
     * 获取配合比页面，关键指标
     * @param bid       标段id
     * @param devicesId  设备id
     * @param jieGouCeng 结构层
     * @param caiLiao    材料
     * @param timeDate   开始日期
     * @param process   请求方法
     */
    public void getMaterialDosageInfo(String bid,String devicesId,String jieGouCeng,String caiLiao,String timeDate,
                                      int process){
        TokenBean tokenBean = getSPToken();
        if(tokenBean != null){
            // The arguments are reordered for the API as bid, caiLiao, timeDate, jieGouCeng, then
            // the fixed module "cycle", devicesId and a fixed 0. The order of the Java parameters
            // does not match this call.
            sendRequest(roadConstApi.getMaterialDosageInfo(bid,caiLiao,timeDate,jieGouCeng,"cycle",devicesId ,0,tokenBean.getToken()),process);
        }
    }
    /**
     * 关键指标
     * @param process   请求方法
     * @param queryParameterBean 请求参数
     */
    public void getKeyIndicatorsFormToday(QueryParameterBean queryParameterBean, int process){
        TokenBean tokenBean = getSPToken();
        // The bean must be non-null, because its getModule is read as soon as a token exists. A
        // null module, or one outside tmp, cycle, bili and os, sends nothing.
        if(tokenBean != null && queryParameterBean.getModule() != null){
            switch (queryParameterBean.getModule()){
                case "tmp":
                    // tmp, cycle and os send the same eight arguments to different endpoints. Bean
                    // fields are not defaulted, and the module string is forwarded as well as
                    // being used for dispatch.
                    sendRequest(roadConstApi.getTmpKeyIndicatorsFormToday(queryParameterBean.getTenderid(), queryParameterBean.getCailiaoleixing(),
                            queryParameterBean.getStarttime(), queryParameterBean.getJiegouceng(),queryParameterBean.getModule(),queryParameterBean.getShebeiid(),0, tokenBean.getToken()), process);
                    break;
                case "cycle":
                    sendRequest(roadConstApi.getCycleKeyIndicatorsFormToday(queryParameterBean.getTenderid(), queryParameterBean.getCailiaoleixing(),
                            queryParameterBean.getStarttime(), queryParameterBean.getJiegouceng(),queryParameterBean.getModule(),queryParameterBean.getShebeiid(),0, tokenBean.getToken()), process);
                    break;
                case "bili":
                    // bili is the only case that also sends the bean's stone value, placed after
                    // the fixed 0.
                    sendRequest(roadConstApi.getKeyIndicatorsFormToday(queryParameterBean.getTenderid(), queryParameterBean.getCailiaoleixing(), queryParameterBean.getStarttime(), queryParameterBean.getJiegouceng(),queryParameterBean.getModule(),queryParameterBean.getShebeiid(), 0, queryParameterBean.getStone(), tokenBean.getToken()), process);
                    break;
                case "os":
                    sendRequest(roadConstApi.getOSKeyIndicatorsFormToday(queryParameterBean.getTenderid(), queryParameterBean.getCailiaoleixing(),
                            queryParameterBean.getStarttime(), queryParameterBean.getJiegouceng(),queryParameterBean.getModule(),queryParameterBean.getShebeiid(),0, tokenBean.getToken()), process);
                    break;
            }
        }
    }


    /**
     * 获取历史配合比，关键指标
     * @param process   请求方法
     * @param queryParameterBean 请求参数
     */
    public void getHistoryKeyIndicatorData(QueryParameterBean queryParameterBean,int process){
        if(queryParameterBean == null){
            return;
        }
        TokenBean tokenBean = getSPToken();
        // A null module, or any value outside the listed cases, sends nothing.
        if(tokenBean != null && queryParameterBean.getModule() != null){
            switch (queryParameterBean.getModule()){
                // The three temperature modules fall through to one endpoint. The module string
                // itself is forwarded, so the API receives which of the three was asked for.
                case "shiliaoTmp":
                case "culiaoTmp":
                case "liqingTmp":
                    sendRequest(roadConstApi.getHistoryTmpDataList(queryParameterBean.getTenderid() == null ? "" : queryParameterBean.getTenderid(),
                            queryParameterBean.getCailiaoleixing() == null ? "" : queryParameterBean.getCailiaoleixing(),
                            queryParameterBean.getJiegouceng() == null ? "" : queryParameterBean.getJiegouceng(),
                            queryParameterBean.getModule(),
                            queryParameterBean.getShebeiid(),
                            queryParameterBean.getStarttime() == null ? "" : queryParameterBean.getStarttime(),
                            queryParameterBean.getEndtime() == null ? "" : queryParameterBean.getEndtime(), tokenBean.getToken()), process);
                    break;
                case "bili":
                    sendRequest(roadConstApi.getHistoryDosageDataList(queryParameterBean.getTenderid() == null ? "" : queryParameterBean.getTenderid(),
                            queryParameterBean.getCailiaoleixing() == null ? "" : queryParameterBean.getCailiaoleixing(),
                            queryParameterBean.getJiegouceng() == null ? "" : queryParameterBean.getJiegouceng(),
                            queryParameterBean.getModule(),
                            queryParameterBean.getShebeiid(),
                            queryParameterBean.getStarttime() == null ? "" : queryParameterBean.getStarttime(),
                            queryParameterBean.getEndtime() == null ? "" : queryParameterBean.getEndtime(), tokenBean.getToken()), process);
                    break;
                case "os":
                    sendRequest(roadConstApi.getHistoryOSDataList(queryParameterBean.getTenderid() == null ? "" : queryParameterBean.getTenderid(),
                            queryParameterBean.getCailiaoleixing() == null ? "" : queryParameterBean.getCailiaoleixing(),
                            queryParameterBean.getJiegouceng() == null ? "" : queryParameterBean.getJiegouceng(),
                            queryParameterBean.getModule(),
                            queryParameterBean.getShebeiid(),
                            queryParameterBean.getStarttime() == null ? "" : queryParameterBean.getStarttime(),
                            queryParameterBean.getEndtime() == null ? "" : queryParameterBean.getEndtime(), tokenBean.getToken()), process);
                    break;
                case "list":
                    // The list module pages its results. It sends the bean's curPage and a page
                    // size fixed at "10"; for example, curPage "2" asks for the second block of 10
                    // rows.
                    sendRequest(roadConstApi.getMixtureMixingHistoryList(queryParameterBean.getTenderid() == null ? "" : queryParameterBean.getTenderid(),
                            queryParameterBean.getCailiaoleixing() == null ? "" : queryParameterBean.getCailiaoleixing(),
                            queryParameterBean.getJiegouceng() == null ? "" : queryParameterBean.getJiegouceng(),
                            queryParameterBean.getModule(),
                            queryParameterBean.getShebeiid(),
                            queryParameterBean.getStarttime() == null ? "" : queryParameterBean.getStarttime(),
                            queryParameterBean.getEndtime() == null ? "" : queryParameterBean.getEndtime(),
                            queryParameterBean.getCurPage(),
                            String.valueOf(10), tokenBean.getToken()),process);
                    break;
                case "analyze":
                    // analyze adds the bean's id after the defaulted time range. As in the other
                    // cases, module and shebeiid are forwarded without a null default.
                    sendRequest(roadConstApi.getHistoryAnalyseDataList(queryParameterBean.getTenderid() == null ? "" : queryParameterBean.getTenderid(),
                            queryParameterBean.getCailiaoleixing() == null ? "" : queryParameterBean.getCailiaoleixing(),
                            queryParameterBean.getJiegouceng() == null ? "" : queryParameterBean.getJiegouceng(),
                            queryParameterBean.getModule(),
                            queryParameterBean.getShebeiid(),
                            queryParameterBean.getStarttime() == null ? "":queryParameterBean.getStarttime(),
                            queryParameterBean.getEndtime() == null ? "" : queryParameterBean.getEndtime(),
                            queryParameterBean.getId(), tokenBean.getToken()), process);
                    break;
            }
        }
    }


}
