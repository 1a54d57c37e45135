/*
 * Binds a ConstraintLayout-rooted layout that pairs an ImageView icon with a TextView. Either
 * inflate overload inflates the layout detached, optionally adds it to the parent, and then calls
 * bind. bind checks the icon first and then the text view, so when both are missing the error
 * names only the icon's id.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class ToastCustomizeUiLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView labelIcon;

  @NonNull
  public final TextView textView;

  private ToastCustomizeUiLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView labelIcon, @NonNull TextView textView) {
    this.rootView = rootView;
    this.labelIcon = labelIcon;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastCustomizeUiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastCustomizeUiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that bind gets the layout root; when attaching is
    // requested, addView places it as the parent's last child.
    View root = inflater.inflate(R.layout.toast_customize_ui_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastCustomizeUiLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Lookups run in declaration order, and a break at any step skips every later lookup,
      // leaving id set to the first missing child.
      id = R.id.label1;
      ImageView labelIcon = rootView.findViewById(id);
      if (labelIcon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a wrong root type shows up as
      // ClassCastException and not as the missing-id error.
      return new ToastCustomizeUiLayoutBinding((ConstraintLayout) rootView, labelIcon, textView);
    }
    // id still holds the failed lookup's id, and its resource name is appended to the message; for
    // example, a missing text view yields that id's name rather than the icon's.
    String missingId = StringCrypto.decode("").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
