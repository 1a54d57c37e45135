/*
 * Receives WeChat OpenSDK callbacks. Each incoming intent, whether from a first launch or a reused
 * instance, goes to the SDK, which calls back onReq or onResp on this page. Pay responses go to
 * InnerBuyProvider and every other response to PayService, and the page then closes.
 */
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.InnerBuyProvider;
import unnamed.PayService;

/**
 * 微信回调页：把微信交回的授权与支付结果分发给登录与支付服务
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() in step with the intent being handled when this instance is reused.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // An intent the SDK does not handle triggers no callback, so the page closes here rather
        // than staying open and blank.
        if (!WXAPIFactory.createWXAPI(this, null).handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests from WeChat are not processed; the page only closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            InnerBuyProvider.onWxPayResp(resp);
        } else {
            PayService.onResp(resp);
        }
        finish();
    }
}
