/*
 * Wraps each roadConstApi endpoint used by the check screens in one method, so a caller passes
 * only its own arguments and a requestCode. Each method first reads the stored token through
 * getSPToken. Project-scoped methods also read the current project through getSProject. The built
 * call and the requestCode then go to sendRequest from BaseLogic. When a required value is
 * missing, the method returns without sending anything and without telling the caller, so a screen
 * waiting on that requestCode gets nothing from this class. The stored token string is always the
 * last argument of each API call.
 */
package com.alvivik.road.construction.lib.ui.home.check;

import android.content.Context;

import com.alvivik.road.construction.lib.base.BaseLogic;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;

/**
 * Keeps no state of its own and calls getSPToken, and where needed getSProject, anew on every
 * request instead of caching their results here.
 */
public class CheckLogic extends BaseLogic {

    /**
     * The object and context go unchanged to BaseLogic; this class uses neither directly.
     */
    public CheckLogic(Object object, Context context) {
        super(object, context);
    }

    //路面沥青混合料检测上传
    public void asphaltReportValue(
            String tester,
            String mixtureDict,
            String addRatio,
            String planIdList,
            String samplePositionDTO,
            String asphaltReportValueDTOList,
            String dataSource,
            int requestCode
    ) {
        // The DTO and list arguments are plain strings that reach the API in the given order, with
        // no check or conversion here.
        TokenBean tokenBean = getSPToken();
        // The project id must be non-null as well as the project, unlike getTenderList, which
        // sends whatever id the project holds.
        if (null != tokenBean && null != getSProject() && null != getSProject().getId()) {
            String tokenStr = tokenBean.getToken();
            sendRequest(roadConstApi.asphaltReportValue(getSProject().getId(), tester, mixtureDict, addRatio, planIdList, samplePositionDTO, asphaltReportValueDTOList, dataSource, tokenStr), requestCode);
        }
    }

    /**
     * Same guard as asphaltReportValue: nothing is sent unless the token, the project and its id
     * are all present.
     */
    public void findTenderInfo(int requestCode) {
        TokenBean tokenBean = getSPToken();
        if (null != tokenBean && null != getSProject() && null != getSProject().getId()) {
            String tokenStr = tokenBean.getToken();
            sendRequest(roadConstApi.findTenderInfo(getSProject().getId(), tokenStr), requestCode);
        }
    }

    /**
     * Needs only the token and never looks at the project; typeName is forwarded as given, null or
     * empty included.
     */
    public void listByType(String typeName, int requestCode) {
        TokenBean tokenBean = getSPToken();
        if (null != tokenBean) {
            String tokenStr = tokenBean.getToken();
            sendRequest(roadConstApi.listByType(typeName, tokenStr), requestCode);
        }
    }

    //拌合配方
    public void getTenderList(int requestCode) {
        ProjectBean projectBean = getSProject();
        TokenBean tokenBean = getSPToken();
        // Only the project object is checked, not its id, so a project with a null id still sends
        // a request carrying that null.
        if (null != projectBean && null != tokenBean) {
            String tokenStr = tokenBean.getToken();
            String proId = projectBean.getId();
            sendRequest(roadConstApi.getTenderList(proId, tokenStr), requestCode);
        }
    }

    //根据项目id查询禁用的料仓
    public void getCailiaoByPid(int requestCode) {
        ProjectBean projectBean = getSProject();
        TokenBean tokenBean = getSPToken();
        // Same checks as getTenderList, so proId may be null here too.
        if (null != projectBean && null != tokenBean) {
            String tokenStr = tokenBean.getToken();
            String proId = projectBean.getId();
            sendRequest(roadConstApi.getCailiaoByPid(proId, tokenStr), requestCode);
        }
    }

    /**
     * The token parameter is a separate value from the stored token and is not checked; both are
     * sent, the caller's one first and tokenStr last.
     */
    public void hunheliaoTanpuSign(
            String token,
            String beginDate,
            String biaoduan,
            String banheMachine,
            String endDate,
            String statement,
            String status,
            int requestCode
    ) {
        TokenBean tokenBean = getSPToken();
        if (null != tokenBean) {
            String tokenStr = tokenBean.getToken();
            sendRequest(roadConstApi.hunheliaoTanpuSign(token, beginDate, biaoduan, banheMachine, endDate, statement, status, tokenStr), requestCode);
        }
    }

    /**
     * Takes the same argument list as the eight-argument hunheliaoTanpuSign but calls the
     * hunheliaoBanheSign endpoint, with the stored token appended.
     */
    public void hunheliaoBanheSign(
            String token,
            String beginDate,
            String biaoduan,
            String banheMachine,
            String endDate,
            String statement,
            String status,
            int requestCode
    ) {
        TokenBean tokenBean = getSPToken();
        if (null != tokenBean) {
            String tokenStr = tokenBean.getToken();
            sendRequest(roadConstApi.hunheliaoBanheSign(token, beginDate, biaoduan, banheMachine, endDate, statement, status, tokenStr), requestCode);
        }
    }

    /**
     * currentPage and pageSize are strings forwarded as given, so any number format or range check
     * is up to the caller; the token argument again travels next to the stored token.
     */
    public void getSignPage(
            String bhCode,
            String token,
            String currentPage,
            String bhDate1,
            String bhDate2,
            String signStatus,
            String pageSize,
            int requestCode
    ) {
        TokenBean tokenBean = getSPToken();
        if (null != tokenBean) {
            String tokenStr = tokenBean.getToken();
            sendRequest(roadConstApi.getSignPage(bhCode, token, currentPage, bhDate1, bhDate2, signStatus, pageSize, tokenStr), requestCode);
        }
    }

