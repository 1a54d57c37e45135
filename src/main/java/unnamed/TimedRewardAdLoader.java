/*
 * Specializes AdLoadChain for one slot record. The constructor builds the log prefix from the
 * slot's state, and appendLoader drops invalid loaders before the chain sees them. showLoader
 * reports the loader to its slot and, when observers exist, also records the loader and moves it
 * to the head. isReady and tryReplaceLoader always return false, and show does nothing beyond its
 * timing wrapper.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class TimedRewardAdLoader extends AdLoadChain {

    public TimedRewardAdLoader(DataRecord slotRecord) {
        super(slotRecord);
        String prefix = StringCrypto.decode("");
        String adTypeInfo;
        // The first matching state wins, checked in the order cancelled, suspended, flag 8,
        // rewarded. Only the rewarded case also replaces the prefix, and when none match the type
        // text stays empty.
        if (slot.isCancelled()) {
            adTypeInfo = StringCrypto.decode("");
        } else if (slot.isSuspended()) {
            adTypeInfo = StringCrypto.decode("");
        } else if (slot.isFlag8Set()) {
            adTypeInfo = StringCrypto.decode("");
        } else if (slot.isRewardedFlag()) {
            adTypeInfo = StringCrypto.decode("");
            prefix = StringCrypto.decode("");
        } else {
            adTypeInfo = "";
        }
        // slot, adUnitId and priority are inherited fields, read here after the super constructor
        // has run.
        logPrefix = prefix + StringCrypto.decode("") + adUnitId + StringCrypto.decode("") + slotRecord.getLevel2() + StringCrypto.decode("") + priority + StringCrypto.decode("") + adTypeInfo + StringCrypto.decode("");
    }

    @Override
    public void appendLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // An invalid loader is logged and dropped at this point, so the parent's appendLoader only
        // ever receives valid loaders.
        if (!adLoader.isValid()) {
            AdLogger.warn(logTag, logPrefix + adLoader + StringCrypto.decode(""));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1742549528961L) {
                System.out.println(endTime - startTime + "");
            }
            return;
        }
        super.appendLoader(adLoader);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549528961L) {
            System.out.println(endTime - startTime + "");
        }
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549528961L) {
            System.out.println(endTime - startTime + "");
        }
        return false;
    }

    @Override
    public void showLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        AdLogger.trace(logTag, logPrefix + StringCrypto.decode(""), logCategory);
        // Without observers the loader is only reported to the slot. With observers it is also
        // noted in logBuffer, added with the false flag and moved to the head after the report. In
        // both paths the parent's showLoader runs last.
        if (observers == null) {
            reportToSlot(slotKey, adLoader);
        } else {
            logBuffer.append(StringCrypto.decode(""));
            addLoader(adLoader, false);
            reportToSlot(slotKey, adLoader);
            moveToHead(adLoader);
        }
        super.showLoader(adLoader);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549528961L) {
            System.out.println(endTime - startTime + "");
        }
    }

    @Override
    public void show(Activity activity, int type) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549528961L) {
            System.out.println(endTime - startTime + "");
        }
    }

    @Override
    public boolean tryReplaceLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549528961L) {
            System.out.println(endTime - startTime + "");
        }
        return false;
    }
}
