/*
 * Sends the network requests behind the asphalt resident clock-in form: it loads the suppliers for
 * the current project, uploads images and submits the record. Each method first reads the saved
 * token, and where needed the saved project. If either is missing, the method returns and nothing
 * is sent. Otherwise the call goes to sendRequest with the caller's requestValue, which the
 * calling screen compares against msg.what to tell the replies apart.
 */
package com.alvivik.road.construction.lib.ui.home.clockin;

import android.content.Context;

import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.road.construction.lib.base.BaseLogic;
import com.alvivik.road.construction.lib.ui.home.bean.GysBean;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.ui.home.clockin.bean.SubmitResidentBean;
import com.alvivik.road.construction.lib.ui.util.UserUtil;

import java.util.List;

import io.reactivex.Observable;

public class AsphaltSignLogic extends BaseLogic {

    public AsphaltSignLogic(Object object, Context context) {
        super(object, context);
    }

    public void getCompanyList(int requestValue) {
        TokenBean tokenBean = getSPToken();
        ProjectBean projectBean = getSProject();
        if (tokenBean != null && projectBean != null) {
            // The supplier list is scoped to the id of the stored project.
            Observable<BaseResult<List<GysBean>>> userInfoCall = roadConstApi.getCompanyList(projectBean.getId(), tokenBean.getToken());
            sendRequest(userInfoCall, requestValue);
        }
    }

    /**
     * 上传图片
     */
    public void uploadResidentImages(List<String> imgs, int requestValue) {
        TokenBean tokenBean = getSPToken();
        if (tokenBean != null) {
            // The strings in imgs are local file paths packed into one multipart body. The reply
            // holds one string per image, and the form keeps these as its image URLs.
            Observable<BaseResult<String[]>> call = roadConstApi.uploadResidentImages(UserUtil.setMultipartBody(imgs), tokenBean.getToken());
            sendRequest(call, requestValue);
        }
    }

    /**
     * 提交
     */
    public void addResidentData(SubmitResidentBean bean, int requestValue) {
        TokenBean tokenBean = getSPToken();
        ProjectBean projectBean = getSProject();
        if (tokenBean != null && projectBean != null) {
            // projectId is overwritten from the stored project, so callers need not fill it in.
            bean.projectId = projectBean.getId();
            Observable<BaseResult> call = roadConstApi.addResidentData(bean, tokenBean.getToken());
            sendRequest(call, requestValue);
        }
    }
}
