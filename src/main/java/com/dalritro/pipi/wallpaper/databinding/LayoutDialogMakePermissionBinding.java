/*
 * Binds the layout_dialog_make_permission layout, a ConstraintLayout root with a CardView, a close
 * image and title, details and confirm text views. inflate and bind share one path: inflate
 * creates the tree and passes its root to bind, which checks each id in turn and throws a
 * NullPointerException with the missing id's resource name before any instance is built.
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

public final class LayoutDialogMakePermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final ImageView makePermissionClose;

  @NonNull
  public final TextView makePermissionDetails;

  @NonNull
  public final TextView makePermissionSure;

  @NonNull
  public final TextView makePermissionTitle;

  private LayoutDialogMakePermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvRoot, @NonNull ImageView makePermissionClose,
      @NonNull TextView makePermissionDetails, @NonNull TextView makePermissionSure,
      @NonNull TextView makePermissionTitle) {
    this.rootView = rootView;
    this.cvRoot = cvRoot;
    this.makePermissionClose = makePermissionClose;
    this.makePermissionDetails = makePermissionDetails;
    this.makePermissionSure = makePermissionSure;
    this.makePermissionTitle = makePermissionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogMakePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogMakePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the root is added by hand, so parent must
    // be non-null in that case.
    View root = inflater.inflate(R.layout.layout_dialog_make_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogMakePermissionBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that breaking out of this labeled block leaves it on
    // the first missing view, checked in the order cvRoot, close, details, sure, title.
    missingId: {
      id = R.id.cvRoot;
      CardView cvRoot = rootView.findViewById(id);
      if (cvRoot == null) {
        break missingId;
      }

      // These three ids come from com.prirara.mfmmbz.R while cvRoot and makePermissionTitle use
      // the app R class; each is an int matched against the inflated tree.
      id = com.prirara.mfmmbz.R.id.makePermissionClose;
      ImageView makePermissionClose = rootView.findViewById(id);
      if (makePermissionClose == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.makePermissionDetails;
      TextView makePermissionDetails = rootView.findViewById(id);
      if (makePermissionDetails == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.makePermissionSure;
      TextView makePermissionSure = rootView.findViewById(id);
      if (makePermissionSure == null) {
        break missingId;
      }

      id = R.id.makePermissionTitle;
      TextView makePermissionTitle = rootView.findViewById(id);
      if (makePermissionTitle == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the root is not a ConstraintLayout.
      return new LayoutDialogMakePermissionBinding((ConstraintLayout) rootView, cvRoot,
          makePermissionClose, makePermissionDetails, makePermissionSure, makePermissionTitle);
    }
    // The resource name of the missing id is appended to the StringCrypto.decode result to build
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
