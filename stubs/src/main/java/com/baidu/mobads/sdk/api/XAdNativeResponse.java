// Stand-in for the Baidu ad SDK's XAdNativeResponse (com.baidu.mobads.sdk.api, not served): a loaded feed ad with video.
// The stand-in fills no ad, so no instance of it is ever handed out.
package com.baidu.mobads.sdk.api;

public interface XAdNativeResponse extends NativeResponse {
    void preloadVideoMaterial();
}
