/*
 * Binds the daily recommendation layout and holds its header background, back image, title text,
 * SmartRefreshLayout and RecyclerView. The inflate overloads inflate the layout and hand the root
 * to bind. bind checks the five ids in order and stops at the first one it can't find, so a layout
 * change that drops or renames an id fails at bind time.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class ActivityDayRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View headBg;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView imgTitle;

  @NonNull
  public final SmartRefreshLayout refreshDayRecommend;

  @NonNull
  public final RecyclerView timeRecyclerView;

  /**
   * Private; every argument comes from bind after its null check, which keeps each non-null
   * annotation true.
   */
  private ActivityDayRecommendBinding(@NonNull ConstraintLayout rootView, @NonNull View headBg,
      @NonNull ImageView imgBack, @NonNull TextView imgTitle,
      @NonNull SmartRefreshLayout refreshDayRecommend, @NonNull RecyclerView timeRecyclerView) {
    this.rootView = rootView;
    this.headBg = headBg;
    this.imgBack = imgBack;
    this.imgTitle = imgTitle;
    this.refreshDayRecommend = refreshDayRecommend;
    this.timeRecyclerView = timeRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDayRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDayRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still sizes the root by the parent's layout params, but
    // adding it is left to the check below.
    View root = inflater.inflate(R.layout.activity_day_recommend, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDayRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.headBg;
      // Typed as a plain View, so the check passes for a view of any class that carries this id.
      View headBg = rootView.findViewById(id);
      if (headBg == null) {
        break missingId;
      }

      // This id and the later ones are read from a different R class than headBg and imgTitle. All
      // of them must still resolve to views inside this layout for bind to succeed.
      id = com.prirara.mfmmbz.R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgTitle;
      TextView imgTitle = rootView.findViewById(id);
      if (imgTitle == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.refreshDayRecommend;
      SmartRefreshLayout refreshDayRecommend = rootView.findViewById(id);
      if (refreshDayRecommend == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.timeRecyclerView;
      RecyclerView timeRecyclerView = rootView.findViewById(id);
      if (timeRecyclerView == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a ConstraintLayout; otherwise
      // ClassCastException is thrown after all lookups passed.
      return new ActivityDayRecommendBinding((ConstraintLayout) rootView, headBg, imgBack, imgTitle,
          refreshDayRecommend, timeRecyclerView);
    }
    // id is whichever lookup failed first. Ids after it are never tried, so fixing one missing
    // view can expose the next one on the following run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
