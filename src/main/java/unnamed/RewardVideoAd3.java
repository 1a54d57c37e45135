/*
 * Reward video loader that takes all of its loading and showing from RewardVideoAdProvider and
 * only reports its source type.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class RewardVideoAd3 extends RewardVideoAdProvider {

  /**
   * Every argument goes straight to the base constructor; this class adds no fields.
   */
  public RewardVideoAd3(Context context, AdProvider2 provider, PositionConfigBean.PositionConfigItem item, AdListener5 adListener5, AdContainer container, String posId) {
    super(context, provider, item, adListener5, container, posId);
  }

  @Override
  public AdSourceType getAdSourceType() {
    final long startTime = System.currentTimeMillis();
    // Marks this loader as REWARD_VIDEO for code that branches on the ad source type.
    AdSourceType returnValue = AdSourceType.REWARD_VIDEO;
    final long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1742549543302L) {
      System.out.println((endTime - startTime) + "ms)");
    }
    return returnValue;
  }
}
