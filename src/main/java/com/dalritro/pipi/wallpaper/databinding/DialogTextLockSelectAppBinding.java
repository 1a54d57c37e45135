/*
 * Wraps the app-selection dialog layout: a list, two nested ConstraintLayouts, a close image, two
 * text views and a Lottie animation view. inflate builds the tree and hands it to bind, which
 * finds the seven children by id in field order and throws on the first one that is absent. If all
 * are present, the children are kept as final fields and the root is returned by getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class DialogTextLockSelectAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView appListRecyclerView;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final ConstraintLayout headLayout;

  @NonNull
  public final TextView label1Text;

  /**
   * Found under id pb; because the field is typed LottieAnimationView, a view of another class
   * under that id makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final LottieAnimationView progressAnimation;

  private DialogTextLockSelectAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView appListRecyclerView, @NonNull ConstraintLayout progressLayout,
      @NonNull ImageView closeImage, @NonNull TextView confirmText,
      @NonNull ConstraintLayout headLayout, @NonNull TextView label1Text,
      @NonNull LottieAnimationView progressAnimation) {
    this.rootView = rootView;
    this.appListRecyclerView = appListRecyclerView;
    this.progressLayout = progressLayout;
    this.closeImage = closeImage;
    this.confirmText = confirmText;
    this.headLayout = headLayout;
    this.label1Text = label1Text;
    this.progressAnimation = progressAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTextLockSelectAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTextLockSelectAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attachToParent is honored by the explicit
    // addView below, before bind runs.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.dialog_text_lock_select_app,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTextLockSelectAppBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup control leaves this block with id still set to that view's id. For
    // example, with appListRecyclerView, clProgress and close found but confirm missing, the error
    // names confirm, and head, label_1 and pb are never looked up.
    missingId: {
      id = R.id.appListRecyclerView;
      RecyclerView appListRecyclerView = rootView.findViewById(id);
      if (appListRecyclerView == null) {
        break missingId;
      }

      id = R.id.clProgress;
      ConstraintLayout progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirmText = rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.head;
      ConstraintLayout headLayout = rootView.findViewById(id);
      if (headLayout == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.label_1;
      TextView label1Text = rootView.findViewById(id);
      if (label1Text == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.pb;
      LottieAnimationView progressAnimation = rootView.findViewById(id);
      if (progressAnimation == null) {
        break missingId;
      }

      // The root view is cast here as well. This cast is separate from the clProgress and head
      // children, which are themselves looked up as ConstraintLayouts above.
      return new DialogTextLockSelectAppBinding((ConstraintLayout) rootView, appListRecyclerView,
          progressLayout, closeImage, confirmText, headLayout, label1Text, progressAnimation);
    }
    // Reached only when a required view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the id left from the failed lookup.
    throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
  }
}
