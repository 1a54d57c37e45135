/*
 * Turns the dialog_avatar_download layout into one object with typed references to its download
 * button, CardView, avatar image and close icon. inflate builds the view tree, and bind looks the
 * four views up by id in order. All four must exist for the binding to be built; the first one
 * missing ends the lookups with a NullPointerException naming its resource.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;
import com.dalritro.pipi.wallpaper.widget_new.custom_view.AddWidgetButton;

import unnamed.StringCrypto;

public final class DialogAvatarDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Declared as the custom AddWidgetButton, so the layout's view with this id must be of that type
   * or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final AddWidgetButton btnDownload;

  @NonNull
  public final CardView cdAvatar;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  private DialogAvatarDownloadBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AddWidgetButton btnDownload, @NonNull CardView cdAvatar,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivClose) {
    this.rootLayout = rootLayout;
    this.btnDownload = btnDownload;
    this.cdAvatar = cdAvatar;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogAvatarDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAvatarDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params. attachToRoot false keeps the returned root
    // as this layout, and the addView below does any attaching.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.dialog_avatar_download, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAvatarDownloadBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report that view's id.
    int id;
    missingId: {
      id = R.id.btnDownload;
      AddWidgetButton btnDownload = rootView.findViewById(R.id.btnDownload);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.cdAvatar;
      CardView cdAvatar = rootView.findViewById(R.id.cdAvatar);
      if (cdAvatar == null) {
        break missingId;
      }

      // If cdAvatar is found but this image is not, the exception names ivAvatar and the ivClose
      // lookup is skipped.
      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(R.id.ivAvatar);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(R.id.ivClose);
      if (ivClose == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout.
      return new DialogAvatarDownloadBinding((ConstraintLayout) rootView, btnDownload, cdAvatar,
          ivAvatar, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
