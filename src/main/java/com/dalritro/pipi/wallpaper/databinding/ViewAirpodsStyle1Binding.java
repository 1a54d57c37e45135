/*
 * Binds a ConstraintLayout-rooted layout that shows a Lottie animation together with case, left
 * and right earbud images, their battery and charge indicators, battery texts and a name text. The
 * inflate overloads inflate the layout detached, optionally add it to the parent, and pass the
 * root to bind. bind resolves fourteen child ids in one fixed order and stops at the first one
 * missing, throwing a NullPointerException that names it. Only the animation id comes from this
 * package's R class, and the other thirteen ids come from the other fully qualified R class.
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

import com.airbnb.lottie.LottieAnimationView;
import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

/**
 * Every public field is final and non-null once construction succeeds, because bind only calls the
 * constructor after all fourteen lookups return a view.
 */
public final class ViewAirpodsStyle1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up through this package's R class, unlike the image and text fields that follow.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView caseImage;

  @NonNull
  public final ImageView caseBatteryImage;

  @NonNull
  public final ImageView caseChargeImage;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView leftBatteryImage;

  @NonNull
  public final ImageView leftChargeImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final ImageView rightBatteryImage;

  @NonNull
  public final ImageView rightChargeImage;

  @NonNull
  public final TextView caseBatteryText;

  @NonNull
  public final TextView leftBatteryText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView rightBatteryText;

  /**
   * Parameter order matches the lookup order in bind; the views are stored as given, and no check
   * is repeated here.
   */
  private ViewAirpodsStyle1Binding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView caseImage,
      @NonNull ImageView caseBatteryImage, @NonNull ImageView caseChargeImage,
      @NonNull ImageView leftImage, @NonNull ImageView leftBatteryImage,
      @NonNull ImageView leftChargeImage, @NonNull ImageView rightImage,
      @NonNull ImageView rightBatteryImage, @NonNull ImageView rightChargeImage,
      @NonNull TextView caseBatteryText, @NonNull TextView leftBatteryText,
      @NonNull TextView nameText, @NonNull TextView rightBatteryText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.caseImage = caseImage;
    this.caseBatteryImage = caseBatteryImage;
    this.caseChargeImage = caseChargeImage;
    this.leftImage = leftImage;
    this.leftBatteryImage = leftBatteryImage;
    this.leftChargeImage = leftChargeImage;
    this.rightImage = rightImage;
    this.rightBatteryImage = rightBatteryImage;
    this.rightChargeImage = rightChargeImage;
    this.caseBatteryText = caseBatteryText;
    this.leftBatteryText = leftBatteryText;
    this.nameText = nameText;
    this.rightBatteryText = rightBatteryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAirpodsStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAirpodsStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root so that bind can cast it to
    // ConstraintLayout; the parent, when given, only supplies layout params until addView runs.
    View root = inflater.inflate(R.layout.view_airpods_style_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAirpodsStyle1Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each step assigns id before its lookup, so the failure path always reports the id that was
    // just tried; for example, if ivLeftCharge is missing, lookups stop there and the seven ids
    // after it are never checked.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      // From here on the ids come from the other R class, so these constants must match the ids
      // that the inflated layout actually assigns, or every lookup returns null.
      id = com.prirara.mfmmbz.R.id.ivCase;
      ImageView caseImage = rootView.findViewById(id);
      if (caseImage == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.ivCaseBattery;
      ImageView caseBatteryImage = rootView.findViewById(id);
      if (caseBatteryImage == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.ivCaseCharge;
      ImageView caseChargeImage = rootView.findViewById(id);
      if (caseChargeImage == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.ivLeft;
      ImageView leftImage = rootView.findViewById(id);
      if (leftImage == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.ivLeftBattery;
      ImageView leftBatteryImage = rootView.findViewById(id);
      if (leftBatteryImage == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.ivLeftCharge;
      ImageView leftChargeImage = rootView.findViewById(id);
      if (leftChargeImage == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.ivRight;
      ImageView rightImage = rootView.findViewById(id);
      if (rightImage == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.ivRightBattery;
      ImageView rightBatteryImage = rootView.findViewById(id);
      if (rightBatteryImage == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.ivRightCharge;
      ImageView rightChargeImage = rootView.findViewById(id);
      if (rightChargeImage == null) {
        break missingId;
      }

      // Text views are checked only after all nine images succeed, so a layout that lacks both an
      // image and a text view reports the image's id.
      id = com.prirara.mfmmbz.R.id.tvCaseBattery;
      TextView caseBatteryText = rootView.findViewById(id);
      if (caseBatteryText == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvLeftBattery;
      TextView leftBatteryText = rootView.findViewById(id);
      if (leftBatteryText == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvName;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvRightBattery;
      TextView rightBatteryText = rootView.findViewById(id);
      if (rightBatteryText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found, so a mismatched root
      // type throws ClassCastException rather than the missing-id error.
      return new ViewAirpodsStyle1Binding((ConstraintLayout) rootView, animationView, caseImage,
          caseBatteryImage, caseChargeImage, leftImage, leftBatteryImage, leftChargeImage,
          rightImage, rightBatteryImage, rightChargeImage, caseBatteryText, leftBatteryText,
          nameText, rightBatteryText);
    }
    // Reached only through a break; getResourceName turns the failed id into its full package,
    // type and entry name, which is appended to the message before the NullPointerException is
    // thrown.
    String missingId = StringCrypto.decode("").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
