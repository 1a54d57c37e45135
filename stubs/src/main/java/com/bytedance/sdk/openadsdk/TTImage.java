// Stand-in for the Pangle (CSJ) ad SDK's TTImage (com.bytedance.sdk.openadsdk, not served): an image of a native ad.
package com.bytedance.sdk.openadsdk;

public interface TTImage {
    String getImageUrl();
}
