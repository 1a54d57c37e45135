/*
 * Binds the dialog_search_guide layout to two images and two text views. inflate creates the tree
 * and delegates to bind. bind resolves each child by id and either returns a filled instance or
 * throws naming the first id not found. The layout and the img1 id come from the imported R class,
 * and the other ids from a fully qualified one.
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

public final class DialogSearchGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final TextView goSearchText;

  @NonNull
  public final TextView textOne;

  /**
   * The parameters run imageOne, imageClose, textOne, goSearchText, unlike the field order; bind
   * passes arguments in this order, and swapping two same-typed parameters would silently cross
   * the bindings.
   */
  private DialogSearchGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageOne, @NonNull ImageView imageClose,
      @NonNull TextView textOne, @NonNull TextView goSearchText) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.imageOne = imageOne;
    this.goSearchText = goSearchText;
    this.textOne = textOne;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root is returned; a non-null parent only provides layout params.
    View root = inflater.inflate(R.layout.dialog_search_guide, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchGuideBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set.
    int id;
    // The lookups run img1, imgClose, tv1, tvGoSearch; each sets id first, so a break carries the
    // missing child's id out of the block.
    missingId: {
      id = R.id.img1;
      ImageView imageOne = (ImageView) rootView.findViewById(id);
      if (imageOne == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.imgClose;
      ImageView imageClose = (ImageView) rootView.findViewById(id);
      if (imageClose == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tv1;
      TextView textOne = (TextView) rootView.findViewById(id);
      if (textOne == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvGoSearch;
      TextView goSearchText = (TextView) rootView.findViewById(id);
      if (goSearchText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new DialogSearchGuideBinding((ConstraintLayout) rootView, imageOne, imageClose,
          textOne, goSearchText);
    }
    // For example, if img1 and imgClose are found but tv1 is not, id holds the tv1 id and its full
    // resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
