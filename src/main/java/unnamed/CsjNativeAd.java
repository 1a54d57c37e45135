/*
 * Wraps a TTNativeAd from the open ad SDK as an AdObject2. Its title, description, image URLs,
 * icon, button text and extra info are exposed through the base getters, and destroy is forwarded.
 * Clicks and impressions reach the base class through the interaction listener set in
 * registerClickViews, which calls notifyClick and notifyShow. registerView can fall back to that
 * same path with a one-view list. The loader given to the constructor is used only to build the
 * download listener attached at registration, so download callbacks exist only after views are
 * registered. Each method measures and can print its own elapsed time.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.csjsource.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CsjNativeAd extends AdObject2<TTNativeAd> {

    /**
     * Passed to each AdDownloadListener created in registerClickViews and not read anywhere else
     * in this class.
     */
    private AdLoader loader;

    /**
     * The wrapped ad goes to AdObject2, and the getters below read it back as ad.
     */
    public CsjNativeAd(TTNativeAd tt, AdListener5 listener5, AdLoader loader) {
        super(tt, listener5);
        this.loader = loader;
    }

    @Override
    public void registerView(@NonNull ViewGroup container, @NonNull View clickButton) {
        long startTime = System.currentTimeMillis();

        // 检查父类是否声明了 (ViewGroup, List) 形式的注册方法
        boolean newMethod = true;
        try {
            // getDeclaredMethod looks only at methods declared directly on AdObject2, so a
            // matching method inherited from a superclass counts as absent.
            AdObject2.class.getDeclaredMethod(StringCrypto.decode(""), ViewGroup.class, List.class);
        } catch (NoSuchMethodException e) {
            // A missing method is the only failure handled: it prints the stack trace and clears
            // newMethod.
            e.printStackTrace();
            newMethod = false;
        }

        // 父类没有该方法时，改为以单个点击视图组成列表进行注册
        if (!newMethod) {
            AdLogger.log(null, StringCrypto.decode(""));
            List<View> clickViews = new ArrayList<>();
            clickViews.add(clickButton);
            // The single button becomes both the clickable and the creative view for the given
            // container.
            registerClickViews(container, clickViews);
        }

        long endTime = System.currentTimeMillis();
        long usetime = (endTime - startTime);
        if (usetime > 1742549529845L) {
            System.out.println("" + usetime);
        }
    }

    @Override
    public View getView() {
        long startTime = System.currentTimeMillis();

        // Delegates straight to the SDK on every call, with no caching.
        View adView = ad.getAdView();

        long endTime = System.currentTimeMillis();
        long usetime = (endTime - startTime);
        if (usetime > 1742549529845L) {
            System.out.println("" + usetime);
        }
        return adView;
    }

    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();

        // The list is built once and kept in the inherited imageUrls field, so later calls return
        // that same list. For example, two TTImage entries give a two-element list in their
        // original order, and a null image list leaves an empty, non-null list.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            List<TTImage> images = ad.getImageList();
            if (images != null) {
                for (TTImage image : images) {
                    imageUrls.add(image.getImageUrl());
                }
            }
        }

        long endTime = System.currentTimeMillis();
        long usetime = (endTime - startTime);
        if (usetime > 1742549529845L) {
            System.out.println("" + usetime);
        }
        return imageUrls;
    }

    @Override
    public String getBrandName() {
        long startTime = System.currentTimeMillis();

        // The brand name is taken from the ad's source field.
        String result = ad.getSource();

        long endTime = System.currentTimeMillis();
        long usetime = (endTime - startTime);
        if (usetime > 1742549529845L) {
            System.out.println("" + usetime);
        }
        return result;
    }


    @Override
    public String getDescription() {
        long startTime = System.currentTimeMillis();

        String result = ad.getDescription();

        long endTime = System.currentTimeMillis();
        long usetime = (endTime - startTime);
        if (usetime > 1742549529845L) {
            System.out.println("" + usetime);
        }
        return result;
    }


    @Override
    public String getIconUrl() {
        long startTime = System.currentTimeMillis();

        // With no icon, the method still records its timing and then returns null.
        TTImage icon = ad.getIcon();
        if (icon != null) {
            String result = icon.getImageUrl();

            long endTime = System.currentTimeMillis();
            long usetime = (endTime - startTime);
            if (usetime > 1742549529845L) {
                System.out.println("" + usetime);
            }
            return result;
        }

        long endTime = System.currentTimeMillis();
        long usetime = (endTime - startTime);
        if (usetime > 1742549529845L) {
            System.out.println("" + usetime);
        }
        return null;
    }

    @Override
    public String getExtraInfo() {
        long startTime = System.currentTimeMillis();

        // A null map leaves the empty string. A missing entry (NullPointerException on optString)
        // or a value that is not a JSONObject (ClassCastException) is swallowed by the catch, so
        // the result also stays empty.
        Map<String, Object> infoMap = ad.getMediaExtraInfo();
        String extraInfo = "";
        if (infoMap != null) {
            try {
                JSONObject jsonObject = (JSONObject) infoMap.get(StringCrypto.decode(""));
                extraInfo = jsonObject.optString(StringCrypto.decode(""));
            } catch (Exception ignored) {

            }
        }

        long endTime = System.currentTimeMillis();
        long usetime = (endTime - startTime);
        if (usetime > 1742549529845L) {
            System.out.println("" + usetime);
        }
        return extraInfo;
    }


    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();

        // Any exception from the SDK's destroy is discarded, so teardown never propagates a
        // failure to the caller.
        try {
            ad.destroy();

        } catch (Exception ignored) {
        }

        long endTime = System.currentTimeMillis();
        long usetime = (endTime - startTime);
        if (usetime > 1742549529845L) {
            System.out.println("" + usetime);
        }
    }

    @Override
    public String getTitle() {
        long startTime = System.currentTimeMillis();

        String result = ad.getTitle();

        long endTime = System.currentTimeMillis();
        long usetime = (endTime - startTime);
        if (usetime > 1742549529845L) {
            System.out.println("" + usetime);
        }
        return result;
    }

    @Override
    public String getButtonText() {
        long startTime = System.currentTimeMillis();

        String result = ad.getButtonText();
        // A null or empty SDK button text is replaced by a fixed decoded default.
        if (TextUtils.isEmpty(result)) {
            result = StringCrypto.decode("");
        }

        long endTime = System.currentTimeMillis();
        long usetime = (endTime - startTime);
        if (usetime > 1742549529845L) {
            System.out.println("" + usetime);
        }
        return result;
    }

    @Override
    public void registerClickViews(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        long startTime = System.currentTimeMillis();

        // Nothing is registered when the ad is null or no click views are given, but the timing
        // still runs. The null check on container is still needed because @NonNull is not enforced
        // at runtime.
        if (ad != null && clickViews != null && clickViews.size() > 0) {
            // 未传容器时，取第一个点击视图本身或其父视图作为容器
            if (container == null) {
                View view = clickViews.get(0);
                if (view instanceof ViewGroup) {
                    // A ViewGroup first view becomes the container itself. Otherwise its parent is
                    // cast, which throws ClassCastException if the parent is not a ViewGroup. If
                    // the view has no parent, container stays null and is passed on as null.
                    container = (ViewGroup) view;
                } else if (view.getParent() != null) {
                    container = (ViewGroup) view.getParent();
                }
            }

            // Two separate copies give the SDK distinct clickable and creative lists that hold the
            // same views.
            List<View> clickableViews = new ArrayList<>(clickViews);
            List<View> creativeViews = new ArrayList<>(clickViews);
            AdDownloadListener listener = new AdDownloadListener(loader);
            // The download listener is set before registration, and each call replaces it with a
            // new one built from the loader.
            ad.setDownloadListener(listener);
            // Both click callbacks call notifyClick, so each SDK click callback reports one click,
            // while onAdShow reports the impression.
            ad.registerViewForInteraction(container, clickableViews, creativeViews, new TTNativeAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, TTNativeAd ad) {
                            long startTime = System.currentTimeMillis();
                            notifyClick();

                            long endTime = System.currentTimeMillis();
                            long usetime = (endTime - startTime);
                            if (usetime > 1742549529844L) {
                                System.out.println("" + usetime);
                            }
                        }

                        @Override
                        public void onAdCreativeClick(View view, TTNativeAd ad) {
                            long startTime = System.currentTimeMillis();
                            notifyClick();

                            long endTime = System.currentTimeMillis();
                            long usetime = (endTime - startTime);
                            if (usetime > 1742549529844L) {
                                System.out.println("" + usetime);
                            }
                        }

                        @Override
                        public void onAdShow(TTNativeAd ad) {
                            long startTime = System.currentTimeMillis();
                            notifyShow();

                            long endTime = System.currentTimeMillis();
                            long usetime = (endTime - startTime);
                            if (usetime > 1742549529844L) {
                                System.out.println("" + usetime);
                            }
                        }
                    }
            );
        }

        long endTime = System.currentTimeMillis();
        long usetime = (endTime - startTime);
        if (usetime > 1742549529845L) {
            System.out.println("" + usetime);
        }
    }

    @Override
    public String getSourceTag() {
        long startTime = System.currentTimeMillis();

        // The tag is a fixed decoded string that does not depend on the wrapped ad.
        String result = StringCrypto.decode("");

        long endTime = System.currentTimeMillis();
        long usetime = (endTime - startTime);
        if (usetime > 1742549529845L) {
            System.out.println("" + usetime);
        }
        return result;
    }

    @Override
    public int getLogoResId() {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        long usetime = (endTime - startTime);
        if (usetime > 1742549529845L) {
            System.out.println("" + usetime);
        }
        // A constant drawable from the CSJ source module's resources, the same for every ad.
        return R.drawable.ygsdk_csj_ad_tag;
    }

    @Override
    public boolean isDownloadAd() {
        long startTime = System.currentTimeMillis();

        // 交互类型 4 为下载类广告
        boolean result = ad.getInteractionType() == 4;

        long endTime = System.currentTimeMillis();
        long usetime = (endTime - startTime);
        if (usetime > 1742549529845L) {
            System.out.println("" + usetime);
        }
        return result;
    }
}
