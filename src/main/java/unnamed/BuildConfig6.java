/*
 * Fixed constants for a release build: debug off, a version code and name, and an ad source
 * package name.
 */
package unnamed;

public final class BuildConfig6 {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 30920;
    public static final String VERSION_NAME = "3.9.2.0";
    public static final String ADSOURCE_PACKAGE = "com.example.adsource.kuaishousource";
}
