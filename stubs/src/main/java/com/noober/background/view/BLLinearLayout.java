// Stand-in for BackgroundLibrary's BLLinearLayout (com.noober.background.view, not served): a LinearLayout whose
// background is set as any view's is (in code, e.g. with DrawableCreator, or by android:background; no bl_
// attributes).
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

public class BLLinearLayout extends android.widget.LinearLayout {

    public BLLinearLayout(Context context) {
        super(context);
    }

    public BLLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
