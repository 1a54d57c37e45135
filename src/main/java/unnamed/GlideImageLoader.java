package unnamed;

import android.content.Context;
import android.widget.ImageView;

public class GlideImageLoader implements ImageLoader {

    private GlideImageLoader() {
    }

    public static final class SingletonHolder {
        public static final GlideImageLoader INSTANCE = new GlideImageLoader();

        private SingletonHolder() {
        }
    }

    public static GlideImageLoader getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public void load(Context ctx, String url, ImageView imageView) {
        if (!NetworkUtil3.isNetworkAvailable(ctx)) {
            return;
        }

            ImageRequests.with(ctx).load(url).into(imageView);
    }

    @Override
    public void loadWithSize(Context context, ImageView view, String resName, int defResId, int size) {
        if (!NetworkUtil3.isNetworkAvailable(context)) {
                return;
        }
            GlideRequestOptions request = ImageRequests.with(context).load(resName);
            request = request.override(defResId, size);
            request.into(view);
    }

    @Override
    public void loadCircle(Context context, String res, ImageView view) {
        if (!NetworkUtil3.isNetworkAvailable(context)) {
                return;
        }

            GlideRequestOptions v;
            v = ImageRequests.with(context).asBitmap().load(res).override(180, 180);

            v = v.thumbnail(0.5f);
            v.transform(
                    new CircleCropTransform(),
                    new RoundedCornersTransform(8)
            ).into(view);
    }

    @Override
    public void pauseRequests(Context context) {
        ImageRequests.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        ImageRequests.with(context).resumeRequests();
    }

    @Override
    public void loadCenterCrop(Context context, String url, ImageView imageView) {
        if (!NetworkUtil3.isNetworkAvailable(context)) {
            return;
        }
            GlideRequestOptions options = ImageRequests.with(context).load(url).override(200, 200);
            options = options.centerCrop();
            options.into(imageView);
    }
}
