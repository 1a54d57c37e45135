// Stand-in for the JPush SDK's CustomMessage (cn.jpush.android.api, not served): a custom (pass-through) message,
// its id, text and extra JSON, as the SDK hands it to the app's JPushMessageReceiver.
package cn.jpush.android.api;

public class CustomMessage {
    public String messageId;
    public String message;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{messageId='" + messageId + "', message='" + message + "', extra='" + extra + "'}";
    }
}
