/*
 * Holds typed references to the views of the dialog_pay_failed_detain layout, so callers reach
 * them as fields instead of repeating lookups. Both inflate methods build the view tree and pass
 * it to bind, which looks up nine child views by id and builds the binding only when every one is
 * found. bind can also be called directly on a tree inflated elsewhere. Every field is final and
 * set once in the private constructor, so a binding always points into the one tree it was built
 * from.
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

public final class DialogPayFailedDetainBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout; getRoot returns it, and it contains every
   * other field's view because bind found each of them by searching below it.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv21;

  @NonNull
  public final TextView tvCountInfo;

  @NonNull
  public final TextView tvInfo;

  /**
   * Typed as LottieAnimationView rather than TextView, so the view found under this id must be of
   * that type or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView tvOpen;

  @NonNull
  public final TextView tvPrice;

  private DialogPayFailedDetainBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView img1,
      @NonNull ImageView imgClose, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv21, @NonNull TextView tvCountInfo, @NonNull TextView tvInfo,
      @NonNull LottieAnimationView tvOpen, @NonNull TextView tvPrice) {
    this.rootLayout = rootLayout;
    this.img1 = img1;
    this.imgClose = imgClose;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv21 = tv21;
    this.tvCountInfo = tvCountInfo;
    this.tvInfo = tvInfo;
    this.tvOpen = tvOpen;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogPayFailedDetainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is never attached and gets no layout params
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayFailedDetainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view separately below; a non-null
    // parent still lets the inflater build matching layout params. Passing attachToParent as true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pay_failed_detain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayFailedDetainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first view not found, so only that one is
      // reported even if later ones are missing too.
      id = R.id.img1;
      ImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.imgClose;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tv21;
      TextView tv21 = rootView.findViewById(id);
      if (tv21 == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvCountInfo;
      TextView tvCountInfo = rootView.findViewById(id);
      if (tvCountInfo == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvInfo;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvOpen;
      LottieAnimationView tvOpen = rootView.findViewById(id);
      if (tvOpen == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogPayFailedDetainBinding((ConstraintLayout) rootView, img1, imgClose, tv1,
          tv2, tv21, tvCountInfo, tvInfo, tvOpen, tvPrice);
    }
    // id still holds the value from the lookup that failed, and getResourceName turns it into that
    // view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name goes after the decoded prefix, so the exception text ends with the name of
    // the missing view.
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
