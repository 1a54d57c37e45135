/*
 * Applies the GPUImage sketch filter as an image transformation through GpuFilterTransformation.
 * All instances are interchangeable: equals accepts any instance, hashCode is a constant, and the
 * disk cache key is fixed, so cached results are shared.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import jp.co.cyberagent.android.gpuimage.GPUImageSketchFilter;

/**
 * Transforms an image using a {@link GPUImageSketchFilter}.
 */
public class SketchFilterTransformation extends GpuFilterTransformation {

    /**
     * Appended to the cache key, so changing it changes the hashed bytes and earlier disk-cached
     * results no longer match.
     */
    private static final int VERSION5 = 1;
    private static final String CACHE_KEY = "jp.wasabeef.glide.transformations.gpu.SketchFilterTransformation." + VERSION5;

    public SketchFilterTransformation() {
        super(new GPUImageSketchFilter());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SketchFilterTransformation;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key is encoded with the shared charset constant, so the same bytes are hashed on
        // every call.
        messageDigest.update(CACHE_KEY.getBytes(CharsetConstants.CHARSET));
    }

    @Override
    public int hashCode() {
        return -1790215191;
    }

    @Override
    public String toString() {
        return "SketchFilterTransformation()";
    }
}
