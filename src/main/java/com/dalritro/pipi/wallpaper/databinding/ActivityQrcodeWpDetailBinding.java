/*
 * Binds the QR wallpaper detail screen: a Group of foreground views, back and download images, a
 * WallpaperQRContainer, two BLTextView buttons for setting the wallpaper and uploading a QR code,
 * and a title. inflate creates activity_qrcode_wp_detail and passes the root to bind. bind finds
 * seven ids in order and throws on the first one that is absent; otherwise it stores the found
 * views and the root in final fields. Here the ids and the layout all come from the one imported
 * resource class.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.qrcode.detail.view.WallpaperQRContainer;

import unnamed.StringCrypto;

public final class ActivityQrcodeWpDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * A ConstraintLayout Group changes the visibility of all the views it references together, so
   * setting visibility on this field hides or shows all of them at once.
   */
  @NonNull
  public final Group foregroundGroup;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView downloadButton;

  @NonNull
  public final WallpaperQRContainer qrContainer;

  @NonNull
  public final BLTextView setWallpaperButton;

  @NonNull
  public final BLTextView uploadQrButton;

  @NonNull
  public final TextView titleText;

  private ActivityQrcodeWpDetailBinding(@NonNull ConstraintLayout layout, @NonNull Group group,
      @NonNull ImageView view, @NonNull ImageView view1, @NonNull WallpaperQRContainer container,
      @NonNull BLTextView view2, @NonNull BLTextView view3, @NonNull TextView view4) {
    rootLayout = layout;
    foregroundGroup = group;
    backButton = view;
    downloadButton = view1;
    qrContainer = container;
    setWallpaperButton = view2;
    uploadQrButton = view3;
    titleText = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * The root must be a ConstraintLayout for the final cast to succeed; a missing child ends in
   * NullPointerException instead.
   */
  @NonNull
  public static ActivityQrcodeWpDetailBinding bind(@NonNull View view) {
    int id;
    // Leaves the block with the id of the first view missing from the layout.
    missingId: {
      // The order matters for which id gets reported: if both iv_btn_back and tv_title are absent,
      // the error names iv_btn_back, because the search stops there.
      id = R.id.group_fg_view;
      Group foregroundGroup = view.findViewById(id);
      if (foregroundGroup == null) {
        break missingId;
      }

      id = R.id.iv_btn_back;
      ImageView backButton = view.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_btn_download;
      ImageView downloadButton = view.findViewById(id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.qrcode_wp_container;
      WallpaperQRContainer qrContainer = view.findViewById(id);
      if (qrContainer == null) {
        break missingId;
      }

      id = R.id.tv_btn_set_wp;
      BLTextView setWallpaperButton = view.findViewById(id);
      if (setWallpaperButton == null) {
        break missingId;
      }

      id = R.id.tv_btn_upload_qr_code;
      BLTextView uploadQrButton = view.findViewById(id);
      if (uploadQrButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = view.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new ActivityQrcodeWpDetailBinding((ConstraintLayout) view, foregroundGroup,
          backButton, downloadButton, qrContainer, setWallpaperButton, uploadQrButton, titleText);
    }
    // id is left at the lookup that failed, so getResourceName turns the id of the first missing
    // view into the exception message.
    String missingId = StringCrypto.decode("").concat(view.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }

  @NonNull
  public static ActivityQrcodeWpDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeWpDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without being attached and is added by hand only when attachToParent is
    // true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.activity_qrcode_wp_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
