/*
 * ViewBinding for layout_magic_preview_guide, whose whole layout is one Lottie animation view
 * returned by getRoot. inflate builds the view and passes it to bind, which wraps it; the short
 * inflate form gives no parent and does not attach.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class LayoutMagicPreviewGuideBinding implements ViewBinding {
  @NonNull
  private final LottieAnimationView rootView;

  private LayoutMagicPreviewGuideBinding(@NonNull LottieAnimationView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LottieAnimationView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMagicPreviewGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMagicPreviewGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_magic_preview_guide, parent, false);
    // The view is added by hand after inflation, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMagicPreviewGuideBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException(StringCrypto.decode(""));
    }
    // A root that is not a LottieAnimationView fails this cast with a ClassCastException, so bind
    // only fits views inflated from this layout.
    return new LayoutMagicPreviewGuideBinding((LottieAnimationView) rootView);
  }
}
