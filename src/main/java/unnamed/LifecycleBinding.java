/*
 * Attaches a LifecycleObserver to an Activity's lifecycle through one of two LifecycleBinder
 * strategies. A FragmentActivity uses its own androidx Lifecycle, while any other Activity hosts
 * observers on a headless LifecycleFragment added under a fixed tag. bindTo picks the strategy,
 * registers the observer and returns the binder. Callers keep that binder and later pass it with
 * the same observer to unbind.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.talratra.guang.adcore.ad.lifecycle.AutoUnregisterLifeObserver;
import com.talratra.guang.adcore.ad.lifecycle.LifecycleFragment;

/**
 * 生命周期绑定管理
 */
public class LifecycleBinding {

    /**
     * The instanceof test decides the strategy: FragmentActivity already implements
     * LifecycleOwner, while a plain Activity needs the fragment helper.
     */
    public static LifecycleBinder bindTo(Activity activity, LifecycleObserver lifecycleObserver) {
        final long start = System.currentTimeMillis();
        LifecycleBinder lifecycleBinder;
        if (activity instanceof FragmentActivity) {
            FragmentActivity fa = (FragmentActivity) activity;
            lifecycleBinder = new ActivityLifecycleBinder(fa);
        } else {
            lifecycleBinder = new FragmentLifecycleBinder(activity);
        }
        lifecycleBinder.addObserver2(lifecycleObserver);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528906L) System.out.println(elapsed + "");
        return lifecycleBinder;
    }

    /**
     * A null binder is allowed and makes the call a no-op, so callers can unbind without checking
     * whether binding happened.
     */
    public static void unbind(LifecycleBinder lifecycleBinder, LifecycleObserver lifecycleObserver) {
        final long start = System.currentTimeMillis();
        if (lifecycleBinder != null) {
            lifecycleBinder.removeObserver2(lifecycleObserver);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528906L) System.out.println(elapsed + "");
    }

    public interface LifecycleBinder {
        void removeObserver2(LifecycleObserver lifecycleObserver);

        void addObserver2(LifecycleObserver lifecycleObserver);
    }

    public static final class FragmentLifecycleBinder implements LifecycleBinder {
        /**
         * Both add and remove look the fragment up by this tag, which is how removal finds the
         * fragment that addition created.
         */
        private static final String FRAGMENT_TAG = StringCrypto.decode("");
        private final Activity activity;

        public FragmentLifecycleBinder(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void removeObserver2(LifecycleObserver lifecycleObserver) {
            final long start = System.currentTimeMillis();
            Fragment fragmentByTag = activity.getFragmentManager().findFragmentByTag(FRAGMENT_TAG);
            if (fragmentByTag != null) {
                LifecycleOwner lifecycleOwner = (LifecycleOwner) fragmentByTag;
                Lifecycle lifecycle = lifecycleOwner.getLifecycle();
                lifecycle.removeObserver(lifecycleObserver);
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549528906L) System.out.println(elapsed + "");
        }

        @Override
        public void addObserver2(LifecycleObserver lifecycleObserver) {
            final long start = System.currentTimeMillis();
            Fragment lifecycleFragment;
            // The transaction is started before the lookup but only committed when a new fragment
            // is added. commitAllowingStateLoss lets the add go through even after the activity's
            // state has been saved.
            FragmentTransaction fragmentTransaction = activity.getFragmentManager().beginTransaction();
            lifecycleFragment = activity.getFragmentManager().findFragmentByTag(FRAGMENT_TAG);
            if (lifecycleFragment == null) {
                lifecycleFragment = new LifecycleFragment();
                fragmentTransaction.add(lifecycleFragment, FRAGMENT_TAG);
                fragmentTransaction.commitAllowingStateLoss();
            }
            LifecycleOwner lifecycleOwner = (LifecycleOwner) lifecycleFragment;
            Lifecycle lifecycle = lifecycleOwner.getLifecycle();
            // Giving this observer the Lifecycle before addObserver matters because androidx
            // dispatches catch-up events to a new observer during addObserver itself.
            if (lifecycleObserver instanceof AutoUnregisterLifeObserver) {
                ((AutoUnregisterLifeObserver) lifecycleObserver).setLifecycle(lifecycle);
            }
            lifecycle.addObserver(lifecycleObserver);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549528905L) System.out.println(elapsed + "");
        }
    }

    /**
     * Forwards straight to the activity's own Lifecycle, with no fragment involved.
     */
    public static final class ActivityLifecycleBinder implements LifecycleBinder {
        private final FragmentActivity activity;

        public ActivityLifecycleBinder(FragmentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void removeObserver2(LifecycleObserver lifecycleObserver) {
            final long start = System.currentTimeMillis();
            Lifecycle lifecycle = activity.getLifecycle();
            lifecycle.removeObserver(lifecycleObserver);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549528905L) System.out.println(elapsed + "");
        }

        @Override
        public void addObserver2(LifecycleObserver lifecycleObserver) {
            final long start = System.currentTimeMillis();
            Lifecycle lifecycle = activity.getLifecycle();
            lifecycle.addObserver(lifecycleObserver);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549528905L) System.out.println(elapsed + "");
        }
    }
}
