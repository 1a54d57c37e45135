// Stand-in for the device-id SDK's Listener (cn.shuzilm.core, not served): receives an id that Main looked up.
package cn.shuzilm.core;

public interface Listener {
    void handler(String result);
}
