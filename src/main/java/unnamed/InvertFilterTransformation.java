/*
 * Applies GPUImage's color inversion filter to images through GpuFilterTransformation, with
 * identity rules that make any two instances count as the same cache key.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import jp.co.cyberagent.android.gpuimage.GPUImageColorInvertFilter;

public class InvertFilterTransformation extends GpuFilterTransformation {
   private static final String ID = "jp.wasabeef.glide.transformations.gpu.InvertFilterTransformation.1";
   private static final int VERSION = 1;

   public InvertFilterTransformation() {
      super(new GPUImageColorInvertFilter());
   }

   /**
    * A constant hash stays consistent with equals, which treats all instances as equal.
    */
   @Override
   public int hashCode() {
      return 2014901395;
   }

   @Override
   public String toString() {
      return "InvertFilterTransformation()";
   }

   @Override
   public boolean equals(Object obj) {
      return obj instanceof InvertFilterTransformation;
   }

   /**
    * Feeds the same text as ID into the digest, so disk-cache keys for this transformation match
    * across instances.
    */
   @Override
   public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
      messageDigest.update("jp.wasabeef.glide.transformations.gpu.InvertFilterTransformation.1".getBytes(CacheKey.CHARSET));
   }
}
