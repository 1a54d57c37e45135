/*
 * Binds the layout_check_permission_dialog layout: a RelativeLayout root with an ad frame, a close
 * image and three text views. inflate creates the tree and passes the root to bind. bind resolves
 * the five children in a fixed order and builds the binding only when all are present. The first
 * absent child ends the lookups and raises a NullPointerException carrying its resource name, so
 * callers never receive partly bound fields.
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

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class LayoutCheckPermissionDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView hintInfo;

  @NonNull
  public final TextView noOpenedText;

  @NonNull
  public final TextView openedText;

  private LayoutCheckPermissionDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ImageView closeImage, @NonNull TextView hintInfo,
      @NonNull TextView noOpenedText, @NonNull TextView openedText) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.closeImage = closeImage;
    this.hintInfo = hintInfo;
    this.noOpenedText = noOpenedText;
    this.openedText = openedText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the views detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; the explicit addView below does, and it requires parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.layout_check_permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckPermissionDialogBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, a break carries out the id that failed and skips every
    // later lookup.
    missingId: {
      id = R.id.flAd;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.tvHintInfo;
      TextView hintInfo = rootView.findViewById(id);
      if (hintInfo == null) {
        break missingId;
      }

      id = R.id.tvNoOpened;
      TextView noOpenedText = rootView.findViewById(id);
      if (noOpenedText == null) {
        break missingId;
      }

      id = R.id.tvOpened;
      TextView openedText = rootView.findViewById(id);
      if (openedText == null) {
        break missingId;
      }

      // The root has to be a RelativeLayout or this cast throws ClassCastException.
      return new LayoutCheckPermissionDialogBinding((RelativeLayout) rootView, adContainer,
          closeImage, hintInfo, noOpenedText, openedText);
    }
    // Example: if tvNoOpened is missing, the first three lookups pass and the fourth breaks with
    // id equal to R.id.tvNoOpened, whose full name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
