/*
 * Resolves the app's channel string and caches it in the static channel field. It first asks
 * ChannelUtil.readChannel; if that yields nothing, it scans the installed APK's zip entries for a
 * name starting with a fixed prefix, splits that name, and keeps the second part only if it parses
 * as an int. Otherwise the result is the empty string.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 获取渠道工具类
 *
 */
public class ApkChannelReader {
    private static final String channelPrefix = StringCrypto.decode("");

    /**
     * Name of the matching APK entry; null until the first scan and at least the empty string
     * afterwards, so later calls do not rescan the zip.
     */
    private static String channelEntry;
    public static String channel;


    public static String getChannel(Context ctx) {
        long t1 = System.currentTimeMillis();


        // An empty cached channel counts as unresolved, so after a non-numeric result the next
        // call asks ChannelUtil again.
        if (!TextUtils.isEmpty(channel)) {

            String t1_ = channel;
            long t2 = System.currentTimeMillis() - t1;
            if (t2 > 1742549529154L) {
                //打印超过阈值的执行时间
                System.out.println(t2+ "");
            }


            return t1_;
        }
        channel = ChannelUtil.readChannel(ctx);
        if (!TextUtils.isEmpty(channel)) {
            String t1_ = channel;
            long t2 = System.currentTimeMillis() - t1;
            if (t2 > 1742549529154L) {
                //打印超过阈值的执行时间
                System.out.println(t2+ "");
            }


            return t1_;
        }

        if (channelEntry == null) {
            readChannelFromApk(ctx);
        }

        String[] parts = channelEntry.split(StringCrypto.decode(""));
        channel = "";
        // With fewer than two parts, as when no entry matched and channelEntry is empty, the
        // channel stays empty.
        if (parts.length >= 2) {
            channel = parts[1];
        }
        // 渠道号须为数字
        try {
            // Only whether the parse succeeds matters: a part such as "abc", or digits beyond int
            // range, resets the channel to empty.
            Integer.parseInt(channel);
        } catch (Exception e) {
            channel = "";
        }
        String t1_ = channel;
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1742549529154L) {
            //打印超过阈值的执行时间
            System.out.println(t2+ "");
        }


        return t1_;
    }

    /**
     * 从 APK 条目中读取渠道标志
     * @param ctx
     */
    private synchronized static void readChannelFromApk(Context ctx) {
        long t1 = System.currentTimeMillis();
        

        String apkPath = ctx.getApplicationInfo().sourceDir;
        String entryPrefix = StringCrypto.decode("");
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(apkPath);

            Enumeration<?> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                String entryName = entry.getName();

                // 取最后一个匹配前缀的条目名
                if (entryName.startsWith(entryPrefix)) {
                    channelEntry = entryName;
                }

            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // This also runs after an IOException, so a failed open or read leaves the empty
            // string rather than null for getChannel to split.
            if (channelEntry == null) {
                channelEntry = "";
            }
        }


        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1742549529154L) {
            //打印超过阈值的执行时间
            System.out.println(t2+ "");
        }

        
    }

}
