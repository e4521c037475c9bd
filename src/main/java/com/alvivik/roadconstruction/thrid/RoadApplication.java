/*
 * Runs when the process starts, before any activity: one init call hands the module the
 * application context, the server_ip string resource and the LoginActivity class.
 */
package com.alvivik.roadconstruction.thrid;

import android.app.Application;

import com.alvivik.road.construction.lib.RoadModuleInit;
import com.alvivik.roadconstruction.thrid.ui.LoginActivity;

/**
 * The app: starts the road-construction module with the server address setting and the login screen.
 */
public class RoadApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        RoadModuleInit.init(this, getString(R.string.server_ip), LoginActivity.class);
    }
}
