/*
 * Holds the cover image and name text of the item_activity_qrcode_wp_list layout, whose root is a
 * ConstraintLayout. The inflate overloads create the item and pass its root to bind, which finds
 * both children and builds the binding. If either child is missing, bind throws with that child's
 * resource name.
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

public final class ItemActivityQrcodeWpListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView nameText;

  /**
   * Reached only from bind, after both lookups have returned non-null views.
   */
  private ItemActivityQrcodeWpListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView coverImage, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityQrcodeWpListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container provides LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityQrcodeWpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the item's own view; parent, if present, still contributes
    // LayoutParams.
    View root = inflater.inflate(R.layout.item_activity_qrcode_wp_list, parent, false);
    // A true attachToParent with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityQrcodeWpListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field names differ from the layout ids: coverImage is found under iv_cover and
      // nameText under tv_name. The id recorded here is the layout id.
      id = R.id.iv_cover;
      ImageView coverImage = rootView.findViewById(R.id.iv_cover);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(R.id.tv_name);
      if (nameText == null) {
        break missingId;
      }

      // Casting requires the item root to be a ConstraintLayout, otherwise ClassCastException is
      // thrown.
      return new ItemActivityQrcodeWpListBinding((ConstraintLayout) rootView, coverImage, nameText);
    }
    // Resolves the id of the first missing view, iv_cover before tv_name, into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
