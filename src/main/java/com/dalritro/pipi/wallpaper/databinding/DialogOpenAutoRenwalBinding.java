/*
 * Binds the dialog_open_auto_renwal layout to eight typed view fields: four images and texts
 * covering the free count, info, open action and VIP info. Either inflate overload inflates the
 * layout and defers to bind. bind resolves the views in a fixed order and builds the holder only
 * if every one is present. Otherwise it throws a NullPointerException carrying the resource name
 * of the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class DialogOpenAutoRenwalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView freeNumText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView openText;

  @NonNull
  public final TextView vipInfoText;

  /**
   * Reachable only from bind, so each final field is known to be non-null when a caller receives
   * the binding.
   */
  private DialogOpenAutoRenwalBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image1,
      @NonNull ImageView backgroundImage, @NonNull ImageView closeImage, @NonNull TextView text1,
      @NonNull TextView freeNumText, @NonNull TextView infoText, @NonNull TextView openText,
      @NonNull TextView vipInfoText) {
    this.rootView = rootView;
    this.image1 = image1;
    this.backgroundImage = backgroundImage;
    this.closeImage = closeImage;
    this.text1 = text1;
    this.freeNumText = freeNumText;
    this.infoText = infoText;
    this.openText = openText;
    this.vipInfoText = vipInfoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenAutoRenwalBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attachment, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenAutoRenwalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only supplies layout params here; attachToRoot stays false so the
    // returned view is the inflated root itself, and attachment is done explicitly below.
    View root = inflater.inflate(R.layout.dialog_open_auto_renwal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenAutoRenwalBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and each overwrites id first, so on failure id names the
    // first absent view. For example, if tvOpen is missing, six lookups succeed, id becomes
    // R.id.tvOpen and control jumps past the return to the throw. Later ids are never checked.
    missingId: {
      id = R.id.img1;
      ImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.imgBg;
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.imgClose;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tv1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvFreeNum;
      TextView freeNumText = rootView.findViewById(id);
      if (freeNumText == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvInfo;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvOpen;
      TextView openText = rootView.findViewById(id);
      if (openText == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvVipInfo;
      // findViewById infers its result type from the variable, so a view with this id that is not
      // a TextView fails with ClassCastException rather than null.
      TextView vipInfoText = rootView.findViewById(id);
      if (vipInfoText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new DialogOpenAutoRenwalBinding((ConstraintLayout) rootView, image1, backgroundImage,
          closeImage, text1, freeNumText, infoText, openText, vipInfoText);
    }
    // Only a break reaches here; the resource name of the recorded id forms the end of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
