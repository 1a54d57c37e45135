/*
 * Holds fixed release build constants: build type, debug flag off, the source package name, and
 * version code and name.
 */
package unnamed;

/**
 * Build configuration constants.
 */
public final class BuildConfig2 {
    public static final String BUILD_TYPE = "release";
    public static final boolean IS_DEBUG = false;
    public static final String SOURCE_PACKAGE = "com.talratra.guang.adsource.csjsource";

    public static final int VERSION_CODE = 30921;
    public static final String VERSION_NAME = "3.9.2.1";
}
