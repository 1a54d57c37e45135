/*
 * Holds typed references to the fourteen child views of the dialog_permission_for_decorate_view
 * layout, including two ConstraintLayout groups, two images, a close image and nine text views.
 * Both inflate methods create the tree and pass it to bind, which finds each child by id in a
 * fixed order and builds the binding only if none is missing; otherwise it throws with the missing
 * view's resource name. Every field is final and set once in the private constructor, so one
 * binding always refers to one tree. bind also works on a tree inflated by other code, as long as
 * it holds all fourteen ids.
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

public final class DialogPermissionForDecorateViewBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it, and every child field
   * was found by searching beneath it.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * A nested ConstraintLayout found under the root, so the view with this id must be a
   * ConstraintLayout for the assignment in bind to succeed.
   */
  @NonNull
  public final ConstraintLayout clAccessible;

  @NonNull
  public final ConstraintLayout clFloat;

  @NonNull
  public final ImageView close;

  /**
   * Filled from the view whose id is img21, so the field name and the id differ; searching the
   * layout for image21 will not find it.
   */
  @NonNull
  public final ImageView image21;

  @NonNull
  public final ImageView image31;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv12;

  @NonNull
  public final TextView tv21;

  @NonNull
  public final TextView tv22;

  @NonNull
  public final TextView tv31;

  @NonNull
  public final TextView tv32;

  @NonNull
  public final TextView tvAccessible;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvFloat;

  private DialogPermissionForDecorateViewBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout clAccessible, @NonNull ConstraintLayout clFloat,
      @NonNull ImageView close, @NonNull ImageView image21, @NonNull ImageView image31,
      @NonNull TextView tv11, @NonNull TextView tv12, @NonNull TextView tv21,
      @NonNull TextView tv22, @NonNull TextView tv31, @NonNull TextView tv32,
      @NonNull TextView tvAccessible, @NonNull TextView tvCourse, @NonNull TextView tvFloat) {
    this.rootLayout = rootLayout;
    this.clAccessible = clAccessible;
    this.clFloat = clFloat;
    this.close = close;
    this.image21 = image21;
    this.image31 = image31;
    this.tv11 = tv11;
    this.tv12 = tv12;
    this.tv21 = tv21;
    this.tv22 = tv22;
    this.tv31 = tv31;
    this.tv32 = tv32;
    this.tvAccessible = tvAccessible;
    this.tvCourse = tvCourse;
    this.tvFloat = tvFloat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogPermissionForDecorateViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new view is neither attached nor given a parent's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionForDecorateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and relies on the addView call below to attach;
    // attachToParent set to true needs a non-null parent, while a parent alone only shapes the
    // layout params.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.dialog_permission_for_decorate_view,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionForDecorateViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // The fourteen lookups run in this fixed order and the first one that returns null ends the
      // search, so only that view is reported even if later ones are also missing.
      id = R.id.clAccessible;
      ConstraintLayout clAccessible = rootView.findViewById(id);
      if (clAccessible == null) {
        break missingId;
      }

      id = R.id.clFloat;
      ConstraintLayout clFloat = rootView.findViewById(id);
      if (clFloat == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      // The id here is img21 while the local and the field are named image21; the same holds for
      // img31 below.
      id = R.id.img21;
      ImageView image21 = rootView.findViewById(id);
      if (image21 == null) {
        break missingId;
      }

      id = R.id.img31;
      ImageView image31 = rootView.findViewById(id);
      if (image31 == null) {
        break missingId;
      }

      id = R.id.tv11;
      TextView tv11 = rootView.findViewById(id);
      if (tv11 == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.tv12;
      TextView tv12 = rootView.findViewById(id);
      if (tv12 == null) {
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

      id = R.id.tvAccessible;
      TextView tvAccessible = rootView.findViewById(id);
      if (tvAccessible == null) {
        break missingId;
      }

      id = R.id.tvCourse;
      TextView tvCourse = rootView.findViewById(id);
      if (tvCourse == null) {
        break missingId;
      }

      id = R.id.tvFloat;
      TextView tvFloat = rootView.findViewById(id);
      if (tvFloat == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed, with arguments in the constructor's
      // parameter order; the cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogPermissionForDecorateViewBinding((ConstraintLayout) rootView, clAccessible,
          clFloat, close, image21, image31, tv11, tv12, tv21, tv22, tv31, tv32, tvAccessible,
          tvCourse, tvFloat);
    }
    // id still holds the value from the lookup that failed, and getResourceName turns it into that
    // view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text is the decoded prefix followed by the missing view's resource name.
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
