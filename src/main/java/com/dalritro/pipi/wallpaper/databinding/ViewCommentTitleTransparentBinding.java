/*
 * Binds the transparent variant of the title bar, which has the same structure as the plain title
 * binding: a RelativeLayout root, a back-title LinearLayout, a divider View and a title TextView.
 * Only the inflated layout resource differs, and it comes from this package's R class while child
 * ids come from the imported R class. Inflation is detached, with optional manual attaching, and
 * then bind runs. bind casts the root before any lookup and throws a NullPointerException naming
 * the first child id it cannot find.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class ViewCommentTitleTransparentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Never a separate child, because bind stores the cast root here, so this field and getRoot
   * return the same view.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout backTitleLayout;

  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView titleText;

  private ViewCommentTitleTransparentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull LinearLayout backTitleLayout,
      @NonNull View titleLine, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.backTitleLayout = backTitleLayout;
    this.titleLine = titleLine;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentTitleTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommentTitleTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This layout needs the fully qualified R class, since the imported R is the one used only for
    // child ids.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.view_comment_title_transparent,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommentTitleTransparentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    RelativeLayout contentLayout = (RelativeLayout) rootView;
    // By this point the root has already been cast, so a root that is not a RelativeLayout fails
    // with ClassCastException before any id is checked.
    int id;
    missingId: {
      // Lookups go back-title, then divider, then title, and each assigns id first so the failure
      // path can name the exact view that was missing.
      id = R.id.llBackTitle;
      LinearLayout backTitleLayout = rootView.findViewById(id);
      if (backTitleLayout == null) {
        break missingId;
      }

      id = R.id.titleLine;
      View titleLine = rootView.findViewById(id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The same RelativeLayout fills both the root and the contentLayout argument.
      return new ViewCommentTitleTransparentBinding((RelativeLayout) rootView, contentLayout,
          backTitleLayout, titleLine, titleText);
    }
    // Reached only through a break; the resource name of the id that failed is appended to the
    // message of the thrown NullPointerException.
    String missingId = StringCrypto.decode("").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
