/*
 * Each call builds new options that cache ad images both in memory and on disk.
 */
package unnamed;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/** 广告图片的加载选项 */
public class ImageConfig {

    public static DisplayImageOptions getDefault() {
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
    }
}
