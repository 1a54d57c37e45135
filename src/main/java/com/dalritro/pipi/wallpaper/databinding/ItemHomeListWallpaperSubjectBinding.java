/*
 * Binds the item_home_list_wallpaper_subject layout, exposing its CardView root, four ImageViews
 * and two TextViews as final fields. Both inflate overloads inflate the layout and pass it to
 * bind. bind checks the six children one after another and stops at the first absent one, so a
 * returned instance has every field set.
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
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class ItemHomeListWallpaperSubjectBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgCoverSubject;

  @NonNull
  public final TextView tvDesSubject;

  @NonNull
  public final TextView tvNameSubject;

  private ItemHomeListWallpaperSubjectBinding(@NonNull CardView rootView, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull ImageView imgBg, @NonNull ImageView imgCoverSubject,
      @NonNull TextView tvDesSubject, @NonNull TextView tvNameSubject) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img2 = img2;
    this.imgBg = imgBg;
    this.imgCoverSubject = imgCoverSubject;
    this.tvDesSubject = tvDesSubject;
    this.tvNameSubject = tvNameSubject;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeListWallpaperSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeListWallpaperSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater uses the parent only for layout params and returns the
    // layout's own root, which is what bind expects.
    View root = inflater.inflate(R.layout.item_home_list_wallpaper_subject, parent, false);
    if (attachToParent) {
      // addView is reached only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeListWallpaperSubjectBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.img1;
      ImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      // From here on the ids are read from the com.prirara.mfmmbz R class rather than the one used
      // for img1 and img2; each lookup succeeds only if that integer id exists in the inflated
      // tree.
      id = com.prirara.mfmmbz.R.id.imgBg;
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.imgCoverSubject;
      ImageView imgCoverSubject = rootView.findViewById(id);
      if (imgCoverSubject == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvDesSubject;
      TextView tvDesSubject = rootView.findViewById(id);
      if (tvDesSubject == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvNameSubject;
      TextView tvNameSubject = rootView.findViewById(id);
      if (tvNameSubject == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the root is cast to CardView, so a
      // layout with another root type throws ClassCastException.
      return new ItemHomeListWallpaperSubjectBinding((CardView) rootView, img1, img2, imgBg,
          imgCoverSubject, tvDesSubject, tvNameSubject);
    }
    // getResourceName turns the id captured at the break back into its name; an id unknown to
    // these resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
