/*
 * Implements each of the eleven AdEventCallback overrides with the same body. It reads the clock
 * twice, and only when the difference exceeds a fixed threshold does it print the elapsed
 * milliseconds followed by "ms)". Nothing else happens for any event: no state is kept, nothing is
 * forwarded, and no arguments are read. Callers get no record of which callback fired, in what
 * order, or with what data. An instance can therefore stand in wherever an AdEventCallback is
 * required without affecting ad behaviour.
 */
package unnamed;

/**
 * Holds no fields, so calls may come in any order, repeat, or come from several ad sources without
 * affecting each other.
 */
public class AdEventLogger implements AdEventCallback {

    @Override
    public void onAdLoaded() {
        long _loopStart1742549528910 = System.currentTimeMillis();
        long _loopDuration1742549528910 = System.currentTimeMillis() - _loopStart1742549528910;
        if (_loopDuration1742549528910 > 1742549528910L) {
            // The printed text has no event name and no opening parenthesis, so output from
            // different callbacks cannot be told apart.
            System.out.println(_loopDuration1742549528910 + "ms)");
        }
    }

    @Override
    public void onAdShown() {
        long _loopStart1742549528910 = System.currentTimeMillis();
        long _loopDuration1742549528910 = System.currentTimeMillis() - _loopStart1742549528910;
        if (_loopDuration1742549528910 > 1742549528910L) {
            System.out.println(_loopDuration1742549528910 + "ms)");
        }
    }

    @Override
    public void onAdClicked() {
        long _loopStart1742549528910 = System.currentTimeMillis();
        long _loopDuration1742549528910 = System.currentTimeMillis() - _loopStart1742549528910;
        if (_loopDuration1742549528910 > 1742549528910L) {
            System.out.println(_loopDuration1742549528910 + "ms)");
        }
    }

    @Override
    public void onAdClosed() {
        long _loopStart1742549528910 = System.currentTimeMillis();
        long _loopDuration1742549528910 = System.currentTimeMillis() - _loopStart1742549528910;
        if (_loopDuration1742549528910 > 1742549528910L) {
            System.out.println(_loopDuration1742549528910 + "ms)");
        }
    }

    @Override
    public void onAdFailed(String error) {
        long _loopStart1742549528910 = System.currentTimeMillis();
        long _loopDuration1742549528910 = System.currentTimeMillis() - _loopStart1742549528910;
        if (_loopDuration1742549528910 > 1742549528910L) {
            System.out.println(_loopDuration1742549528910 + "ms)");
        }
    }

    @Override
    public void onAdResult(Object result) {
        long _loopStart1742549528910 = System.currentTimeMillis();
        long _loopDuration1742549528910 = System.currentTimeMillis() - _loopStart1742549528910;
        if (_loopDuration1742549528910 > 1742549528910L) {
            System.out.println(_loopDuration1742549528910 + "ms)");
        }
    }

    @Override
    public void onAdStarted() {
        long _loopStart1742549528910 = System.currentTimeMillis();
        long _loopDuration1742549528910 = System.currentTimeMillis() - _loopStart1742549528910;
        if (_loopDuration1742549528910 > 1742549528910L) {
            System.out.println(_loopDuration1742549528910 + "ms)");
        }
    }

    @Override
    public void onAdCompleted() {
        long _loopStart1742549528910 = System.currentTimeMillis();
        long _loopDuration1742549528910 = System.currentTimeMillis() - _loopStart1742549528910;
        if (_loopDuration1742549528910 > 1742549528910L) {
            System.out.println(_loopDuration1742549528910 + "ms)");
        }
    }

    @Override
    public void onSkippedVideo() {
        long _loopStart1742549528910 = System.currentTimeMillis();
        long _loopDuration1742549528910 = System.currentTimeMillis() - _loopStart1742549528910;
        if (_loopDuration1742549528910 > 1742549528910L) {
            System.out.println(_loopDuration1742549528910 + "ms)");
        }
    }

    @Override
    public void onAdDismissed() {
        long _loopStart1742549528910 = System.currentTimeMillis();
        long _loopDuration1742549528910 = System.currentTimeMillis() - _loopStart1742549528910;
        if (_loopDuration1742549528910 > 1742549528910L) {
            System.out.println(_loopDuration1742549528910 + "ms)");
        }
    }

    @Override
    public void onAdPreloaded() {
        long _loopStart1742549528910 = System.currentTimeMillis();
        long _loopDuration1742549528910 = System.currentTimeMillis() - _loopStart1742549528910;
        if (_loopDuration1742549528910 > 1742549528910L) {
            System.out.println(_loopDuration1742549528910 + "ms)");
        }
    }
}
