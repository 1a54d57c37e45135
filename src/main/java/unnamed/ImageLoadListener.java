package unnamed;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/** 广告图片加载回调：只需覆写关心的结果 */
public class ImageLoadListener extends SimpleImageLoadingListener implements ImageRequestCallback {
}
