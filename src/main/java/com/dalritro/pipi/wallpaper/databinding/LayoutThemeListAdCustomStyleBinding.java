/*
 * Holds eight child views of a layout under a RelativeLayout root: three image views, two
 * FrameLayouts, two text views and a CardView. Both inflate overloads finish in bind, which looks
 * the children up by id in a fixed order and constructs the holder once all eight are found. A
 * missing child ends the lookups and throws a NullPointerException naming that child's resource,
 * so a partly filled holder is never returned.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class LayoutThemeListAdCustomStyleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView adClose;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView adDes;

  @NonNull
  public final ImageView adTag;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final CardView cdAdContainer;

  @NonNull
  public final FrameLayout flTag;

  @NonNull
  public final ImageView imgAdBanner;

  /**
   * Private; bind is the only caller and passes only views it has already found.
   */
  private LayoutThemeListAdCustomStyleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView adClose, @NonNull FrameLayout adContainer, @NonNull TextView adDes,
      @NonNull ImageView adTag, @NonNull TextView adTitle, @NonNull CardView cdAdContainer,
      @NonNull FrameLayout flTag, @NonNull ImageView imgAdBanner) {
    this.rootView = rootView;
    this.adClose = adClose;
    this.adContainer = adContainer;
    this.adDes = adDes;
    this.adTag = adTag;
    this.adTitle = adTitle;
    this.cdAdContainer = cdAdContainer;
    this.flTag = flTag;
    this.imgAdBanner = imgAdBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThemeListAdCustomStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into layout params and
    // the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThemeListAdCustomStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true, so inflate returns the layout's root
    // rather than the parent; addView below attaches it and needs a non-null parent when asked to.
    View root = inflater.inflate(R.layout.layout_theme_list_ad_custom_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThemeListAdCustomStyleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // The first failed lookup breaks out past the return; for example, if adTitle is missing, id
    // holds its id, the remaining three lookups are skipped and the throw names adTitle.
    missingId: {
      id = R.id.adClose;
      ImageView adClose = rootView.findViewById(id);
      if (adClose == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.adContainer;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.adDes;
      TextView adDes = rootView.findViewById(id);
      if (adDes == null) {
        break missingId;
      }

      id = R.id.adTag;
      ImageView adTag = rootView.findViewById(id);
      if (adTag == null) {
        break missingId;
      }

      id = R.id.adTitle;
      TextView adTitle = rootView.findViewById(id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.cdAdContainer;
      CardView cdAdContainer = rootView.findViewById(id);
      if (cdAdContainer == null) {
        break missingId;
      }

      id = R.id.flTag;
      FrameLayout flTag = rootView.findViewById(id);
      if (flTag == null) {
        break missingId;
      }

      id = R.id.imgAdBanner;
      ImageView imgAdBanner = rootView.findViewById(id);
      if (imgAdBanner == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all the
      // children have been found.
      return new LayoutThemeListAdCustomStyleBinding((RelativeLayout) rootView, adClose, adContainer,
          adDes, adTag, adTitle, cdAdContainer, flTag, imgAdBanner);
    }
    // getResourceName turns the failed numeric id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("")
    .concat(missingId));
  }
}
