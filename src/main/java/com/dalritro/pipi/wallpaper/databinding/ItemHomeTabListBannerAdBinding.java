/*
 * Binds the item_home_tab_list_banner_ad layout, whose root is itself a SuperFrameLayout used as
 * the ad container. Unlike the other bindings here, bind does no child lookup. It checks the root
 * for null and stores it in both fields, so getRoot() and adContainer return the same object.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.base.custom.SuperFrameLayout;

import unnamed.StringCrypto;

public final class ItemHomeTabListBannerAdBinding implements ViewBinding {
  @NonNull
  private final SuperFrameLayout rootView;

  @NonNull
  public final SuperFrameLayout adContainer;

  private ItemHomeTabListBannerAdBinding(@NonNull SuperFrameLayout rootView,
      @NonNull SuperFrameLayout adContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public SuperFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTabListBannerAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTabListBannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_tab_list_banner_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTabListBannerAdBinding bind(@NonNull View rootView) {
    // Null is rejected with an exception whose message is only the decoded text, since there is no
    // child id to name.
    if (rootView == null) {
      throw new NullPointerException(StringCrypto.decode(""));
    }

    // The cast throws ClassCastException if the inflated root is not a SuperFrameLayout.
    SuperFrameLayout adContainer = (SuperFrameLayout) rootView;

    return new ItemHomeTabListBannerAdBinding((SuperFrameLayout) rootView, adContainer);
  }
}
