/*
 * Binds the four text views of a header section rooted in a ConstraintLayout. inflate builds the
 * view tree and passes its root to bind, and the tag list screen binding calls bind on its
 * included header view directly. bind resolves the views in order and fails fast on the first
 * absent one with a NullPointerException naming it.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class LayoutActWallPaperListForTagHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView detailedFollowState;

  @NonNull
  public final TextView detailsInfo;

  @NonNull
  public final TextView followPeople;

  @NonNull
  public final TextView titleName;

  private LayoutActWallPaperListForTagHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView detailedFollowState, @NonNull TextView detailsInfo,
      @NonNull TextView followPeople, @NonNull TextView titleName) {
    this.rootView = rootView;
    this.detailedFollowState = detailedFollowState;
    this.detailsInfo = detailsInfo;
    this.followPeople = followPeople;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActWallPaperListForTagHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent to supply layout params or receive the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActWallPaperListForTagHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from the app package's R while bind resolves ids from com.prirara.mfmmbz.R;
    // attaching is done by hand afterwards, so a true flag with a null parent throws.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.layout_act_wall_paper_list_for_tag_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActWallPaperListForTagHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is updated ahead of every lookup so the failure branch can report exactly which view was
    // missing.
    missingId: {
      id = R.id.detailed_follow_state;
      TextView detailedFollowState = rootView.findViewById(id);
      if (detailedFollowState == null) {
        break missingId;
      }

      id = R.id.details_info;
      TextView detailsInfo = rootView.findViewById(id);
      if (detailsInfo == null) {
        break missingId;
      }

      id = R.id.follow_people;
      TextView followPeople = rootView.findViewById(id);
      if (followPeople == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView titleName = rootView.findViewById(id);
      if (titleName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast throws ClassCastException otherwise.
      return new LayoutActWallPaperListForTagHeaderBinding((ConstraintLayout) rootView,
          detailedFollowState, detailsInfo, followPeople, titleName);
    }
    // Example: with follow_people missing, the first two lookups pass, the third breaks, and the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
