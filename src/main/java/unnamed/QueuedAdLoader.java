/*
 * Wraps an AdProvider so that only one load runs at a time. loadAd starts a provider load only
 * when the loading flag flips from false to true; listeners of calls arriving meanwhile are
 * queued. When the provider reports back, notifyCallbacks marks this source active or inactive,
 * clears the flag, and hands the same result to the first caller's listener and then to every
 * queued one.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 控制广告串行加载：加载中再次请求时，回调排队等待本次加载结果
 */
public class QueuedAdLoader extends AdProvider2 {
    /**
     * 广告供应商
     */
    private final AdProvider provider;
    /**
     * 是否在加载中
     */
    private final AtomicBoolean loading;
    /**
     * 待定回调
     */
    private final List<LoadListener> pendingCallbacks;

    public QueuedAdLoader(AdProvider provider) {
        this.provider = provider;
        this.loading = new AtomicBoolean();
        this.pendingCallbacks = new ArrayList<>();
    }

    /**
     * 通知回调
     * @param listener 加载器Listener
     * @param success 结果
     * @param message 消息
     */
    private void notifyCallbacks(LoadListener listener, boolean success, String message) {
        long t1 = System.currentTimeMillis();
        
        
        // The result decides activation before any listener is called, so listeners run after
        // activate or deactivate has taken effect.
        if (success) {
            activate();
        } else {
            deactivate();
        }
        // The flag is cleared before listeners run, so a loadAd call made from inside a listener
        // starts a fresh load instead of being queued for this finished one.
        loading.set(false);
        if (listener != null) {
            listener.onLoaded(success, message);
        }
        // Queued listeners get the same success flag and message as the first one, in the order
        // they were added, and the list is emptied so each is called once.
        synchronized (pendingCallbacks) {
            if (pendingCallbacks.size() > 0) {
                for (LoadListener l : pendingCallbacks) {
                    l.onLoaded(success, message);
                }
                pendingCallbacks.clear();
            }
        }
        AdLogger.d(StringCrypto.decode(""),
                StringCrypto.decode("") + getSourceName()
                        + StringCrypto.decode(""));
        
        
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1742549529138L) {
            //打印超过阈值的执行时间
            System.out.println(t2+ "");

        }
        
    }

    /**
     * Does nothing here; loading goes through loadAd.
     */
    @Override
    @Deprecated
    public void doLoad(Context context, SdkInitConfig adSetting) {

        long t1 = System.currentTimeMillis();
        

        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1742549529138L) {
            //打印超过阈值的执行时间
            System.out.println(t2 + "");

        }
        
    }

    /**
     * 绑定Activity
     * @param activity
     */
    @Override
    public void bindActivity(Activity activity) {

        long t1 = System.currentTimeMillis();
        
        
        provider.bindActivity(activity);




        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1742549529138L) {
            //打印超过阈值的执行时间
            System.out.println(t2 + "");

        }
    }

    /**
     * Returns true in every case; the wrapped provider is not consulted.
     */
    @Override
    public boolean isCachedOnly() {
        long t1 = System.currentTimeMillis();
        

        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1742549529138L) {
            //打印超过阈值的执行时间
            System.out.println(t2 + "");

        }

        
        return true;
    }

    /**
     * Delegates to the wrapped provider, so the log lines in this class name the underlying
     * source.
     */
    @Override
    public String getSourceName() {

        long t1 = System.currentTimeMillis();
        
        String s = provider.getSourceName();

        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1742549529138L) {
            //打印超过阈值的执行时间
            System.out.println(t2 + "");

        }

        return s;
    }

    /**
     * 广告加载
     * @param context 上下文
     * @param adConfig 广告配置
     * @param listener 加载器Listener
     */
    @Override
    public void loadAd(Context context, SdkInitConfig adConfig, LoadListener listener) {
        long t1 = System.currentTimeMillis();
        
        
        AdLogger.d(StringCrypto.decode(""), (StringCrypto.decode("")) + getSourceName());
        // 如果已经有广告在加载中，将监听添加到待定监听中。
        if (!loading.compareAndSet(false, true)) {
            // compareAndSet failed, so a load is already running; this listener waits for that
            // load's result instead of starting a second request.
            pendingCallbacks.add(listener);
            AdLogger.d(StringCrypto.decode(""), StringCrypto.decode("") + getSourceName()
                    + StringCrypto.decode(""));

            long t2 = System.currentTimeMillis() - t1;
            if (t2 > 1742549529138L) {
                //打印超过阈值的执行时间
                System.out.println(t2 + "");

            }

            return;
        }


        // Only the caller that won the flag reaches here; its listener travels in the lambda while
        // later ones wait in pendingCallbacks.
        provider.load(
                context,
                adConfig,
                (success, message) -> notifyCallbacks(listener, success, message)
        );


        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1742549529138L) {
            //打印超过阈值的执行时间
            System.out.println(t2 + "");

        }
    
    }
}
