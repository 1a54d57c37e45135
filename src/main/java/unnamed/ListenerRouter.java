/*
 * Routes WeChat auth events to the callback lists that requested them: from == 2 gets Callback5 (a
 * primary callback plus list one), every other value gets ImageLoaderCompat over list two. Both
 * dispatchers forward onResp to every non-null callback without clearing. onAuthResult sends
 * failures straight on and sends successes straight on when getEnabled() is TRUE. In all other
 * cases, it fetches user info through UserService first, then delivers the original request or an
 * error request. Each delivered auth result clears the list, so list callbacks get at most one
 * result each.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.net.YGServerError;

import java.util.List;

/**
 * 分发器代理，按来源返回对应的回调分发器
 */
public class ListenerRouter {

    private final WxAuthCallback listDispatcher;
    private final WxAuthCallback fallbackDispatcher;

    /**
     * The lists are stored by reference, so clearing inside the dispatchers also empties the
     * caller's lists.
     */
    public ListenerRouter(List<WxAuthCallback> one, List<WxAuthCallback> two, WxAuthCallback callback) {
        listDispatcher = new ImageLoaderCompat(two);
        fallbackDispatcher = new Callback5(callback, one);
    }

    // 2 返回带主回调的分发器，其余返回列表分发器
    public WxAuthCallback getDispatcher(int from) {
        if (from == 1) {
            return listDispatcher;
        }
        if (from == 2) {
            return fallbackDispatcher;
        }
        return listDispatcher;
    }

    public static final class ImageLoaderCompat implements WxAuthCallback {

        private final List<WxAuthCallback> callbacks;

        public ImageLoaderCompat(List<WxAuthCallback> callback) {
            callbacks = callback;
        }

        /**
         * A YGServerError's error code becomes the count (for example 401 gives count 401); any
         * other error gives -1, with the error message as code.
         */
        private void onError(VolleyError error) {
            UriRequest request = new UriRequest();
            if (error instanceof YGServerError) {
                request.setCount(((YGServerError) error).getErrorCode());
            } else {
                request.setCount(-1);
            }
            request.setCode(error.getMessage());
            dispatchAndClear(request);
        }

        /**
         * userInfo is only logged; the original request is delivered unchanged.
         */
        private void handleUserInfo(UriRequest request, UserInfo userInfo) {
            AdLogger.logDebug(null, StringDecoder.decode("") + userInfo);
            dispatchAndClear(request);
        }

        private void dispatchAndClear(UriRequest request) {
            for (WxAuthCallback callback : callbacks) {
                if (callback != null) {
                    callback.onAuthResult(request);
                }
            }
            callbacks.clear();
        }

        @Override
        public void onResp(BaseResp baseResp) {
            for (WxAuthCallback callback : callbacks) {
                if (callback != null) {
                    callback.onResp(baseResp);
                }
            }
        }

        @Override
        public void onUserInfo(UserInfo userInfo) {

        }

        @Override
        public void onAuthResult(UriRequest request) {
            // Count 0 means success; null or any nonzero count is delivered at once, with null
            // replaced by a count -1 request.
            if (request == null || request.getCount() != 0) {
                if (request == null) {
                    request = new UriRequest();
                    request.setCount(-1);
                    request.setCode(StringDecoder.decode(""));
                }
                dispatchAndClear(request);
                return;
            }
            // Only Boolean.TRUE skips the lookup; null and FALSE both go on to request user info.
            if (Boolean.TRUE.equals(request.getEnabled())) {
                dispatchAndClear(request);
                return;
            }
            // request is reassigned above, so the lambda needs this separate unchanged reference.
            UriRequest ref = request;
            ServiceLocator.get(UserService.class).requestUserInfo(request, userInfo -> handleUserInfo(ref, userInfo), this::onError);
        }

    }

    /**
     * Same flow as ImageLoaderCompat but also notifies a primary callback.
     */
    public static final class Callback5 implements WxAuthCallback {

        private WxAuthCallback primary;
        private final List<WxAuthCallback> callbacks;

        public Callback5(WxAuthCallback fallback, List<WxAuthCallback> others) {
            callbacks = others;
            primary = fallback;
        }


        private void onError(VolleyError error) {
            UriRequest request = new UriRequest();
            if (error instanceof YGServerError) {
                request.setCount(((YGServerError) error).getErrorCode());
            } else {
                request.setCount(-1);
            }
            request.setCode(error.getMessage());
            dispatchAndClear(request);
        }

        private void handleUserInfo(UriRequest request, UserInfo userInfo) {
            AdLogger.logDebug(null, StringDecoder.decode("") + userInfo);
            dispatchAndClear(request);
        }

        /**
         * The primary is called before the list and is never cleared, so it receives every result
         * while list callbacks receive only one.
         */
        private void dispatchAndClear(UriRequest request) {
            if (primary != null) {
                primary.onAuthResult(request);
            }
            for (WxAuthCallback callback : callbacks) {
                if (callback != null) {
                    callback.onAuthResult(request);
                }
            }
            callbacks.clear();
        }

        @Override
        public void onResp(BaseResp baseResp) {
            if (primary != null) {
                primary.onResp(baseResp);
            }
            for (WxAuthCallback callback : callbacks) {
                if (callback != null) {
                    callback.onResp(baseResp);
                }
            }
        }

        @Override
        public void onUserInfo(UserInfo userInfo) {

        }

        @Override
        public void onAuthResult(UriRequest request) {
            if (request == null || request.getCount() != 0) {
                if (request == null) {
                    request = new UriRequest();
                    request.setCount(-1);
                    request.setCode(StringDecoder.decode(""));
                }
                dispatchAndClear(request);
                return;
            }
            if (Boolean.TRUE.equals(request.getEnabled())) {
                dispatchAndClear(request);
                return;
            }
            UriRequest ref = request;
            ServiceLocator.get(UserService.class).requestUserInfo(request, userInfo -> handleUserInfo(ref, userInfo), this::onError);

        }

    }

}
