/*
 * Holds build settings as static final constants in a final class that has only fields. Constant
 * values are copied into the code that uses them, so that code must be rebuilt after any change
 * here.
 */
package unnamed;

/**
 * 构建配置类
 */
public final class BuildConfig4 {
    public final static boolean IS_DEBUG = false;
    public static final String DEFAULT_TAG = "";
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String APP_KEY = "YOUR_APP_KEY";
    public static final String APP_SECRET = "YOUR_APP_SECRET";
    public static final String SDK_VERSION = "1.6.3";
    public static final String JZ_APP_KEY = "";
    public static final String YLH_APP_KEY = "";
    public static final String APP_CODE = "nice1010181_magicmm";
    public static final String ICP_RECORD_NUMBER = "\u9c81ICP\u59072024117173\u53f7-4A";
    /**
     * Follows IS_DEBUG, so while IS_DEBUG is false logging stays off.
     */
    public static final boolean ENABLE_LOG = IS_DEBUG;
    public static final String BAIDU_NETD_SDK_APP_ID = "";
    public static final String BAIDU_NETDISK_CALLBACK_URL = "";
    public static final String PROJECT_ID = "5649643";
    public static final String BUILD_TYPE = "release";
    public static final String DING_TALK_APPID = "";
    public static final String DING_TALK_APPSEC = "";
    public static final String DING_TALK_AGENT = "";
    /**
     * Holds the same text as ICP_RECORD_NUMBER, so the two must be edited together to stay equal.
     */
    public static final String NETWORK_REUISTE_COPYRIGHT = "\u9c81ICP\u59072024117173\u53f7-4A";
    public static final String GITEE_PRIV_TOKEN = "";
    public static final String BUILD_HASH = "f25b2062";
    public static final String BAIDU_OAUTHOR_APPKEY = "";
    public static final String PACKAGE_NAME = "com.prirara.mfmmbz";
    public static final String YOUMABI_KEY_APP_KEY = "";
    public static final String APP_VERSION_CODE = "1010181";
    public static final String YOUMABI_TOKEN_SEC = "";
    public static final String YOUMABI_PRIV_TOKEN = "";
    public static final String AD_APP_ID = "2072400072";
    public static final String AD_SLOT_ID = "1210103765";
    /**
     * Unlike the other identifiers, this one is an int rather than a string.
     */
    public static final int CHANNEL_ID = 163;
    public static final String SPLASH_SLOT_ID = "708055";
    public static final String YOUMABI_PAY_APP_KEY = "";
}
