/*
 * Adapts a Baidu NativeResponse to the AdObject2 ad interface, and most getters forward straight
 * to the response held in the inherited ad field. getView builds one XNativeView for the response
 * on first use and returns that cached view afterwards. getImageUrls likewise fills its image list
 * once and caches it. registerView wraps the rendered view as the sole click view and passes it to
 * registerClickViews, which registers with the SDK and turns exposure and click callbacks into
 * notifyShow and notifyClick. Every method measures its own running time and prints it only when
 * it exceeds one fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd extends AdObject2<NativeResponse> {

    /**
     * Read only by getView; while it is null, getView logs and returns null instead of building
     * the native view.
     */
    private Context context;
    /**
     * Created by the first getView call made with a non-null context, then returned unchanged by
     * every later call.
     */
    private XNativeView nativeView;

    /**
     * The context is stored through setContext so that getView can later build the native view,
     * and the response and listener go to the base class.
     */
    public BaiduNativeAd(Context context, NativeResponse nativeResponse, AdListener5 adListener2) {
        super(nativeResponse, adListener2);
        setContext(context);
    }

    @Override
    public void registerView(@NonNull ViewGroup container, @NonNull View render) {
        // The start time is taken here, and the difference at the end is printed only when it
        // exceeds the constant; the same timing pattern wraps every method below.
        long time = System.currentTimeMillis();

        // only register the click views here when the base class does not declare the looked-up method
        boolean ifRegistedAdView = false;
        try {
            // getDeclaredMethod searches AdObject2 alone, not its superclasses. Finding the method
            // sets the flag, while a NoSuchMethodException is printed and leaves the flag false so
            // the fallback below runs.
            AdObject2.class.getDeclaredMethod(StringDecoder.decode(""), ViewGroup.class, List.class);
            ifRegistedAdView = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (!ifRegistedAdView) {
            AdLogger.log(null, StringDecoder.decode(""));

            // The render view becomes the only click view, and the non-null container passed in is
            // kept, so registerClickViews takes its container branch and records impressions
            // against the container.
            List<View> clickViews = new ArrayList<>();
            clickViews.add(render);
            registerClickViews(container, clickViews);
        }

        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1742549533150L) {
            System.out.println(
                    time2 + "");
        }
    }

    @Override
    public String getLogoUrl() {
        long time = System.currentTimeMillis();
        String baiduLogoUrl = ad.getBaiduLogoUrl();
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1742549533150L) {
            System.out.println(
                    time2 + "");
        }
        return baiduLogoUrl;
    }

    @Override
    public View getView() {
        long time = System.currentTimeMillis();
        // Without a context no XNativeView can be created, so this path logs and returns null and
        // leaves nativeView unset, which lets a later call retry after setContext.
        if (context == null) {
            AdLogger.log(null, StringDecoder.decode(""));
            long time2 = System.currentTimeMillis() - time;
            if (time2 > 1742549533150L) {
                System.out.println(
                        time2 + "");
            }
            return null;
        }

        // Built only once; a later setContext does not rebuild it, so the view keeps the context
        // and response it was first made with.
        if (nativeView == null) {
            nativeView = new XNativeView(context);
            nativeView.setShowProgress(true); // 是否显示进度条
            // The progress bar is drawn gray on black at 1 dp high.
            nativeView.setProgressBarColor(Color.GRAY);
            nativeView.setProgressBackgroundColor(Color.BLACK);
            nativeView.setProgressHeightInDp(1);

            // The response is attached before render so that the view renders this ad.
            nativeView.setNativeItem(ad);
            nativeView.render();
        }

        XNativeView xNativeView = nativeView;
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1742549533150L) {
            System.out.println(
                    time2 + "");
        }
        return xNativeView;
    }

    @Override
    public List<String> getImageUrls() {
        long time = System.currentTimeMillis();
        // Filled only on the first call; an empty result is cached as an empty list rather than
        // null, so later calls do not query the response again.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();

            // A single image URL wins, and the multi-picture list is used only when that URL is
            // null or empty. For example, image "a" with pictures ["b","c"] gives ["a"], an empty
            // image with ["b","c"] gives ["b","c"], and neither gives [].
            if (!TextUtils.isEmpty(ad.getImageUrl())) {
                imageUrls.add(ad.getImageUrl());
            } else if (ad.getMultiPicUrls() != null && ad.getMultiPicUrls().size() > 0) {
                imageUrls.addAll(ad.getMultiPicUrls());
            }
        }

        List<String> list = imageUrls;
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1742549533150L) {
            System.out.println(
                    time2 + "");
        }
        return list;
    }

    @Override
    public String getBrandName() {
        long time = System.currentTimeMillis();
        String sponsor = ad.getBrandName();
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1742549533150L) {
            System.out.println(
                    time2 + "");
        }
        return sponsor;
    }

    @Override
    public String getDescription() {
        long time = System.currentTimeMillis();
        String desc = ad.getDesc();
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1742549533150L) {
            System.out.println(
                    time2 + "");
        }
        return desc;
    }

    @Override
    public String getIconUrl() {
        long time = System.currentTimeMillis();
        String iconUrl = ad.getIconUrl();
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1742549533150L) {
            System.out.println(
                    time2 + "");
        }
        return iconUrl;
    }

    @Override
    public void destroy() {
        long time = System.currentTimeMillis();
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1742549533150L) {
            System.out.println(
                    time2 + "");
        }
    }

    @Override
    public String getTitle() {
        long time = System.currentTimeMillis();
        String title = ad.getTitle();
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1742549533150L) {
            System.out.println(
                    time2 + "");
        }
        return title;
    }

    @Override
    public String getButtonText() {
        long time = System.currentTimeMillis();
        // 下载类广告使用下载按钮文案,非下载类广告使用详情文案
        int resId = isDownloadAd() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        // The text comes from the application context of SdkCore, not from the stored context, so
        // this works even when context is null.
        String string = SdkCore.getAppContext().getResources().getString(resId);
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1742549533150L) {
            System.out.println(
                    time2 + "");
        }
        return string;
    }

    @Override
    public void registerClickViews(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        long time = System.currentTimeMillis();
        // With no ad, or a null or empty click list, nothing is registered and only the timing
        // check runs.
        if (ad != null && clickViews != null && clickViews.size() > 0) {
            View clickView = null;
            // Without a container, the first click view stands in: a ViewGroup is used directly,
            // otherwise its parent is used. For example, a lone TextView inside a FrameLayout
            // makes the FrameLayout both container and impression view, while a TextView with no
            // parent leaves both null.
            if (container == null) {
                View view = clickViews.get(0);
                if (view instanceof ViewGroup) {
                    container = (ViewGroup) view;
                    clickView = container;
                } else {
                    if (view.getParent() == null) {
                        container = null;
                    } else {
                        // The parent is cast to ViewGroup, so a parent of any other ViewParent
                        // type throws ClassCastException here.
                        container = (ViewGroup) view.getParent();
                        clickView = container;
                    }
                }
            } else {
                clickView = container;
            }
            // clickView is assigned in several branches and so is not effectively final; this copy
            // lets the anonymous listener capture it.
            View finalClickView = clickView;
            // The same click list is passed for both list arguments, and the listener below is the
            // only route from SDK events to notifyShow and notifyClick.
            ad.registerViewForInteraction(container, clickViews, clickViews, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposed() {
                    long time = System.currentTimeMillis();
                    // On exposure the impression is recorded against the resolved click view,
                    // which is null when no container was found, and then the base class is told
                    // the ad was shown.
                    AdLogger.log(null, StringDecoder.decode(""));
                    ((NativeResponse) ad).recordImpression(finalClickView);
                    notifyShow();
                    long time2 = System.currentTimeMillis() - time;
                    if (time2 > 1742549533150L) {
                        System.out.println(
                                time2 + "");
                    }
                }

                @Override
                public void onADExposureFailed(int i) {
                    long time = System.currentTimeMillis();
                    long time2 = System.currentTimeMillis() - time;
                    if (time2 > 1742549533150L) {
                        System.out.println(
                                time2 + "");
                    }
                }

                @Override
                public void onADStatusChanged() {
                    long time = System.currentTimeMillis();
                    long time2 = System.currentTimeMillis() - time;
                    if (time2 > 1742549533150L) {
                        System.out.println(
                                time2 + "");
                    }
                }

                @Override
                public void onAdClick() {
                    long time = System.currentTimeMillis();
                    AdLogger.log(null, StringDecoder.decode(""));
                    // Each SDK click callback is forwarded once to notifyClick.
                    notifyClick();
                    long time2 = System.currentTimeMillis() - time;
                    if (time2 > 1742549533150L) {
                        System.out.println(
                                time2 + "");
                    }
                }

                @Override
                public void onAdUnionClick() {
                    long time = System.currentTimeMillis();
                    long time2 = System.currentTimeMillis() - time;
                    if (time2 > 1742549533150L) {
                        System.out.println(
                                time2 + "");
                    }
                }
            });
        }

        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1742549533150L) {
            System.out.println(
                    time2 + "");
        }
    }

    @Override
    public String getSourceTag() {
        long time = System.currentTimeMillis();
        String sourceTag = StringDecoder.decode("");
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1742549533150L) {
            System.out.println(
                    time2 + "");
        }
        return sourceTag;
    }

    @Override
    public int getLogoResId() {
        long time = System.currentTimeMillis();
        int ygsdkBaiduAdLogo = R.mipmap.ygsdk_baidu_ad_logo;
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1742549533150L) {
            System.out.println(
                    time2 + "");
        }
        return ygsdkBaiduAdLogo;
    }

    @Override
    public boolean isDownloadAd() {
        long time = System.currentTimeMillis();
        // Only action type 2 counts as a download ad; every other value yields false, and
        // getButtonText then picks the detail text.
        boolean ifDownloadAd = ad.getAdActionType() == 2;
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1742549533150L) {
            System.out.println(
                    time2 + "");
        }
        return ifDownloadAd;
    }

    public void setContext(Context context) {
        long time = System.currentTimeMillis();
        // Replacing the context has no effect on a nativeView already built by getView.
        this.context = context;
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1742549533150L) {
            System.out.println(
                    time2 + "");
        }
    }
}
