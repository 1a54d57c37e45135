// Stand-in for BackgroundLibrary's BLFrameLayout (com.noober.background.view, not served): a FrameLayout whose
// background is set as any view's is (in code, e.g. with DrawableCreator, or by android:background; no bl_
// attributes).
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

public class BLFrameLayout extends android.widget.FrameLayout {

    public BLFrameLayout(Context context) {
        super(context);
    }

    public BLFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
