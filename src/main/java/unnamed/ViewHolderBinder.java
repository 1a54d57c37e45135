/*
 * Base for ad objects that wrap a view holder of type T, handing the holder and an optional
 * listener to AdObject2. Its onViewBound does nothing but timing, so a subclass must override it
 * to act on binding.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ViewHolderBinder<T> extends AdObject2<T> {

    /**
     * adListener may be null, as its annotation allows.
     */
    public ViewHolderBinder(T viewHolder, @Nullable AdListener5 adListener) {
        super(viewHolder, adListener);
    }

    @Override
    public void onViewBound(@NonNull ViewGroup container, @NonNull View sourceView) {
        long tStart = System.currentTimeMillis();
        long tEnd = System.currentTimeMillis();
        if (tEnd - tStart > 1742549528888L)
            System.out.println((tEnd - tStart) + "ms)");
    }
}
