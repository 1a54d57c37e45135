/*
 * Binds the activity_my_pet layout, which holds a content area with a pet list and a separate
 * no-network area with its own image and two texts. inflate builds the tree and calls bind, which
 * resolves nine required children in declaration order, tracking the current id so the first
 * missing one can be reported. All fields are final and set once in the private constructor, which
 * only bind calls, so every binding comes from a successful bind.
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

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class ActivityMyPetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout noNetLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView noNetImage;

  @NonNull
  public final RecyclerView petList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView noNetText1;

  @NonNull
  public final TextView noNetText2;

  private ActivityMyPetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout noNetLayout,
      @NonNull ImageView image, @NonNull ImageView closeImage, @NonNull ImageView noNetImage,
      @NonNull RecyclerView petList, @NonNull TextView titleText, @NonNull TextView noNetText1,
      @NonNull TextView noNetText2) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.noNetLayout = noNetLayout;
    this.image = image;
    this.closeImage = closeImage;
    this.noNetImage = noNetImage;
    this.petList = petList;
    this.titleText = titleText;
    this.noNetText1 = noNetText1;
    this.noNetText2 = noNetText2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is written with the package's own R class because the imported R is a
    // different class; the root is attached to parent only when attachToParent asks for it.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.activity_my_pet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Ids alternate between the imported R and the package's own R, written out in full; the
    // lookup order decides which name is reported when several views are missing, e.g. with both
    // img1 and tvNoNet2 absent, the error names img1.
    missingId: {
      id = R.id.cl1;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.clNoNetRoot;
      ConstraintLayout noNetLayout = rootView.findViewById(id);
      if (noNetLayout == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.img1;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.imgNoNet;
      ImageView noNetImage = rootView.findViewById(id);
      if (noNetImage == null) {
        break missingId;
      }

      // findViewById searches the whole subtree under rootView, so rcvMyPetList, like the other
      // ids, may sit at any depth in the layout.
      id = R.id.rcvMyPetList;
      RecyclerView petList = rootView.findViewById(id);
      if (petList == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.tvNoNet1;
      TextView noNetText1 = rootView.findViewById(id);
      if (noNetText1 == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.tvNoNet2;
      TextView noNetText2 = rootView.findViewById(id);
      if (noNetText2 == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list: several parameters share a
      // type, so a swap would still compile but assign views to the wrong fields.
      return new ActivityMyPetBinding((ConstraintLayout) rootView, contentLayout, noNetLayout,
          image, closeImage, noNetImage, petList, titleText, noNetText1, noNetText2);
    }
    // Reached only on a failed lookup; the exception message ends with the missing view's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
