/*
 * Binds the text lock reset screen: a ConstraintLayout root holding a title container, a close
 * image, a TextLockerView and two text views. bind resolves these five children in order and
 * throws, naming the first one missing. The title id comes from com.dalritro.pipi.wallpaper.R and
 * the rest from com.prirara.mfmmbz.R. The inflate methods inflate activity_text_lock_reset and
 * then call bind.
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
import com.dalritro.pipi.wallpaper.textlock.widget.TextLockerView;

import unnamed.StringCrypto;

public final class ActivityTextLockResetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ImageView imgCloseImage;

  /**
   * Found by the id textLockView; the field name differs from that id, so search layouts by the
   * id.
   */
  @NonNull
  public final TextLockerView textLockerView;

  @NonNull
  public final TextView hintInfoText;

  @NonNull
  public final TextView nextSetText;

  private ActivityTextLockResetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout titleLayout, @NonNull ImageView imgCloseImage,
      @NonNull TextLockerView textLockerView, @NonNull TextView hintInfoText,
      @NonNull TextView nextSetText) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.imgCloseImage = imgCloseImage;
    this.textLockerView = textLockerView;
    this.hintInfoText = hintInfoText;
    this.nextSetText = nextSetText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextLockResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextLockResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView by hand means attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_text_lock_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextLockResetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets one throw site serve all five checks; each failure breaks with id
    // naming the view just looked up.
    missingId: {
      id = R.id.clTitle;
      ConstraintLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.imgClose;
      ImageView imgCloseImage = rootView.findViewById(id);
      if (imgCloseImage == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.textLockView;
      TextLockerView textLockerView = rootView.findViewById(id);
      if (textLockerView == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvHintInfo;
      TextView hintInfoText = rootView.findViewById(id);
      if (hintInfoText == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvNextSet;
      TextView nextSetText = rootView.findViewById(id);
      if (nextSetText == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a layout with another root type fails here with
      // ClassCastException after every lookup succeeded.
      return new ActivityTextLockResetBinding((ConstraintLayout) rootView, titleLayout,
          imgCloseImage, textLockerView, hintInfoText, nextSetText);
    }
    // For example, with tvHintInfo absent, clTitle, imgClose and textLockView are found first and
    // the message ends with tvHintInfo's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
