/*
 * Binds the icon download layout, exposing a ConstraintLayout Group for the select-all controls,
 * the list of items, the select-all text and image, and a save text. Callers reach bind through
 * either inflate overload or directly. bind looks up the five children one by one and builds the
 * binding only when all are present; otherwise it throws with the missing id's resource name.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class FragmentThemeDownloadIconItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group changes the visibility of the views it references, so hiding it
   * affects those select-all views together rather than one view.
   */
  @NonNull
  public final Group allSelectGroup;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final TextView allSelectText;

  @NonNull
  public final ImageView allSelectImage;

  @NonNull
  public final TextView saveText;

  private FragmentThemeDownloadIconItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group allSelectGroup, @NonNull RecyclerView listRecycler,
      @NonNull TextView allSelectText, @NonNull ImageView allSelectImage,
      @NonNull TextView saveText) {
    this.rootView = rootView;
    this.allSelectGroup = allSelectGroup;
    this.listRecycler = listRecycler;
    this.allSelectText = allSelectText;
    this.allSelectImage = allSelectImage;
    this.saveText = saveText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemeDownloadIconItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached and without parent layout params; the caller is
    // responsible for attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemeDownloadIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the return value is this layout's root. It is attached
    // only when attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.fragment_theme_download_icon_item,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemeDownloadIconItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the fields are declared. If, for example, both the list and the
    // save text are absent, only the list id is reported, because the break happens there.
    missingId: {
      id = R.id.gpAllSelect;
      Group allSelectGroup = (Group) rootView.findViewById(id);
      if (allSelectGroup == null) {
        break missingId;
      }

      id = R.id.rcvList;
      RecyclerView listRecycler = (RecyclerView) rootView.findViewById(id);
      if (listRecycler == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.tvAllSelect;
      TextView allSelectText = (TextView) rootView.findViewById(id);
      if (allSelectText == null) {
        break missingId;
      }

      id = R.id.tvAllSelectImage;
      ImageView allSelectImage = (ImageView) rootView.findViewById(id);
      if (allSelectImage == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView saveText = (TextView) rootView.findViewById(id);
      if (saveText == null) {
        break missingId;
      }

      // Requires the root view to be a ConstraintLayout, or the cast throws.
      return new FragmentThemeDownloadIconItemBinding((ConstraintLayout) rootView, allSelectGroup,
          listRecycler, allSelectText, allSelectImage, saveText);
    }
    // id still holds the lookup that failed, and getResourceName expands it to a full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
