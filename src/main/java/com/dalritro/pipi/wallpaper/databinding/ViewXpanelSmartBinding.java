/*
 * Binds a compact panel with an avatar, a circular battery gauge and gradient-styled texts to
 * typed final fields. inflate inflates the layout and passes its root to bind, and bind can also
 * be called on a view that already holds this layout. bind finds six children in order and throws,
 * naming the first missing id, if any is absent.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.flyjingfish.gradienttextviewlib.GradientTextView;
import com.prirara.mfmmbz.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.StringCrypto;

public final class ViewXpanelSmartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final CircularProgressBar batteryProgress;

  @NonNull
  public final GradientTextView batteryText;

  @NonNull
  public final GradientTextView dateText;

  @NonNull
  public final GradientTextView contentText;

  @NonNull
  public final GradientTextView timeText;

  private ViewXpanelSmartBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull CircleImageView avatarImage,
                                 @NonNull CircularProgressBar batteryProgress,
                                 @NonNull GradientTextView batteryText, @NonNull GradientTextView dateText,
                                 @NonNull GradientTextView contentText, @NonNull GradientTextView timeText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.batteryProgress = batteryProgress;
    this.batteryText = batteryText;
    this.dateText = dateText;
    this.contentText = contentText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewXpanelSmartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewXpanelSmartBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from this package's R, while every child id in bind uses the imported R of
    // another package; lookups work only if those numeric ids match the inflated layout.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.view_xpanel_smart, parent, false);
    if (attachToParent) {
      // parent must not be null here, since addView is called on it whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewXpanelSmartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup exits this block with id still holding the missing view's id; the return at
    // the end runs only when all six views were found.
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView avatarImage = (CircleImageView) rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.pbBattery;
      CircularProgressBar batteryProgress = (CircularProgressBar) rootView.findViewById(id);
      if (batteryProgress == null) {
        break missingId;
      }

      id = R.id.tvBattery;
      // Casting to GradientTextView means a plain TextView under this id throws ClassCastException
      // instead of being reported as missing.
      GradientTextView batteryText = (GradientTextView) rootView.findViewById(id);
      if (batteryText == null) {
        break missingId;
      }

      id = R.id.tvDate;
      GradientTextView dateText = (GradientTextView) rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tvText;
      GradientTextView contentText = (GradientTextView) rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      GradientTextView timeText = (GradientTextView) rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ViewXpanelSmartBinding((ConstraintLayout) rootView, avatarImage, batteryProgress,
              batteryText, dateText, contentText, timeText);
    }
    // Turns the numeric id that failed into its resource name, so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
