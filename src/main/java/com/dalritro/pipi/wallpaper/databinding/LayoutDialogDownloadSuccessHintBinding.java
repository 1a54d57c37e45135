/*
 * Creates a typed holder for a download-hint dialog whose RelativeLayout root contains an ad
 * container, a close image, a nested RelativeLayout and three text views. inflate builds the
 * layout and passes its root to bind. bind searches the root's tree for six ids in turn and
 * returns a holder only when none of them is missing. Otherwise it throws with the name of the
 * first absent id, so callers never receive a partly filled binding. The instance keeps no mutable
 * state.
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

public final class LayoutDialogDownloadSuccessHintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flDownloadAd;

  @NonNull
  public final ImageView imgDownloadClose;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvDownloadHintInfo;

  @NonNull
  public final TextView tvDownloadSure;

  private LayoutDialogDownloadSuccessHintBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flDownloadAd, @NonNull ImageView imgDownloadClose,
      @NonNull RelativeLayout rl1, @NonNull TextView tv1, @NonNull TextView tvDownloadHintInfo,
      @NonNull TextView tvDownloadSure) {
    this.rootView = rootView;
    this.flDownloadAd = flDownloadAd;
    this.imgDownloadClose = imgDownloadClose;
    this.rl1 = rl1;
    this.tv1 = tv1;
    this.tvDownloadHintInfo = tvDownloadHintInfo;
    this.tvDownloadSure = tvDownloadSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogDownloadSuccessHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogDownloadSuccessHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the dialog root rather than the parent;
    // attaching, when requested, is a separate addView call that needs a non-null parent.
    View root = inflater.inflate(
        com.dalritro.pipi.wallpaper.R.layout.layout_dialog_download_success_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogDownloadSuccessHintBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes id first and then searches, so after a break id identifies the failing
    // view, and no later view has been looked up.
    missingId: {
      id = R.id.flDownloadAd;
      FrameLayout flDownloadAd = rootView.findViewById(id);
      if (flDownloadAd == null) {
        break missingId;
      }

      id = R.id.imgDownloadClose;
      ImageView imgDownloadClose = rootView.findViewById(id);
      if (imgDownloadClose == null) {
        break missingId;
      }

      // Only the rl1 id comes from the R class named here; the other five come from the imported
      // R, and the views are matched solely by these numeric ids.
      id = com.dalritro.pipi.wallpaper.R.id.rl1;
      RelativeLayout rl1 = rootView.findViewById(id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvDownloadHintInfo;
      TextView tvDownloadHintInfo = rootView.findViewById(id);
      if (tvDownloadHintInfo == null) {
        break missingId;
      }

      id = R.id.tvDownloadSure;
      TextView tvDownloadSure = rootView.findViewById(id);
      if (tvDownloadSure == null) {
        break missingId;
      }

      // Each lookup fills the field of the same name in order, and the root must itself be a
      // RelativeLayout for this cast to succeed.
      return new LayoutDialogDownloadSuccessHintBinding((RelativeLayout) rootView, flDownloadAd,
          imgDownloadClose, rl1, tv1, tvDownloadHintInfo, tvDownloadSure);
    }
    // Only a break leads here; getResourceName maps the saved id to its resource name, which
    // becomes the end of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
