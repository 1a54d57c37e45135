package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * 广告点击记录
 * 用于记录广告点击行为，存储填写好的数据
 */
public class ClickRecord {

    @SerializedName("adAppPackageName")
    private String adAppPackageName;

    @SerializedName("clickTime")
    private long clickTime;

    private String payload;

    /**
     * toString方法
     *
     * @return 字符串表示
     */
    @Override
    public String toString() {
        return StringCrypto.decode("") + adAppPackageName +
               "'" + StringCrypto.decode("") + clickTime +
               "}";
    }

    /**
     * 获取广告应用包名
     *
     * @return 广告应用包名
     */
    public String getAdAppPackageName() {
        return adAppPackageName;
    }

    /**
     * 获取点击时间
     *
     * @return 点击时间（毫秒）
     */
    public long getClickTime() {
        return clickTime;
    }

    /**
     * 设置点击时间
     *
     * @param clickTime 点击时间（毫秒）
     */
    public void setClickTime(long clickTime) {
        this.clickTime = clickTime;
    }

    /**
     * 判断是否过期
     *
     * @return 是否过期
     */
    public boolean isExpired() {
        // 3天过期
        return System.currentTimeMillis() - clickTime >= 3 * 24 * 60 * 60 * 1000;
    }

    /**
     * 获取附加数据
     *
     * @return 附加数据
     */
    public String getPayload() {
        return payload;
    }

    /**
     * 设置附加数据
     *
     * @param payload 附加数据
     */
    public void setPayload(String payload) {
        this.payload = payload;
    }

    /**
     * 设置广告应用包名
     *
     * @param adAppPackageName 广告应用包名
     */
    public void setAdAppPackageName(String adAppPackageName) {
        this.adAppPackageName = adAppPackageName;
    }
}
