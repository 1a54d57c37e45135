/*
 * View contract exposing the countdown TextView and a way to show or hide the whole view.
 */
package unnamed;

import android.widget.TextView;

/** 带倒计时文字的广告视图 */
public interface AdLayoutProvider extends AdViewDelegate {

    TextView getTextView();

    void setVisibility(int visibility);
}
