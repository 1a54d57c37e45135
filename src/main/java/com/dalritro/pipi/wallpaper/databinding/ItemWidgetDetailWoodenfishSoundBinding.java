/*
 * Binds a layout whose LinearLayout root holds an ImageView and a TextView, and also exposes the
 * root itself as linearLayout. Both inflate overloads inflate without attaching, optionally add
 * the view to the parent, and then delegate to bind. bind looks up ivIcon, casts the root, and
 * then looks up tvName, returning a binding only when both children exist. A missing child raises
 * a NullPointerException naming its resource.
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

public final class ItemWidgetDetailWoodenfishSoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvName;

  private ItemWidgetDetailWoodenfishSoundBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcon, @NonNull LinearLayout linearLayout, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.linearLayout = linearLayout;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetDetailWoodenfishSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetDetailWoodenfishSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the parent only gives layout params. attachToParent true with a null
    // parent fails in addView.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.item_widget_detail_woodenfish_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetDetailWoodenfishSoundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ivIcon is checked first, so a layout missing both children reports ivIcon.
      ImageView ivIcon = rootView.findViewById(R.id.ivIcon);
      if (ivIcon == null) {
        id = R.id.ivIcon;
        break missingId;
      }

      // The cast runs only after ivIcon is found. On a non-LinearLayout root, a missing ivIcon
      // still yields the NullPointerException, while a found one leads to ClassCastException here.
      LinearLayout linearLayout = (LinearLayout) rootView;

      // This lookup is reached only after ivIcon was found and the root cast succeeded.
      TextView tvName = rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        id = R.id.tvName;
        break missingId;
      }

      return new ItemWidgetDetailWoodenfishSoundBinding((LinearLayout) rootView, ivIcon,
          linearLayout, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName maps the stored id to its resource name, or throws
    // Resources.NotFoundException if the id is unknown.
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
