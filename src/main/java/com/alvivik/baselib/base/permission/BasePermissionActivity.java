/*
 * Base activity that lets subclasses run code behind runtime permissions: the caller passes a
 * GrantPermissionListener that supplies the permission list and receives the outcome.
 * requestPermission checks which permissions are already held and calls grantPermission at once if
 * all are present. Otherwise it asks the user through PermissionsUtil and forwards the answer to
 * grantPermission or denyPermission.
 */
package com.alvivik.baselib.base.permission;

import android.os.Bundle;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.alvivik.baselib.base.BaseActivity;

/**
 * 需要基于BasePermissionActivity才能进行运行时权限的申请&获取
 */
public abstract class BasePermissionActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 获取权限请求监听体
     */
    public interface GrantPermissionListener {
        /**
         * 请求权限之后执行的逻辑
         */
        void grantPermission();

        /**
         * 请求权限之后被拒绝
         */
        void denyPermission();

        /**
         * 初始化所请求的权限列表
         *
         * @return 权限列表
         */
        String[] initPermissionList();
    }

    /**
     * 请求权限
     *
     * @param grantPermissionListener 请求权限后置监听体
     */
    public void requestPermission(final GrantPermissionListener grantPermissionListener) {
        // A null listener makes the whole call a no-op, with no callback at all.
        if (grantPermissionListener != null) {
            //检查是否满足权限
            if (PermissionsUtil.hasPermission(mContext, grantPermissionListener.initPermissionList())) {
                grantPermissionListener.grantPermission();
            } else {
                // The anonymous listener captures grantPermissionListener, so the outcome reaches
                // the same object that supplied the list.
                PermissionsUtil.requestPermission(this, new PermissionListener() {
                    @Override
                    public void permissionGranted(String[] permissions) {
                        grantPermissionListener.grantPermission();
                    }

                    @Override
                    public void permissionDenied(String[] permissions) {
                        grantPermissionListener.denyPermission();
                    }
                }, grantPermissionListener.initPermissionList(), false, null);
            }
        }
    }
}
