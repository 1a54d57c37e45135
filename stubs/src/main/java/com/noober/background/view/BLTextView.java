// Stand-in for BackgroundLibrary's BLTextView (com.noober.background.view, not served): a text view whose background
// is set as any view's is (in code, e.g. with DrawableCreator, or by android:background; no bl_ attributes).
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

public class BLTextView extends androidx.appcompat.widget.AppCompatTextView {

    public BLTextView(Context context) {
        super(context);
    }

    public BLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
