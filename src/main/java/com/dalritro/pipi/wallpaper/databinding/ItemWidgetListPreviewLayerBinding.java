/*
 * Wraps the preview layer of a widget list item, a FrameLayout root holding two FrameLayout
 * containers, a cover ImageView and a WidgetScaleLayout. Views are gathered by inflating the
 * preview layer layout or by binding an existing view. bind checks the ids in declaration order
 * and throws on the first that is absent. The resulting object only exposes the found views and
 * holds no other state.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.widget_new.custom_view.WidgetScaleLayout;

import unnamed.StringCrypto;

public final class ItemWidgetListPreviewLayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout imagePreview;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final FrameLayout livePreview;

  /**
   * A custom layout type; the typed lookup below only succeeds if the view carrying this id is a
   * WidgetScaleLayout.
   */
  @NonNull
  public final WidgetScaleLayout liveScaleLayout;

  private ItemWidgetListPreviewLayerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout imagePreview, @NonNull ImageView imgCover,
      @NonNull FrameLayout livePreview, @NonNull WidgetScaleLayout liveScaleLayout) {
    this.rootView = rootView;
    this.imagePreview = imagePreview;
    this.imgCover = imgCover;
    this.livePreview = livePreview;
    this.liveScaleLayout = liveScaleLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetListPreviewLayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is detached and has no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetListPreviewLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the optional addView below does, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_widget_list_preview_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetListPreviewLayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imagePreview;
      FrameLayout imagePreview = rootView.findViewById(id);
      if (imagePreview == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.imgCover;
      ImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.livePreview;
      FrameLayout livePreview = rootView.findViewById(id);
      if (livePreview == null) {
        break missingId;
      }

      id = R.id.liveScaleLayout;
      // findViewById infers its return type from the assignment, so a view with this id but a
      // different class throws ClassCastException here rather than returning null.
      WidgetScaleLayout liveScaleLayout = rootView.findViewById(id);
      if (liveScaleLayout == null) {
        break missingId;
      }

      return new ItemWidgetListPreviewLayerBinding((FrameLayout) rootView, imagePreview, imgCover,
          livePreview, liveScaleLayout);
    }
    // id is the one whose lookup returned null. The thrown message is the decoded prefix followed
    // by that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
