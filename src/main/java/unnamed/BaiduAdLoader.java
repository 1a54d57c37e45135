/*
 * Ad source whose doLoad marks itself initialized at once, using neither the context nor the
 * config.
 */
package unnamed;

import android.content.Context;

/**
 * 百度广告源：baidusource.B 登记的广告源类（AdConfigEntry.loaderClass）。百度的加载器不要求先启动 SDK，
 * 这里不调用百度的初始化，广告源直接记为已初始化。
 */
public class BaiduAdLoader extends AdProvider2 {

    @Override
    public String getSourceName() {
        return StringCrypto.decode("");
    }

    @Override
    public void doLoad(Context context, SdkInitConfig config) {
        onInitialized();
    }
}
