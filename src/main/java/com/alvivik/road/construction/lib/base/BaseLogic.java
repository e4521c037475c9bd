/*
 * Base for request logic classes. It creates the RoadConstApi service through the inherited
 * create, points requests at ServerIP's base URL, and reads the stored token, user and current
 * project from BaseInfoSP. The subscriber is handed to the parent, and the context falls back to
 * the module's application context. Stored values are returned only when they have the expected
 * type; otherwise the getters return null.
 */
package com.alvivik.road.construction.lib.base;

import android.content.Context;

import com.alvivik.baselib.net.OKHttpLogic;
import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.road.construction.lib.RoadModuleInit;
import com.alvivik.road.construction.lib.api.RoadConstApi;
import com.alvivik.road.construction.lib.api.ServerIP;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.ui.home.bean.UserBean;

/**
 * 路面施工接口逻辑类父类：接口为{@link RoadConstApi}（根地址{@link ServerIP#getBaseUrl()}），
 * 并读取本地保存的登录信息（"token_local"）、用户（"user_info"）和当前项目（"current_project"）。
 * 结果以请求码投给注册的页面（见OKHttpLogic/EventLogic）。
 */
public class BaseLogic extends OKHttpLogic {

    /**
     * Keys shared with code that writes these values, such as HomeFragmentActivity saving the
     * token and the project.
     */
    public static final String SP_TOKEN = "token_local";
    public static final String SP_USER = "user_info";
    public static final String SP_PROJECT = "current_project";

    protected Context mContext;
    protected RoadConstApi roadConstApi;

    /**
     * @param subscriber 接收结果的页面（一般传this）
     * @param context    上下文，为null时用应用上下文
     */
    public BaseLogic(Object subscriber, Context context) {
        super(subscriber);
        mContext = context != null ? context : RoadModuleInit.getAppContext();
        roadConstApi = create(RoadConstApi.class);
    }

    @Override
    protected String getBaseUrl() {
        // Throws IllegalStateException when RoadModuleInit.init has not stored a server address.
        return ServerIP.getBaseUrl();
    }

    /**
     * 本地保存的登录信息，未登录时为null
     */
    public TokenBean getSPToken() {
        Object value = readSP(SP_TOKEN);
        // A missing key and a value of another type both give null.
        return value instanceof TokenBean ? (TokenBean) value : null;
    }

    /**
     * 本地保存的用户信息，没有时为null
     */
    public UserBean getSpUser() {
        Object value = readSP(SP_USER);
        return value instanceof UserBean ? (UserBean) value : null;
    }

    /**
     * 同{@link #getSpUser()}
     */
    public UserBean getUser() {
        return getSpUser();
    }

    /**
     * 当前选择的项目，没有时为null
     */
    public ProjectBean getSProject() {
        Object value = readSP(SP_PROJECT);
        return value instanceof ProjectBean ? (ProjectBean) value : null;
    }

    /**
     * 同{@link #getSProject()}
     */
    public ProjectBean getProject() {
        return getSProject();
    }

    private Object readSP(String key) {
        // mContext can still be null if both the argument and the application context were null at
        // construction, so the application context is checked again at read time.
        Context context = mContext != null ? mContext : RoadModuleInit.getAppContext();
        if (context == null) {
            return null;
        }
        return BaseInfoSP.getInstance().getValueByKey(context, key);
    }
}
