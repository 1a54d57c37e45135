/*
 * Puts an ad into a container view group. If the ad supplies its own view, that view is moved into
 * the container and resized by one of two global-layout strategies chosen by videoMode. Otherwise
 * the first image URL is loaded into an ImageView built with the configured rounding. The loaded
 * bitmap is posted back to the container, and applyBitmap sets the container height from the
 * image's aspect ratio. If the container has no width yet, applyBitmap waits for a one-shot layout
 * pass. State shared across these steps: currentUrl, loadCount, hasLayoutListener and
 * layoutCounter.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.talratra.guang.pack.view.RoundImageView;
import com.talratra.guang.pack.view.banner_render.ImageStyle;
import com.talratra.guang.pack.view.banner_render.VideoMode;
import com.talratra.guang.pack.view.media.MediaViewLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Banner 图片渲染类
 */
public class BannerImageRender extends BaseImageRender {
    public static final String TAG = StringCrypto.decode("");

    /**
     * 默认图片模式
     */
    public static final int STYLE_DEFAULT = 1;

    /**
     * 当前容器
     */
    public ViewGroup container;

    /**
     * STYLE_DEFAULT keeps the 16:9 fallback for tall images in applyBitmap. Any other value always
     * sizes the container to the image ratio, and in adjustHeightToContainer it switches landscape
     * videos to a 9:16 box.
     */
    @ImageStyle
    private int imageStyle = STYLE_DEFAULT;

    /**
     * 0 selects adjustHeightToContainer and 1 selects adjustLayoutRatio in bindData. Any other
     * value adds the ad view without resizing it.
     */
    @VideoMode
    private int videoMode = 0;

    /**
     * 是否是圆形图片
     */
    private boolean roundImage = false;


    /**
     * 是否使用自定义圆角
     */
    private boolean customCorners = false;

    /**
     * 圆角弧度
     */
    private int cornerRadius = -1;
    /**
     * These per-corner radii are used only when customCorners is true, roundImage is false and
     * cornerRadius is not positive, because createImageView checks the options in that order.
     */
    private int cornerTopLeft;
    private int cornerBottomRight;
    private int cornerTopRight;
    private int cornerBottomLeft;

    /**
     * Counts calls to loadImage. Only the first call issues a request, so the failure listener can
     * retry a failed load at most once for this instance.
     */
    private int loadCount;

    /**
     * Keeps applyBitmap from registering more than one layout-change listener while the container
     * width is still zero.
     */
    private boolean hasLayoutListener = false;
    /**
     * The deferred listener re-applies the bitmap only when getAndIncrement returns 0, so that
     * re-apply runs once.
     */
    private final AtomicInteger layoutCounter = new AtomicInteger(0);

    /**
     * Set by bindData to the first image URL. requestImage does nothing while this is null or
     * empty.
     */
    private String currentUrl;

    public BannerImageRender(ViewGroup container) {
        this(container, false);
    }

    public BannerImageRender(ViewGroup container, boolean isRound) {
        // A cornerRadius of -1 means no uniform corner, so createImageView falls through to the
        // plain ImageView.
        this(container, isRound, -1);
    }

    public BannerImageRender(ViewGroup container, int cornerRadius) {
        this(container, false, cornerRadius);
    }

    public BannerImageRender(ViewGroup container, boolean isRound, int cornerRadius) {
        this.container = container;
        this.roundImage = isRound;
        this.cornerRadius = cornerRadius;
        loadCount = 0;
    }

    /**
     * Sets customCorners, so createImageView uses the four radii here unless the other rounding
     * options apply first.
     */
    public BannerImageRender(ViewGroup container, int cornerTopLeft,
                             int cornerTopRight, int cornerBottomLeft, int cornerBottomRight) {
        this.container = container;
        this.roundImage = false;
        this.customCorners = true;
        this.cornerRadius = -1;
        this.cornerTopLeft = cornerTopLeft;
        this.cornerBottomRight = cornerBottomRight;
        this.cornerTopRight = cornerTopRight;
        this.cornerBottomLeft = cornerBottomLeft;
        loadCount = 0;
    }

    public void setImageStyle(@ImageStyle int imageStyle) {
        this.imageStyle = imageStyle;
    }

