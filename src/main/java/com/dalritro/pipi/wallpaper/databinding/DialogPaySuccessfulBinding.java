/*
 * Holds typed references to the five child views of the dialog_pay_successful layout. Both inflate
 * methods build the view tree and pass it to bind, which finds each child by id in a fixed order
 * and throws as soon as one is absent. The private constructor sets every final field once, so a
 * binding stays tied to the tree it was built from.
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

import unnamed.StringCrypto;

public final class DialogPaySuccessfulBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; getRoot returns this same object, and it
   * contains every child field's view.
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
  public final TextView tvFinish;

  private DialogPaySuccessfulBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView img1,
      @NonNull ImageView imgClose, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvFinish) {
    this.rootLayout = rootLayout;
    this.img1 = img1;
    this.imgClose = imgClose;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogPaySuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    // Never attaches the new view, because the parent is null and attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaySuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the view is added by addView only when asked;
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pay_successful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaySuccessfulBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so when the block is left early id names
      // exactly the view that was not found.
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

      id = com.prirara.mfmmbz.R.id.tvFinish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      // Runs only when every lookup returned a view; a root that is not a ConstraintLayout makes
      // the cast throw ClassCastException.
      return new DialogPaySuccessfulBinding((ConstraintLayout) rootView, img1, imgClose, tv1, tv2,
          tvFinish);
    }
    // Turns the failed id into its full resource name so the exception identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text is the decoded prefix followed by that resource name.
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
