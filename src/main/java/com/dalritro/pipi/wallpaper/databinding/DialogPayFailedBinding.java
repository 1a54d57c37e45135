/*
 * Holds typed references to the five views of the dialog_pay_failed layout: an image, a close
 * image and three texts, one of them the retain text. The inflate overloads produce the root and
 * call bind. bind finds each child by id in a fixed order and returns the holder only if all
 * exist. A missing view becomes a NullPointerException whose message ends with its resource name.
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

public final class DialogPayFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView retainText;

  /**
   * Private, so instances come only from bind, where all five lookups have already succeeded.
   */
  private DialogPayFailedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image1,
      @NonNull ImageView closeImage, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView retainText) {
    this.rootView = rootView;
    this.image1 = image1;
    this.closeImage = closeImage;
    this.text1 = text1;
    this.text2 = text2;
    this.retainText = retainText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to generate layout params; passing false keeps the inflated root as the
    // return value, with attachment handled explicitly afterward.
    View root = inflater.inflate(R.layout.dialog_pay_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayFailedBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a null result breaks out with the failing id intact.
    // For example, a layout lacking tv2 passes img1, imgClose and tv1, then exits with id set to
    // R.id.tv2, and tvRetain is never looked up.
    missingId: {
      id = R.id.img1;
      ImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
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

      id = com.prirara.mfmmbz.R.id.tv2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvRetain;
      TextView retainText = rootView.findViewById(id);
      if (retainText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new DialogPayFailedBinding((ConstraintLayout) rootView, image1, closeImage, text1,
          text2, retainText);
    }
    // This is entered only via a break; the id's full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
