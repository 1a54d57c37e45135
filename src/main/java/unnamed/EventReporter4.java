/*
 * Turns pairs of ints, or a status plus the current session id, into small JSON objects and hands
 * each one to StatsReporter.sendRaw under a decoded event name. The nested interfaces only group
 * int codes and decoded key strings; the methods build their keys inline. Each method follows the
 * same steps: time the call, fill the object, send it, then check the elapsed time.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter4 {
   public interface EventCodes {
      int codeOne = 1;
      int codeFour = 4;
      int codeSix = 6;
      int codeThree = 3;
      int codeTwo = 2;
      int codeFive = 5;
   }

   public interface StatusCodes {
      int codeOne = 1;
      int codeTwo = 2;
   }

   public interface LevelCodes {
      int codeOne = 1;
      int codeFour = 4;
      int codeThree = 3;
      int codeTwo = 2;
   }

   public interface ReportKeys {
      String firstKey = StringCrypto.decode("");
      String secondKey = StringCrypto.decode("");
      String thirdKey = StringCrypto.decode("");
      String fourthKey = StringCrypto.decode("");
   }

   public interface PayloadKeys {
      String firstKey = StringCrypto.decode("");
      String secondKey = StringCrypto.decode("");
   }

   public static void reportIntPair(int leftInt, int rightInt) {
      long startTime = System.currentTimeMillis();
      JSONObject json = new JSONObject();

      // If a put throws, the error is only printed and the partly filled object is still sent.
      try {
         json.put(StringCrypto.decode(""), rightInt);
         json.put(StringCrypto.decode(""), leftInt);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      StatsReporter.sendRaw(StringCrypto.decode(""), json);
      long elapsed = System.currentTimeMillis() - startTime;
      // The elapsed time is printed only when it exceeds this fixed threshold.
      if (elapsed > 1742549529310L) {
         System.out.println(elapsed + "");
      }

   }

   public static void reportWithSession(int status) {
      long startTime = System.currentTimeMillis();
      JSONObject json = new JSONObject();

      try {
         json.put(StringCrypto.decode(""), status);
         // The session id is added only when it is non-null and non-empty, so the sent object may
         // carry the status field alone.
         if (!TextUtils.isEmpty(SdkCore.getConfig().getSessionId())) {
            json.put(StringCrypto.decode(""), SdkCore.getConfig().getSessionId());
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }

      StatsReporter.sendRaw(StringCrypto.decode(""), json);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1742549529310L) {
         System.out.println(elapsed + "");
      }

   }

   /**
    * Builds the same two-field object as reportIntPair, with the second argument put first, but
    * sends it under its own event name.
    */
   public static void reportIntPairSecond(int leftInt, int rightInt) {
      long startTime = System.currentTimeMillis();
      JSONObject json = new JSONObject();

      try {
         json.put(StringCrypto.decode(""), rightInt);
         json.put(StringCrypto.decode(""), leftInt);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      StatsReporter.sendRaw(StringCrypto.decode(""), json);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1742549529310L) {
         System.out.println(elapsed + "");
      }

   }
}
