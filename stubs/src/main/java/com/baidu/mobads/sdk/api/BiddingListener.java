// Stand-in for the Baidu ad SDK's BiddingListener (com.baidu.mobads.sdk.api, not served): the answer to a bidding report.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;

public interface BiddingListener {
    void onBiddingResult(boolean success, String message, HashMap<String, Object> extras);
}
