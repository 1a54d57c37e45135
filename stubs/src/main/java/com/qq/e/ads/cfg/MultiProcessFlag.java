// Stand-in for the Tencent GDT ad SDK's MultiProcessFlag (com.qq.e.ads.cfg, not served).
package com.qq.e.ads.cfg;

public class MultiProcessFlag {
    public static void setMultiProcess(boolean multiProcess) {
    }
}
