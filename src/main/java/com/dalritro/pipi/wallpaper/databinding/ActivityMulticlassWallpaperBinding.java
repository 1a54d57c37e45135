/*
 * Binds the eighteen child views of activity_multiclass_wallpaper into one holder: two
 * SelectTextView toggles, two inner ConstraintLayouts, seven images, a GalleryRecyclerView, a
 * plain RecyclerView and five text labels. inflate creates the tree and passes it to bind. bind
 * looks up each view by id in field order and returns a holder only when every one is found;
 * otherwise it throws, naming the first id that is missing. All references are final, so
 * re-inflating the layout needs a new instance.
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
import com.dalritro.pipi.wallpaper.base.custom.GalleryRecyclerView;
import com.dalritro.pipi.wallpaper.base.custom.SelectTextView;

import unnamed.StringCrypto;

public final class ActivityMulticlassWallpaperBinding implements ViewBinding {
  /**
   * Root view; bind casts whatever view it is given to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SelectTextView cbAutoMode;

  @NonNull
  public final SelectTextView cbVoice;

  /**
   * Ordinary child layouts found by id; unlike an include, no nested binding wraps them.
   */
  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView img21;

  @NonNull
  public final ImageView img31;

  @NonNull
  public final ImageView img41;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCol;

  @NonNull
  public final ImageView imgDown;

  @NonNull
  public final ImageView imgHistory;

  /**
   * Typed as the custom GalleryRecyclerView, so callers get its own methods without a cast.
   */
  @NonNull
  public final GalleryRecyclerView rcvList;

  @NonNull
  public final RecyclerView rcvMultiModeList;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv21;

  @NonNull
  public final TextView tv41;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvSet;

  /**
   * Private so that only bind creates instances, after each argument has been found.
   */
  private ActivityMulticlassWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectTextView cbAutoMode, @NonNull SelectTextView cbVoice, @NonNull ConstraintLayout cl1,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView img21, @NonNull ImageView img31,
      @NonNull ImageView img41, @NonNull ImageView imgBack, @NonNull ImageView imgCol,
      @NonNull ImageView imgDown, @NonNull ImageView imgHistory,
      @NonNull GalleryRecyclerView rcvList, @NonNull RecyclerView rcvMultiModeList,
      @NonNull TextView tv1, @NonNull TextView tv21, @NonNull TextView tv41,
      @NonNull TextView tvCourse, @NonNull TextView tvSet) {
    this.rootView = rootView;
    this.cbAutoMode = cbAutoMode;
    this.cbVoice = cbVoice;
    this.cl1 = cl1;
    this.clTitle = clTitle;
    this.img21 = img21;
    this.img31 = img31;
    this.img41 = img41;
    this.imgBack = imgBack;
    this.imgCol = imgCol;
    this.imgDown = imgDown;
    this.imgHistory = imgHistory;
    this.rcvList = rcvList;
    this.rcvMultiModeList = rcvMultiModeList;
    this.tv1 = tv1;
    this.tv21 = tv21;
    this.tv41 = tv41;
    this.tvCourse = tvCourse;
    this.tvSet = tvSet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMulticlassWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMulticlassWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.activity_multiclass_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a lookup failure leaves the view already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMulticlassWallpaperBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id holding the id it searched for. With cl1 and tvSet
    // both missing, for example, cl1 is reported because it is checked earlier.
    missingId: {
      id = R.id.cbAutoMode;
      SelectTextView cbAutoMode = rootView.findViewById(id);
      if (cbAutoMode == null) {
        break missingId;
      }

      id = R.id.cbVoice;
      SelectTextView cbVoice = rootView.findViewById(id);
      if (cbVoice == null) {
        break missingId;
      }

      id = R.id.cl1;
      ConstraintLayout cl1 = rootView.findViewById(id);
      if (cl1 == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.clTitle;
      ConstraintLayout clTitle = rootView.findViewById(id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.img21;
      ImageView img21 = rootView.findViewById(id);
      if (img21 == null) {
        break missingId;
      }

      id = R.id.img31;
      ImageView img31 = rootView.findViewById(id);
      if (img31 == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.img41;
      ImageView img41 = rootView.findViewById(id);
      if (img41 == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgCol;
      ImageView imgCol = rootView.findViewById(id);
      if (imgCol == null) {
        break missingId;
      }

      id = R.id.imgDown;
      ImageView imgDown = rootView.findViewById(id);
      if (imgDown == null) {
        break missingId;
      }

      id = R.id.imgHistory;
      ImageView imgHistory = rootView.findViewById(id);
      if (imgHistory == null) {
        break missingId;
      }

      id = R.id.rcvList;
      GalleryRecyclerView rcvList = rootView.findViewById(id);
      if (rcvList == null) {
        break missingId;
      }

      id = R.id.rcvMultiModeList;
      RecyclerView rcvMultiModeList = rootView.findViewById(id);
      if (rcvMultiModeList == null) {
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

      id = com.dalritro.pipi.wallpaper.R.id.tv41;
      TextView tv41 = rootView.findViewById(id);
      if (tv41 == null) {
        break missingId;
      }

      id = R.id.tvCourse;
      TextView tvCourse = rootView.findViewById(id);
      if (tvCourse == null) {
        break missingId;
      }

      id = R.id.tvSet;
      TextView tvSet = rootView.findViewById(id);
      if (tvSet == null) {
        break missingId;
      }

      // Reached only when all eighteen views were found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityMulticlassWallpaperBinding((ConstraintLayout) rootView, cbAutoMode,
          cbVoice, cl1, clTitle, img21, img31, img41, imgBack, imgCol, imgDown, imgHistory, rcvList,
          rcvMultiModeList, tv1, tv21, tv41, tvCourse, tvSet);
    }
    // Converts the failing id into its resource name; getResourceName throws if the id belongs to
    // no resource table.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoded prefix followed by that name.
    throw new NullPointerException(StringCrypto.decode("")
        .concat(missingId));
  }
}
