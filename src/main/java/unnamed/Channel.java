/*
 * Contract for a named, prioritized load channel of bounded size: canLoad and tryAddLoader decide
 * admission, and load starts a loader.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 一条加载通道：有名字与优先级，容量有限；通道有空位时接下加载器并让它加载。
 */
public interface Channel {
    String getChannelName();

    void setPriority(int priority);

    void setMaxSize(int maxSize);

    int getSize();

    boolean canLoad(AdLoader loader);

    void load(AdLoader loader, boolean retry);

    boolean tryAddLoader(AdLoader loader);

    void removeLoader(AdLoader loader, boolean z);
}
