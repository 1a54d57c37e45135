/*
 * Wraps the loading and status logging of one ad source around a shared parent loader. loadAd runs
 * the parent's load and then logs the source id, and logStatus writes a formatted line that names
 * this class, the position and whichever of source id or platform identifies the source.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Locale;

public class AdRequestTask extends AdSourceLoader {
    public AdRequestTask(Context context, AdProvider2 loaderProvider,
                         PositionConfigBean.PositionConfigItem positionBean, AdListener5 config,
                         AdContainer adContainer, String adLevel2) {
        // All six arguments go straight to the parent, which holds the context, provider, position
        // config, listener, container and level that the inherited fields used below come from.
        super(context, loaderProvider, positionBean, config, adContainer, adLevel2);
    }

    @Override
    public void loadAd() {
        long start96 = System.currentTimeMillis();
        // The parent's load runs first, so the info line below is written only after it has
        // returned.
        super.loadAd();
        AdLogger.logInfo(StringCrypto.decode(""), StringCrypto.decode("") + adSourceId);
        String stateInfo = StringCrypto.decode("") + adSourceId + StringCrypto.decode("") + adPlatform + StringCrypto.decode("");
        long end685 = System.currentTimeMillis() - start96;
        if (end685 > 1742549528986L) System.out.println(end685 + "");

    }

    @Override
    public void logStatus(String hint) {
        long start15 = System.currentTimeMillis();
        // Uses adSourceId, but falls back to adPlatform when the id is empty or equals the decoded
        // constant.
        String finalAdPlatform = TextUtils.isEmpty(adSourceId) || StringCrypto.decode("").equals(adSourceId) ? adPlatform : adSourceId;
        // The format gets four arguments, with positionId passed twice, and uses a fixed locale so
        // the text does not change with the device's locale.
        String hintInfo = String.format(Locale.CHINA, StringCrypto.decode(""), AdRequestTask.class.getSimpleName(), positionId, positionId, finalAdPlatform);
        AdLogger.logDetail(logTag, hintInfo);
        long end1811 = System.currentTimeMillis() - start15;
        if (end1811 > 1742549528986L) System.out.println(end1811 + "");

    }
}
