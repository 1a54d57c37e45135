/*
 * Gives typed access to the views of the dialog_on_trial_vip layout. Both inflate overloads load
 * the layout and pass its root to bind. bind looks up five children by id and stops at the first
 * one that is absent. It then throws a NullPointerException naming that id; otherwise it returns a
 * holder whose fields never change and whose root is returned by getRoot.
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

import com.prirara.mfmmbz.R;
import com.dalritro.pipi.wallpaper.detail.elment.BoomConstraintLayout;

import unnamed.StringCrypto;

public final class DialogOnTrialVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoomConstraintLayout onTrialVipLayout;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView onTrialVipText;

  /**
   * Private, so every instance comes from bind, after all five lookups have succeeded.
   */
  private DialogOnTrialVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoomConstraintLayout onTrialVipLayout, @NonNull ImageView image2,
      @NonNull ImageView backgroundImage, @NonNull ImageView closeImage,
      @NonNull TextView onTrialVipText) {
    this.rootView = rootView;
    this.onTrialVipLayout = onTrialVipLayout;
    this.image2 = image2;
    this.backgroundImage = backgroundImage;
    this.closeImage = closeImage;
    this.onTrialVipText = onTrialVipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOnTrialVipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnTrialVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // from parent without adding the view, so inflate returns the layout's own root rather than
    // parent. Attaching, when requested, happens on the next lines.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.dialog_on_trial_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnTrialVipBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the exact id that was
    // not found. For example, a layout without imgClose passes three lookups and exits here with
    // id equal to R.id.imgClose.
    missingId: {
      id = R.id.clOnTrialVip;
      BoomConstraintLayout onTrialVipLayout = rootView.findViewById(id);
      if (onTrialVipLayout == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.img2;
      ImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.tvOnTrialVip;
      TextView onTrialVipText = rootView.findViewById(id);
      if (onTrialVipText == null) {
        break missingId;
      }

      // The layout's root element must be a ConstraintLayout; any other root type fails this cast
      // with ClassCastException.
      return new DialogOnTrialVipBinding((ConstraintLayout) rootView, onTrialVipLayout, image2,
          backgroundImage, closeImage, onTrialVipText);
    }
    // This is reached only through a break; getResourceName expands the failing id into its full
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
