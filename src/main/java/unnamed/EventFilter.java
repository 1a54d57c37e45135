/*
 * Declares a hook returning a boolean verdict for each event type and its JSON data.
 */
package unnamed;

import org.json.JSONObject;

public interface EventFilter {
   public boolean filterEvent(String eventType, JSONObject eventData);
}
