/*
 * Binds the item_app_icon_list_lock_view layout, a ConstraintLayout root holding a single icon
 * ImageView. With only one child to find, bind does a single lookup and throws straight away
 * instead of using the labeled-block pattern of the multi-view bindings.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class ItemAppIconListLockViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  private ItemAppIconListLockViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppIconListLockViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppIconListLockViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the item root for bind. A true
    // attachToParent then requires a non-null parent.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.item_app_icon_list_lock_view,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppIconListLockViewBinding bind(@NonNull View rootView) {
    // findViewById searches rootView and all its descendants, so the icon may sit at any depth. A
    // null result means the imgIcon id is absent from this tree.
    ImageView icon = rootView.findViewById(R.id.imgIcon);
    if (icon == null) {
      // The thrown message ends with the full resource name of imgIcon, which names the missing
      // view without needing the numeric id.
      throw new NullPointerException(StringCrypto.decode("").concat(rootView.getResources().getResourceName(R.id.imgIcon)));
    }

    return new ItemAppIconListLockViewBinding((ConstraintLayout) rootView, icon);
  }
}
