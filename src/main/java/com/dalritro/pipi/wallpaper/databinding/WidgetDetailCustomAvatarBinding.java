/*
 * Wraps a ConstraintLayout root that holds a RecyclerView and a title text view. Both inflate
 * variants create the layout with attachToRoot set to false, add it to the parent only if asked
 * to, and then bind the new root; bind can also be called directly on a view inflated elsewhere.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class WidgetDetailCustomAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView avatarList;

  @NonNull
  public final TextView titleText;

  private WidgetDetailCustomAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView avatarList, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.avatarList = avatarList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDetailCustomAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDetailCustomAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply only layout params and makes inflate
    // return the new root; any attaching is done separately below.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.widget_detail_custom_avatar, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws a
      // NullPointerException after inflation has already happened.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDetailCustomAvatarBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view id.
    int id;
    missingId: {
      id = R.id.rvAvatar;
      RecyclerView avatarList = rootView.findViewById(id);
      if (avatarList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root type fails with a
      // ClassCastException, but only after both lookups have succeeded.
      return new WidgetDetailCustomAvatarBinding((ConstraintLayout) rootView, avatarList,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
