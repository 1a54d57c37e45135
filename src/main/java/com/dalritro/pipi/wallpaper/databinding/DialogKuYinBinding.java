/*
 * Gives typed access to the views of the dialog_ku_yin layout: a KuYinWebView and three text views
 * under a ConstraintLayout root. The inflate overloads load the layout and hand its root to bind.
 * bind finds each child by id and then either builds the holder or throws, naming the first id
 * that is missing.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;
import com.dalritro.pipi.wallpaper.ky.KuYinWebView;

import unnamed.StringCrypto;

public final class DialogKuYinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KuYinWebView kyWb;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  /**
   * Private constructor, reached only from bind once all four lookups have succeeded, so every
   * field is non-null.
   */
  private DialogKuYinBinding(@NonNull ConstraintLayout rootView, @NonNull KuYinWebView kyWb,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3) {
    this.rootView = rootView;
    this.kyWb = kyWb;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKuYinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKuYinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout root comes back with params from parent. Adding it to the
    // parent is a separate step below.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.dialog_ku_yin, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKuYinBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.kyWb;
      // findViewById is generic, so this assignment casts to KuYinWebView. A view with this id of
      // another class throws ClassCastException here, not a null break.
      KuYinWebView kyWb = rootView.findViewById(id);
      if (kyWb == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogKuYinBinding((ConstraintLayout) rootView, kyWb, tv1, tv2, tv3);
    }
    // If kyWb is found but tv2 is not, id holds the tv2 id at this point, so the message names the
    // tv2 entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("")
        .concat(missingId));
  }
}
