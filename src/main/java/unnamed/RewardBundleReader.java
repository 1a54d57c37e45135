/*
 * Copies the reward details out of a TTRewardVideoAd reward Bundle once, in the constructor; the
 * getters only return those copies. With a null bundle every field keeps its default: code 0 and
 * every string null.
 */
package unnamed;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/** 读穿山甲激励回调（onRewardArrived）带回的奖励信息 */
public class RewardBundleReader {
    private int code;
    private String extraInfo;
    private String message;
    private String rewardAmount;
    private String rewardName;

    public RewardBundleReader(Bundle bundle) {
        if (bundle != null) {
            code = bundle.getInt(TTRewardVideoAd.REWARD_EXTRA_KEY_ERROR_CODE);
            message = bundle.getString(TTRewardVideoAd.REWARD_EXTRA_KEY_ERROR_MSG);
            rewardName = bundle.getString(TTRewardVideoAd.REWARD_EXTRA_KEY_REWARD_NAME);
            // The amount is read as an int and then turned into text, so a missing key gives "0",
            // not null.
            rewardAmount = String.valueOf(bundle.getInt(TTRewardVideoAd.REWARD_EXTRA_KEY_REWARD_AMOUNT));
            // extraInfo is the whole Bundle's toString, not the value of one key.
            extraInfo = bundle.toString();
        }
    }

    public int getCode() {
        return code;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getMessage() {
        return message;
    }

    public String getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardName() {
        return rewardName;
    }
}
