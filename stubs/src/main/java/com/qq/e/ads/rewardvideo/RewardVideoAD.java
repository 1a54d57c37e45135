// Stand-in for the Tencent GDT ad SDK's RewardVideoAD (com.qq.e.ads.rewardvideo, not served): no ad network is reachable,
// so loadAD() is answered with onError (no fill), and there is nothing to show.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.util.NoFill;

import java.util.Map;

public class RewardVideoAD {
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.listener = listener;
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn, String token) {
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
    }

    public void loadAD() {
        NoFill.post(listener::onError);
    }

    public void showAD() {
    }

    public boolean hasShown() {
        return false;
    }

    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return "";
    }

    public Map<String, Object> getExtraInfo() {
        return null;
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String winner) {
    }
}
