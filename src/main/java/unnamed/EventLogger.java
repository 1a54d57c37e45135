package unnamed;

import org.json.JSONObject;

public interface EventLogger {
   public void logEvent(String eventName, JSONObject eventData);

   public void flush();

   public void uploadEvents();
}
