/*
 * A loader cache built with a tag and an enabled flag; the no-argument constructor takes its tag
 * from StringCrypto and turns the flag on.
 */
package unnamed;

/**
 * 按配置分组的广告加载器仓库。
 */
public class FileSettings extends AdLoaderCache implements NestedLoaderSource {
    private final boolean enabled;

    public FileSettings() {
        this(StringCrypto.decode(""), true);
    }

    public FileSettings(String tag, boolean enabled) {
        super(tag);
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
