/*
 * Mutable request description passed to an outside ad source plugin: the placement and ad id, the
 * source name and price, a top-priority flag, the ViewGroup to render into, and the callbacks. It
 * keeps one main listener set through setListener and a separate list filled through addCallback.
 * Nothing here merges the two.
 */
package unnamed;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 交给外部广告源插件的请求信息：代码位、价格、展示容器与回调。
 */
public class AdContainer2 {
    private String placement;
    private String adId;
    private String sourceName;
    private double ecpmPrice;
    private boolean highestPriority;
    private ViewGroup container;
    private AdCache listener;
    /**
     * Created once and never replaced; getCallbacks returns this live list, so a caller's changes
     * to it show up here.
     */
    private final List<AdCache> callbacks = new ArrayList<>();

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public String getPlacement() {
        return placement;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getAdId() {
        return adId;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setEcpmPrice(double ecpmPrice) {
        this.ecpmPrice = ecpmPrice;
    }

    public double getEcpmPrice() {
        return ecpmPrice;
    }

    public void setHighestPriority(boolean highestPriority) {
        this.highestPriority = highestPriority;
    }

    public boolean isHighestPriority() {
        return highestPriority;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public void setListener(AdCache listener) {
        this.listener = listener;
    }

    public AdCache getListener() {
        return listener;
    }

    /**
     * Null is dropped; a callback added twice is kept twice.
     */
    public void addCallback(AdCache callback) {
        if (callback != null) {
            callbacks.add(callback);
        }
    }

    public List<AdCache> getCallbacks() {
        return callbacks;
    }
}
