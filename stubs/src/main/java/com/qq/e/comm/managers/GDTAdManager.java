// Stand-in for the Tencent GDT ad SDK's GDTAdManager (com.qq.e.comm.managers, not served): the bidding data that the SDK
// makes for its server; with no server there is none.
package com.qq.e.comm.managers;

import java.util.Map;

public class GDTAdManager {
    public String getBuyerId(Map<String, Object> params) {
        return "";
    }

    public String getSDKInfo(String posId) {
        return "";
    }
}
