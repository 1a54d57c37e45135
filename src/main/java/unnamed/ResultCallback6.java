/*
 * Two-outcome callback: onResult gets an ErrorInfo2 object, and onError gets an int code.
 */
package unnamed;

public interface ResultCallback6 {
    void onResult(ErrorInfo2 info);

    void onError(int what);
}
