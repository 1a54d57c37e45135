// Stand-in for BackgroundLibrary's BLConstraintLayout (com.noober.background.view, not served): a ConstraintLayout
// whose background is set as any view's is (in code, e.g. with DrawableCreator, or by android:background; no bl_
// attributes).
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

public class BLConstraintLayout extends androidx.constraintlayout.widget.ConstraintLayout {

    public BLConstraintLayout(Context context) {
        super(context);
    }

    public BLConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
