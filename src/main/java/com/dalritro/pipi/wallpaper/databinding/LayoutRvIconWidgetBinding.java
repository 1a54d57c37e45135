/*
 * Binds the layout_rv_icon_widget layout, whose LinearLayout root holds an icon image and a name
 * text. inflate creates the tree and hands it to bind. bind checks the two child ids and reuses
 * the root as the container. In this file the imported R supplies the view ids, while the layout
 * id is taken from the fully qualified R class.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class LayoutRvIconWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  /**
   * Refers to the same object as rootView, so getRoot() and containerLl can be used
   * interchangeably.
   */
  @NonNull
  public final LinearLayout containerLl;

  @NonNull
  public final TextView tvName;

  private LayoutRvIconWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgIcon, @NonNull LinearLayout containerLl, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.containerLl = containerLl;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRvIconWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRvIconWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from the fully qualified R class, unlike the view ids in bind, which use
    // the imported one.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.layout_rv_icon_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRvIconWidgetBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to whichever of imgIcon or tvName was not found; imgIcon is checked
    // first.
    missingId: {
      id = R.id.imgIcon;
      ImageView imgIcon = (ImageView) rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      // The root view itself serves as the container.
      LinearLayout containerLl = (LinearLayout) rootView;

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // containerLl is passed twice, once as the root and once as the container field.
      return new LayoutRvIconWidgetBinding(containerLl, imgIcon, containerLl, tvName);
    }
    // The error message ends with the resource name of the missing child id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
  }
}
