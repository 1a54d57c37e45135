/*
 * Binds the theme fragment layout to a typed holder with a content frame and a title text, the
 * same shape as the interact binding but inflating magicmm_fragment_theme. Inflation is done
 * detached and the root is optionally added to the parent. bind then resolves flContainer and
 * tv_title and casts the root to ConstraintLayout.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class MagicmmFragmentThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView titleView;

  private MagicmmFragmentThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MagicmmFragmentThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MagicmmFragmentThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false keeps its layout parameters for the root while leaving the
    // single attach to addView. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.magicmm_fragment_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MagicmmFragmentThemeBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view so its id can be reported.
    int id;
    // A missing child exits the labelled block with id set to that child's id. The
    // NullPointerException after the block therefore names whichever of flContainer and tv_title
    // is checked first and absent.
    missingId: {
      id = R.id.flContainer;
      FrameLayout frameContainer = rootView.findViewById(id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new MagicmmFragmentThemeBinding((ConstraintLayout) rootView, frameContainer,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
  }
}
