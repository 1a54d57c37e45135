/*
 * Build-time constants for the release build of this ad source module: version name and code,
 * build type and package name.
 */
package unnamed;

public final class BuildConfigInfo {
    public static final String VERSION_NAME = "3.9.0.2";
    public static final int VERSION_CODE = 30902;
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String PACKAGE_NAME = "com.talratra.guang.adsource.baidusource";
}
