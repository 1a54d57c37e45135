/*
 * Wraps the secret-protection hint dialog layout: one close image and four text views. inflate
 * builds the tree and passes it to bind, which looks each view up by id and throws on the first
 * one absent. If none is missing, bind keeps them as final fields next to the root returned by
 * getRoot.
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

import unnamed.StringCrypto;

public final class DialogTextLockSecretProtectionHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView goOnSettingText;

  @NonNull
  public final TextView label1Text;

  @NonNull
  public final TextView label2Text;

  @NonNull
  public final TextView quitSettingText;

  private DialogTextLockSecretProtectionHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImage, @NonNull TextView goOnSettingText, @NonNull TextView label1Text,
      @NonNull TextView label2Text, @NonNull TextView quitSettingText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.goOnSettingText = goOnSettingText;
    this.label1Text = label1Text;
    this.label2Text = label2Text;
    this.quitSettingText = quitSettingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTextLockSecretProtectionHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTextLockSecretProtectionHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater derive layout params from
    // parent. The optional addView follows, so bind works on the same tree whether or not it was
    // attached.
    View root = inflater.inflate(
        com.dalritro.pipi.wallpaper.R.layout.dialog_text_lock_secret_protection_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTextLockSecretProtectionHintBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this block with id holding that view's id.
    // Checks follow field order: if close and goOnSetting exist but label_1 does not, label_1 is
    // reported and label_2 and quitSetting are never checked.
    missingId: {
      id = R.id.close;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.goOnSetting;
      TextView goOnSettingText = rootView.findViewById(id);
      if (goOnSettingText == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.label_1;
      TextView label1Text = rootView.findViewById(id);
      if (label1Text == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.label_2;
      TextView label2Text = rootView.findViewById(id);
      if (label2Text == null) {
        break missingId;
      }

      id = R.id.quitSetting;
      TextView quitSettingText = rootView.findViewById(id);
      if (quitSettingText == null) {
        break missingId;
      }

      // Only reached when all five lookups succeeded. The cast requires the layout root to be a
      // ConstraintLayout, or ClassCastException is thrown.
      return new DialogTextLockSecretProtectionHintBinding((ConstraintLayout) rootView, closeImage,
          goOnSettingText, label1Text, label2Text, quitSettingText);
    }
    // Reached only when a required view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the first missing id.
    throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
  }
}
