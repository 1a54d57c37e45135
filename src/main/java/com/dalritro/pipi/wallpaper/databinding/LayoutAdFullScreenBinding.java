/*
 * Binds a full-screen ad layout whose FrameLayout root holds an ad container frame and a
 * LinearLayout. inflate creates the views, and bind looks up both children. bind returns a binding
 * only if each child exists; otherwise it throws a NullPointerException that names the first
 * missing id.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class LayoutAdFullScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adRoot;

  @NonNull
  public final LinearLayout launchAdLayout;

  private LayoutAdFullScreenBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adRoot,
      @NonNull LinearLayout launchAdLayout) {
    this.rootView = rootView;
    this.adRoot = adRoot;
    this.launchAdLayout = launchAdLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; attachToParent true
    // then calls addView and needs a non-null parent.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.layout_ad_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdFullScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // flAdRoot is checked before llLaunchAd, so when both are absent the error names flAdRoot.
      id = R.id.flAdRoot;
      FrameLayout adRoot = rootView.findViewById(id);
      if (adRoot == null) {
        break missingId;
      }

      id = R.id.llLaunchAd;
      LinearLayout launchAdLayout = rootView.findViewById(id);
      if (launchAdLayout == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a FrameLayout, else
      // ClassCastException.
      return new LayoutAdFullScreenBinding((FrameLayout) rootView, adRoot, launchAdLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
