/*
 * Binds the pet detail screen's views. The layout is inflated once, then the close image, the pet
 * view and the open-pet text are looked up and kept in final fields, so callers reach them without
 * repeated findViewById calls. A binding is made through inflate, which calls bind, or through
 * bind on a root that is already inflated. The private constructor is reached only from bind, and
 * only after every lookup has succeeded.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;
import com.dalritro.pipi.wallpaper.pet.PetView4Act;

import unnamed.StringCrypto;

public final class ActivityPetDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final PetView4Act petView;

  @NonNull
  public final TextView openPetText;

  private ActivityPetDetailBinding(@NonNull RelativeLayout layout, @NonNull ImageView view,
      @NonNull PetView4Act act, @NonNull TextView view1) {
    rootLayout = layout;
    closeImage = view;
    petView = act;
    openPetText = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * The root is cast to RelativeLayout, so a root of another type fails with ClassCastException. A
   * missing child instead throws NullPointerException, whose message ends with that id's resource
   * name.
   */
  @NonNull
  public static ActivityPetDetailBinding bind(@NonNull View view) {
    int id;
    // Leaves the block with the id of the first view missing from the layout.
    missingId: {
      id = R.id.imgClose;
      ImageView closeImage = view.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.petView;
      PetView4Act petView = view.findViewById(id);
      if (petView == null) {
        break missingId;
      }

      id = R.id.tvOpenPet;
      TextView openPetText = view.findViewById(id);
      if (openPetText == null) {
        break missingId;
      }

      return new ActivityPetDetailBinding((RelativeLayout) view, closeImage, petView, openPetText);
    }
    // id still holds the lookup that failed, so getResourceName names the first absent view; for
    // example, it names petView when imgClose was found but petView was not.
    String missingId = StringCrypto.decode("").concat(view.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }

  @NonNull
  public static ActivityPetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view. Attaching is done by hand below, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.activity_pet_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
