/*
 * On init, creates an sdk_download folder under the app cache directory and keeps its path.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/**
 * SDK 的下载目录：初始化时在应用缓存目录下建好。
 */
public class FileDownloader {

    private static File downloadDir;

    public static void init(Context context) {
        downloadDir = new File(context.getCacheDir(), "sdk_download");
        downloadDir.mkdirs();
    }
}
