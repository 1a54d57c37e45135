// Stand-in for the Kuaishou ad SDK's KsCustomController (com.kwad.sdk.api, not served): what the app lets the SDK read.
package com.kwad.sdk.api;

public abstract class KsCustomController {
    public boolean canReadLocation() {
        return true;
    }

    public boolean canUseNetworkState() {
        return true;
    }

    public boolean canReadInstalledPackages() {
        return true;
    }

    public boolean canUsePhoneState() {
        return true;
    }

    public String getImei() {
        return "";
    }

    public boolean canUseOaid() {
        return true;
    }

    public String getOaid() {
        return "";
    }

    public String getAndroidId() {
        return "";
    }
}
