package com.dalritro.pipi.wallpaper.launcher;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Test host setting for every test, before the application is created: a service that the program binds is
 * created and hands its own binder, as on Android. (Robolectric otherwise answers bindService with a null
 * component and binder, which the application's managers, bound from MainApplication.onCreate, do not take.)
 */
public class RealBoundServices implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        System.setProperty("robolectric.bindRealServices", "true");
    }
}
