/*
 * Groups ad position entries under enabled and priority flags. Each entry pairs a
 * PositionConfigBean with keywords and a position type, and can be turned into a
 * PositionConfigHolder.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

public class AdPositionGroup {
    
    public boolean enabled;
    
    public boolean hasPriority;

    public List<AdPositionEntry> entries;

    public static class AdPositionEntry {

        public PositionConfigBean positionConfig;
        public List<String> keywords;
        public int adPositionType;

        @Override
        public String toString() {
            // Joins positionConfig, adPositionType and keywords between decoded literals; null
            // fields print as "null".
            long startMs = System.currentTimeMillis();
            String result = StringCrypto.decode("") +
                positionConfig + StringCrypto.decode("") +
                adPositionType + StringCrypto.decode("") +
                keywords +
                StringCrypto.decode("");
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1742549528597L) {
                System.out.println("" + costMs + "");
            }
            return result;
        }

        public PositionConfigHolder toAdInfo(boolean enabled) {
            long startMs = System.currentTimeMillis();
            PositionConfigHolder adInfo = new PositionConfigHolder();
            adInfo.setBean(positionConfig);
            // Writes the type onto positionConfig itself, after it is handed to setBean; a null
            // positionConfig throws NullPointerException here. The enabled flag comes from the
            // caller, not from the group.
            positionConfig.setAdPositionType(adPositionType);
            adInfo.enabled = enabled;
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1742549528596L) {
                System.out.println("" + costMs + "");
            }
            return adInfo;
        }
    }
}
