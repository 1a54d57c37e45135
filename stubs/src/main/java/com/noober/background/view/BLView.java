// Stand-in for BackgroundLibrary's BLView (com.noober.background.view, not served): a plain view whose background is
// set as any view's is (in code, e.g. with DrawableCreator, or by android:background; no bl_ attributes).
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

public class BLView extends android.view.View {

    public BLView(Context context) {
        super(context);
    }

    public BLView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
