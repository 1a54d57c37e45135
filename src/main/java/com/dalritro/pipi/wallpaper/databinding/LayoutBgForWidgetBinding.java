/*
 * Binds a widget background layout that is inflated straight into a caller's container rather than
 * under a root of its own, so the binding's root is that parent. bind finds the single image view
 * and throws a NullPointerException naming its id if it is absent.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

/**
  * 小组件背景布局
  */
public final class LayoutBgForWidgetBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whichever container the caller supplied, not a view created
   * by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView backgroundImage;

  private LayoutBgForWidgetBinding(@NonNull View rootView, @NonNull ImageView backgroundImage) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBgForWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory: the content is inflated into it, so a null container is rejected before
    // any inflation happens.
    if (parent == null) {
      throw new NullPointerException(StringCrypto.decode(""));
    }
    // The two-argument inflate attaches the inflated content to parent, and bind then searches
    // parent for the image.
    inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.layout_bg_for_widget, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutBgForWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgBg;
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      return new LayoutBgForWidgetBinding(rootView, backgroundImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
