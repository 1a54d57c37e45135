/*
 * Plain holder: package name and click time have getters only, while data is a public field.
 */
package unnamed;

/** 广告里点到的应用：包名、点击时刻与广告带的数据 */
public class AppInfo {
    public Object data;
    private String packageName;
    private long clickTime;

    public String getPackageName() {
        return packageName;
    }

    public long getClickTime() {
        return clickTime;
    }
}
