/*
 * Declares an event sink that logs named events with JSON data, flushes, and uploads them, plus a
 * static report helper that needs no instance.
 */
package unnamed;

import com.dalritro.pipi.wallpaper.base.NoOpApiListener;

import org.json.JSONObject;

public interface EventLogger {
   public void logEvent(String eventName, JSONObject eventData);

   public void flush();

   public void uploadEvents();

   /** 上报一条操作记录：经应用服务端的上报请求（ReportSender2.report）发出，不等回应 */
   static void report(EventRecord record) {
      new ReportSender2().report(record.toJson(), new NoOpApiListener());
   }
}
