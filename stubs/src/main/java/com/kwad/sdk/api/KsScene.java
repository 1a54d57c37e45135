// Stand-in for the Kuaishou ad SDK's KsScene (com.kwad.sdk.api, not served): the ad position a load request names.
package com.kwad.sdk.api;

import java.util.Map;

/**
 * Keeps only posId; the builder's other setters drop their values, unlike the SDK's.
 */
public class KsScene {
    private final long posId;

    private KsScene(long posId) {
        this.posId = posId;
    }

    public long getPosId() {
        return posId;
    }

    public static class Builder {
        private final long posId;

        public Builder(long posId) {
            this.posId = posId;
        }

        public Builder adNum(int adNum) {
            return this;
        }

        public Builder width(int width) {
            return this;
        }

        public Builder setBidResponse(String bidResponse) {
            return this;
        }

        public Builder rewardCallbackExtraData(Map<String, String> extraData) {
            return this;
        }

        public KsScene build() {
            return new KsScene(posId);
        }
    }
}
