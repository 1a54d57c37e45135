/*
 * Binds a download-widget list item: a ConstraintLayout root and one ImageView. The inflate
 * overloads create the view, optionally add it to the parent, and pass it to bind. bind looks the
 * ImageView up and either returns a binding holding both views or throws a NullPointerException
 * carrying the missing id's resource name.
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

public final class ItemThemeDownloadWidgetListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView widgetImage;

  private ItemThemeDownloadWidgetListBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView widgetImage) {
    this.root = root;
    this.widgetImage = widgetImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemThemeDownloadWidgetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeDownloadWidgetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only takes layout params from the parent. The addView
    // below attaches the view and throws if attachToParent is true but the parent is null.
    View root = inflater.inflate(
        com.dalritro.pipi.wallpaper.R.layout.item_theme_download_widget_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeDownloadWidgetListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.widgetImageView;
      // findViewById searches the root and all descendants, returning null only when no view has
      // this id.
      ImageView widgetImage = rootView.findViewById(id);
      if (widgetImage == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout.
      return new ItemThemeDownloadWidgetListBinding((ConstraintLayout) rootView, widgetImage);
    }
    // getResourceName turns the id into its package, type and entry name for the message, and
    // throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
