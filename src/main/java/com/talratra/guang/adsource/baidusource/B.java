/*
 * Registers one ad-source configuration with AdSourceManager through the AndroidX Startup
 * Initializer contract. create calls initialize, which builds an AdConfigEntry and passes it to
 * AdSourceManager.registerConfig. The entry pairs source id 30902 with BaiduAdLoader as loader and
 * AdLoaderProviderImpl as provider. Its app id and secret come from StringCrypto.decode.
 */
package com.talratra.guang.adsource.baidusource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdConfigEntry;
import unnamed.AdSourceManager;
import unnamed.AdLoaderProviderImpl;
import unnamed.BaiduAdLoader;
import unnamed.StringCrypto;

public class B implements Initializer {

    /**
     * Startup stores this value as the component result. It is the Boolean from initialize, which
     * returns true whenever registration does not throw.
     */
    @NonNull
    @Override
    public Object create(@NonNull Context context) {
        final long debugStartTime1 = System.currentTimeMillis();
        final Boolean create = this.initialize(context);
        final long debugStartTime2 = System.currentTimeMillis() - debugStartTime1;
        if (debugStartTime2 > 1742549533151L) {
            System.out.println(debugStartTime2 + "");
        }
        return create;
    }

    /**
     * An empty list puts no other initializer ahead of this one, so nothing orders it against the
     * other ad sources.
     */
    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        final long debugStartTime1 = System.currentTimeMillis();
        final List<Class<? extends Initializer<?>>> dependencies = Collections.emptyList();
        final long debugStartTime2 = System.currentTimeMillis() - debugStartTime1;
        if (debugStartTime2 > 1742549533151L) {
            System.out.println(debugStartTime2 + "");
        }
        return dependencies;
    }

    /**
     * An exception from buildConfig or registerConfig propagates out of create, because nothing
     * here catches it.
     */
    @NonNull
    public Boolean initialize(@NonNull Context context) {
        final long debugStartTime1 = System.currentTimeMillis();
        AdSourceManager.registerConfig(buildConfig());
        final long debugStartTime2 = System.currentTimeMillis() - debugStartTime1;
        if (debugStartTime2 > 1742549533151L) {
            System.out.println(debugStartTime2 + "");
        }
        return true;
    }

    /**
     * Creates a new entry on every call and assigns its public fields directly. Calling initialize
     * twice therefore registers two separate entries.
     */
    private AdConfigEntry buildConfig() {
        final long debugStartTime1 = System.currentTimeMillis();
        final AdConfigEntry adConfigEntry = new AdConfigEntry();
        adConfigEntry.appId = StringCrypto.decode("");
        adConfigEntry.loaderClass = BaiduAdLoader.class;
        adConfigEntry.providerClass = AdLoaderProviderImpl.class;
        adConfigEntry.adSourceId = 30902;
        adConfigEntry.appSecret = StringCrypto.decode("");
        final long debugStartTime2 = System.currentTimeMillis() - debugStartTime1;
        if (debugStartTime2 > 1742549533151L) {
            System.out.println(debugStartTime2 + "");
        }
        return adConfigEntry;
    }
}
