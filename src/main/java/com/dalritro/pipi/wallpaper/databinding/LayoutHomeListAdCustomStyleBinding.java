/*
 * Binds the layout_home_list_ad_custom_style layout, whose root is a RelativeLayout, to seven
 * typed views: a close image, a container, title and description texts, a tag image, a tag frame
 * and a banner image. Both inflate overloads inflate the layout and hand the root to bind. bind
 * looks up each id in a fixed order and builds the binding only when all of them are found.
 * Otherwise it throws a NullPointerException carrying the resource name of the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

/**
 * 首页列表自定义样式广告布局
 */
public final class LayoutHomeListAdCustomStyleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Field names differ from the ids: this field comes from adClose, adDescText from adDes,
   * adTagImage from adTag, adTitleText from adTitle, tagLayout from flTag and adBannerImage from
   * imgAdBanner.
   */
  @NonNull
  public final ImageView adCloseImage;

  /**
   * Taken from id adContainer, the only id here read from com.prirara.mfmmbz.R rather than the
   * imported R class.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView adDescText;

  @NonNull
  public final ImageView adTagImage;

  @NonNull
  public final TextView adTitleText;

  @NonNull
  public final FrameLayout tagLayout;

  @NonNull
  public final ImageView adBannerImage;

  /**
   * Private, so instances come only from bind, after every view is found, which keeps every field
   * non-null.
   */
  private LayoutHomeListAdCustomStyleBinding(@NonNull RelativeLayout root,
      @NonNull ImageView adCloseImage, @NonNull FrameLayout adContainer,
      @NonNull TextView adDescText, @NonNull ImageView adTagImage,
      @NonNull TextView adTitleText, @NonNull FrameLayout tagLayout,
      @NonNull ImageView adBannerImage) {
    this.root = root;
    this.adCloseImage = adCloseImage;
    this.adContainer = adContainer;
    this.adDescText = adDescText;
    this.adTagImage = adTagImage;
    this.adTitleText = adTitleText;
    this.tagLayout = tagLayout;
    this.adBannerImage = adBannerImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutHomeListAdCustomStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeListAdCustomStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the layout root rather than parent, while still letting
    // parent supply layout params.
    View root = inflater.inflate(R.layout.layout_home_list_ad_custom_style, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeListAdCustomStyleBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor. The lookup order
    // decides which id is reported: if both adTitle and flTag are missing, adTitle is named.
    missingId: {
      id = R.id.adClose;
      ImageView adCloseImage = rootView.findViewById(id);
      if (adCloseImage == null) {
        break missingId;
      }

      // Read from the other resource class, so renaming this id means editing
      // com.prirara.mfmmbz.R's layout source, not the imported one.
      id = com.prirara.mfmmbz.R.id.adContainer;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.adDes;
      TextView adDescText = rootView.findViewById(id);
      if (adDescText == null) {
        break missingId;
      }

      id = R.id.adTag;
      ImageView adTagImage = rootView.findViewById(id);
      if (adTagImage == null) {
        break missingId;
      }

      id = R.id.adTitle;
      TextView adTitleText = rootView.findViewById(id);
      if (adTitleText == null) {
        break missingId;
      }

      id = R.id.flTag;
      FrameLayout tagLayout = rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.imgAdBanner;
      ImageView adBannerImage = rootView.findViewById(id);
      if (adBannerImage == null) {
        break missingId;
      }

      // Only reached with all seven views found. The root passed to bind must be a RelativeLayout,
      // or the cast throws ClassCastException.
      return new LayoutHomeListAdCustomStyleBinding((RelativeLayout) rootView, adCloseImage,
          adContainer, adDescText, adTagImage, adTitleText, tagLayout, adBannerImage);
    }
    // Gets the full resource name of the failed id, which is appended to the decoded prefix to
    // make the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