    /**
     * Overload chosen by argument count; it calls a different roadConstApi method than the
     * eight-argument form of the same name.
     */
    public void hunheliaoTanpuSign(String bhCode, int requestCode) {
        TokenBean tokenBean = getSPToken();
        if (null != tokenBean) {
            String tokenStr = tokenBean.getToken();
            sendRequest(roadConstApi.hunheliaoTanpuSign(bhCode, tokenStr), requestCode);
        }
    }

    /**
     * The arguments go out in this fixed order, so swapping status and stat or the two record
     * dates changes the query without any error here.
     */
    public void getBanhePage(
            String keyword,
            String status,
            String pageSize,
            String currentPage,
            String stat,
            String recordDate1,
            String recordDate2,
            int requestCode
    ) {
        TokenBean tokenBean = getSPToken();
        if (null != tokenBean) {
            String tokenStr = tokenBean.getToken();
            sendRequest(roadConstApi.getBanhePage(keyword, status, pageSize, currentPage, stat, recordDate1, recordDate2, tokenStr), requestCode);
        }
    }

    public void getBanHeShebi(String banheCode, int requestCode) {
        TokenBean tokenBean = getSPToken();
        // Checks that a project exists but not its id, then sends that id together with banheCode.
        if (null != tokenBean && null != getSProject()) {
            String tokenStr = tokenBean.getToken();
            sendRequest(roadConstApi.getBanHeShebi(getSProject().getId(), banheCode, tokenStr), requestCode);
        }
    }

    public void getBhCailiao(String banheCode, String banheTime, int requestCode) {
        TokenBean tokenBean = getSPToken();
        // Sends nothing when no project is stored, even though the project is not part of this
        // call.
        if (null != tokenBean && null != getSProject()) {
            String tokenStr = tokenBean.getToken();
            sendRequest(roadConstApi.getBhCailiao(banheCode, banheTime, tokenStr), requestCode);
        }
    }

    /**
     * Short overload of hunheliaoBanheSign; only banheTime and the stored token are sent.
     */
    public void hunheliaoBanheSign(String banheTime, int requestCode) {
        TokenBean tokenBean = getSPToken();
        if (null != tokenBean) {
            String tokenStr = tokenBean.getToken();
            sendRequest(roadConstApi.hunheliaoBanheSign(banheTime, tokenStr), requestCode);
        }
    }

    /**
     * Differs from hunheliaoTanpuSign(String, int) only in the roadConstApi method it calls.
     */
    public void gethunheliaoTanpuSign(String banheTime, int requestCode) {
        TokenBean tokenBean = getSPToken();
        if (null != tokenBean) {
            String tokenStr = tokenBean.getToken();
            sendRequest(roadConstApi.gethunheliaoTanpuSign(banheTime, tokenStr), requestCode);
        }
    }

    /**
     * Differs from hunheliaoBanheSign(String, int) only in the roadConstApi method it calls.
     */
    public void gethunheliaoBanheSign(String banheTime, int requestCode) {
        TokenBean tokenBean = getSPToken();
        if (null != tokenBean) {
            String tokenStr = tokenBean.getToken();
            sendRequest(roadConstApi.gethunheliaoBanheSign(banheTime, tokenStr), requestCode);
        }
    }

    //沥青混合料摊铺温度待签收列表
    public void waitSignPage(String endDate, String beginDate, int requestCode) {
        TokenBean tokenBean = getSPToken();
        ProjectBean projectBean = getSProject();
        // endDate comes before beginDate in both this signature and the API call, so a caller
        // passing the start date first swaps the range.
        if (null != tokenBean && null != projectBean) {
            String tokenStr = tokenBean.getToken();
            String proId = projectBean.getId();
            sendRequest(roadConstApi.waitSignPage(proId, endDate, beginDate, tokenStr), requestCode);
        }
    }

    //沥青混合料摊铺温度待签收列表
    public void waitTpSignPage(String endDate, String beginDate, int requestCode) {
        TokenBean tokenBean = getSPToken();
        ProjectBean projectBean = getSProject();
        // Same guard and endDate-first order as waitSignPage, calling waitTpSignPage instead.
        if (null != tokenBean && null != projectBean) {
            String tokenStr = tokenBean.getToken();
            String proId = projectBean.getId();
            sendRequest(roadConstApi.waitTpSignPage(proId, endDate, beginDate, tokenStr), requestCode);
        }
    }

    //沥青混合料摊铺温度已签收列表
    public void getBhlistAll(String endDate, String beginDate, int requestCode) {
        TokenBean tokenBean = getSPToken();
        ProjectBean projectBean = getSProject();
        // Same shape as waitSignPage; proId comes from the project without a null check on the id.
        if (null != tokenBean && null != projectBean) {
            String tokenStr = tokenBean.getToken();
            String proId = projectBean.getId();
            sendRequest(roadConstApi.getBhlistAll(proId, endDate, beginDate, tokenStr), requestCode);
        }
    }

    /**
     * bhCode sits between the two dates in both this signature and the API call.
     */
    public void dealSign(String bhDate1, String bhCode, String bhDate2, int requestCode) {
        TokenBean tokenBean = getSPToken();
        if (null != tokenBean) {
            String tokenStr = tokenBean.getToken();
            sendRequest(roadConstApi.dealSign(bhDate1, bhCode, bhDate2, tokenStr), requestCode);
        }
    }

    /**
     * Like dealSign but with only one date.
     */
    public void dealTpSign(String bhDate1, String bhCode, int requestCode) {
        TokenBean tokenBean = getSPToken();
        if (null != tokenBean) {
            String tokenStr = tokenBean.getToken();
            sendRequest(roadConstApi.dealTpSign(bhDate1, bhCode, tokenStr), requestCode);
        }
    }


}
