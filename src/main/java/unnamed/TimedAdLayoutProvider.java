/*
 * Wraps an AdLayoutProvider: the provider goes to BannerContainerWrapper's constructor and is also
 * kept in provider. getTextView and setVisibility forward to it and return its result unchanged.
 */
package unnamed;

import android.widget.TextView;

public class TimedAdLayoutProvider extends BannerContainerWrapper implements AdLayoutProvider {
    /**
     * The same instance handed to super, used here for direct forwarding.
     */
    public final AdLayoutProvider provider;

    public TimedAdLayoutProvider(AdLayoutProvider adLayoutProvider) {
        super(adLayoutProvider);
        this.provider = adLayoutProvider;
    }

    @Override
    public TextView getTextView() {
        final long start = System.currentTimeMillis();
        TextView textView = provider.getTextView();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549543287L) System.out.println(elapsed + "ms)");
        return textView;
    }

    @Override
    public void setVisibility(int visibility) {
        final long start = System.currentTimeMillis();
        provider.setVisibility(visibility);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549543287L) System.out.println(elapsed + "ms)");
    }
}
