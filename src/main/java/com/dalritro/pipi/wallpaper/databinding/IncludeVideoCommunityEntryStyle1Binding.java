/*
 * Binds the include_video_community_entry_style_1 layout, a ConstraintLayout root with a CardView,
 * an ImageView and three TextViews kept as fields. inflate creates the tree and passes it to bind,
 * which looks up each child by id and returns a binding only when all five are present. The layout
 * and the cdCover id come from the imported R class, while the other four ids come from
 * com.prirara.mfmmbz.R.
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

public final class IncludeVideoCommunityEntryStyle1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cdCover;

  @NonNull
  public final ImageView imgCoverStyle11;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tvSetNum;

  @NonNull
  public final TextView tvTitle;

  private IncludeVideoCommunityEntryStyle1Binding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cdCover, @NonNull ImageView imgCoverStyle11, @NonNull TextView tv11,
      @NonNull TextView tvSetNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cdCover = cdCover;
    this.imgCoverStyle11 = imgCoverStyle11;
    this.tv11 = tv11;
    this.tvSetNum = tvSetNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeVideoCommunityEntryStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot false keeps the inflated root as the value passed to bind. When attachToParent is
   * true, the parent must be non-null so addView can attach it.
   */
  @NonNull
  public static IncludeVideoCommunityEntryStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_video_community_entry_style_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeVideoCommunityEntryStyle1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup, cdCover first and tvTitle last, so a break leaves it
      // on the first view not found.
      id = R.id.cdCover;
      CardView cdCover = rootView.findViewById(id);
      if (cdCover == null) {
        break missingId;
      }

      // From here on, ids are read from com.prirara.mfmmbz.R rather than the imported R class.
      id = com.prirara.mfmmbz.R.id.imgCoverStyle11;
      ImageView imgCoverStyle11 = rootView.findViewById(id);
      if (imgCoverStyle11 == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tv11;
      TextView tv11 = rootView.findViewById(id);
      if (tv11 == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvSetNum;
      TextView tvSetNum = rootView.findViewById(id);
      if (tvSetNum == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new IncludeVideoCommunityEntryStyle1Binding((ConstraintLayout) rootView, cdCover,
          imgCoverStyle11, tv11, tvSetNum, tvTitle);
    }
    // Reached only by a break; getResourceName resolves the stored id, and its name ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
  }
}
