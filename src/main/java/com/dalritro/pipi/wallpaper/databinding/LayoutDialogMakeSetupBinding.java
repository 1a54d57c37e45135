/*
 * Gives typed access to the views of the layout_dialog_make_setup layout. Either inflate builds
 * the view tree and passes it to bind, or a caller hands an existing tree straight to bind. bind
 * looks up five child views by id in a fixed order and builds the binding only when all of them
 * are found. Otherwise it throws a NullPointerException naming the first id it could not find. The
 * root and the five views sit in final fields, so they never change after construction.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class LayoutDialogMakeSetupBinding implements ViewBinding {
  /**
   * Root of the bound tree, which getRoot returns; bind stores the view it was given here, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView detailsText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView sureText;

  private LayoutDialogMakeSetupBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardRoot, @NonNull ImageView closeImage, @NonNull TextView detailsText,
      @NonNull ImageView logoImage, @NonNull TextView sureText) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.closeImage = closeImage;
    this.detailsText = detailsText;
    this.logoImage = logoImage;
    this.sureText = sureText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static LayoutDialogMakeSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogMakeSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while false holds
    // off attaching; addView attaches only when asked, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_dialog_make_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogMakeSetupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each break leaves the id just tried in id. For example, if cvRoot is found but
    // makeDialogSetupClose is not, id still holds makeDialogSetupClose when control reaches the
    // throw.
    missingId: {
      id = R.id.cvRoot;
      CardView cardRoot = rootView.findViewById(id);
      if (cardRoot == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.makeDialogSetupClose;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.makeDialogSetupDetails;
      TextView detailsText = rootView.findViewById(id);
      if (detailsText == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.makeDialogSetupLogo;
      ImageView logoImage = rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.makeDialogSetupSure;
      TextView sureText = rootView.findViewById(id);
      if (sureText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new LayoutDialogMakeSetupBinding((ConstraintLayout) rootView, cardRoot, closeImage,
          detailsText, logoImage, sureText);
    }
    String missingId = StringCrypto.decode("");
    // getResourceName turns the int id into its package:type/entry name, which is appended to the
    // decoded prefix to form the exception message.
    missingId = missingId.concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
