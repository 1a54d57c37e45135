/*
 * Holds the views of the layout_dialog_login layout under a ConstraintLayout root: an agreement
 * CheckBox, a CardView, a close image, a RelativeLayout, five text views and a plain View. inflate
 * builds the tree from the app's layout resource and hands it to bind, which looks up all ten
 * children in declaration order and only then calls the private constructor, so no partially bound
 * instance is ever returned. The first absent id ends binding with a NullPointerException carrying
 * that id's resource name.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class LayoutDialogLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final CardView cdIcon;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RelativeLayout rlSwitch;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAgreement2;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLoginHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View vLogin;

  private LayoutDialogLoginBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbAgree,
      @NonNull CardView cdIcon, @NonNull ImageView imgClose, @NonNull RelativeLayout rlSwitch,
      @NonNull TextView tvAgreement, @NonNull TextView tvAgreement2, @NonNull TextView tvContent,
      @NonNull TextView tvLoginHint, @NonNull TextView tvTitle, @NonNull View vLogin) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.cdIcon = cdIcon;
    this.imgClose = imgClose;
    this.rlSwitch = rlSwitch;
    this.tvAgreement = tvAgreement;
    this.tvAgreement2 = tvAgreement2;
    this.tvContent = tvContent;
    this.tvLoginHint = tvLoginHint;
    this.tvTitle = tvTitle;
    this.vLogin = vLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from the app R class while most ids below use the imported
    // com.prirara.mfmmbz.R. Inflation is unattached and attachToParent adds the root manually,
    // which requires a non-null parent.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.layout_dialog_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so when a lookup returns null and breaks out, id still
    // identifies that view for the error message; with cbAgree and vLogin both missing, cbAgree is
    // reported because it is checked first.
    missingId: {
      id = R.id.cbAgree;
      // The generic findViewById result is cast to CheckBox on assignment; a different view class
      // under this id throws ClassCastException rather than reaching the null check.
      CheckBox cbAgree = rootView.findViewById(id);
      if (cbAgree == null) {
        break missingId;
      }

      // This lookup and the one for tvLoginHint use the fully qualified app R; the rest use the
      // imported class, and each constant must equal the id the layout assigned.
      id = com.dalritro.pipi.wallpaper.R.id.cdIcon;
      CardView cdIcon = rootView.findViewById(id);
      if (cdIcon == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rlSwitch;
      RelativeLayout rlSwitch = rootView.findViewById(id);
      if (rlSwitch == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvAgreement2;
      TextView tvAgreement2 = rootView.findViewById(id);
      if (tvAgreement2 == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.tvLoginHint;
      TextView tvLoginHint = rootView.findViewById(id);
      if (tvLoginHint == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vLogin;
      View vLogin = rootView.findViewById(id);
      if (vLogin == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type throws ClassCastException here.
      return new LayoutDialogLoginBinding((ConstraintLayout) rootView, cbAgree, cdIcon, imgClose,
          rlSwitch, tvAgreement, tvAgreement2, tvContent, tvLoginHint, tvTitle, vLogin);
    }
    // getResourceName yields the full package:type/entry name of the missing id, which is appended
    // to the StringCrypto.decode result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
