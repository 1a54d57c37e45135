package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.base.services.function.FunctionInnerBuy;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * 应用内购买服务：微信支付经微信 SDK，支付宝支付与签约经支付宝 SDK。
 * 微信的支付结果由 WXPayEntryActivity 交回 {@link #onWxPayResp(BaseResp)}。
 */
public class InnerBuyProvider implements FunctionInnerBuy {
    private static final int PAY_ALI = 1;
    private static final int PAY_WX = 2;
    private static final String ALI_PAID = "9000";

    private static final Handler main = new Handler(Looper.getMainLooper());
    private static OnBuy pendingPaid;
    private static OnBuyError pendingError;
    private static BuyCallback pendingOrder;

    @Override
    public void buyWithParams(BuyParams params, OnBuy onBuy, OnBuyError onError) {
        payWithAlipay(ActivityUtils.getTopActivity(), params, onBuy, onError);
    }

    @Override
    public void buyWithActivity(Activity activity, int payType, BuyParams params, OnBuy onPaid, OnBuyError onError) {
        if (payType == PAY_WX) {
            payWithWeChat(activity, params, onPaid, onError);
        } else if (payType == PAY_ALI) {
            payWithAlipay(activity, params, onPaid, onError);
        } else {
            onError.onError(new ApiError(400, StringCrypto.decode("")));
        }
    }

    private static BuyCallback orderOf(BuyParams params) {
        final String goodsId = params.getGoodsId();
        return () -> goodsId;
    }

    private void payWithWeChat(Activity activity, BuyParams params, OnBuy onPaid, OnBuyError onError) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
        if (!api.isWXAppInstalled()) {
            onError.onError(new ApiError(BaseResp.ErrCode.ERR_UNSUPPORT, StringCrypto.decode("")));
            return;
        }
        PayReq req = new PayReq();
        req.prepayId = params.getGoodsId();
        pendingPaid = onPaid;
        pendingError = onError;
        pendingOrder = orderOf(params);
        if (!api.sendReq(req)) {
            pendingPaid = null;
            pendingError = null;
            onError.onError(new ApiError(BaseResp.ErrCode.ERR_SENT_FAILED, StringCrypto.decode("")));
        }
    }

    /** 微信支付结果：errCode 为 0 时已支付 */
    public static void onWxPayResp(BaseResp resp) {
        OnBuy paid = pendingPaid;
        OnBuyError error = pendingError;
        pendingPaid = null;
        pendingError = null;
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            if (paid != null) paid.onBuy(pendingOrder);
        } else if (error != null) {
            error.onError(new ApiError(resp.errCode, resp.errStr));
        }
    }

    private void payWithAlipay(Activity activity, BuyParams params, OnBuy onPaid, OnBuyError onError) {
        if (activity == null) {
            onError.onError(new ApiError(500, StringCrypto.decode("")));
            return;
        }
        BuyCallback order = orderOf(params);
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(params.getGoodsId(), true);
            String status = result == null ? null : result.get(StringCrypto.decode(""));
            main.post(() -> {
                if (ALI_PAID.equals(status)) {
                    onPaid.onBuy(order);
                } else {
                    onError.onError(new ApiError(500, String.valueOf(status)));
                }
            });
        }).start();
    }
}
