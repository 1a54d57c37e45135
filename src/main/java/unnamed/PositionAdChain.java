/*
 * Represents one layer of a waterfall of ad loaders. isReady inspects the layer's head loader,
 * rotating the next candidate to the front or falling back to the parent layer, and show hands the
 * chain to AdWaterfallChain.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class PositionAdChain extends AbstractPositionAd {

  public PositionAdChain(DataRecord dataRecord, PositionConfigBean positionConfig) {
    super(dataRecord, positionConfig);
    // adUnitId and priority come from the superclass; the prefix is built once here.
    logPrefix = StringCrypto.decode("") + adUnitId + StringCrypto.decode("") + dataRecord.getLevel()
        + StringCrypto.decode("") + priority + StringCrypto.decode("");
    
  }

  @Override
  public boolean isExpired() {
    long startMs = System.currentTimeMillis();
    // Always false, so this layer never reports itself expired.
    boolean result = false;
    long costMs = System.currentTimeMillis() - startMs;
    if (costMs > 1742549528949L) {
      System.out.println("" + costMs + "");
    }
    return result;
  }

  @Override
  public boolean isReady() {
    long startMs = System.currentTimeMillis();
    boolean result = false;
    AdLoader first = pollLoader(true);
    AdLoader dead = null;
    // With no head loader, readiness comes from the parent layer, or is false when there is none.
    if (null == first) {
      // 此層沒有 waterfall，直接尋找下一層
      if (null != parent) {
        result = parent.isReady();
      }
    } else if ((first.isLoaded() || first.isLoading() || first.isPreferred())
      && first.isReady() && !LoaderSlot.isValid(first)) {
      result = true;
    } else {
      // 先找同層的下一個 loader
      AdLoader loader = findNextLoader(first.isPreferred());
      if (loader != null) {
        AdLogger.log(logTag, logPrefix + StringCrypto.decode("") + loader.getAdSource(), logCategory);
        logBuffer.append(StringCrypto.decode(""));
        dead = first;
        // The old head is reinserted first and the candidate then moved ahead of it, so the
        // recursive isReady sees the candidate as head. Without a candidate the result stays
        // false.
        this.insertLoaderFirst(dead);
        // 放在第一個才算是下一個
        this.moveToHead(loader);
        // 尋找第二個得情況
        result = isReady();
      }
    }

    long costMs = System.currentTimeMillis() - startMs;
    if (costMs > 1742549528949L) {
      System.out.println("" + costMs + "");
    }
    return result;
  }

  @Override
  public void show(Activity activity, int requestId) {
    long startMs = System.currentTimeMillis();
    AdWaterfallChain.showAdChain(this, activity, requestId);
    long costMs = System.currentTimeMillis() - startMs;
    if (costMs > 1742549528949L) {
      System.out.println("" + costMs + "");
    }
  }

}
