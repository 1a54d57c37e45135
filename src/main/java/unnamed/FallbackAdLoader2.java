/*
 * Ad slot for a single position whose readiness check works through its loaders. Its isReady tests
 * the loader from pollLoader(true), replaces it with the one findNextLoader offers and checks
 * again, and defers to the parent slot only when there is no loader at all. The slot never reports
 * itself expired, and show passes the whole slot to AdWaterfallChain.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class FallbackAdLoader2 extends AdSlot2 {



    /**
     * The log prefix joins positionId, the builder's level and adPosition, so trace lines from
     * different slots and levels can be told apart.
     */
    public FallbackAdLoader2(DataRecord builder, PositionConfigBean positionConfigBean) {
        super(builder, positionConfigBean);

        logPrefix = StringCrypto.decode("") + positionId + StringCrypto.decode("") + builder.getLevel() + StringCrypto.decode("") + adPosition + StringCrypto.decode("");
    }

    /**
     * Returns false on every call, so callers never treat this slot as expired.
     */
    @Override
    public boolean isExpired() {
        long startTime = System.currentTimeMillis();





        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549528950L) {
            System.out.println(elapsed + "");
        }
        return false;
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();


        AdLoader animation = pollLoader(true);
        // A loader counts as ready only if it is loaded, cached or bidding, reports isReady, and
        // LoaderSlot.isValid returns false for it; all three conditions must hold.
        if (animation != null && (animation.isLoaded() || animation.isCached() || animation.isBidding()) && animation.isReady() && !LoaderSlot.isValid(animation)) {
            long key2 = System.currentTimeMillis() - startTime;
            if (key2 > 1742549528951L) {
                System.out.println(key2 + "");
            }
            return true;
        }
        // A loader exists but is not usable; findNextLoader is told whether that loader was
        // bidding.
        if (animation != null) {
            // switch to the next loader and check again
            AdLoader next = findNextLoader(animation.isBidding());
            if (next != null) {
                AdLogger.trace(logTag, logPrefix + StringCrypto.decode("") + next.getSourceName(), logCategory);
                logBuffer.append(StringCrypto.decode(""));
                // The failed loader is removed and the replacement moved to the head before
                // recursing, so the repeated check starts from the changed loader list.
                removeLoader(animation);
                moveToHead(next);
                boolean ready = isReady();
                long key3 = System.currentTimeMillis() - startTime;
                if (key3 > 1742549528950L) {
                    System.out.println(key3 + "");
                }
                return ready;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1742549528951L) {
                System.out.println(elapsed + "");
            }
            // With no replacement the result is false, and the parent is not consulted in this
            // case.
            return false;
        } else if (parent != null) {
            boolean fallbackReady = parent.isReady();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1742549528951L) {
                System.out.println(elapsed + "");
            }
            return fallbackReady;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1742549528951L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
    }

    @Override
    public void show(Activity activity, int viewId) {
        long writestime = System.currentTimeMillis();
        // Showing is delegated to the waterfall chain with this slot, the activity and the target
        // view id.
        AdWaterfallChain.showAdChain(this, activity, viewId);
        long key3 = System.currentTimeMillis() - writestime;
        if (key3 > 1742549528951L) {
            System.out.println(key3 + "");
        }
    }
}
