package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FileUtils2 {
    /**
     * Compared against by isDifferentFromCached; it is set once when the class loads and is not
     * reassigned anywhere in this class.
     */
    private static String cachedName = StringCrypto.decode("");
    /**
     * Placed before and after a second decoded segment when readExternalText and writeExternalText
     * build their external-storage path, so both resolve the same file for a given fileName. No
     * separator is inserted between the pieces, so any separator has to come from the segments
     * themselves.
     */
    public static final String storageSegment = StringCrypto.decode("");
    public static final String secondaryText = StringCrypto.decode("");

    /**
     * Returns the absolute paths of regular files directly inside pathName; subdirectories are
     * skipped and not descended into. A missing path or a non-directory gives null, while a caught
     * exception gives the list gathered so far, so callers have to handle both null and a possibly
     * empty list.
     */
    public static ArrayList<String> listFilePaths(String pathName) {
        long start = System.currentTimeMillis();
        ArrayList<String> fileList = new ArrayList<>();
        try{
            java.io.File folder = new java.io.File(pathName);
            if (folder.exists() && folder.isDirectory()) {
                java.io.File[] files = folder.listFiles();
                // If listFiles returns null, reading files.length throws a NullPointerException,
                // which the catch below absorbs, and the method then returns the empty list.
                for (int i = 0;i<files.length;i++) {
                    if (files[i].isFile()) {
                        fileList.add(files[i].getAbsolutePath());
                    }
                }
                return fileList;
            }
            return null;
        }catch (Exception ex){
            ex.printStackTrace();
        } finally {
            long time = System.currentTimeMillis()-start;
            if (time>1742549539264L)
            System.out.println(time + "");
        }
        return fileList;
    }
    /**
     * Reports whether opening fileName from the app's assets succeeds: bExist turns true only
     * after am.open returns without throwing, and the stream is closed again straight away in the
     * finally block, so nothing is read.
     */
    public static boolean assetExists(Context context, String fileName) {
        long start = System.currentTimeMillis();
        InputStream is = null;
        boolean bExist = false;
        try {
            AssetManager am = context.getAssets();
            if (am != null) {
                is = am.open(fileName);
            }
            bExist = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The asset name is logged after the check, whatever its outcome.
        Log.i(StringCrypto.decode(""), StringCrypto.decode("") + fileName);
        long time = System.currentTimeMillis()-start;
        if (time>1742549539264L)
        System.out.println(time + "");
        return bExist;
    }
    /**
     * Looks up a MediaStore Files row whose selection takes fileName as its only argument and
     * returns that row's content URI, built from its id. When no row matches, it inserts a new row
     * holding the name, a second fixed value and a relative path under the Documents directory,
     * and returns the inserted URI. Any exception gives null.
     */
    public static Uri getOrCreateFileUri(Context context, String fileName) {
        long start = System.currentTimeMillis();
        ContentResolver resolver = context.getContentResolver();
        // The collection URI is chosen by SDK level, and the same choice is made again when the
        // row URI is built below, so the query and the returned URI use matching arguments.
        Uri collectionUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? MediaStore.Files.getContentUri(StringCrypto.decode(""))
                : MediaStore.Files.getContentUri(StringCrypto.decode(""));
        Cursor cursor = null;
        try {
            cursor = resolver.query(
                    collectionUri,
                    new String[]{
                            StringCrypto.decode(""),
                            StringCrypto.decode("")
                    },
                    StringCrypto.decode(""),
                    new String[]{fileName},
                    null
            );
            // When several rows share the name, only the first one the cursor yields is used.
            if (cursor != null && cursor.moveToFirst()) {
                long fileId = cursor.getLong(cursor.getColumnIndex(StringCrypto.decode("")));
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                        ? MediaStore.Files.getContentUri(StringCrypto.decode(""), fileId)
                        : MediaStore.Files.getContentUri(StringCrypto.decode(""), fileId);
            } else {
                // Insert branch: the row is created here, so calling this method for a name that
                // does not exist yet leaves a new, empty entry behind.
                ContentValues values = new ContentValues();
                values.put(StringCrypto.decode(""), fileName);
                values.put(StringCrypto.decode(""), StringCrypto.decode(""));
                // From Android Q on, the relative-path value places the file in Documents plus a
                // fixed subfolder; the older branch writes the same shape of value under a
                // separately decoded key.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    values.put(StringCrypto.decode(""),
                            Environment.DIRECTORY_DOCUMENTS + File.separator + StringCrypto.decode(""));
                } else {
                    values.put(StringCrypto.decode(""),
                            Environment.DIRECTORY_DOCUMENTS + File.separator + StringCrypto.decode(""));
                }
                // insert can return null, which is passed straight back to the caller like the
                // catch path.
                return resolver.insert(collectionUri, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // The cursor is closed on every exit, including the two returns inside the try block.
            if (cursor != null) {
                cursor.close();
            }
            long time = System.currentTimeMillis()-start;
            if (time>1742549539265L)
            System.out.println(time + "");
        }
    }
    /**
     * Reads the whole file at external storage root plus the two segments plus fileName, decodes
     * it as UTF-8 and returns it. An unreadable or missing file, or an IOException, yields ""
     * instead of null.
     */
    public static String readExternalText(Context context, String fileName) {
        long start = System.currentTimeMillis();
        FileInputStream fis = null;
        try {
            String externalDir = Environment.getExternalStorageDirectory().getPath();
            String filePath = externalDir + storageSegment + StringCrypto.decode("") + storageSegment + fileName;
            File file = new File(filePath);
            // Parent directories are created even on this read, so the folder exists afterwards
            // whether or not the file itself does.
            File parentDir = file.getParentFile();
            if (parentDir != null && !parentDir.exists()) {
                parentDir.mkdirs();
            }
            if (file.canRead()) {
                fis = new FileInputStream(file);
                // The buffer is sized from file.length() at this moment, cast to int, and a single
                // read call is made into it.
                byte[] content = new byte[(int) file.length()];
                fis.read(content);
                String fileContent = new String(content, StandardCharsets.UTF_8);
                // Path and full content are handed to AdLogger.log before returning.
                AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + filePath + StringCrypto.decode("") + fileContent);
                return fileContent;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long time = System.currentTimeMillis()-start;
            if (time>1742549539265L)
            System.out.println(time + "");
        }
        return "";
    }
    /**
     * Delegates to getTotalSize with no filter, so a directory is summed recursively; the two
     * methods call each other once per directory level.
     */
    public static long getFileSize(File file) {
        long start = System.currentTimeMillis();
        long result = getTotalSize(file, null);
        long time = System.currentTimeMillis()-start;
        if (time>1742549539264L)
        System.out.println(time + "");
        return result;
    }
    /**
     * Thin wrapper over readExternalText; it returns "" in every case where that method does.
     */
    public static String readExternalTextFile(Context context, String fileName) {
        long start = System.currentTimeMillis();
        String text = readExternalText(context, fileName);
        long time = System.currentTimeMillis()-start;
        if (time>1742549539265L)
        System.out.println(time + "");
        return text;
    }
    /**
     * Writes content to path, appending when append is true and truncating otherwise, after
     * creating missing parent directories and an empty file. An IOException is printed and
     * swallowed, so the caller gets no signal of failure. FileWriter encodes with the platform
     * default charset, which is UTF-8 on Android.
     */
    public static void writeTextFile(String path, String content, boolean append) {
        long start = System.currentTimeMillis();
        FileWriter writer = null;
        try {
            File file = new File(path);
            File parentDir = file.getParentFile();
            if (parentDir != null) {
                parentDir.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            writer = new FileWriter(path, append);
            writer.write(content);
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            long time = System.currentTimeMillis()-start;
            if (time>1742549539265L)
            System.out.println(time + "");
        }
    }
    /**
     * Gzips data into a new byte array. The GZIP stream must be closed before toByteArray is read,
     * because close finishes the deflater and writes the trailer; that is why the result is taken
     * only after the finally block has run.
     */
    public static byte[] gzipCompress(byte[] data) {
        long start = System.currentTimeMillis();
        ByteArrayOutputStream byteStream = null;
        GZIPOutputStream gzipStream = null;
        try {
            byteStream = new ByteArrayOutputStream();
            gzipStream = new GZIPOutputStream(byteStream);
            gzipStream.write(data);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (gzipStream != null) {
                try {
                    gzipStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (byteStream != null) {
                try {
                    byteStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // byteStream is non-null once its constructor has run, so after a write failure whatever
        // bytes reached it are still returned; null comes back only if creating the streams failed
        // before that.
        byte[] result = byteStream != null ? byteStream.toByteArray() : null;
        long time = System.currentTimeMillis()-start;
        if (time>1742549539265L)
        System.out.println(time + "");
        return result;
    }
    /**
     * Combines the first two bytes big-endian into one int: {0x1F, 0x8B} gives 0x1F00 | 0x8B =
     * 8075. The array must hold at least two bytes, or an ArrayIndexOutOfBoundsException is
     * thrown.
     */
    public static int readUnsignedShort(byte[] bytes) {
        long start = System.currentTimeMillis();
        int result = (bytes[0] << 8) | (bytes[1] & 0xFF);
        long time = System.currentTimeMillis()-start;
        if (time>1742549539265L)
        System.out.println(time + "");
        return result;
    }
    /**
     * Copies sourcePath to destPath byte for byte, replacing any existing destination content. It
     * returns quietly when the source is missing or the destination cannot be created, and
     * failures during the copy itself are swallowed, so there is no result to check.
     */
    public static void copyFile(String sourcePath, String destPath) {
        long start = System.currentTimeMillis();
        File sourceFile = new File(sourcePath);
        if (!sourceFile.exists()) {
            long time = System.currentTimeMillis()-start;
            if (time>1742549539264L)
            System.out.println(time + "");
            return;
        }
        File destFile = new File(destPath);
        if (!destFile.exists()) {
            // Precondition: destPath needs a parent directory component, because getParentFile is
            // null for a bare name and this call sits outside any try block.
            destFile.getParentFile().mkdirs();
            try {
                destFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
                long time = System.currentTimeMillis()-start;
                if (time>1742549539264L)
                System.out.println(time + "");
                return;
            }
        }
        InputStream inStream = null;
        OutputStream outStream = null;
        try {
            inStream = new FileInputStream(sourceFile);
            outStream = new FileOutputStream(destFile);
            byte[] buffer = new byte[4096];
            int length;
            // The loop stops at end of stream, when read returns -1; with a non-empty buffer a
            // blocking read does not return 0.
            while ((length = inStream.read(buffer)) > 0) {
                outStream.write(buffer, 0, length);
            }
        } catch (Exception e) {
            // copy failures are ignored
        } finally {
            // If opening either stream threw, the matching close throws a NullPointerException,
            // which these empty catches absorb; each close has its own try so one failure does not
            // skip the other.
            try {
                inStream.close();
            } catch (Exception ex) {
            }
            try {
                outStream.flush();
                outStream.close();
            } catch (Exception ex) {
            }
        }
        long time = System.currentTimeMillis()-start;
        if (time>1742549539264L)
        System.out.println(time + "");
    }
    /**
     * Single funnel for overwriteStoredText and appendStoredText; it passes every argument through
     * to writeExternalText and returns its result.
     */
    private static boolean writeStoredText(Context context, String fileName, String content, boolean append, String delimiter) {
        long start = System.currentTimeMillis();
        boolean written = writeExternalText(context, fileName, content, append, delimiter);
        long time = System.currentTimeMillis()-start;
        if (time>1742549539265L)
        System.out.println(time + "");
        return written;
    }
    /**
     * Queries one column of the row at fileUri and returns its string value from the first row, or
     * null when the cursor is null or empty. Exceptions from the query are not caught here and
     * reach the caller.
     */
    private static String queryDisplayName(Context context, Uri fileUri) {
        long start = System.currentTimeMillis();
        String displayName = null;
        Cursor cursor = null;
        try {
            String[] columns = {StringCrypto.decode("")};
            cursor = context.getContentResolver().query(fileUri, columns, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                displayName = cursor.getString(cursor.getColumnIndex(StringCrypto.decode("")));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            long time = System.currentTimeMillis()-start;
            if (time>1742549539265L)
            System.out.println(time + "");
        }
        return displayName;
    }
    /**
     * Removes everything from the last dot onward: "a.b.txt" becomes "a.b" and ".hidden" becomes
     * "". The dot is searched across the whole string, so a dot in a directory name counts too.
     * Null, empty and dotless inputs are returned unchanged.
     */
    public static String stripExtension(String fileName) {
        long start = System.currentTimeMillis();
        if (fileName != null && fileName.length() > 0) {
            int dotIndex = fileName.lastIndexOf('.');
            if (dotIndex > -1 && dotIndex < fileName.length()) {
                String baseName = fileName.substring(0, dotIndex);
                long time = System.currentTimeMillis()-start;
                if (time>1742549539265L)
                System.out.println(time + "");
                return baseName;
            }
        }
        long time = System.currentTimeMillis()-start;
        if (time>1742549539265L)
        System.out.println(time + "");
        return fileName;
    }
    /**
     * Deletes the single fixed-name file inside directoryPath, the same name
     * createDirWithChildFile creates. The boolean from delete is ignored, so the caller cannot
     * tell whether anything was removed.
     */
    public static void deleteChildFile(String directoryPath) {
        long start = System.currentTimeMillis();
        File childFile = new File(directoryPath, StringCrypto.decode(""));
        if (childFile.exists()) {
            try {
                childFile.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long time = System.currentTimeMillis()-start;
        if (time>1742549539264L)
        System.out.println(time + "");
    }
    /**
     * Copies until read returns -1 and returns the number of bytes copied; the int total wraps
     * once more than Integer.MAX_VALUE bytes pass. Neither stream is flushed or closed here, so
     * the caller owns both.
     */
    public static int copyStream(InputStream inStream, OutputStream outStream) throws IOException {
        long start = System.currentTimeMillis();
        byte[] buffer = new byte[4096];
        int totalBytes = 0;
        int bytesRead;
        while (-1 != (bytesRead = inStream.read(buffer))) {
            outStream.write(buffer, 0, bytesRead);
            totalBytes += bytesRead;
        }
        long time = System.currentTimeMillis()-start;
        if (time>1742549539265L)
        System.out.println(time + "");
        return totalBytes;
    }
    /**
     * Decodes the whole stream with the named encoding through copyChars. An unsupported encoding
     * or a read failure gives null. Closing the reader in finally also closes inStream, so callers
     * cannot reuse the stream afterwards.
     */
    public static String readStreamAsString(InputStream inStream, String encoding) {
        long start = System.currentTimeMillis();
        InputStreamReader reader = null;
        try {
            StringWriter writer = new StringWriter();
            reader = new InputStreamReader(inStream, encoding);
            copyChars(reader, writer);
            return writer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long time = System.currentTimeMillis()-start;
            if (time>1742549539264L)
            System.out.println(time + "");
        }
        return null;
    }
    /**
     * Copies an asset into the private directory that prepareCacheFile sets up and returns that
     * file's path. If the asset cannot be opened, null is returned, since the path is only
     * assigned after open succeeds; a failure later in the copy still returns the path of a partly
     * written file.
     */
    public static String copyAssetToCacheFile(Context context, String fileName) {
        long start = System.currentTimeMillis();
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        String cacheFilePath = null;
        try {
            inputStream = context.getAssets().open(fileName);
            cacheFilePath = prepareCacheFile(context, fileName);
            outputStream = new FileOutputStream(new File(cacheFilePath));
            byte[] buffer = new byte[1024];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
                outputStream.flush();
            }
            // The close in finally repeats this one; a second close on a FileOutputStream has no
            // effect, so it only matters when the copy threw before reaching here.
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                long time = System.currentTimeMillis()-start;
                if (time>1742549539264L)
                System.out.println(time + "");
            }
        }
        return cacheFilePath;
    }
    /**
     * Returns a File for filePath that exists afterwards as long as creation succeeds. With
     * preserveExisting false, an existing file is deleted and recreated empty; with true, an
     * existing file is left as is. In both cases a missing file is created along with its parent
     * directories.
     */
    public static File prepareFile(String filePath, boolean preserveExisting) {
        long start = System.currentTimeMillis();
        File targetFile = new File(filePath);
        if (!preserveExisting) {
            if (targetFile.exists()) {
                targetFile.delete();
            } else {
                // Only checked when the main file is absent, so this sibling, named filePath plus
                // a fixed suffix, is kept whenever the main file was present and deleted instead.
                File cacheFile = new File(filePath + StringCrypto.decode(""));
                if (cacheFile.exists()) {
                    cacheFile.delete();
                }
            }
        }
        if (!targetFile.exists()) {
            try {
                File parentDir = targetFile.getParentFile();
                if (parentDir != null && !parentDir.exists()) {
                    parentDir.mkdirs();
                }
                targetFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long time = System.currentTimeMillis()-start;
        if (time>1742549539264L)
        System.out.println(time + "");
        return targetFile;
    }
    /**
     * True only when a file existed and File.delete succeeded; null, blank and missing paths give
     * false. A non-empty directory also gives false, because File.delete cannot remove it.
     */
    public static boolean deleteFile(String filePath) {
        long start = System.currentTimeMillis();
        boolean deleted = false;
        if (filePath != null && !"".equals(filePath.trim())) {
            File file = new File(filePath);
            if (file.exists()) {
                deleted = file.delete();
            }
        }
        long time = System.currentTimeMillis()-start;
        if (time>1742549539264L)
        System.out.println(time + "");
        return deleted;
    }
    /**
     * Writes text into the MediaStore row for fileName, found or created through
     * getOrCreateFileUri, and returns true once the channel write returns. In append mode the
     * delimiter is added after the content; in overwrite mode the channel is truncated to zero
     * first, so shorter new content leaves no tail of the old text.
     */
    private static boolean writeMediaStoreText(Context context, String fileName, String content, boolean append, String delimiter) {
        long start = System.currentTimeMillis();
        Uri fileUri = getOrCreateFileUri(context, fileName);
        if (fileUri == null) {
            long time = System.currentTimeMillis()-start;
            if (time>1742549539265L)
            System.out.println(time + "");
            return false;
        }
        // The display-name query runs only when AdLogger is enabled, so it costs nothing
        // otherwise.
        if (AdLogger.isEnabled()) {
            String displayName = queryDisplayName(context, fileUri);
            AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + displayName + StringCrypto.decode("") + fileUri.toString());
        }
        OutputStream outputStream = null;
        FileChannel fileChannel = null;
        try {
            if (append) {
                outputStream = context.getContentResolver().openOutputStream(fileUri, StringCrypto.decode(""));
                content = content + delimiter;
            } else {
                outputStream = context.getContentResolver().openOutputStream(fileUri, StringCrypto.decode(""));
            }
            if (outputStream != null) {
                // Requires the resolver to hand back a FileOutputStream; any other stream type
                // throws a ClassCastException, which the IOException catch does not cover.
                fileChannel = ((FileOutputStream) outputStream).getChannel();
                if (!append) {
                    fileChannel.truncate(0);
                }
                // getBytes uses the default charset, UTF-8 on Android, and the single write call
                // is assumed to take the whole buffer.
                fileChannel.write(ByteBuffer.wrap(content.getBytes()));
                return true;
            }
            return false;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing the FileOutputStream also closes its channel, so the later channel close is
            // a harmless second close.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long time = System.currentTimeMillis()-start;
            if (time>1742549539265L)
            System.out.println(time + "");
        }
        return false;
    }
    /**
     * Replaces outputFile with every byte of inStream and returns true, or false on an
     * IOException. The input stream stays open for the caller. Flush and a descriptor sync run in
     * the inner finally, so whatever was written reaches the disk even when the loop fails
     * partway, before that failure surfaces as false.
     */
    public static boolean copyStreamToFile(InputStream inStream, File outputFile) {
        long start = System.currentTimeMillis();
        try {
            if (outputFile.exists()) {
                outputFile.delete();
            }
            FileOutputStream outStream = new FileOutputStream(outputFile);
            try {
                byte[] buffer = new byte[4096];
                int bytesRead;
                // Only -1 ends the loop; a zero-byte read simply goes round again.
                while ((bytesRead = inStream.read(buffer)) >= 0) {
                    outStream.write(buffer, 0, bytesRead);
                }
            } finally {
                outStream.flush();
                try {
                    outStream.getFD().sync();
                } catch (IOException e) {
                    // syncing to disk is best effort
                }
                outStream.close();
            }
        } catch (IOException e) {
            return false;
        } finally {
            long time = System.currentTimeMillis()-start;
            if (time>1742549539264L)
            System.out.println(time + "");
        }
        return true;
    }
    /**
     * Creates an empty file at filePath together with missing parent directories. It returns false
     * when the file exists and overwriteExisting is false, when the path ends with a separator,
     * when parent creation fails, or when createNewFile fails or throws; with overwriteExisting
     * true an existing file is deleted first. Each exit prints a decoded message around the path.
     */
    public static boolean createFileIfAbsent(String filePath, boolean overwriteExisting) {
        long start = System.currentTimeMillis();
        File targetFile = new File(filePath);
        if (targetFile.exists()) {
            if (!overwriteExisting) {
                System.out.println(StringCrypto.decode("") + filePath + StringCrypto.decode(""));
                long time = System.currentTimeMillis()-start;
                if (time>1742549539264L)
                System.out.println(time + "");
                return false;
            }
            targetFile.delete();
        }
        if (filePath.endsWith(File.separator)) {
            System.out.println(StringCrypto.decode("") + filePath + StringCrypto.decode(""));
            long time = System.currentTimeMillis()-start;
            if (time>1742549539264L)
            System.out.println(time + "");
            return false;
        }
        // Precondition: filePath needs a parent component, since getParentFile returns null for a
        // bare name and this call would then throw.
        if (!targetFile.getParentFile().exists()) {
            System.out.println(StringCrypto.decode(""));
            // mkdirs reports failure by returning false rather than throwing, which is why its
            // result is checked here.
            boolean dirsCreated = targetFile.getParentFile().mkdirs();
            if (!dirsCreated) {
                System.out.println(StringCrypto.decode(""));
                long time = System.currentTimeMillis()-start;
                if (time>1742549539264L)
                System.out.println(time + "");
                return false;
            }
        }
        try {
            if (!targetFile.createNewFile()) {
                System.out.println(StringCrypto.decode("") + filePath + StringCrypto.decode(""));
                long time = System.currentTimeMillis()-start;
                if (time>1742549539264L)
                System.out.println(time + "");
                return false;
            }
            System.out.println(StringCrypto.decode("") + filePath + StringCrypto.decode(""));
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println(StringCrypto.decode("") + filePath + StringCrypto.decode(""));
            long time = System.currentTimeMillis()-start;
            if (time>1742549539264L)
            System.out.println(time + "");
            return false;
        }
        long time = System.currentTimeMillis()-start;
        if (time>1742549539264L)
        System.out.println(time + "");
        return true;
    }
    /**
     * Opens path and reads it through readTextWithBom, which chooses a charset from any byte-order
     * mark. A missing file gives "". readTextWithBom closes its reader and with it fis, so the
     * close in finally is a second close.
     */
    public static String readFileText(String path) {
        long start = System.currentTimeMillis();
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(path);
            return readTextWithBom(fis);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long time = System.currentTimeMillis()-start;
            if (time>1742549539265L)
            System.out.println(time + "");
        }
    }
    /**
     * Byte totals for the external storage volume, filled only by getStorageStats; both fields are
     * plain public values with no validation.
     */
    public static class StorageStats {
        public long totalBytes;
        public long availableBytes;
    }
    /**
     * Returns total and available bytes of external storage when its state equals a decoded value,
     * otherwise null; an IllegalArgumentException from StatFs also gives null. Each total is
     * blocks times block size, for example 1,000,000 blocks of 4096 bytes give 4,096,000,000
     * bytes, which fits because the int getters are widened to long before multiplying.
     */
    public static StorageStats getStorageStats() {
        long start = System.currentTimeMillis();
        String state = Environment.getExternalStorageState();
        if (state.equals(StringCrypto.decode(""))) {
            File externalStorage = Environment.getExternalStorageDirectory();
            try {
                StatFs statFs = new StatFs(externalStorage.getPath());
                long blockSize = statFs.getBlockSize();
                long blockCount = statFs.getBlockCount();
                long availableBlocks = statFs.getAvailableBlocks();
                statFs.getFreeBlocks();
                StorageStats stats = new StorageStats();
                stats.totalBytes = blockCount * blockSize;
                stats.availableBytes = availableBlocks * blockSize;
                long time = System.currentTimeMillis()-start;
                if (time>1742549539264L)
                System.out.println(time + "");
                return stats;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        long time = System.currentTimeMillis()-start;
        if (time>1742549539264L)
        System.out.println(time + "");
        return null;
    }
    /**
     * Hands the append to TaskExecutor2.execute and returns at once, so the write may still be
     * pending when the caller continues. Failures are only printed by writeTextFile, and the order
     * of several async appends is whatever that executor gives.
     */
    public static void appendTextFileAsync(final String path, final String content) {
        long start = System.currentTimeMillis();
        TaskExecutor2.execute(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                writeTextFile(path, content, true);
                long time = System.currentTimeMillis()-start;
                if (time>1742549539263L)
                System.out.println(time + "");
            }
        });
        long time = System.currentTimeMillis()-start;
        if (time>1742549539265L)
        System.out.println(time + "");
    }
    /**
     * Extracts the zip at zipFilePath under destDir, creating directories as needed and
     * overwriting existing files. Entries with an empty name, entries containing a decoded
     * substring, and entries resolving outside destDir are skipped. Unlike most methods here it
     * lets exceptions propagate to the caller.
     */
    public static void unzipFile(String zipFilePath, String destDir) throws Exception {
        long start = System.currentTimeMillis();
        BufferedOutputStream bos;
        ZipFile zipFile = new ZipFile(zipFilePath);
        // baseDir is the containment root that isInsideDir compares each entry's canonical path
        // against.
        File baseDir = new File(destDir + File.separator);
        Enumeration<? extends ZipEntry> entries = zipFile.entries();
        while (entries.hasMoreElements()) {
            ZipEntry entry = entries.nextElement();
            String entryName = entry.getName();
            if (!TextUtils.isEmpty(entryName) && !entryName.contains(StringCrypto.decode(""))) {
                String outputPath = destDir + File.separator + entryName;
                // Canonical paths resolve "..", so an entry such as "../x" ends up outside baseDir
                // and is skipped instead of written.
                if (!isInsideDir(baseDir, new File(outputPath))) {
                    continue;
                }
                if (entry.isDirectory()) {
                    File dir = new File(outputPath);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                } else {
                    // outputPath always contains a separator, because destDir plus a separator
                    // comes before the entry name, so lastIndexOf here never returns -1.
                    String dirPath = outputPath.substring(0, outputPath.lastIndexOf(File.separator));
                    File dir = new File(dirPath);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    bos = new BufferedOutputStream(new FileOutputStream(destDir + File.separator + entryName));
                    BufferedInputStream bis = new BufferedInputStream(zipFile.getInputStream(entry));
                    int bytesRead;
                    byte[] buffer = new byte[1024];
                    while ((bytesRead = bis.read(buffer)) != -1) {
                        bos.write(buffer, 0, bytesRead);
                    }
                    bos.close();
                }
            }
        }
        zipFile.close();
        long time = System.currentTimeMillis()-start;
        if (time>1742549539265L)
        System.out.println(time + "");
    }
    /**
     * True when target's canonical path lies under baseDir or equals it. A separator is appended
     * to the base so that /data/app does not match /data/apple; the second test accepts the base
     * itself, since /data/app plus "/" equals /data/app/.
     */
    private static boolean isInsideDir(File baseDir, File target) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        String targetPath = target.getCanonicalPath();
        return targetPath.startsWith(basePath) || (targetPath + File.separator).equals(basePath);
    }
    /**
     * Chooses a unit by thresholds on a size in KB: 1024^3 KB and up, 1024^2 KB and up, 1024 KB
     * and up, or the raw number, each with its own decoded format string. For example 5,242,880 KB
     * is divided by 1024 * 1024 to 5.0 and, being not above 100, takes the second format of that
     * branch.
     */
    public static String formatFileSize(long sizeInKB) {
        long start = System.currentTimeMillis();
        if (sizeInKB >= 1024L * 1024L * 1024L) {
            String result = String.format(StringCrypto.decode(""),
                    (float) sizeInKB / (1024 * 1024 * 1024));
            long time = System.currentTimeMillis()-start;
            if (time>1742549539264L)
            System.out.println(time + "");
            return result;
        }
        if (sizeInKB >= 1024L * 1024L) {
            float size = (float) sizeInKB / (1024 * 1024);
            String result = size > 100 ?
                    String.format(StringCrypto.decode(""), size) :
                    String.format(StringCrypto.decode(""), size);
            long time = System.currentTimeMillis()-start;
            if (time>1742549539264L)
            System.out.println(time + "");
            return result;
        }
        if (sizeInKB >= 1024L) {
            float size = (float) sizeInKB / 1024;
            String result = size > 100 ?
                    String.format(StringCrypto.decode(""), size) :
                    String.format(StringCrypto.decode(""), size);
            long time = System.currentTimeMillis()-start;
            if (time>1742549539264L)
            System.out.println(time + "");
            return result;
        }
        String result = String.format(StringCrypto.decode(""), sizeInKB);
        long time = System.currentTimeMillis()-start;
        if (time>1742549539264L)
        System.out.println(time + "");
        return result;
    }
    /**
     * Returns the text before the last '/', or "" when there is none. "/file" also gives "" and
     * "a/b/" gives "a/b". Only '/' is searched, not File.separator.
     */
    public static String getParentPath(String filePath) {
        long start = System.currentTimeMillis();
        int lastSlashIndex = filePath.lastIndexOf('/');
        if (lastSlashIndex != -1) {
            String parentPath = filePath.substring(0, lastSlashIndex);
            long time = System.currentTimeMillis()-start;
            if (time>1742549539264L)
            System.out.println(time + "");
            return parentPath;
        }
        long time = System.currentTimeMillis()-start;
        if (time>1742549539264L)
        System.out.println(time + "");
        return "";
    }
    /**
     * Overwrite path of writeStoredText; the empty delimiter has no effect, because
     * writeExternalText adds the delimiter only in append mode.
     */
    public static boolean overwriteStoredText(Context context, String fileName, String content) {
        long start = System.currentTimeMillis();
        boolean result = writeStoredText(context, fileName, content, false, "");
        long time = System.currentTimeMillis()-start;
        if (time>1742549539265L)
        System.out.println(time + "");
        return result;
    }
    /**
     * A null path makes the File constructor throw a NullPointerException, which is caught here
     * and reported as false.
     */
    public static boolean fileExists(String filePath) {
        long start = System.currentTimeMillis();
        boolean exists = false;
        try {
            exists = new File(filePath).exists();
        } catch (Exception e) {
            exists = false;
        }
        long time = System.currentTimeMillis()-start;
        if (time>1742549539264L)
        System.out.println(time + "");
        return exists;
    }
    /**
     * Reads at most the first 128 bytes of a raw resource in one read call, decodes them with the
     * default charset and trims surrounding whitespace. Longer resources are cut at that read. A
     * null context, an empty resource, or any Throwable, including an unknown resource id, gives
     * null.
     */
    public static String readRawResource(Context context, int resourceId) {
        long start = System.currentTimeMillis();
        if (context == null) {
            long time = System.currentTimeMillis()-start;
            if (time>1742549539264L)
            System.out.println(time + "");
            return null;
        }
        String result = null;
        InputStream inputStream = null;
        try {
            inputStream = context.getResources().openRawResource(resourceId);
            if (inputStream != null) {
                byte[] buffer = new byte[128];
                int bytesRead = inputStream.read(buffer);
                if (bytesRead > 0) {
                    result = new String(buffer, 0, bytesRead).trim();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long time = System.currentTimeMillis()-start;
            if (time>1742549539264L)
            System.out.println(time + "");
        }
        return result;
    }
    /**
     * The delimiter is added after the content by writeExternalText, so two calls produce
     * content1, delimiter, content2, delimiter in the file.
     */
    public static boolean appendStoredText(Context context, String fileName, String content, String delimiter) {
        long start = System.currentTimeMillis();
        boolean result = writeStoredText(context, fileName, content, true, delimiter);
        long time = System.currentTimeMillis()-start;
        if (time>1742549539265L)
        System.out.println(time + "");
        return result;
    }
    /**
     * Overwrites filePath with content in the default charset. Parent directories are not created,
     * so a missing folder ends in a printed exception and no file.
     */
    public static void writeStringToFile(String filePath, String content) {
        long start = System.currentTimeMillis();
        try {
            FileOutputStream fos = new FileOutputStream(filePath);
            fos.write(content.getBytes());
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long time = System.currentTimeMillis()-start;
        if (time>1742549539265L)
        System.out.println(time + "");
    }
    /**
     * Parses an APK file that need not be installed and loads its icon. sourceDir and
     * publicSourceDir are set to the archive path because loadIcon reads the resources from there.
     * Returns null when the archive cannot be parsed or when loading the icon runs out of memory.
     */
    public static Drawable loadApkIcon(Context context, String apkPath) {
        long start = System.currentTimeMillis();
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = packageManager.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
        if (packageInfo != null) {
            ApplicationInfo appInfo = packageInfo.applicationInfo;
            appInfo.sourceDir = apkPath;
            appInfo.publicSourceDir = apkPath;
            try {
                Drawable icon = appInfo.loadIcon(packageManager);
                long time = System.currentTimeMillis()-start;
                if (time>1742549539264L)
                System.out.println(time + "");
                return icon;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                long time = System.currentTimeMillis()-start;
                if (time>1742549539264L)
                System.out.println(time + "");
                return null;
            }
        }
        long time = System.currentTimeMillis()-start;
        if (time>1742549539264L)
        System.out.println(time + "");
        return null;
    }
    /**
     * prepareFile with false deletes any old file first, so data replaces it entirely. Returns
     * true only when write, flush and close all completed; every failure is printed and gives
     * false.
     */
    public static boolean writeBytesToFile(byte[] data, String filePath) {
        long start = System.currentTimeMillis();
        boolean success = false;
        try {
            File file = prepareFile(filePath, false);
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(data);
            fos.flush();
            fos.close();
            success = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long time = System.currentTimeMillis()-start;
        if (time>1742549539264L)
        System.out.println(time + "");
        return success;
    }
    /**
     * Returns the text after the last dot, or "" when there is none: "a.tar.gz" gives "gz" and
     * "name." gives "". A null fileName throws a NullPointerException.
     */
    public static String getFileExtension(String fileName) {
        long start = System.currentTimeMillis();
        int dotIndex = fileName.lastIndexOf('.');
        if (dotIndex != -1) {
            String extension = fileName.substring(dotIndex + 1, fileName.length());
            long time = System.currentTimeMillis()-start;
            if (time>1742549539264L)
            System.out.println(time + "");
            return extension;
        }
        long time = System.currentTimeMillis()-start;
        if (time>1742549539264L)
        System.out.println(time + "");
        return "";
    }
    /**
     * Copies an asset into the app's private files directory under the same name and returns that
     * path; mode 0 is Context.MODE_PRIVATE, which replaces existing content. The path is returned
     * even when the copy failed. fileName must not contain a path separator, since openFileOutput
     * throws IllegalArgumentException for one and that exception is not caught here.
     */
    public static String copyAssetToFilesDir(Context context, String fileName) {
        long start = System.currentTimeMillis();
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            inputStream = context.getAssets().open(fileName);
            outputStream = context.openFileOutput(fileName, 0);
            byte[] buffer = new byte[1024];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
                outputStream.flush();
            }
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        String result = new File(context.getFilesDir(), fileName).getPath();
        long time = System.currentTimeMillis()-start;
        if (time>1742549539264L)
        System.out.println(time + "");
        return result;
    }
    /**
     * Returns the text after the last dot when a dot exists and is not the final character, and
     * the input unchanged otherwise, so "readme" gives "readme" and "a." gives "a.".
     * getFileExtension returns "" in those same cases.
     */
    public static String getFileExtensionOrName(String filePath) {
        long start = System.currentTimeMillis();
        if (filePath != null && filePath.length() > 0) {
            int dotIndex = filePath.lastIndexOf('.');
            if (dotIndex > -1 && dotIndex < filePath.length() - 1) {
                String extension = filePath.substring(dotIndex + 1);
                long time = System.currentTimeMillis()-start;
                if (time>1742549539265L)
                System.out.println(time + "");
                return extension;
            }
        }
        long time = System.currentTimeMillis()-start;
        if (time>1742549539265L)
        System.out.println(time + "");
        return filePath;
    }
    /**
     * Compresses a non-recycled bitmap to filePath at quality 100 after prepareFile has cleared
     * any old file. The quality value is ignored by lossless formats such as PNG. The result is
     * compress's own return value; null or recycled bitmaps give false without touching the file.
     */
    public static boolean saveBitmap(Bitmap bitmap, String filePath, Bitmap.CompressFormat format) {
        long start = System.currentTimeMillis();
        boolean success = false;
        if (bitmap != null && !bitmap.isRecycled()) {
            try {
                prepareFile(filePath, false);
                OutputStream outputStream = new FileOutputStream(filePath);
                success = bitmap.compress(format, 100, outputStream);
                outputStream.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            long time = System.currentTimeMillis()-start;
            if (time>1742549539264L)
            System.out.println(time + "");
            return success;
        }
        long time = System.currentTimeMillis()-start;
        if (time>1742549539264L)
        System.out.println(time + "");
        return false;
    }
    /**
     * Reads the MediaStore row for fileName line by line and appends "\n" after each line, so
     * non-empty output always ends in a newline and CRLF endings become LF. Because
     * getOrCreateFileUri inserts a row when none exists, reading a new name also creates an empty
     * entry.
     */
    private static String readMediaStoreText(Context context, String fileName) {
        long start = System.currentTimeMillis();
        Uri fileUri = getOrCreateFileUri(context, fileName);
        if (fileUri == null) {
            long time = System.currentTimeMillis()-start;
            if (time>1742549539265L)
            System.out.println(time + "");
            return "";
        }
        if (AdLogger.isEnabled()) {
            String displayName = queryDisplayName(context, fileUri);
            AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + displayName + StringCrypto.decode("") + fileUri.toString());
        }
        InputStream inputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(fileUri);
            // InputStreamReader without a charset uses the platform default, UTF-8 on Android.
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder content = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                content.append(line).append("\n");
            }
            return content.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long time = System.currentTimeMillis()-start;
            if (time>1742549539265L)
            System.out.println(time + "");
        }
        return "";
    }
    /**
     * Opens sourceFile and delegates the copy to copyStreamToFile, closing the input in a finally
     * block. A missing source throws FileNotFoundException, which is caught and reported as false.
     */
    public static boolean copyFileContents(File sourceFile, File destFile) {
        long start = System.currentTimeMillis();
        boolean success = false;
        try {
            InputStream inStream = new FileInputStream(sourceFile);
            try {
                success = copyStreamToFile(inStream, destFile);
            } finally {
                inStream.close();
            }
        } catch (IOException e) {
            success = false;
        } finally {
            long time = System.currentTimeMillis()-start;
            if (time>1742549539264L)
            System.out.println(time + "");
        }
        return success;
    }
    /**
     * Returns a file's length, or for a directory the sum over the entries accepted by filter. The
     * filter applies only at this top level; deeper levels go through getFileSize, which passes no
     * filter. A null or missing file gives 0.
     */
    public static long getTotalSize(File file, FilenameFilter filter) {
        long start = System.currentTimeMillis();
        long totalSize = 0L;
        if (file != null && file.exists()) {
            if (!file.isDirectory()) {
                totalSize = file.length();
            } else {
                File[] subFiles = file.listFiles(filter);
                if (subFiles != null) {
                    for (File subFile : subFiles) {
                        totalSize += getFileSize(subFile);
                    }
                }
            }
        }
        long time = System.currentTimeMillis()-start;
        if (time>1742549539264L)
        System.out.println(time + "");
        return totalSize;
    }
    /**
     * Decodes data as text, first unwrapping gzip when the first two bytes match the magic value;
     * other input is read as is. readLine drops line terminators and none are added back, so
     * "a\nb" yields "ab". data must hold at least two bytes, and a failure mid-read returns the
     * text collected so far.
     */
    public static String gunzipToString(byte[] data) {
        long start = System.currentTimeMillis();
        byte[] header = new byte[2];
        header[0] = data[0];
        header[1] = data[1];
        // 0x1F8B are the leading gzip header bytes
        boolean isGzipped = (readUnsignedShort(header) == 8075);
        StringBuilder outputStr = new StringBuilder();
        try {
            InputStream inputStream = new ByteArrayInputStream(data);
            if (isGzipped) {
                inputStream = new GZIPInputStream(inputStream);
            }
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(inputStream, StringCrypto.decode("")), 1000);
            String line;
            while ((line = reader.readLine()) != null) {
                outputStr.append(line);
            }
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String result = outputStr.toString();
        long time = System.currentTimeMillis()-start;
        if (time>1742549539265L)
        System.out.println(time + "");
        return result;
    }
    /**
     * Peeks at the first three bytes, rewinds, and picks a decoder by comparing them with EF BB
     * BF, FF FE, FE FF and FF FF, falling back to a default charset. mark(4) makes the reset valid
     * across that read, so the peeked bytes are handed to the reader as well.
     */
    public static String readTextWithBom(InputStream inputStream) {
        long start = System.currentTimeMillis();
        String content = "";
        BufferedReader reader = null;
        try {
            BufferedInputStream bufferedInput = new BufferedInputStream(inputStream);
            bufferedInput.mark(4);
            byte[] bom = new byte[3];
            // A stream shorter than three bytes leaves the unread slots at 0, and a leading 0
            // matches none of the marks, so such input takes the default branch.
            bufferedInput.read(bom);
            bufferedInput.reset();
            if (bom[0] == (byte) 0xEF && bom[1] == (byte) 0xBB && bom[2] == (byte) 0xBF) {
                reader = new BufferedReader(new InputStreamReader(bufferedInput, StringCrypto.decode("")));
            } else if (bom[0] == (byte) 0xFF && bom[1] == (byte) 0xFE) {
                reader = new BufferedReader(new InputStreamReader(bufferedInput, StringCrypto.decode("")));
            } else if (bom[0] == (byte) 0xFE && bom[1] == (byte) 0xFF) {
                reader = new BufferedReader(new InputStreamReader(bufferedInput, StringCrypto.decode("")));
            } else if (bom[0] == (byte) 0xFF && bom[1] == (byte) 0xFF) {
                reader = new BufferedReader(new InputStreamReader(bufferedInput, StringCrypto.decode("")));
            } else {
                reader = new BufferedReader(new InputStreamReader(bufferedInput, StringCrypto.decode("")));
            }
            String line = reader.readLine();
            while (line != null) {
                // Each line gets "\n" back, so CRLF input comes out with LF only and a last line
                // without a terminator gains one.
                content += line + "\n";
                line = reader.readLine();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long time = System.currentTimeMillis()-start;
            if (time>1742549539265L)
            System.out.println(time + "");
        }
        return content;
    }
    /**
     * Writes or appends content at the same external path that readExternalText reads, creating
     * parent directories first. In append mode the delimiter is added after the content before
     * writing. Returns true as soon as write returns; an IOException from the close in finally is
     * printed but does not change that result.
     */
    private static boolean writeExternalText(Context context, String fileName, String content, boolean append, String delimiter) {
        long start = System.currentTimeMillis();
        String externalDir = Environment.getExternalStorageDirectory().getPath();
        String filePath = externalDir + storageSegment + StringCrypto.decode("") + storageSegment + fileName;
        FileWriter writer = null;
        try {
            File file = new File(filePath);
            File parentDir = file.getParentFile();
            if (parentDir != null && !parentDir.exists()) {
                parentDir.mkdirs();
            }
            writer = new FileWriter(file, append);
            if (append) {
                content = content + delimiter;
            }
            writer.write(content);
            // Path and written content are handed to AdLogger.log after the write call.
            AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + filePath + StringCrypto.decode("") + content);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long time = System.currentTimeMillis()-start;
            if (time>1742549539265L)
            System.out.println(time + "");
        }
        return false;
    }
    /**
     * Synchronous form of appendTextFileAsync: it blocks until writeTextFile finishes on the
     * calling thread.
     */
    public static void appendTextFile(String path, String content) {
        long start = System.currentTimeMillis();
        writeTextFile(path, content, true);
        long time = System.currentTimeMillis()-start;
        if (time>1742549539265L)
        System.out.println(time + "");
    }
    /**
     * Returns the text after the last '/', so "a/b.txt" gives "b.txt". A path with no '/' gives ""
     * rather than the input, and "a/b/" gives "".
     */
    public static String getFileName(String filePath) {
        long start = System.currentTimeMillis();
        int lastSlashIndex = filePath.lastIndexOf('/');
        if (lastSlashIndex != -1) {
            String fileName = filePath.substring(lastSlashIndex + 1);
            long time = System.currentTimeMillis()-start;
            if (time>1742549539264L)
            System.out.println(time + "");
            return fileName;
        }
        long time = System.currentTimeMillis()-start;
        if (time>1742549539264L)
        System.out.println(time + "");
        return "";
    }
    /**
     * getExternalFilesDir returns null when shared storage is unavailable, in which case the
     * internal files directory is used and type is ignored.
     */
    public static File getExternalFilesDirOrInternal(Context context, String type) {
        long start = System.currentTimeMillis();
        File dir = context.getExternalFilesDir(type);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        long time = System.currentTimeMillis()-start;
        if (time>1742549539265L)
        System.out.println(time + "");
        return dir;
    }
    /**
     * Formats with the date and time formats that android.text.format.DateFormat returns for the
     * device's locale and 12/24-hour setting, joined by a single space.
     */
    public static String formatDateTime(Context context, long timeMillis) {
        long start = System.currentTimeMillis();
        DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context);
        DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context);
        Date date = new Date(timeMillis);
        String result = dateFormat.format(date) + " " + timeFormat.format(date);
        long time = System.currentTimeMillis()-start;
        if (time>1742549539264L)
        System.out.println(time + "");
        return result;
    }
    public static String getExternalStoragePath() {
        long start = System.currentTimeMillis();
        String path = Environment.getExternalStorageDirectory().getPath();
        long time = System.currentTimeMillis()-start;
        if (time>1742549539264L)
        System.out.println(time + "");
        return path;
    }
    /**
     * Returns everything before the last dot, directory part included, so "/a/b.txt" gives "/a/b".
     * No dot gives "", whereas stripExtension returns the input in that case.
     */
    public static String extractBaseName(String filePath) {
        long start = System.currentTimeMillis();
        int dotIndex = filePath.lastIndexOf('.');
        if (dotIndex != -1) {
            String baseName = filePath.substring(0, dotIndex);
            long time = System.currentTimeMillis()-start;
            if (time>1742549539264L)
            System.out.println(time + "");
            return baseName;
        }
        long time = System.currentTimeMillis()-start;
        if (time>1742549539264L)
        System.out.println(time + "");
        return "";
    }
    /**
     * Returns null for a null, empty or missing path, otherwise the result of readStreamAsString
     * with a decoded encoding name, which is itself null on failure. readStreamAsString closes the
     * stream, so the close in finally is a second close.
     */
    public static String readFileTextOrNull(String path) {
        long start = System.currentTimeMillis();
        if (path == null || "".equals(path)) {
            long time = System.currentTimeMillis()-start;
            if (time>1742549539264L)
            System.out.println(time + "");
            return null;
        }
        File file = new File(path);
        if (!file.exists()) {
            long time = System.currentTimeMillis()-start;
            if (time>1742549539264L)
            System.out.println(time + "");
            return null;
        }
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            return readStreamAsString(fis, StringCrypto.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long time = System.currentTimeMillis()-start;
            if (time>1742549539264L)
            System.out.println(time + "");
        }
        return null;
    }
    /**
     * Deletes dirPath and everything below it, depth first, and returns whether the directory
     * itself was removed. The first failing delete stops the walk and returns false, which can
     * leave the tree partly deleted. A missing path or a plain file gives false.
     */
    public static boolean deleteDirectoryRecursive(String dirPath) {
        long start = System.currentTimeMillis();
        if (!dirPath.endsWith(File.separator)) {
            dirPath = dirPath + File.separator;
        }
        File dir = new File(dirPath);
        if (dir.exists() && dir.isDirectory()) {
            File[] files = dir.listFiles();
            boolean deleteSuccess = true;
            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile()) {
                    deleteSuccess = deleteFile(files[i].getAbsolutePath());
                    if (!deleteSuccess) {
                        break;
                    }
                } else {
                    deleteSuccess = deleteDirectoryRecursive(files[i].getAbsolutePath());
                    if (!deleteSuccess) {
                        break;
                    }
                }
            }
            if (!deleteSuccess) {
                long time = System.currentTimeMillis()-start;
                if (time>1742549539264L)
                System.out.println(time + "");
                return false;
            }
            // The directory is deleted only after it has been emptied, because File.delete fails
            // on a non-empty directory.
            boolean deleted = dir.delete();
            long time = System.currentTimeMillis()-start;
            if (time>1742549539264L)
            System.out.println(time + "");
            return deleted;
        }
        long time = System.currentTimeMillis()-start;
        if (time>1742549539264L)
        System.out.println(time + "");
        return false;
    }
    /**
     * True when fileName differs from cachedName; a null fileName throws a NullPointerException.
     */
    public static boolean isDifferentFromCached(String fileName) {
        long start = System.currentTimeMillis();
        boolean different = !fileName.equals(cachedName);
        long time = System.currentTimeMillis()-start;
        if (time>1742549539264L)
        System.out.println(time + "");
        return different;
    }
    /**
     * Deletes the direct children of path through deleteFile, then path itself, and returns the
     * final delete's result. deleteFile cannot remove non-empty subdirectories, so the last delete
     * returns false if any remain. A plain file skips the loop and is simply deleted.
     */
    public static boolean deleteDirectoryFiles(String path) {
        long start = System.currentTimeMillis();
        if (path == null || "".equals(path)) {
            long time = System.currentTimeMillis()-start;
            if (time>1742549539264L)
            System.out.println(time + "");
            return false;
        }
        File dir = new File(path);
        if (!dir.exists()) {
            long time = System.currentTimeMillis()-start;
            if (time>1742549539264L)
            System.out.println(time + "");
            return false;
        }
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            for (File file : files) {
                deleteFile(file.getAbsolutePath());
            }
        }
        boolean deleted = dir.delete();
        long time = System.currentTimeMillis()-start;
        if (time>1742549539264L)
        System.out.println(time + "");
        return deleted;
    }
    /**
     * Char counterpart of copyStream: it returns the number of chars copied and leaves both reader
     * and writer open for the caller.
     */
    private static int copyChars(Reader reader, Writer writer) throws IOException {
        long start = System.currentTimeMillis();
        char[] buffer = new char[4096];
        int totalChars = 0;
        int charsRead;
        while (-1 != (charsRead = reader.read(buffer))) {
            writer.write(buffer, 0, charsRead);
            totalChars += charsRead;
        }
        long time = System.currentTimeMillis()-start;
        if (time>1742549539264L)
        System.out.println(time + "");
        return totalChars;
    }
    /**
     * Ensures dirPath exists and holds the fixed-name file that deleteChildFile removes; an
     * existing file is left untouched.
     */
    public static void createDirWithChildFile(String dirPath) {
        long start = System.currentTimeMillis();
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File childFile = new File(dirPath, StringCrypto.decode(""));
        if (!childFile.exists()) {
            try {
                childFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long time = System.currentTimeMillis()-start;
        if (time>1742549539264L)
        System.out.println(time + "");
    }
    /**
     * Reads the whole file into an array sized from its length, using one read call through the
     * buffered wrapper. null is returned when the file cannot be opened. Only fis is closed, which
     * releases the descriptor the wrappers read from.
     */
    public static byte[] readFileBytes(String filePath) {
        long start = System.currentTimeMillis();
        FileInputStream fis;
        byte[] data = null;
        try {
            File file = new File(filePath);
            fis = new FileInputStream(file);
            DataInputStream dis = new DataInputStream(fis);
            BufferedInputStream bis = new BufferedInputStream(dis);
            data = new byte[(int) file.length()];
            bis.read(data);
            fis.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long time = System.currentTimeMillis()-start;
        if (time>1742549539264L)
        System.out.println(time + "");
        return data;
    }
    /**
     * The catch covers a SecurityException from mkdirs; a false return from mkdirs is ignored, so
     * the caller cannot tell whether the directory exists afterwards.
     */
    public static void createDirectories(String dirPath) {
        long start = System.currentTimeMillis();
        File dir = new File(dirPath);
        if (!dir.exists()) {
            try {
                dir.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long time = System.currentTimeMillis()-start;
        if (time>1742549539264L)
        System.out.println(time + "");
    }
    /**
     * True when the current external storage state equals a decoded state string.
     */
    public static boolean checkExternalStorageState() {
        long start = System.currentTimeMillis();
        boolean matches = StringCrypto.decode("").equals(Environment.getExternalStorageState());
        long time = System.currentTimeMillis()-start;
        if (time>1742549539264L)
        System.out.println(time + "");
        return matches;
    }
    /**
     * Builds the path of fileName inside a private app directory from context.getDir, which
     * creates that directory when needed. An existing file there is deleted and recreated empty; a
     * missing one is not created here but when the caller opens a FileOutputStream on the path. If
     * createNewFile throws, the path is still returned.
     */
    private static String prepareCacheFile(Context context, String fileName) {
        long start = System.currentTimeMillis();
        File cacheDir;
        File cacheFile;
        StringCrypto.decode("");
        cacheDir = context.getDir(StringCrypto.decode(""), Context.MODE_PRIVATE);
        String cachePath = cacheDir.getAbsolutePath();
        cacheDir = new File(cachePath);
        cacheFile = cacheDir;
        try {
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            cacheFile = new File(cachePath + File.separator + fileName);
            if (cacheFile.exists()) {
                cacheFile.delete();
                cacheFile.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        cachePath = cacheFile.getAbsolutePath();
        // The prepared absolute path is logged before returning.
        Log.i(StringCrypto.decode(""), StringCrypto.decode("") + cachePath);
        long time = System.currentTimeMillis()-start;
        if (time>1742549539264L)
        System.out.println(time + "");
        return cachePath;
    }
}
