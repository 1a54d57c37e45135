package com.dalritro.pipi.wallpaper.launcher;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.util.Map;

/**
 * Test host setting for every test, before its application (MainApplication, from the manifest) is created: the
 * application starts as in a new process of the app.
 * - The blankj helpers keep the first application of the JVM and its preference stores in static fields; they are
 *   dropped, so that the new application reads its own stores (not what an earlier test saved).
 * - A service that the program binds is created and hands its own binder, as on Android (Robolectric otherwise
 *   answers bindService with a null component and binder, which the managers bound from onCreate do not take).
 */
public class NewProcess implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        System.setProperty("robolectric.bindRealServices", "true");
        try {
            java.lang.reflect.Field stores = SPUtils.class.getDeclaredField("SP_UTILS_MAP");
            stores.setAccessible(true);
            ((Map<?, ?>) stores.get(null)).clear();
            java.lang.reflect.Field app = Utils.class.getDeclaredField("sApp");
            app.setAccessible(true);
            app.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
