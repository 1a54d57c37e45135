package unnamed;

import org.json.JSONObject;

public interface EventLogger {
   public void logEvent(String eventName, JSONObject eventData);

   public void flush();

   public void uploadEvents();

   /** 上报一条操作记录 */
   static void report(EventRecord record) {
      StatsReporter.sendRaw("action_record", record.toJson());
   }
}
