/*
 * Wraps a Baidu FullScreenVideoAd as a bidding ad loader. loadAd creates the SDK ad with an
 * anonymous callback listener, applies request parameters and the app SID from SdkCore's config,
 * and starts the request. The callbacks then log against positionId and forward each event to the
 * inherited adListener. A successful video download passes the ad's price and level to
 * handleBidResult and then signals onAdLoaded, while either failure callback records an error
 * message and calls finishLoad. The public static helpers only read adapter fields or call
 * inherited methods for those callbacks, and showAd, getAd and fetchAdObject all act on the ad
 * that loadAd stored.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class FullScreenVideoAdapter2 extends BiddingAdLoader {

    /**
     * Set only by loadAd, so it stays null until the first load; each later loadAd call replaces
     * it with a fresh SDK object, and showAd, getAdObject, getAd and fetchAdObject all see
     * whichever instance was created last.
     */
    private FullScreenVideoAd ad;

    /**
     * Passes every argument straight to the BiddingAdLoader constructor; the only state this class
     * adds is the ad field.
     */
    public FullScreenVideoAdapter2(Context context, AdProvider2 adProvider,
                                  PositionConfigBean.PositionConfigItem positionConfigItem,
                                  AdListener5 adListener,
                                  AdContainer container,
                                  String positionId) {
        super(context, adProvider, positionConfigItem, adListener, container, positionId);
    }

    /**
     * Returns the stored SDK ad typed as a plain Object, or null when loadAd has not run yet.
     */
    @Override
    public Object getAdObject() {
        long startTime = System.currentTimeMillis();
        FullScreenVideoAd ad = this.ad;
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1742549533160L){
            System.out.println(elapsed+"");
        }
        return ad;
    }

    /**
     * Adds nothing of its own; the result comes from BiddingAdLoader.isEnabled alone.
     */
    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean z = super.isEnabled();
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1742549533160L){
            System.out.println(elapsed+"");
        }
        return z;
    }

    /**
     * The activity argument is not used, because the SDK object shows itself. Calling this before
     * loadAd dereferences a null ad field and throws NullPointerException.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        ad.show();
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1742549533160L){
            System.out.println(elapsed+"");
        }
    }

    /**
     * Always reports FULL_VIDEO, whatever the load state of this adapter.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FULL_VIDEO;
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1742549533160L){
            System.out.println(elapsed+"");
        }
        return type;
    }

    /**
     * Each call builds a new SDK ad and a new listener. The callbacks reach adapter state through
     * FullScreenVideoAdapter2.this and the static helpers below, so the listener and id fields are
     * read when each event fires, not when the ad is created.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // The SDK request is built with adPositionId, while the log lines in the callbacks use
        // positionId.
        ad = new FullScreenVideoAd(
                context,
                adPositionId,
                new FullScreenVideoAd.FullScreenVideoAdListener() {
                    // Loading counts as complete only here, after the video has downloaded, and
                    // not in onAdLoaded. The ad's price values go to handleBidResult first and
                    // only then does adListener.onAdLoaded fire, so the bid result is handled
                    // before the listener hears of the load.
                    @Override
                    public void onVideoDownloadSuccess() {
                        long startTime = System.currentTimeMillis();
                        AdLogger.debug(getPositionIdForDownloadSuccess(FullScreenVideoAdapter2.this), StringCrypto.decode(""));
                        // Both values are read from the ad field through getAd, so they come from
                        // the object that raised this callback only while no newer loadAd call has
                        // replaced the field.
                        handleBidResult(getAd(FullScreenVideoAdapter2.this).getPECPM(), getAd(FullScreenVideoAdapter2.this).getECPMLevel());
                        // The check and the call each read the same adListener field; when it is
                        // null the notification is skipped.
                        if (getLoadListenerCheck(FullScreenVideoAdapter2.this) != null) {
                            getLoadListener(FullScreenVideoAdapter2.this).onAdLoaded();
                        }
                        long elapsed = System.currentTimeMillis()-startTime;
                        if(elapsed>1742549533160L){
                            System.out.println(elapsed+"");
                        }
                    }

                    // The message stored through setErrorMessage is a decoded constant, not
                    // anything from the SDK; invokeLoad then calls finishLoad to end this load
                    // attempt.
                    @Override
                    public void onVideoDownloadFailed() {
                        long startTime = System.currentTimeMillis();
                        AdLogger.error(getPositionIdForDownloadFailed(FullScreenVideoAdapter2.this), StringCrypto.decode(""));
                        invokeSetErrorForDownload(FullScreenVideoAdapter2.this, StringCrypto.decode(""));
                        invokeLoad(FullScreenVideoAdapter2.this);
                        long elapsed = System.currentTimeMillis()-startTime;
                        if(elapsed>1742549533160L){
                            System.out.println(elapsed+"");
                        }
                    }

                    // The float argument is ignored; only the skip notification is passed on.
                    @Override
                    public void onAdSkip(float v) {
                        long startTime = System.currentTimeMillis();
                        AdLogger.debug(getPositionIdForSkip(FullScreenVideoAdapter2.this), StringCrypto.decode(""));
                        if (getSkipListenerCheck(FullScreenVideoAdapter2.this) != null) {
                            getSkipListener(FullScreenVideoAdapter2.this).onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis()-startTime;
                        if(elapsed>1742549533160L){
                            System.out.println(elapsed+"");
                        }
                    }

                    // Forwards to onAdShown when a listener is set and changes no adapter state.
                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        AdLogger.debug(getPositionIdForShow(FullScreenVideoAdapter2.this), StringCrypto.decode(""));
                        if (getShowListenerCheck(FullScreenVideoAdapter2.this) != null) {
                            getShowListener(FullScreenVideoAdapter2.this).onAdShown();
                        }
                        long elapsed = System.currentTimeMillis()-startTime;
                        if(elapsed>1742549533159L){
                            System.out.println(elapsed+"");
                        }
                    }

                    // Forwards to onAdClicked when a listener is set and changes no adapter state.
                    @Override
                    public void onAdClick() {
                        long startTime = System.currentTimeMillis();
                        AdLogger.debug(getPositionIdForClick(FullScreenVideoAdapter2.this), StringCrypto.decode(""));
                        if (getClickListenerCheck(FullScreenVideoAdapter2.this) != null) {
                            getClickListener(FullScreenVideoAdapter2.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis()-startTime;
                        if(elapsed>1742549533160L){
                            System.out.println(elapsed+"");
                        }
                    }

                    // As in onAdSkip, the float argument is dropped and only onAdClosed is
                    // forwarded.
                    @Override
                    public void onAdClose(float v) {
                        long startTime = System.currentTimeMillis();
                        AdLogger.debug(getPositionIdForClose(FullScreenVideoAdapter2.this), StringCrypto.decode(""));
                        if (getCloseListenerCheck(FullScreenVideoAdapter2.this) != null) {
                            getCloseListener(FullScreenVideoAdapter2.this).onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis()-startTime;
                        if(elapsed>1742549533160L){
                            System.out.println(elapsed+"");
                        }
                    }

                    // Unlike the download-failure path, the SDK's own message s is appended to the
                    // log line and stored through setErrorMessage. retryLoad then calls
                    // finishLoad, and no new request is sent from here.
                    @Override
                    public void onAdFailed(String s) {
                        long startTime = System.currentTimeMillis();
                        AdLogger.error(getPositionIdForFailed(FullScreenVideoAdapter2.this), StringCrypto.decode("") + s);
                        invokeSetError(FullScreenVideoAdapter2.this, s);
                        retryLoad(FullScreenVideoAdapter2.this);
                        long elapsed = System.currentTimeMillis()-startTime;
                        if(elapsed>1742549533160L){
                            System.out.println(elapsed+"");
                        }
                    }

                    // Only logs, because the load listener is notified from onVideoDownloadSuccess
                    // instead; listeners are not told of a load until the video has downloaded.
                    @Override
                    public void onAdLoaded() {
                        long startTime = System.currentTimeMillis();
                        AdLogger.debug(getPositionIdForLoad(FullScreenVideoAdapter2.this), StringCrypto.decode(""));
                        long elapsed = System.currentTimeMillis()-startTime;
                        if(elapsed>1742549533160L){
                            System.out.println(elapsed+"");
                        }
                    }

                    // Forwards to onAdFinish when a listener is set.
                    @Override
                    public void playCompletion() {
                        long startTime = System.currentTimeMillis();
                        AdLogger.debug(getPositionIdForCompletion(FullScreenVideoAdapter2.this), StringCrypto.decode(""));
                        if (getCompletionListenerCheck(FullScreenVideoAdapter2.this) != null) {
                            getCompletionListener(FullScreenVideoAdapter2.this).onAdFinish();
                        }
                        long elapsed = System.currentTimeMillis()-startTime;
                        if(elapsed>1742549533160L){
                            System.out.println(elapsed+"");
                        }
                    }
                },
                false);
        // The request parameters and the app SID are applied before load() so that the request it
        // starts carries them; buildRequestParameters comes from the base class and returns a
        // builder that is finished here.
        ad.setRequestParameters(buildRequestParameters().build());
        ad.setAppSid(SdkCore.getConfig().getBaiduAppSid());
        ad.load();
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1742549533160L){
            System.out.println(elapsed+"");
        }
    }

    /**
     * Declares throws Throwable, so any reflection failure, such as a field name that does not
     * exist, reaches the caller unhandled. The inner lookup reads a field of ad, and the outer one
     * reads a field of that result.
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads the wrapped SDK object through two nested private fields.
        Object object = ReflectUtils.reflect((Object) ReflectUtils.reflect(ad)
                .field(StringCrypto.decode("")).get())
                .field(StringCrypto.decode("")).get();
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1742549533160L){
            System.out.println(elapsed+"");
        }
        return object;
    }

    /**
     * Only calls finishLoad, with the same effect as retryLoad; the download-failure callback uses
     * this one.
     */
    public static void invokeLoad(FullScreenVideoAdapter2 fullScreenVideoAdapter2) {
        long startTime = System.currentTimeMillis();
        fullScreenVideoAdapter2.finishLoad();
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1742549533160L){
            System.out.println(elapsed+"");
        }
    }

    /**
     * Each ...Check helper and its matching getter return the same adListener field. The callbacks
     * use the check for the null test and the getter for the call, so every event type goes to one
     * shared listener.
     */
    public static AdListener5 getLoadListenerCheck(FullScreenVideoAdapter2 fullScreenVideoAdapter2) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener5 = fullScreenVideoAdapter2.adListener;
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1742549533160L){
            System.out.println(elapsed+"");
        }
        return adListener5;
    }

    /**
     * Reads the field again rather than reusing the checked value; nothing in this class writes
     * adListener.
     */
    public static AdListener5 getLoadListener(FullScreenVideoAdapter2 fullScreenVideoAdapter2) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener5 = fullScreenVideoAdapter2.adListener;
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1742549533160L){
            System.out.println(elapsed+"");
        }
        return adListener5;
    }

    /**
     * Stores the message through the inherited setErrorMessage; invokeSetError does the same for
     * onAdFailed.
     */
    public static void invokeSetErrorForDownload(FullScreenVideoAdapter2 fullScreenVideoAdapter2, String message) {
        long startTime = System.currentTimeMillis();
        fullScreenVideoAdapter2.setErrorMessage(message);
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1742549533160L){
            System.out.println(elapsed+"");
        }
    }

    /**
     * Every getPositionIdFor... helper returns the same positionId field; they differ only in
     * which callback uses them for logging.
     */
    public static String getPositionIdForDownloadFailed(FullScreenVideoAdapter2 fullScreenVideoAdapter2) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoAdapter2.positionId;
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1742549533160L){
            System.out.println(elapsed+"");
        }
        return str;
    }

    /**
     * Same field read as the other listener checks, used before onAdFinish is forwarded.
     */
    public static AdListener5 getCompletionListenerCheck(FullScreenVideoAdapter2 fullScreenVideoAdapter2) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener5 = fullScreenVideoAdapter2.adListener;
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1742549533160L){
            System.out.println(elapsed+"");
        }
        return adListener5;
    }

    public static AdListener5 getCompletionListener(FullScreenVideoAdapter2 fullScreenVideoAdapter2) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener5 = fullScreenVideoAdapter2.adListener;
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1742549533160L){
            System.out.println(elapsed+"");
        }
        return adListener5;
    }

    public static String getPositionIdForCompletion(FullScreenVideoAdapter2 fullScreenVideoAdapter2) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoAdapter2.positionId;
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1742549533160L){
            System.out.println(elapsed+"");
        }
        return str;
    }

    /**
     * Same field read as the other listener checks, used before onAdClicked is forwarded.
     */
    public static AdListener5 getClickListenerCheck(FullScreenVideoAdapter2 fullScreenVideoAdapter2) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener5 = fullScreenVideoAdapter2.adListener;
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1742549533160L){
            System.out.println(elapsed+"");
        }
        return adListener5;
    }

    public static AdListener5 getClickListener(FullScreenVideoAdapter2 fullScreenVideoAdapter2) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener5 = fullScreenVideoAdapter2.adListener;
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1742549533160L){
            System.out.println(elapsed+"");
        }
        return adListener5;
    }

    public static String getPositionIdForClick(FullScreenVideoAdapter2 fullScreenVideoAdapter2) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoAdapter2.positionId;
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1742549533160L){
            System.out.println(elapsed+"");
        }
        return str;
    }

    /**
     * Same field read as the other listener checks, used before onAdShown is forwarded.
     */
    public static AdListener5 getShowListenerCheck(FullScreenVideoAdapter2 fullScreenVideoAdapter2) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener5 = fullScreenVideoAdapter2.adListener;
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1742549533160L){
            System.out.println(elapsed+"");
        }
        return adListener5;
    }

    public static AdListener5 getShowListener(FullScreenVideoAdapter2 fullScreenVideoAdapter2) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener5 = fullScreenVideoAdapter2.adListener;
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1742549533160L){
            System.out.println(elapsed+"");
        }
        return adListener5;
    }

    public static String getPositionIdForShow(FullScreenVideoAdapter2 fullScreenVideoAdapter2) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoAdapter2.positionId;
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1742549533160L){
            System.out.println(elapsed+"");
        }
        return str;
    }

    /**
     * Used only for the log line in onAdLoaded, which notifies no listener.
     */
    public static String getPositionIdForLoad(FullScreenVideoAdapter2 fullScreenVideoAdapter2) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoAdapter2.positionId;
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1742549533160L){
            System.out.println(elapsed+"");
        }
        return str;
    }

    /**
     * Same field read as the other listener checks, used before onAdClosed is forwarded.
     */
    public static AdListener5 getCloseListenerCheck(FullScreenVideoAdapter2 fullScreenVideoAdapter2) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener5 = fullScreenVideoAdapter2.adListener;
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1742549533160L){
            System.out.println(elapsed+"");
        }
        return adListener5;
    }

    public static AdListener5 getCloseListener(FullScreenVideoAdapter2 fullScreenVideoAdapter2) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener5 = fullScreenVideoAdapter2.adListener;
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1742549533160L){
            System.out.println(elapsed+"");
        }
        return adListener5;
    }

    public static String getPositionIdForClose(FullScreenVideoAdapter2 fullScreenVideoAdapter2) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoAdapter2.positionId;
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1742549533160L){
            System.out.println(elapsed+"");
        }
        return str;
    }

    /**
     * Calls finishLoad, as invokeLoad does, so onAdFailed ends the load attempt without issuing
     * another request.
     */
    public static void retryLoad(FullScreenVideoAdapter2 fullScreenVideoAdapter2) {
        long startTime = System.currentTimeMillis();
        fullScreenVideoAdapter2.finishLoad();
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1742549533160L){
            System.out.println(elapsed+"");
        }
    }

    public static String getPositionIdForFailed(FullScreenVideoAdapter2 fullScreenVideoAdapter2) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoAdapter2.positionId;
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1742549533160L){
            System.out.println(elapsed+"");
        }
        return str;
    }

    /**
     * Same effect as invokeSetErrorForDownload; this one carries the SDK's failure text.
     */
    public static void invokeSetError(FullScreenVideoAdapter2 fullScreenVideoAdapter2, String message) {
        long startTime = System.currentTimeMillis();
        fullScreenVideoAdapter2.setErrorMessage(message);
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1742549533160L){
            System.out.println(elapsed+"");
        }
    }

    public static String getPositionIdForSkip(FullScreenVideoAdapter2 fullScreenVideoAdapter2) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoAdapter2.positionId;
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1742549533160L){
            System.out.println(elapsed+"");
        }
        return str;
    }

    /**
     * Same field read as the other listener checks, used before onSkippedVideo is forwarded.
     */
    public static AdListener5 getSkipListenerCheck(FullScreenVideoAdapter2 fullScreenVideoAdapter2) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener5 = fullScreenVideoAdapter2.adListener;
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1742549533160L){
            System.out.println(elapsed+"");
        }
        return adListener5;
    }

    public static AdListener5 getSkipListener(FullScreenVideoAdapter2 fullScreenVideoAdapter2) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener5 = fullScreenVideoAdapter2.adListener;
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1742549533160L){
            System.out.println(elapsed+"");
        }
        return adListener5;
    }

    public static String getPositionIdForDownloadSuccess(FullScreenVideoAdapter2 fullScreenVideoAdapter2) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoAdapter2.positionId;
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1742549533160L){
            System.out.println(elapsed+"");
        }
        return str;
    }

    /**
     * Reads the ad field at call time, so the bid values in onVideoDownloadSuccess come from the
     * most recently created SDK ad.
     */
    public static FullScreenVideoAd getAd(FullScreenVideoAdapter2 fullScreenVideoAdapter2) {
        long startTime = System.currentTimeMillis();
        FullScreenVideoAd fullScreenVideoAd = fullScreenVideoAdapter2.ad;
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1742549533160L){
            System.out.println(elapsed+"");
        }
        return fullScreenVideoAd;
    }


}
