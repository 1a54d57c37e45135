package com.prirara.mfmmbz.wxapi;

/**
 * 微信支付回调
 */
public class WXPayEntryActivity extends com.talratra.guang.pack.activity.WXEntryActivity {


}
