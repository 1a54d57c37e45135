/*
 * Holds the views of a layout built around a TextLockerView under a ConstraintLayout root: two
 * check boxes, three nested ConstraintLayouts, two images, a Lottie animation view, a RecyclerView
 * and five text views. Inflating goes through the three-argument inflate, which hands the new root
 * to bind. bind looks up the fifteen children one by one in a fixed order and returns a holder
 * only when all of them are found. Any miss ends in a NullPointerException carrying the resource
 * name of the first absent view.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.prirara.mfmmbz.R;
import com.dalritro.pipi.wallpaper.textlock.widget.TextLockerView;

import unnamed.StringCrypto;

public final class LayoutTextLockViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbTextLockHome;

  @NonNull
  public final CheckBox cbTextLockVoice;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ConstraintLayout cl3;

  @NonNull
  public final ImageView imgTextLockGuide;

  @NonNull
  public final ImageView imgTextLockSet;

  @NonNull
  public final LottieAnimationView lav;

  @NonNull
  public final RecyclerView rcvListApp;

  @NonNull
  public final TextLockerView textLockView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvAddApp;

  @NonNull
  public final TextView tvHintInfo;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final TextView tvTextLockCourse;

  /**
   * Private and called only from bind, so each field is a view already found under rootView; the
   * fields are final and the holder never looks views up again.
   */
  private LayoutTextLockViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbTextLockHome, @NonNull CheckBox cbTextLockVoice,
      @NonNull ConstraintLayout cl1, @NonNull ConstraintLayout cl2, @NonNull ConstraintLayout cl3,
      @NonNull ImageView imgTextLockGuide, @NonNull ImageView imgTextLockSet,
      @NonNull LottieAnimationView lav, @NonNull RecyclerView rcvListApp,
      @NonNull TextLockerView textLockView, @NonNull TextView tv1, @NonNull TextView tvAddApp,
      @NonNull TextView tvHintInfo, @NonNull TextView tvSet, @NonNull TextView tvTextLockCourse) {
    this.rootView = rootView;
    this.cbTextLockHome = cbTextLockHome;
    this.cbTextLockVoice = cbTextLockVoice;
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.cl3 = cl3;
    this.imgTextLockGuide = imgTextLockGuide;
    this.imgTextLockSet = imgTextLockSet;
    this.lav = lav;
    this.rcvListApp = rcvListApp;
    this.textLockView = textLockView;
    this.tv1 = tv1;
    this.tvAddApp = tvAddApp;
    this.tvHintInfo = tvHintInfo;
    this.tvSet = tvSet;
    this.tvTextLockCourse = tvTextLockCourse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextLockViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's layout_
    // attributes are dropped and the caller must add the view to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextLockViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.layout_text_lock_view, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null, this call throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextLockViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // The lookups run in a fixed order and stop at the first miss, so only one missing view is
    // reported: if both lav and tvSet are absent, the message names lav.
    missingId: {
      id = R.id.cbTextLockHome;
      CheckBox cbTextLockHome = rootView.findViewById(id);
      if (cbTextLockHome == null) {
        break missingId;
      }

      id = R.id.cbTextLockVoice;
      CheckBox cbTextLockVoice = rootView.findViewById(id);
      if (cbTextLockVoice == null) {
        break missingId;
      }

      id = R.id.cl1;
      ConstraintLayout cl1 = rootView.findViewById(id);
      if (cl1 == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.cl2;
      ConstraintLayout cl2 = rootView.findViewById(id);
      if (cl2 == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.cl3;
      ConstraintLayout cl3 = rootView.findViewById(id);
      if (cl3 == null) {
        break missingId;
      }

      id = R.id.imgTextLockGuide;
      ImageView imgTextLockGuide = rootView.findViewById(id);
      if (imgTextLockGuide == null) {
        break missingId;
      }

      id = R.id.imgTextLockSet;
      ImageView imgTextLockSet = rootView.findViewById(id);
      if (imgTextLockSet == null) {
        break missingId;
      }

      id = R.id.lav;
      LottieAnimationView lav = rootView.findViewById(id);
      if (lav == null) {
        break missingId;
      }

      id = R.id.rcvListApp;
      RecyclerView rcvListApp = rootView.findViewById(id);
      if (rcvListApp == null) {
        break missingId;
      }

      id = R.id.textLockView;
      // The generic findViewById casts to the declared type here, so a view with this id that is
      // not a TextLockerView throws ClassCastException rather than reaching the missing-view path.
      TextLockerView textLockView = rootView.findViewById(id);
      if (textLockView == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvAddApp;
      TextView tvAddApp = rootView.findViewById(id);
      if (tvAddApp == null) {
        break missingId;
      }

      id = R.id.tvHintInfo;
      TextView tvHintInfo = rootView.findViewById(id);
      if (tvHintInfo == null) {
        break missingId;
      }

      id = R.id.tvSet;
      TextView tvSet = rootView.findViewById(id);
      if (tvSet == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.tvTextLockCourse;
      TextView tvTextLockCourse = rootView.findViewById(id);
      if (tvTextLockCourse == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other type throws ClassCastException, and
      // this is checked only after all fifteen children have been found.
      return new LayoutTextLockViewBinding((ConstraintLayout) rootView, cbTextLockHome,
          cbTextLockVoice, cl1, cl2, cl3, imgTextLockGuide, imgTextLockSet, lav, rcvListApp,
          textLockView, tv1, tvAddApp, tvHintInfo, tvSet, tvTextLockCourse);
    }
    // getResourceName gives the package:type/entry form of the id that failed, so the message
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("")
    .concat(missingId));
  }
}
