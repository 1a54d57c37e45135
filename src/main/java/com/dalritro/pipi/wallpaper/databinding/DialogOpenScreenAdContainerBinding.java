/*
 * Binds the dialog_open_screen_ad_container layout, whose root ConstraintLayout holds a single
 * FrameLayout. Callers get that FrameLayout through adRootLayout. The inflate overloads feed the
 * root to bind, which throws a NullPointerException with the resource name if flAdRoot is absent.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class DialogOpenScreenAdContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adRootLayout;

  private DialogOpenScreenAdContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adRootLayout) {
    this.rootView = rootView;
    this.adRootLayout = adRootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenScreenAdContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenScreenAdContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToRoot is false so the inflated root, not parent,
    // is returned and then attached separately if requested.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.dialog_open_screen_ad_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenScreenAdContainerBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only id that can reach the throw below is R.id.flAdRoot.
    missingId: {
      id = R.id.flAdRoot;
      FrameLayout adRootLayout = rootView.findViewById(id);
      if (adRootLayout == null) {
        break missingId;
      }

      // A non-ConstraintLayout root makes this cast throw ClassCastException.
      return new DialogOpenScreenAdContainerBinding((ConstraintLayout) rootView, adRootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
