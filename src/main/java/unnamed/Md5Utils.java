/*
 * Computes MD5 digests of files, byte arrays and strings, returning raw bytes or hex text. The
 * path and string variants convert their input and delegate to digestFile, md5Hex or md5HexUpper.
 * Null input gives null, and any exception is logged under one tag and also gives null instead of
 * being thrown.
 */
package unnamed;

import android.text.TextUtils;
import com.blankj.utilcode.util.CloseUtils;
import com.blankj.utilcode.util.ConvertUtils;
import java.io.File;
import java.io.FileInputStream;
import java.security.DigestInputStream;
import java.security.MessageDigest;

public final class Md5Utils {
   /**
    * Log tag shared by every error logged in this class.
    */
   private static final String TAG = "lc4";

   private Md5Utils() {
   }

   /**
    * Returns null for a null file or on any read or digest error; the stream is closed in every
    * case.
    */
   public static byte[] digestFile(File file) {
      if (file == null) {
         return null;
      } else {
         DigestInputStream digestInputStream = null;
         try {
            FileInputStream inputStream = new FileInputStream(file);
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            digestInputStream = new DigestInputStream(inputStream, messageDigest);
            // Reads in 256 KiB chunks (262144 = 256 * 1024), so large files need not fit in
            // memory.
            byte[] buffer = new byte[262144];
            int readCount;

            // reading the whole stream feeds every byte into the digest
            for(readCount = digestInputStream.read(buffer); readCount > 0; readCount = digestInputStream.read(buffer)) {
            }

            return digestInputStream.getMessageDigest().digest();
         } catch (Exception e) {
            Logger.logError(TAG, e, "getFileMD5");
         } finally {
            CloseUtils.closeIOQuietly(digestInputStream);
         }

         return null;
      }
   }

   /**
    * Produces lower-case hex, because the flag passed to bytes2HexString is false.
    */
   public static String md5Hex(byte[] input) {
      if (input == null) {
         return null;
      } else {
         try {
            MessageDigest digester = MessageDigest.getInstance("MD5");
            digester.update(input);
            byte[] digestBytes = digester.digest();
            return ConvertUtils.bytes2HexString(digestBytes, false);
         } catch (Exception e) {
            Logger.logError(TAG, e, "md5");
            return null;
         }
      }
   }

   public static String pathMd5Hex(String filePath) {
      // An empty or null path becomes a null file, which makes digestFile return null.
      File file = TextUtils.isEmpty(filePath) ? null : new File(filePath);
      return fileMd5Hex(file);
   }

   public static String md5HexUpper(byte[] input) {
      if (input == null) {
         return null;
      } else {
         try {
            MessageDigest digester = MessageDigest.getInstance("MD5");
            digester.update(input);
            byte[] digestBytes = digester.digest();
            return ConvertUtils.bytes2HexString(digestBytes, true);
         } catch (Exception e) {
            Logger.logError(TAG, e, "md5Upper");
            return null;
         }
      }
   }

   public static String fileMd5Hex(File file) {
      byte[] digestData = digestFile(file);
      // A failed digest passes null on to the converter here.
      return ConvertUtils.bytes2HexString(digestData);
   }

   public static String stringMd5HexUpper(String input) {
      if (input == null) {
         return null;
      } else {
         try {
            // getBytes() uses the platform default charset, so the digest depends on that
            // encoding.
            return md5HexUpper(input.getBytes());
         } catch (Exception e) {
            Logger.logError(TAG, e, "md5Upper");
            return null;
         }
      }
   }

   public static byte[] fileDigestBytes(String filePath) {
      File file = TextUtils.isEmpty(filePath) ? null : new File(filePath);
      return digestFile(file);
   }

   public static String stringMd5Hex(String input) {
      if (input == null) {
         return null;
      } else {
         try {
            return md5Hex(input.getBytes());
         } catch (Exception e) {
            Logger.logError(TAG, e, "md5");
            return null;
         }
      }
   }
}
