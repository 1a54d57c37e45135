// Stand-in for the Kuaishou ad SDK's AdInfo (com.kwad.sdk.core.response.model, not served): one loaded ad's details.
package com.kwad.sdk.core.response.model;

public class AdInfo {
    public AdBaseInfo adBaseInfo;

    public static class AdBaseInfo {
        public String appName;
        public String corporationName;
        public String appPackageName;
        public String productName;
        public String adDescription;
    }
}
