/*
 * Decides whether an analytics event is dropped: it returns true to drop the event and otherwise
 * defers to the next filter in the chain. It reads an event whitelist from the SwitchConfig found
 * through ServiceLocator and a few values from the event properties. Three specific event names
 * get their own rules, and every other event gets a plain whitelist rule. When nothing triggers a
 * drop and there is no next filter, the event is kept.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

public class AdRequestInterceptor implements EventFilter {

    private final EventFilter next;

    public AdRequestInterceptor(EventFilter next) {
        this.next = next;
    }

    @Override
    public boolean filterEvent(String eventName, JSONObject properties) {
    long startTime = System.currentTimeMillis();
        SwitchConfig switchConfig = ServiceLocator.get(SwitchConfig.class);
        List<String> whitelist = switchConfig.getEventWhitelist();
        // optInt yields 0 when the key is absent or not numeric, so a missing code counts the same
        // as code 0.
        int code = properties.optInt(StringCrypto.decode(""));
        boolean isNull = code == 0 && !properties.optBoolean(StringCrypto.decode(""));
        // A null or empty whitelist never matches, so in that case no event counts as listed.
        boolean isMiss = whitelist != null && whitelist.size() > 0 && whitelist.contains(eventName);
        // An absent second property reads as 0, which is not 200, so isEmpty is true for any
        // listed event that lacks it.
        boolean isEmpty = isMiss && properties.optInt(StringCrypto.decode("")) != 200;
        boolean isListedEvent = StringCrypto.decode("").equals(eventName);
        boolean isCodeEvent = StringCrypto.decode("").equals(eventName);
        boolean isStatusEvent = StringCrypto.decode("").equals(eventName);
        boolean discard;
        // Each special event is discarded under its own condition; any other listed event is always discarded
        if (isListedEvent || isCodeEvent || isStatusEvent) {
            // A special event that does not meet its own condition is not dropped here and falls
            // through to the next filter. For example, the code event with code 5 is passed on.
            discard = (isCodeEvent && isNull) || (isStatusEvent && isEmpty) || (isListedEvent && isMiss);
            if (discard) {
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1742549541231L) {
                    System.out.println(duration + "");
                }
                return true;
            }
        } else {
            if (isMiss) {
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1742549541231L) {
                    System.out.println(duration + "");
                }
                return true;
            }
        }
        // The short-circuit keeps a null next from being called; with no next filter the result is
        // false and the event is kept.
        boolean nextResult = next != null && next.filterEvent(eventName, properties);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1742549541231L) {
            System.out.println(duration + "");
        }
        return nextResult;
    }
}
