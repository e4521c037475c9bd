/*
 * Builds the network requests of the transport check-in screen. Each method fetches the token from
 * BaseLogic, and where needed the current project or user. It then creates a call on roadConstApi
 * and hands it to sendRequest with the caller's type code unchanged. When a required value is null
 * the method returns without sending, so the listener receives nothing.
 */
package com.alvivik.road.construction.lib.ui.home.transportcheckin;

import android.content.Context;

import com.alvivik.road.construction.lib.base.BaseLogic;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.ui.home.bean.UserBean;
import com.alvivik.road.construction.lib.ui.home.transportcheckin.adapter.SubmitCheckInRecordBean;

public class TransportCheckLogic extends BaseLogic {

    public TransportCheckLogic(Object listener, Context context) {
        super(listener, context);
    }

    /**
     * Companies for the current project; both the token and the project are required.
     */
    public void getCompanyList(int type) {
        TokenBean tokenBean = getSPToken();
        ProjectBean projectBean = getSProject();
        if (tokenBean != null && projectBean != null) {
            sendRequest(roadConstApi.getCompanyList(projectBean.getId(), tokenBean.getToken()), type);
        }
    }

    public void getTransportPlateList(String searchKey, int type) {
        TokenBean tokenBean = getSPToken();
        if (tokenBean != null) {
            sendRequest(roadConstApi.getTransportPlateList(searchKey, tokenBean.getToken()), type);
        }
    }

    public void getTenderList(int type) {
        ProjectBean projectBean = getSProject();
        TokenBean tokenBean = getSPToken();
        if (projectBean != null && tokenBean != null) {
            sendRequest(roadConstApi.getTenderList(projectBean.getId(), tokenBean.getToken()), type);
        }
    }

    public void getDicTypeList(String dictTypeCode, int type) {
        TokenBean tokenBean = getSPToken();
        if (tokenBean != null) {
            sendRequest(roadConstApi.getDicTypeList(dictTypeCode, tokenBean.getToken()), type);
        }
    }

    /**
     * Before sending, this overwrites submitUserId on the passed bean with the current user's id,
     * so the caller's object is changed. A null bean, token or user sends nothing.
     */
    public void addCheckInRecord(SubmitCheckInRecordBean inRecordBean, int type) {
        TokenBean tokenBean = getSPToken();
        UserBean userBean = getSpUser();
        if (tokenBean != null && userBean != null && inRecordBean != null) {
            inRecordBean.submitUserId = userBean.getId();
            sendRequest(roadConstApi.addCheckInRecord(inRecordBean, tokenBean.getToken()), type);
        }
    }
}
