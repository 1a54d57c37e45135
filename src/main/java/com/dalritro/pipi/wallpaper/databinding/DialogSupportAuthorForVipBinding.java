/*
 * Wraps the support-author dialog layout. inflate builds the view tree and hands it to bind, which
 * resolves thirteen child views by id: seven image views, one of them a CircleImageView, and six
 * text views. bind stops at the first view that is absent; otherwise it stores every view as a
 * final field. Callers reach the dialog's parts through these public fields and use getRoot for
 * the view to display.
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

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.StringCrypto;

public final class DialogSupportAuthorForVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image0;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image21;

  @NonNull
  public final ImageView image22;

  @NonNull
  public final ImageView image23;

  /**
   * Typed as CircleImageView, so the generic findViewById in bind casts the found view to that
   * class. A plain ImageView under imgAuthorPhoto would fail there with ClassCastException.
   */
  @NonNull
  public final CircleImageView authorPhoto;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text21;

  @NonNull
  public final TextView text22;

  @NonNull
  public final TextView text23;

  @NonNull
  public final TextView grantVipText;

  private DialogSupportAuthorForVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image0, @NonNull ImageView image2, @NonNull ImageView image21,
      @NonNull ImageView image22, @NonNull ImageView image23,
      @NonNull CircleImageView authorPhoto, @NonNull ImageView closeImage, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text21, @NonNull TextView text22,
      @NonNull TextView text23, @NonNull TextView grantVipText) {
    this.rootView = rootView;
    this.image0 = image0;
    this.image2 = image2;
    this.image21 = image21;
    this.image22 = image22;
    this.image23 = image23;
    this.authorPhoto = authorPhoto;
    this.closeImage = closeImage;
    this.text1 = text1;
    this.text2 = text2;
    this.text21 = text21;
    this.text22 = text22;
    this.text23 = text23;
    this.grantVipText = grantVipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSupportAuthorForVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSupportAuthorForVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; adding to it is done separately
    // when attachToParent is true, and the tree is bound afterwards in both cases.
    View root = inflater.inflate(R.layout.dialog_support_author_for_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSupportAuthorForVipBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the fields are declared, and any null breaks out with id still set.
    // For example, if img0 through img23 are all found but imgAuthorPhoto is not, control lands
    // below with imgAuthorPhoto's id. A later missing view such as tvGrantVip is never reached or
    // reported in that case.
    missingId: {
      id = R.id.img0;
      ImageView image0 = rootView.findViewById(id);
      if (image0 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.img21;
      ImageView image21 = rootView.findViewById(id);
      if (image21 == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.img22;
      ImageView image22 = rootView.findViewById(id);
      if (image22 == null) {
        break missingId;
      }

      id = R.id.img23;
      ImageView image23 = rootView.findViewById(id);
      if (image23 == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.imgAuthorPhoto;
      CircleImageView authorPhoto = rootView.findViewById(id);
      if (authorPhoto == null) {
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

      id = com.prirara.mfmmbz.R.id.tv21;
      TextView text21 = rootView.findViewById(id);
      if (text21 == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tv22;
      TextView text22 = rootView.findViewById(id);
      if (text22 == null) {
        break missingId;
      }

      id = R.id.tv23;
      TextView text23 = rootView.findViewById(id);
      if (text23 == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvGrantVip;
      TextView grantVipText = rootView.findViewById(id);
      if (grantVipText == null) {
        break missingId;
      }

      // The root view itself is cast to ConstraintLayout; a layout with a different root type
      // throws ClassCastException here instead of reaching the missing-view path.
      return new DialogSupportAuthorForVipBinding((ConstraintLayout) rootView, image0, image2,
          image21, image22, image23, authorPhoto, closeImage, text1, text2, text21, text22, text23,
          grantVipText);
    }
    // Reached only when a required view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the leftover id into its full resource name, which ends the exception
    // message so the missing view can be found in the layout.
    throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
  }
}
