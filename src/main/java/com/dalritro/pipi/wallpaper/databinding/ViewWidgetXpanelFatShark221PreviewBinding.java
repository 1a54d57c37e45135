/*
 * Wraps the view_widget_xpanel_fat_shark_22_1_preview layout, whose root must be a FrameLayout.
 * The layout has no child views with ids to look up. inflate builds the tree, and bind only checks
 * the root for null and casts it.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class ViewWidgetXpanelFatShark221PreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewWidgetXpanelFatShark221PreviewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWidgetXpanelFatShark221PreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWidgetXpanelFatShark221PreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false here so bind receives the root itself. A true attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_widget_xpanel_fat_shark_22_1_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWidgetXpanelFatShark221PreviewBinding bind(@NonNull View rootView) {
    // The only lookup-free failure path: a null root throws a NullPointerException with a
    // decrypted message.
    if (rootView == null) {
      throw new NullPointerException(StringCrypto.decrypt(""));
    }

    // A root that is not a FrameLayout fails this cast with a ClassCastException.
    return new ViewWidgetXpanelFatShark221PreviewBinding((FrameLayout) rootView);
  }
}
