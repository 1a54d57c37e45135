/*
 * Holds typed references to the ten child views of the dialog_permission_for_text_lock layout: two
 * ConstraintLayout groups, a close image and seven text views. Both inflate methods create the
 * view tree and hand it to bind, which looks up each child by id in a fixed order. bind constructs
 * the binding only when all ten are present and otherwise throws, naming the first one missing.
 * The private constructor sets each final field exactly once, so a binding never switches to
 * another tree.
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

public final class DialogPermissionForTextLockBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout and returned by getRoot; every child field
   * was found below it.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Found as a ConstraintLayout, so the view with this id in the layout must be one, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv21;

  @NonNull
  public final TextView tv22;

  @NonNull
  public final TextView tv31;

  @NonNull
  public final TextView tv32;

  @NonNull
  public final TextView tvAdPermission;

  @NonNull
  public final TextView tvFloatPermission;

  private DialogPermissionForTextLockBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout cl1, @NonNull ConstraintLayout cl2, @NonNull ImageView imgClose,
      @NonNull TextView tv1, @NonNull TextView tv21, @NonNull TextView tv22, @NonNull TextView tv31,
      @NonNull TextView tv32, @NonNull TextView tvAdPermission,
      @NonNull TextView tvFloatPermission) {
    this.rootLayout = rootLayout;
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.imgClose = imgClose;
    this.tv1 = tv1;
    this.tv21 = tv21;
    this.tv22 = tv22;
    this.tv31 = tv31;
    this.tv32 = tv32;
    this.tvAdPermission = tvAdPermission;
    this.tvFloatPermission = tvFloatPermission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogPermissionForTextLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the inflated view stays detached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionForTextLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does so only when attachToParent is true, which
    // needs a non-null parent, while a given parent still lets the inflater produce matching
    // layout params.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.dialog_permission_for_text_lock,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionForTextLockBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // Each lookup first stores its id, so when the block is left early id identifies the view
      // that was not found; later lookups are skipped.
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

      id = R.id.imgClose;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv21;
      TextView tv21 = rootView.findViewById(id);
      if (tv21 == null) {
        break missingId;
      }

      id = R.id.tv22;
      TextView tv22 = rootView.findViewById(id);
      if (tv22 == null) {
        break missingId;
      }

      id = R.id.tv31;
      TextView tv31 = rootView.findViewById(id);
      if (tv31 == null) {
        break missingId;
      }

      id = R.id.tv32;
      TextView tv32 = rootView.findViewById(id);
      if (tv32 == null) {
        break missingId;
      }

      id = R.id.tvAdPermission;
      TextView tvAdPermission = rootView.findViewById(id);
      if (tvAdPermission == null) {
        break missingId;
      }

      id = R.id.tvFloatPermission;
      TextView tvFloatPermission = rootView.findViewById(id);
      if (tvFloatPermission == null) {
        break missingId;
      }

      // Runs only after all ten lookups return views, passing them in the constructor's parameter
      // order; the cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogPermissionForTextLockBinding((ConstraintLayout) rootView, cl1, cl2, imgClose,
          tv1, tv21, tv22, tv31, tv32, tvAdPermission, tvFloatPermission);
    }
    // getResourceName converts the failed id into its full resource name, which is appended to the
    // decoded prefix to form the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
