/*
 * An ad provider that returns the source name it was built with; its doLoad call does nothing at
 * all.
 */
package unnamed;

import android.content.Context;

/**
 * 找不到广告平台适配器时的兜底广告源：只记下平台名，不加载广告。
 */
public class FallbackAdapter extends AdProvider2 {
    private final String sourceName;

    public FallbackAdapter(String sourceName) {
        this.sourceName = sourceName;
    }

    @Override
    public String getSourceName() {
        return sourceName;
    }

    @Override
    public void doLoad(Context context, SdkInitConfig config) {
    }
}
