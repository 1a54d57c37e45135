/*
 * Holds the mutable state of one ad slot: the host ViewGroup, the loaded ad data, an id and tag, a
 * size array, a position, a set of lifecycle flags and a JSON object of extras. Each setter stores
 * its argument and each getter returns the stored value. No setter checks or changes any other
 * flag, so callers drive the lifecycle by flipping flags in whatever order they need. Extras are
 * built lazily by mergeExtras and markRendered and dropped by clearExtras. copy makes a shallow
 * duplicate that shares the view, the data, the array and, for cached entries, the extras object.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public class AdContainer {

    /**
     * 广告容器
     */
    private ViewGroup container;

    /**
     * Read back only by isEnabled and carried over by copy.
     */
    private boolean enabled;

    /**
     * 是否已显示
     */
    private boolean shown;

    /**
     * 广告是否已加载完成
     */
    private boolean loaded;

    /**
     * 广告的标识
     */
    private String tag;

    /**
     * 广告ID
     */
    private String adId;

    /**
     * 广告尺寸
     */
    private int[] sizes;

    /**
     * 位置信息
     */
    private int position;

    /**
     * 广告数据
     */
    private AdData adData;

    /**
     * 是否隐藏
     */
    private boolean hidden = false;

    /**
     * 是否来自缓存
     */
    private boolean fromCache = false;

    /**
     * Changed only through setRendered; markRendered records rendering in extras instead and
     * leaves this flag as it is.
     */
    private boolean rendered = false;
    /**
     * copy does not carry this over, so a copy of a destroyed container starts with it false.
     */
    private boolean destroyed = false;

    /**
     * Created lazily and null until mergeExtras or markRendered runs; clearExtras sets it back to
     * null, so callers of getExtras must handle null.
     */
    private JSONObject extras;

    /** Makes the view a native ad of style adType is shown in (null: the default view). */
    public interface AdViewFactory {
        AdViewDelegate create(int adType, Context context, ViewGroup parent, AdObject2<?> data);
    }

    /**
     * Set by the factory overload of setAdData; copy does not carry it, so a copied container has
     * no factory.
     */
    private AdViewFactory adViewFactory;

    /**
     * This overload stores a view factory rather than ad data, and the overload is chosen by the
     * static argument type. A bare null argument is therefore ambiguous and needs a cast.
     */
    public void setAdData(AdViewFactory adViewFactory) {
        this.adViewFactory = adViewFactory;
    }

    /**
     * Replaces only the ad data reference; a factory set through the other overload is kept.
     */
    public void setAdData(AdData adData) {
        long currentTimeMillis = System.currentTimeMillis();
        this.adData = adData;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1742549529093L) {
            System.out.println(elapsed + "");
        }
    }


    /**
     * Shallow copy: the ViewGroup, the sizes array and the AdData are the same objects, so editing
     * the array through one container shows in the other. Extras are shared only when fromCache is
     * true; otherwise the copy starts with null extras. For example, a cached container whose
     * extras hold one entry set to true yields a copy whose getExtras returns that same object,
     * and a later put through either container is seen by both.
     */
    @NonNull
    public AdContainer copy() {
        long currentTimeMillis = System.currentTimeMillis();
        AdContainer container = new AdContainer();
        container.container = this.container;
        container.enabled = this.enabled;
        container.shown = this.shown;
        container.loaded = this.loaded;
        container.tag = this.tag;
        container.sizes = this.sizes;
        container.position = this.position;
        container.adData = this.adData;
        container.hidden = this.hidden;
        container.adId = this.adId;
        container.rendered = this.rendered;
        container.fromCache = this.fromCache;
        // Reads this instance's flag, which is the same value just assigned to the new container.
        if (fromCache) {
            container.extras = this.extras;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1742549529093L) {
            System.out.println(elapsed + "");
        }
        return container;
    }

    public void setHidden(boolean hidden) {
        long currentTimeMillis = System.currentTimeMillis();
        this.hidden = hidden;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1742549529093L) {
            System.out.println(elapsed + "");
        }
    }

    public void setFromCache(boolean fromCache) {
        long currentTimeMillis = System.currentTimeMillis();
        this.fromCache = fromCache;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1742549529093L) {
            System.out.println(elapsed + "");
        }
    }


    public void setEnabled(boolean enabled) {
        long currentTimeMillis = System.currentTimeMillis();
        this.enabled = enabled;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1742549529093L) {
            System.out.println(elapsed + "");
        }
    }

    public int getPosition() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1742549529093L) {
            System.out.println(elapsed + "");
        }
        return position;
    }

    public void setShown(boolean shown) {
        long currentTimeMillis = System.currentTimeMillis();
        this.shown = shown;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1742549529093L) {
            System.out.println(elapsed + "");
        }
    }


    /**
     * When no extras exist yet, the argument is adopted by reference, so later edits the caller
     * makes to it show here; a null argument then leaves extras null. Otherwise the incoming
     * object and the held one are both passed to DeviceInfo2.copyJson, the incoming one first and
     * the held one second.
     */
    public void mergeExtras(JSONObject newExtras) {
        long currentTimeMillis = System.currentTimeMillis();
        if (extras == null) {
            extras = newExtras;
        } else {
            DeviceInfo2.copyJson(newExtras, extras);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1742549529093L) {
            System.out.println(elapsed + "");
        }
    }

    public AdData getAdData() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1742549529093L) {
            System.out.println(elapsed + "");
        }
        return adData;
    }

    public String getTag() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1742549529093L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    public boolean isHidden() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1742549529093L) {
            System.out.println(elapsed + "");
        }
        return hidden;
    }

    /**
     * Creates extras first so the put always has a target, then stores true under a decoded key. A
     * JSONException from put is printed and swallowed, which can leave extras non-null but without
     * the entry. The rendered field stays as it is; setRendered is the separate way to change it.
     */
    public void markRendered() {
        long currentTimeMillis = System.currentTimeMillis();
        if (extras == null) {
            extras = new JSONObject();
        }
        try {
            extras.put(StringCrypto.decode(""), true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1742549529093L) {
            System.out.println(elapsed + "");
        }
    }


    public boolean isShown() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1742549529093L) {
            System.out.println(elapsed + "");
        }
        return shown;
    }

    public boolean isRendered() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1742549529093L) {
            System.out.println(elapsed + "");
        }
        return rendered;
    }

    public ViewGroup getContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1742549529093L) {
            System.out.println(elapsed + "");
        }
        return container;
    }

    public void setAdId(String adId) {
        long currentTimeMillis = System.currentTimeMillis();
        this.adId = adId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1742549529093L) {
            System.out.println(elapsed + "");
        }
    }

    public void setLoaded(boolean loaded) {
        long currentTimeMillis = System.currentTimeMillis();
        this.loaded = loaded;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1742549529093L) {
            System.out.println(elapsed + "");
        }
    }

    public boolean isLoaded() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1742549529093L) {
            System.out.println(elapsed + "");
        }
        return loaded;
    }

    /**
     * Keeps the caller's array itself, so later edits to that array change what getSizes returns.
     */
    public void setSizes(int[] sizes) {
        long currentTimeMillis = System.currentTimeMillis();
        this.sizes = sizes;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1742549529093L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns the live object rather than a copy, and it may be null.
     */
    public JSONObject getExtras() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1742549529093L) {
            System.out.println(elapsed + "");
        }
        return extras;
    }

    public void setRendered(boolean rendered) {
        long currentTimeMillis = System.currentTimeMillis();
        this.rendered = rendered;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1742549529093L) {
            System.out.println(elapsed + "");
        }
    }


    public String getAdId() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1742549529093L) {
            System.out.println(elapsed + "");
        }
        return adId;
    }


    public void setTag(String tag) {
        long currentTimeMillis = System.currentTimeMillis();
        this.tag = tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1742549529093L) {
            System.out.println(elapsed + "");
        }
    }


    public void setPosition(int position) {
        long currentTimeMillis = System.currentTimeMillis();
        this.position = position;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1742549529093L) {
            System.out.println(elapsed + "");
        }
    }


    /**
     * After this call, the next mergeExtras adopts its argument instead of merging into existing
     * extras.
     */
    public void clearExtras() {
        long currentTimeMillis = System.currentTimeMillis();
        this.extras = null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1742549529093L) {
            System.out.println(elapsed + "");
        }
    }

    public void setDestroyed(boolean destroyed) {
        long currentTimeMillis = System.currentTimeMillis();
        this.destroyed = destroyed;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1742549529093L) {
            System.out.println(elapsed + "");
        }
    }

    public boolean isDestroyed() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1742549529093L) {
            System.out.println(elapsed + "");
        }
        return destroyed;
    }

    public boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1742549529093L) {
            System.out.println(elapsed + "");
        }
        return enabled;
    }

    public int[] getSizes() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1742549529093L) {
            System.out.println(elapsed + "");
        }
        return sizes;
    }

    public void setContainer(ViewGroup container) {
        long currentTimeMillis = System.currentTimeMillis();
        this.container = container;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1742549529093L) {
            System.out.println(elapsed + "");
        }
    }

    public boolean isFromCache() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1742549529093L) {
            System.out.println(elapsed + "");
        }
        return fromCache;
    }
}
