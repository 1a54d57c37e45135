// Stand-in for the Kuaishou ad SDK's KsExtraRewardType (com.kwad.sdk.api.model, not served): marks an extra-reward index.
package com.kwad.sdk.api.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface KsExtraRewardType {
}
