/*
 * Binds the desk screen layout and holds its top bar, back-and-title row, title text, and a
 * DeskWebView. The two inflate overloads create the tree and route the root into bind. bind finds
 * each of the four children in order and builds the instance only when none is missing. Callers
 * can then use the fields without null checks.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.mine.desk.DeskWebView;

import unnamed.StringCrypto;

public final class ActivityDeskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout actTop;

  @NonNull
  public final LinearLayout llBackTitle;

  /**
   * Typed as the custom DeskWebView, so the view at this id in the layout must be that class or a
   * subclass.
   */
  @NonNull
  public final DeskWebView mWebView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind alone supplies the arguments, each already checked for null.
   */
  private ActivityDeskBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout actTop, @NonNull LinearLayout llBackTitle,
      @NonNull DeskWebView mWebView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actTop = actTop;
    this.llBackTitle = llBackTitle;
    this.mWebView = mWebView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params while attach stays false; adding the view is done by the
    // branch below.
    View root = inflater.inflate(R.layout.activity_desk, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // This id comes from the imported R, and the next three come from another R class. Each must
      // still match a view inside activity_desk.
      id = R.id.act_top;
      RelativeLayout actTop = rootView.findViewById(id);
      if (actTop == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.llBackTitle;
      LinearLayout llBackTitle = rootView.findViewById(id);
      if (llBackTitle == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.mWebView;
      DeskWebView mWebView = rootView.findViewById(id);
      if (mWebView == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting requires a ConstraintLayout root; other root types throw ClassCastException after
      // the lookups pass.
      return new ActivityDeskBinding((ConstraintLayout) rootView, actTop, llBackTitle, mWebView,
          tvTitle);
    }
    // id is the first lookup that returned null. For example, it is R.id.mWebView when the top bar
    // and back row were found. The message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
