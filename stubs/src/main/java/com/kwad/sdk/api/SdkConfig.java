// Stand-in for the Kuaishou ad SDK's SdkConfig (com.kwad.sdk.api, not served): the app's settings for KsAdSDK.init.
package com.kwad.sdk.api;

/**
 * Each setter drops its value, so build() gives an empty config, unlike the SDK's.
 */
public class SdkConfig {
    public static class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder appKey(String appKey) {
            return this;
        }

        public Builder appWebKey(String appWebKey) {
            return this;
        }

        public Builder showNotification(boolean showNotification) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder customController(KsCustomController controller) {
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig();
        }
    }
}
