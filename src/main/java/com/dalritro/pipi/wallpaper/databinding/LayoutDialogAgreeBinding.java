/*
 * Connects a dialog layout with a title, a content text, two side texts and a spacer view to a
 * holder of final fields. inflate creates the tree under an optional parent and delegates to bind.
 * bind resolves the five child views by id, in a fixed order, and either returns a complete holder
 * or throws naming the first missing id. The holder itself stores nothing beyond these references
 * and exposes the FrameLayout root through getRoot.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class LayoutDialogAgreeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View contentSpace;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView titleText;

  private LayoutDialogAgreeBinding(@NonNull FrameLayout rootView, @NonNull View contentSpace,
      @NonNull TextView contentText, @NonNull TextView leftText, @NonNull TextView rightText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentSpace = contentSpace;
    this.contentText = contentText;
    this.leftText = leftText;
    this.rightText = rightText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent, so bind receives the dialog's
    // own root; the optional attach happens only after inflation.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.layout_dialog_agree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogAgreeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and stop at the first missing view; for example, if tvLeft is
    // absent, id holds tvLeft's id and tvRight, tvTitle and vContentSpace are never searched.
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.vContentSpace;
      View vContentSpace = rootView.findViewById(id);
      if (vContentSpace == null) {
        break missingId;
      }

      // Argument order differs from lookup order: vContentSpace goes first into contentSpace, then
      // tvContent, tvLeft, tvRight and tvTitle fill contentText, leftText, rightText and
      // titleText.
      return new LayoutDialogAgreeBinding((FrameLayout) rootView, vContentSpace, tvContent, tvLeft,
          tvRight, tvTitle);
    }
    // Reached only through a break; getResourceName turns the failing numeric id into its resource
    // name, which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
