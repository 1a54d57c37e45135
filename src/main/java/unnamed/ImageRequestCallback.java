package unnamed;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/** 广告图片请求的回调（Universal-Image-Loader 的加载回调） */
public interface ImageRequestCallback extends ImageLoadingListener {
}
