/*
 * Holds typed references to the views of the tag wallpaper list screen, whose root is a
 * CoordinatorLayout. Both inflate overloads build the view tree and hand its root to bind. bind
 * looks up each child by id in a fixed order and binds the nested header through
 * LayoutActWallPaperListForTagHeaderBinding.bind. It creates the instance only when every lookup
 * succeeds. A missing view stops the lookups at the first gap and raises a NullPointerException
 * naming that view's resource, so a caller gets a fully populated binding or none.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class LayoutActWallPaperListForTagBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose covariant return type hands callers the
   * CoordinatorLayout without a cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout behaviorContent;

  @NonNull
  public final FrameLayout detailsHead;

  /**
   * A nested binding for the included header view, not a view itself; the header's own text views
   * are reached through it.
   */
  @NonNull
  public final LayoutActWallPaperListForTagHeaderBinding header;

  @NonNull
  public final RecyclerView listWallPaperList;

  @NonNull
  public final LinearLayout llBackTitle;

  @NonNull
  public final ImageView paperTagBackground;

  @NonNull
  public final TextView simpleFollowState;

  @NonNull
  public final RelativeLayout simpleTitle;

  @NonNull
  public final SmartRefreshLayout srlWallPaperList;

  @NonNull
  public final TextView tvTitle;

  private LayoutActWallPaperListForTagBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout behaviorContent, @NonNull FrameLayout detailsHead,
      @NonNull LayoutActWallPaperListForTagHeaderBinding header,
      @NonNull RecyclerView listWallPaperList, @NonNull LinearLayout llBackTitle,
      @NonNull ImageView paperTagBackground, @NonNull TextView simpleFollowState,
      @NonNull RelativeLayout simpleTitle, @NonNull SmartRefreshLayout srlWallPaperList,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.behaviorContent = behaviorContent;
    this.detailsHead = detailsHead;
    this.header = header;
    this.listWallPaperList = listWallPaperList;
    this.llBackTitle = llBackTitle;
    this.paperTagBackground = paperTagBackground;
    this.simpleFollowState = simpleFollowState;
    this.simpleTitle = simpleTitle;
    this.srlWallPaperList = srlWallPaperList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActWallPaperListForTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActWallPaperListForTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater only uses parent for layout params; attaching is done by
    // hand below, so attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.layout_act_wall_paper_list_for_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActWallPaperListForTagBinding bind(@NonNull View rootView) {
    // Each step assigns id before its lookup, so when a break leaves the block, id still names the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.behavior_content;
      LinearLayout behaviorContent = rootView.findViewById(id);
      if (behaviorContent == null) {
        break missingId;
      }

      id = R.id.details_head;
      FrameLayout detailsHead = rootView.findViewById(id);
      if (detailsHead == null) {
        break missingId;
      }

      id = R.id.details_title;
      // The included header is found under details_title and then bound itself; if it lacks any of
      // its own views, that nested bind throws before the remaining lookups here run.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      LayoutActWallPaperListForTagHeaderBinding binding_header = LayoutActWallPaperListForTagHeaderBinding.bind(header);

      // From here on the ids come from com.prirara.mfmmbz.R rather than the app package's R used
      // for the first three.
      id = com.prirara.mfmmbz.R.id.listWallPaperListAct;
      RecyclerView listWallPaperList = rootView.findViewById(id);
      if (listWallPaperList == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.llBackTitle;
      LinearLayout llBackTitle = rootView.findViewById(id);
      if (llBackTitle == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.paper_tag_background;
      ImageView paperTagBackground = rootView.findViewById(id);
      if (paperTagBackground == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.simple_follow_state;
      TextView simpleFollowState = rootView.findViewById(id);
      if (simpleFollowState == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.simple_title;
      RelativeLayout simpleTitle = rootView.findViewById(id);
      if (simpleTitle == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.srlWallPaperList;
      SmartRefreshLayout srlWallPaperList = rootView.findViewById(id);
      if (srlWallPaperList == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the root has to be a CoordinatorLayout or this
      // cast throws ClassCastException.
      return new LayoutActWallPaperListForTagBinding((CoordinatorLayout) rootView,
          behaviorContent, detailsHead, binding_header, listWallPaperList, llBackTitle,
          paperTagBackground, simpleFollowState, simpleTitle, srlWallPaperList, tvTitle);
    }
    // Example: if details_head is absent, the break leaves id at R.id.details_head, so the
    // exception message ends with its full resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
