// Stand-in for the Tencent GDT ad SDK's GlobalSetting (com.qq.e.comm.managers.setting, not served): privacy settings.
package com.qq.e.comm.managers.setting;

import java.util.Map;

public class GlobalSetting {
    public static void setConvOptimizeInfo(Map<String, Boolean> info) {
    }

    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> info) {
    }

    public static void setEnableCollectAppInstallStatus(boolean enable) {
    }

    public static void setAgreePrivacyStrategy(boolean agree) {
    }
}
