package com.prirara.mfmmbz.wxapi;

import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信回调
 */
public class WXEntryActivity extends com.talratra.guang.pack.activity.WXEntryActivity implements IWXAPIEventHandler {

}
