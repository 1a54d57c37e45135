package unnamed;

/**
 * 一个广告源的注册信息：平台名、应用凭证，以及该广告源的加载器工厂与提供者类
 */
public class AdConfigEntry {
    /** 广告平台名，AdSourceManager 以它为键登记 */
    public String platform;
    public String appId;
    public String appKey;
    public String appSecret;
    public String version;
    public String value;
    public int adSourceId;
    /** 广告源（AdProvider2）的类：初始化 SDK 的一方 */
    public Class<?> loaderClass;
    /** 按广告位创建 AdLoader 的工厂（AdLoaderFactory）的类 */
    public Class<?> providerClass;
}
