/*
 * Binds the include_test_data layout, a LinearLayout root with seven TextViews found by id below
 * it. bind treats the root itself as contentLayout, so only the TextViews are looked up. inflate
 * always routes through bind, and any missing TextView causes an exception instead of a binding.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class IncludeTestDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView tv1Tag;

  @NonNull
  public final TextView tv2Tag;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvDebugExposure;

  @NonNull
  public final TextView tvDebugIntention;

  @NonNull
  public final TextView tvDebugPage;

  private IncludeTestDataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView tv1Tag, @NonNull TextView tv2Tag,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tvDebugExposure,
      @NonNull TextView tvDebugIntention, @NonNull TextView tvDebugPage) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tv1Tag = tv1Tag;
    this.tv2Tag = tv2Tag;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvDebugExposure = tvDebugExposure;
    this.tvDebugIntention = tvDebugIntention;
    this.tvDebugPage = tvDebugPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTestDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned view is the layout root, which bind casts to
   * LinearLayout. When attachToParent is true, parent must not be null or addView throws.
   */
  @NonNull
  public static IncludeTestDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.include_test_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTestDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast rather than looked up, so a root that is not a LinearLayout fails here
      // with ClassCastException before any id is checked.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // From here on, id is assigned before each lookup, so a break leaves it at the first missing
      // TextView among tv1Tag, tv2Tag, tv3, tv4, tvDebugExposure, tvDebugIntention and
      // tvDebugPage.
      id = R.id.tv1Tag;
      TextView tv1Tag = rootView.findViewById(id);
      if (tv1Tag == null) {
        break missingId;
      }

      id = R.id.tv2Tag;
      TextView tv2Tag = rootView.findViewById(id);
      if (tv2Tag == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tvDebugExposure;
      TextView tvDebugExposure = rootView.findViewById(id);
      if (tvDebugExposure == null) {
        break missingId;
      }

      id = R.id.tvDebugIntention;
      TextView tvDebugIntention = rootView.findViewById(id);
      if (tvDebugIntention == null) {
        break missingId;
      }

      id = R.id.tvDebugPage;
      TextView tvDebugPage = rootView.findViewById(id);
      if (tvDebugPage == null) {
        break missingId;
      }

      return new IncludeTestDataBinding((LinearLayout) rootView, contentLayout, tv1Tag, tv2Tag,
          tv3, tv4, tvDebugExposure, tvDebugIntention, tvDebugPage);
    }
    // Only reached through a break; the thrown message ends with the resource name of the absent
    // view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
  }
}
