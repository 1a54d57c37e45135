/*
 * Binds one barrage item: a ConstraintLayout holding a user icon and a name text view. Callers
 * either create it through inflate, which passes the new root to bind, or call bind on an existing
 * view. bind fails with a NullPointerException naming the first absent view.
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

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class LayoutBarrageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView userInfoIcon;

  @NonNull
  public final TextView userName;

  private LayoutBarrageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView userInfoIcon, @NonNull TextView userName) {
    this.rootView = rootView;
    this.userInfoIcon = userInfoIcon;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBarrageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBarrageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honored by a manual addView after inflation, so passing true needs a
    // non-null parent.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.layout_barrage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBarrageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // userInfoIcon is looked up first, so if both views are absent the error names it.
      id = R.id.userInfoIcon;
      ImageView userInfoIcon = rootView.findViewById(id);
      if (userInfoIcon == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; otherwise ClassCastException
      // is thrown.
      return new LayoutBarrageItemBinding((ConstraintLayout) rootView, userInfoIcon, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
