package unnamed;

import android.app.Activity;

public class NativeAdWrapper {


    public void bindActivity(Activity p0) {
        // TODO void*2
    }
}