    /**
     * 调整视频区域大小，以保持宽高比
     */
    public void adjustLayoutRatio(View target) {
        // The listener is removed only after it changes the layout params, so while the sizes
        // already match it keeps running on every global layout.
        target.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                View view = target;
                // For a MediaViewLayout, the inner view returned by getMediaViewLayout is measured
                // and resized instead of the wrapper.
                if (view instanceof MediaViewLayout) {
                    view = ((MediaViewLayout) view).getMediaViewLayout();
                }
                // 获取视频宽度
                int videoWidth = view.getWidth();
                // 获取视频高度
                int videoHeight = view.getHeight();

                // Before the first layout the size is zero. Returning without removing the
                // listener lets a later pass try again.
                if (videoWidth == 0 || videoHeight == 0) {
                    return;
                }

                // 竖屏
                boolean isPortrait = videoHeight >= videoWidth;
                // 获取视频原始宽高比
                double videoScale = videoWidth / (videoHeight * 1.0);

                // Portrait video is fitted into a 16:9 box. For example, a 540x960 video in a
                // 1080-wide container gives a height of 1080/1.778 = 607 and a width of 607*0.5625
                // = 341. A landscape 1080x540 video keeps its ratio of 2, giving 540 high and 1080
                // wide.
                if (isPortrait) {
                    // 竖屏视频
                    videoScale = 16 / 9f;
                }


                // 获取图片外层容器的宽度
                int containerWidth = container.getWidth();
                int containerHeight = container.getHeight();

                // 获取调整后的视频容器高度
                int targetContainerHeight = (int) (containerWidth / videoScale);
                // 获取调整后的视频容器宽度

                int targetContainerWidth = (int) (targetContainerHeight * (videoWidth / (videoHeight * 1.0)));

                boolean heightUnEquals = containerHeight != targetContainerHeight;
                boolean widthUnEquals = containerWidth != targetContainerWidth;
                AdLogger.debug(StringCrypto.decode(""), StringCrypto.decode("") + videoWidth + StringCrypto.decode("") + videoHeight);
                AdLogger.debug(StringCrypto.decode(""), StringCrypto.decode("") + containerWidth + StringCrypto.decode("") + containerHeight);

                if (heightUnEquals || widthUnEquals) {

                    AdLogger.debug(StringCrypto.decode(""), StringCrypto.decode("") + containerHeight + StringCrypto.decode("") + targetContainerHeight);
                    // 需要调用重新布局

                    // 调整视频宽高
                    view.getLayoutParams().height = targetContainerHeight;
                    // The width is assigned only when the computed width is non-zero, which
                    // happens when the target height rounds to 0.
                    if (targetContainerWidth != 0) {
                        view.getLayoutParams().width = targetContainerWidth;
                    }

                    // Only portrait video gets the background colour, filling the space beside the
                    // narrower video.
                    if (isPortrait) {
                        target.setBackgroundColor(Color.parseColor(StringCrypto.decode("")));
                    }

                    container.requestLayout();
                    target.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

            }
        });
    }

    /**
     * 调整图片区域大小以容纳视频
     */
    public void adjustHeightToContainer(View target) {

        // 获取视频view，设置监听，监听宽高，存在即可关闭监听
        target.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed on its first callback, so this method measures the video
                // exactly once.
                target.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // 获取视频宽度
                int videoWidth = target.getWidth();
                // 获取视频高度
                int videoHeight = target.getHeight();

                // 横屏
                boolean isLandscape = videoHeight < videoWidth;
                // 获取视频原始宽高比
                int landscapeRadio = 16;
                int landscapePercent = 9;
                double videoScale = videoWidth / (videoHeight * 1.0);

                // Example with a 900-wide container: landscape with a non-default style uses a
                // scale of 9/16, so the height is 1600. Portrait with the default style uses 16/9,
                // so the height is 506. The other two cases keep the video's own ratio.
                if (isLandscape) {
                    // 横屏视频
                    if (getImageStyle(BannerImageRender.this) != STYLE_DEFAULT) {
                        videoScale = landscapePercent / (landscapeRadio * 1.0);
                    }
                } else {
                    // 竖屏视频
                    if (getImageStyle(BannerImageRender.this) == STYLE_DEFAULT) {
                        videoScale = landscapeRadio / (landscapePercent * 1.0f);
                    }
                }

                // 获取视频范围的宽度
                int containerWidth = container.getWidth();
                int containerHeight = container.getHeight();

                // 获取调整后的视频容器高度
                int targetContainerHeight = (int) (containerWidth / videoScale);

                AdLogger.debug(StringCrypto.decode(""), StringCrypto.decode("") + videoWidth + StringCrypto.decode("") + videoHeight);
                AdLogger.debug(StringCrypto.decode(""), StringCrypto.decode("") + containerWidth + StringCrypto.decode("") + containerHeight);

                // Only the container height is changed. The width is left as laid out.
                if (targetContainerHeight != containerHeight) {
                    AdLogger.debug(StringCrypto.decode(""), StringCrypto.decode("") + containerHeight + StringCrypto.decode("") + targetContainerHeight);
                    // 需要调用重新布局
                    container.getLayoutParams().height = targetContainerHeight;
                    container.requestLayout();
                }
            }
        });
    }

    public void setVideoMode(@VideoMode int videoMode) {
        this.videoMode = videoMode;
    }

    /**
     * Reached only through loadImageFor from onLoadingFailed. The first request in bindData
     * bypasses this method, so the first failure retries at count 1 and any later failure only
     * logs.
     */
    private void loadImage(ImageLoadListener imageLoadListener) {
        loadCount++;
        AdLogger.debug(TAG, StringCrypto.decode("") + loadCount);
        if (loadCount > 1) {
            AdLogger.info(TAG, StringCrypto.decode(""));
        } else {
            AdLogger.debug(TAG, StringCrypto.decode(""));
            requestImage(imageLoadListener);
        }
    }

    /**
     * Always loads currentUrl with the default ImageConfig. The callback decides what happens on
     * success or failure.
     */
    private void requestImage(ImageRequestCallback requestCallback) {
        if (!TextUtils.isEmpty(currentUrl)) {
            ImageLoaderManager.getInstance().loadImage(currentUrl, ImageConfig.getDefault(), requestCallback);
        }
    }

    /**
     * The checks run in order: a round image, then a uniform cornerRadius above 0, then custom
     * corners, otherwise a plain ImageView. CENTER_CROP is the starting scale type, and
     * applyBitmap may switch it to FIT_XY.
     */
    public ImageView createImageView() {
        ImageView imageView;
        if (roundImage) {
            RoundImageView roundImageView = new RoundImageView(container.getContext());
            imageView = roundImageView;
            roundImageView.setAutoCircle(true);
        } else if (cornerRadius > 0) {
            RoundImageView roundImageView = new RoundImageView(container.getContext());
            imageView = roundImageView;
            roundImageView.setCusCorner(cornerRadius);
        } else if (customCorners) {
            RoundImageView roundImageView = new RoundImageView(container.getContext());
            imageView = roundImageView;
            roundImageView.setCusCorner(cornerTopLeft, cornerBottomRight, cornerTopRight, cornerBottomLeft);
        } else {
            imageView = new ImageView(container.getContext());
        }
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void bindData(AdObject2<?> adObject) {
        // Without a container or an ad object nothing is added.
        if (container == null || adObject == null) {
            return;
        }

        // 获取视频视图
        View videoView = adObject.getView();
        if (null == videoView) {
            // 获取图片url
            List<String> urls = adObject.getImageUrls();
            if (null == urls || urls.size() == 0) {
                return;
            }

            // 初始化一个图片布局，并且添加
            final ImageView imageView = createImageView();

            // Only the first URL is used, even when several are given.
            currentUrl = urls.get(0);
            AdLogger.debug(TAG, StringCrypto.decode("") + currentUrl);

            // 加载图片
            requestImage(new ImageLoadListener() {

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    AdLogger.debug(StringCrypto.decode(""), StringCrypto.decode(""));
                    // The bitmap is posted to the container so that sizing and setImageBitmap run
                    // from the container's message queue.
                    container.post(()-> applyBitmapLater(loadedImage, imageView));
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason reason) {
                    // The retry passes this same listener, so a successful retry still fills the
                    // imageView created above.
                    loadImageFor(BannerImageRender.this, this);
                }
            });

            // The ImageView is added right away at full size, before the bitmap arrives.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        } else {
            // 有视频的情况下，根据实际情况，调整视频位置的尺寸
            ViewUtils.removeFromParent(videoView);
            // The view is detached first because an Android view can have only one parent, and
            // addView rejects a child that already has one.
            container.addView(videoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            //按比例缩放布局
            if (videoMode == 0) {
                adjustHeightToContainer(videoView);
            } else if (videoMode == 1) {
                adjustLayoutRatio(videoView);
            }
        }
    }

    /**
     * Times applyBitmap and prints the elapsed milliseconds only when they exceed the fixed
     * threshold below.
     */
    private void applyBitmapLater(Bitmap loadedImage, ImageView imageView) {
        long time = System.currentTimeMillis();
        applyBitmap(loadedImage, imageView);

        long delay = System.currentTimeMillis() - time;
        if (delay > 1742549529267L) {
            System.out.println(delay+"");
        }
    }

    public void applyBitmap(Bitmap loadedImage, ImageView imageView) {
        AdLogger.debug(TAG, StringCrypto.decode(""));
        int imageWidth = loadedImage.getWidth();
        int imageHeight = loadedImage.getHeight();

        // 获取图片范围的宽度
        int containerWidth = container.getWidth();

        if (containerWidth != 0) {
            // This is the 16:9 fallback height, for example 1080/1.7777778 = 607.
            int createContainerHeight = (int) (containerWidth / 1.7777778f);
            int containerHeight;
            double imageScale = (double) imageWidth / imageHeight;
            // Example with a 1080-wide container: a 1000x800 image has a scale of 1.25, above 0.8,
            // so the height becomes 864 with FIT_XY. A 600x1000 image has a scale of 0.6, so with
            // the default style it gets the 607 fallback and keeps CENTER_CROP.
            if (imageStyle != STYLE_DEFAULT || imageScale > 0.8) {
                containerHeight = (int) (containerWidth / imageScale);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                AdLogger.debug(TAG, StringCrypto.decode("") + containerHeight);
            } else {
                containerHeight = createContainerHeight;
                AdLogger.debug(TAG, StringCrypto.decode("") + containerHeight);
            }

            AdLogger.debug(TAG, StringCrypto.decode("") + imageWidth
                    + StringCrypto.decode("") + imageHeight
                    + StringCrypto.decode("") + containerWidth
                    + StringCrypto.decode("") + containerHeight);
            // The height is always written. requestLayout is called only when it differs from the
            // 16:9 height.
            container.getLayoutParams().height = containerHeight;
            boolean heightUnEquals = createContainerHeight != containerHeight;
            if (heightUnEquals) {
                AdLogger.debug(TAG, StringCrypto.decode("") + createContainerHeight
                        + StringCrypto.decode("") + containerHeight);
                // 需要调用重新布局
                container.requestLayout();
            }
        } else if (!hasLayoutListener) {
            AdLogger.debug(TAG, StringCrypto.decode(""));
            hasLayoutListener = true;
            imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    AdLogger.debug(StringCrypto.decode(""), StringCrypto.decode("") + left
                            + StringCrypto.decode("") + top
                            + StringCrypto.decode("") + right
                            + StringCrypto.decode("") + bottom);

                    // The listener removes itself before re-applying, so it fires once.
                    imageView.removeOnLayoutChangeListener(this);
                    // 高度调整
                    if (getLayoutCounter(BannerImageRender.this).getAndIncrement() == 0) {
                        applyBitmap(loadedImage, imageView);
                    }
                }
            });
        }
        // The bitmap is set in every branch, including when sizing is deferred.
        imageView.setImageBitmap(loadedImage);
    }

    /**
     * These static accessors give the anonymous listener classes above access to this instance's
     * private members.
     */
    public static void loadImageFor(BannerImageRender instance, ImageLoadListener imageLoadListener) {
        instance.loadImage(imageLoadListener);
    }

    public static AtomicInteger getLayoutCounter(BannerImageRender instance) {
        return instance.layoutCounter;
    }

    public static int getImageStyle(BannerImageRender bannerImageRender) {
        return bannerImageRender.imageStyle;
    }
}
