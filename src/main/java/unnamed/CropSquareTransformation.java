/*
 * Crops a bitmap to a square whose side is the larger requested dimension, with the pixel work
 * handed to CropCircleUtil.cropSquare and the bitmap pool. The side is stored in size, which
 * equals, hashCode, toString and the disk cache key all read, so two instances match only once
 * their last transforms produced the same side.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public class CropSquareTransformation
  extends BaseTransformation
{
  private static final int VERSION = 1;
  private static final String CACHE_ID = "jp.wasabeef.glide.transformations.CropSquareTransformation.1";
  private int size;
  
  @Override
  public boolean equals(Object o)
  {
    if ((o instanceof CropSquareTransformation)) {
      return ((CropSquareTransformation)o).size == this.size;
    }
    return false;
  }
  
  @Override
  public int hashCode()
  {
    return -789843280 + this.size * 10;
  }
  
  @Override
  public String toString()
  {
    return "CropSquareTransformation(size=" + this.size + ")";
  }
  
  @Override
  public Bitmap transform(@NonNull Context context, @NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth0, int outHeight0)
  {
    // A 300x200 request gives outWidth = outHeight = 300, and size becomes 300.
    int outWidth = Math.max(outWidth0, outHeight0);
    
    int outHeight = outWidth;
    
    this.size = outWidth;
    
    return CropCircleUtil.cropSquare(pool, toTransform, outWidth, outHeight);
  }
  
  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest)
  {
    messageDigest.update(("jp.wasabeef.glide.transformations.CropSquareTransformation.1" + this.size).getBytes(CharsetConstants.CHARSET));
  }
}
