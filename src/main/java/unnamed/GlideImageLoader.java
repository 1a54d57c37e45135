/*
 * Implements the ImageEngine interface with Glide through one shared instance created lazily by a
 * holder class. Each load method returns without starting a request when NetworkUtils reports no
 * connection, leaving the ImageView untouched. pauseRequests and resumeRequests act regardless of
 * connectivity.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.blankj.utilcode.util.NetworkUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.luck.picture.lib.engine.ImageEngine;

public class GlideImageLoader implements ImageEngine {

    private GlideImageLoader() {
    }

    /**
     * The JVM initializes this holder, and so INSTANCE, once, on the first getInstance call.
     */
    public static final class SingletonHolder {
        public static final GlideImageLoader INSTANCE = new GlideImageLoader();

        private SingletonHolder() {
        }
    }

    public static GlideImageLoader getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public void loadImage(Context ctx, String url, ImageView imageView) {
        if (!NetworkUtils.isConnected()) {
            return;
        }

            Glide.with(ctx).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView view, String resName, int defResId, int size) {
        if (!NetworkUtils.isConnected()) {
                return;
        }
            RequestBuilder<?> request = Glide.with(context).load(resName);
            request = request.override(defResId, size);
            request.into(view);
    }

    @Override
    public void loadAlbumCover(Context context, String res, ImageView view) {
        if (!NetworkUtils.isConnected()) {
                return;
        }

            RequestBuilder<?> v;
            // Decodes as a bitmap sized 180 by 180; thumbnail(0.5f) loads a half-size version
            // first, then CircleCrop and 8-pixel RoundedCorners are applied in that order.
            v = Glide.with(context).asBitmap().load(res).override(180, 180);

            v = v.thumbnail(0.5f);
            v.transform(
                    new CircleCrop(),
                    new RoundedCorners(8)
            ).into(view);
    }

    @Override
    public void pauseRequests(Context context) {
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!NetworkUtils.isConnected()) {
            return;
        }
            // Fixed 200 by 200 size with centerCrop, so the image fills the size and any overflow
            // is cropped.
            RequestBuilder<?> options = Glide.with(context).load(url).override(200, 200);
            options = options.centerCrop();
            options.into(imageView);
    }
}
