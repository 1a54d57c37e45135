/*
 * Groups three ad loaders, head, primary and secondary, with an untyped tail value.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdSelection {
    public AdLoader head; // AdLoader*2 boolean
    public AdLoader primary; // AdLoader
    public AdLoader secondary; // AdLoader
    public Object /*?*/ tail; // 
}
