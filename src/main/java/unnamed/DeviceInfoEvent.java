package unnamed;

import com.dalritro.pipi.wallpaper.base.bean.DevicesUserInfo;

/** The device's user info (VIP state and offers) was refreshed from the server. */
public class DeviceInfoEvent {
    private DevicesUserInfo userInfo;
    private String vipDoc = "";

    public DevicesUserInfo getUserInfo() {
        return userInfo;
    }

    public DevicesUserInfo getDevicesUserInfo() {
        return userInfo;
    }

    public void setUserInfo(DevicesUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public String getVipDoc() {
        return vipDoc;
    }

    public void setVipDoc(String vipDoc) {
        this.vipDoc = vipDoc;
    }
}
