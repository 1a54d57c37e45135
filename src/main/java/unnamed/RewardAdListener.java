package unnamed;

public class RewardAdListener {


    public void notifyRewardError(AdTagInfo p0) {
        // TODO void
    }

    public void onAdShowFailed(AdTagInfo p0) {
        // TODO void
    }
}
