package unnamed;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信授权登录服务：经微信 SDK 发起授权，结果由 WXEntryActivity 交回 {@link #onResp(BaseResp)}。
 * 未安装微信时授权以用户取消结束；未成功的授权经 onAuthResult 以非 0 的 count 交给调用方。
 */
public class PayService {
    private static WxAuthCallback authCallback;

    public void setAuthCallback(WxAuthCallback callback) {
        authCallback = callback;
    }

    /** type 1：微信授权登录 */
    public void requestAd(Context context, int type, WxAuthCallback callback) {
        authCallback = callback;
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = StringCrypto.decode("");
        req.state = StringCrypto.decode("");
        if (!api.isWXAppInstalled() || !api.sendReq(req)) {
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
            onResp(resp);
        }
    }

    /** 微信授权结果 */
    public static void onResp(BaseResp resp) {
        WxAuthCallback callback = authCallback;
        if (callback != null) {
            callback.onResp(resp);
            if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
                UriRequest failed = new UriRequest();
                failed.setCount(resp.errCode);
                failed.setCode(resp.errStr);
                callback.onAuthResult(failed);
            }
        }
    }
}
