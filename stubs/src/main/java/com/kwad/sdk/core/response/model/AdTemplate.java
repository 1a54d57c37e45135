// Stand-in for the Kuaishou ad SDK's AdTemplate (com.kwad.sdk.core.response.model, not served): the server's description
// of a loaded ad, which the app reads by reflection. No ad is loaded here, so the list stays empty.
package com.kwad.sdk.core.response.model;

import java.util.ArrayList;
import java.util.List;

public class AdTemplate {
    public List<AdInfo> adInfoList = new ArrayList<>();
}
