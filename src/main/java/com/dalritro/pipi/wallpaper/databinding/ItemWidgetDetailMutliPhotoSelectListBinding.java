/*
 * Binds a ConstraintLayout-rooted layout with a RecyclerView and three TextViews, all exposed as
 * final fields. Both inflate overloads inflate without attaching, add the view to the parent on
 * request, and then pass it to bind. bind resolves the four children in a fixed order, rvItemList,
 * tvRightTitle, tvSubTitle and then tvTitle. The first one missing ends the search, and its
 * resource name goes into the NullPointerException message. The first two ids come from the app
 * package's R, and the last two from a separate, fully qualified R class.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class ItemWidgetDetailMutliPhotoSelectListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvItemList;

  @NonNull
  public final TextView tvRightTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ItemWidgetDetailMutliPhotoSelectListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvItemList, @NonNull TextView tvRightTitle,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvItemList = rvItemList;
    this.tvRightTitle = tvRightTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetDetailMutliPhotoSelectListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetDetailMutliPhotoSelectListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here. Attaching is done in the next step and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_widget_detail_mutli_photo_select_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetDetailMutliPhotoSelectListBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in order, so only the first missing child is reported. For example, if
    // rvItemList and tvRightTitle are found but tvSubTitle is not, id is set to tvSubTitle and
    // tvTitle is never looked up.
    missingId: {
      RecyclerView rvItemList = rootView.findViewById(R.id.rvItemList);
      if (rvItemList == null) {
        id = R.id.rvItemList;
        break missingId;
      }

      TextView tvRightTitle = rootView.findViewById(R.id.tvRightTitle);
      if (tvRightTitle == null) {
        id = R.id.tvRightTitle;
        break missingId;
      }

      // This id and the next come from the fully qualified R class rather than the imported one,
      // which is also what the error path resolves when either is missing.
      TextView tvSubTitle = rootView.findViewById(com.prirara.mfmmbz.R.id.tvSubTitle);
      if (tvSubTitle == null) {
        id = com.prirara.mfmmbz.R.id.tvSubTitle;
        break missingId;
      }

      TextView tvTitle = rootView.findViewById(com.prirara.mfmmbz.R.id.tvTitle);
      if (tvTitle == null) {
        id = com.prirara.mfmmbz.R.id.tvTitle;
        break missingId;
      }

      // The root is assumed to be a ConstraintLayout, and any other type throws ClassCastException
      // once all four lookups succeed.
      return new ItemWidgetDetailMutliPhotoSelectListBinding((ConstraintLayout) rootView, rvItemList,
          tvRightTitle, tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built from the resource name of whichever id was stored last before the
    // break.
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
