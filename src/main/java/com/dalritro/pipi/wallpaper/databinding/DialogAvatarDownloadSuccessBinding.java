/*
 * Turns the dialog_avatar_download_success layout into one object with typed references to two
 * images and two text views. inflate builds the view tree, and bind looks up iv, ivClose,
 * tvConfirm and tvTitle by id in that order. bind builds the binding only when all four exist;
 * otherwise it throws a NullPointerException that ends with the first missing id's resource name.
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

public final class DialogAvatarDownloadSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private DialogAvatarDownloadSuccessBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView iv, @NonNull ImageView ivClose, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.iv = iv;
    this.ivClose = ivClose;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogAvatarDownloadSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and stays detached until the
    // caller places getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAvatarDownloadSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned root is this layout's root. parent only supplies
    // layout params, and the addView below attaches the view.
    View root = inflater.inflate(R.layout.dialog_avatar_download_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAvatarDownloadSuccessBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report that view's id.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(R.id.iv);
      if (iv == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.ivClose;
      ImageView ivClose = rootView.findViewById(com.prirara.mfmmbz.R.id.ivClose);
      if (ivClose == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(com.prirara.mfmmbz.R.id.tvConfirm);
      if (tvConfirm == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(com.prirara.mfmmbz.R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all four lookups succeeded; the cast needs the layout's root element to
      // be a ConstraintLayout.
      return new DialogAvatarDownloadSuccessBinding((ConstraintLayout) rootView, iv, ivClose,
          tvConfirm, tvTitle);
    }
    // Example: with iv present but ivClose absent, id still holds the ivClose id, so its name ends
    // the message and the two text lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
