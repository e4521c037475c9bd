/*
 * Runs before the app's own startup in every test, so RoadApplication.onCreate sees a fresh event
 * bus and both login flags set to false.
 */
package com.alvivik.roadconstruction.thrid;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

/**
 * The app as each test starts it (Robolectric takes Test + the app's Application class): the screens of earlier
 * tests stay registered on the default EventBus, with its sticky events, so every test starts on a new one.
 */
public class TestRoadApplication extends RoadApplication {

    @Override
    public void onCreate() {
        try {
            // Clearing the static default instance makes the next EventBus.getDefault() call
            // create a new bus.
            Field defaultInstance = EventBus.class.getDeclaredField("defaultInstance");
            defaultInstance.setAccessible(true);
            defaultInstance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // These static flags outlive a single test, so they are reset before the app starts.
        BaseActivity.isGoLogin = false;
        BaseFragment.isGoLogin = false;
        super.onCreate();
    }
}
