/*
 * Abstract plugin for one external ad source: it names its source, is bound to an Activity, loads
 * its SDK from an SdkInitConfig and reports to an AdProvider2.LoadListener, then builds an
 * AdManager2 per ad form into a given AdContainer2.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * 外部广告源插件：初始化广告源，并按广告形式创建广告（见 {@link PluginRegistry}）。
 */
public abstract class AdProvider {

    public abstract String getSourceName();

    public abstract void bindActivity(Activity activity);

    public abstract void load(Context context, SdkInitConfig config, AdProvider2.LoadListener listener);

    public abstract boolean supportsPositionLoad();

    public abstract AdManager2 createType1Ad(Context context, AdContainer2 container);

    public abstract AdManager2 createType2Ad(Context context, AdContainer2 container);

    public abstract AdManager2 createType3Ad(Context context, AdContainer2 container);

    public abstract AdManager2 createType4Ad(Context context, AdContainer2 container);

    public abstract AdManager2 createType5Ad(Context context, AdContainer2 container);

    public abstract AdManager2 createType6Ad(Context context, AdContainer2 container);

    /**
     * No type 7 factory is declared; the form numbers skip from 6 to 8.
     */
    public abstract AdManager2 createType8Ad(Context context, AdContainer2 container);
}
