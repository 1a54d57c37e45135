/*
 * Callback receiving whether a device identifier was obtained, and its value.
 */
package unnamed;

/** 设备标识取完：是否取到，与取到的标识 */
public interface ResultListener {
    void onResult(boolean success, String id);
}
