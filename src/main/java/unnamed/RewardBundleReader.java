package unnamed;

public class RewardBundleReader {
    private String code;
    private String extraInfo;
    private String message;
    private String rewardAmount;
    private String rewardName;

    public String getCode() {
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
