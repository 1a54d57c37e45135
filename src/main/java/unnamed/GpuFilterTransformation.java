/*
 * Applies a GPUImage filter to a bitmap as a cacheable transformation, copying the input into a
 * new GPUImage on each call and returning the filtered result. Equality is by filter identity and
 * the hash code is a fixed constant. The disk cache key joins a fixed id with the filter's class
 * name and identity hash, so two instances match only when they share one filter object.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

public class GpuFilterTransformation extends BaseTransformation {

    private static final int VERSION = 1;

    private static final String transformationId =
            "jp.wasabeef.glide.transformations.gpu.GPUFilterTransformation." + VERSION;

    private GPUImageFilter filter;
    private static final byte[] idBytes = transformationId.getBytes(CHARSET);

    public GpuFilterTransformation(final GPUImageFilter filter) {
        this.filter = filter;
    }

    @Override
    public boolean equals(final Object o) {
        // This is a reference comparison, so two transformations with distinct but identically
        // configured filters are not equal.
        return o instanceof GpuFilterTransformation && ((GpuFilterTransformation) o).filter == filter;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }

    @SuppressWarnings("unchecked")
    public <T> T getFilter() {
        return (T) filter;
    }

    @Override
    public Bitmap transform(@NonNull final Context context, @NonNull final BitmapRecyclePool pool,
                            @NonNull final Bitmap toTransform, final int outWidth, final int outHeight) {
        final GPUImage mGPUImage = new GPUImage(context);
        mGPUImage.setImage(toTransform);
        mGPUImage.setFilter(filter);
        return mGPUImage.getBitmapWithFilterApplied();
    }

    @Override
    public void updateDiskCacheKey(@NonNull final MessageDigest messageDigest) {
        messageDigest.update(idBytes);
        // Identity hash plus class name keeps cached results of different filter objects apart, in
        // line with equals.
        messageDigest.update((filter.getClass().getName() + System.identityHashCode(filter)).getBytes(CHARSET));
    }

    @Override
    public int hashCode() {
        return 1751294359;
    }
}
