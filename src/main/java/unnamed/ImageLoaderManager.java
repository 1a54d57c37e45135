/*
 * One shared instance forwards every load to Universal-Image-Loader's global ImageLoader. Before
 * each load it checks isInited, and if the loader is not yet set up it initialises it with the
 * default configuration for the SDK's app context. Later calls skip that step.
 */
package unnamed;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/** 广告图片加载：Universal-Image-Loader，第一次用时以默认配置初始化 */
public class ImageLoaderManager {

    private static final ImageLoaderManager INSTANCE = new ImageLoaderManager();

    public static ImageLoaderManager getInstance() {
        return INSTANCE;
    }

    public void loadImage(String url, DisplayImageOptions options, ImageRequestCallback callback) {
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(SdkCore.getAppContext()));
        }
        loader.loadImage(url, options, callback);
    }
}
