/*
 * Holds the views of one layout under a ConstraintLayout root: a TextureView, a
 * TextLockSecretProtectionView, a TextLockerView and four text views. inflate creates the layout
 * and passes its root to bind, which finds the seven children in order and builds the holder only
 * when each one is present. A missing child stops the search and raises a NullPointerException
 * naming that child's resource.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.lock.secret.TextLockSecretProtectionView;
import com.dalritro.pipi.wallpaper.textlock.widget.TextLockerView;

import unnamed.StringCrypto;

public final class LayoutTextUnLockViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextureView player;

  @NonNull
  public final TextLockSecretProtectionView pwdProtectView;

  @NonNull
  public final TextLockerView textLockView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvHintInfo;

  @NonNull
  public final TextView tvTime;

  /**
   * Private; only bind builds instances, and only after checking that every argument is non-null.
   */
  private LayoutTextUnLockViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextureView player,
      @NonNull TextLockSecretProtectionView pwdProtectView, @NonNull TextLockerView textLockView,
      @NonNull TextView tvDate, @NonNull TextView tvForgetPwd, @NonNull TextView tvHintInfo,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.player = player;
    this.pwdProtectView = pwdProtectView;
    this.textLockView = textLockView;
    this.tvDate = tvDate;
    this.tvForgetPwd = tvForgetPwd;
    this.tvHintInfo = tvHintInfo;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextUnLockViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextUnLockViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater give the root layout params
    // from it while returning the root itself; the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_text_un_lock_view, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextUnLockViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // A break leaves the labelled block past the return and lands on the throw with id holding the
    // failed lookup; for example, a missing tvDate skips the tvForgetPwd, tvHintInfo and tvTime
    // lookups.
    missingId: {
      id = R.id.player;
      TextureView player = rootView.findViewById(id);
      if (player == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.pwdProtectView;
      TextLockSecretProtectionView pwdProtectView = rootView.findViewById(id);
      if (pwdProtectView == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.textLockView;
      TextLockerView textLockView = rootView.findViewById(id);
      if (textLockView == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvForgetPwd;
      TextView tvForgetPwd = rootView.findViewById(id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvHintInfo;
      TextView tvHintInfo = rootView.findViewById(id);
      if (tvHintInfo == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new LayoutTextUnLockViewBinding((ConstraintLayout) rootView, player, pwdProtectView,
          textLockView, tvDate, tvForgetPwd, tvHintInfo, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the decoded prefix followed by the resource name from the line above.
    throw new NullPointerException(StringCrypto.decode("")
    .concat(missingId));
  }
}
