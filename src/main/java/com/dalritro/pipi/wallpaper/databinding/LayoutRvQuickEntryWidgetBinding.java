/*
 * Binds the views of the layout_rv_quick_entry_widget layout to typed final fields. Under a
 * RelativeLayout root it holds five LinearLayout rows or groups, two wallpaper images, and seven
 * text views. Both inflate overloads end in bind. bind fetches fifteen views in field order and
 * builds the binding only when all are present. Otherwise it throws a NullPointerException
 * carrying the resource name of the first absent id.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

/**
 * All view fields are final and set once, so a binding stays tied to the view tree it was built
 * from.
 */
public final class LayoutRvQuickEntryWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout imgLinearLayout;

  @NonNull
  public final ImageView imgWallpaper1;

  @NonNull
  public final ImageView imgWallpaper2;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout llCol;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSubject;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvCol;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFoot;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that every instance passes the null checks in bind; the argument order must match
   * the order used in bind.
   */
  private LayoutRvQuickEntryWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout imgLinearLayout, @NonNull ImageView imgWallpaper1,
      @NonNull ImageView imgWallpaper2, @NonNull LinearLayout ll1, @NonNull LinearLayout llCol,
      @NonNull LinearLayout llHistory, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llSubject, @NonNull TextView tvChange, @NonNull TextView tvCol,
      @NonNull TextView tvContent, @NonNull TextView tvFoot, @NonNull TextView tvHistory,
      @NonNull TextView tvSearch, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgLinearLayout = imgLinearLayout;
    this.imgWallpaper1 = imgWallpaper1;
    this.imgWallpaper2 = imgWallpaper2;
    this.ll1 = ll1;
    this.llCol = llCol;
    this.llHistory = llHistory;
    this.llSearch = llSearch;
    this.llSubject = llSubject;
    this.tvChange = tvChange;
    this.tvCol = tvCol;
    this.tvContent = tvContent;
    this.tvFoot = tvFoot;
    this.tvHistory = tvHistory;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRvQuickEntryWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRvQuickEntryWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false yields the layout's own root with
    // parent-derived layout params. The optional addView then attaches it, and it must not be
    // attached twice.
    View root = inflater.inflate(R.layout.layout_rv_quick_entry_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRvQuickEntryWidgetBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits to the shared error path on the first null lookup. Because id is
    // reassigned before each search, the reported name is always that of the view just tried. For
    // example, if llHistory is missing, the search stops there and llSearch and later ids are
    // never looked up.
    missingId: {
      id = R.id.imgLinearLayout;
      LinearLayout imgLinearLayout = (LinearLayout) rootView.findViewById(id);
      if (imgLinearLayout == null) {
        break missingId;
      }

      id = R.id.imgWallpaper1;
      ImageView imgWallpaper1 = (ImageView) rootView.findViewById(id);
      if (imgWallpaper1 == null) {
        break missingId;
      }

      id = R.id.imgWallpaper2;
      ImageView imgWallpaper2 = (ImageView) rootView.findViewById(id);
      if (imgWallpaper2 == null) {
        break missingId;
      }

      // ll1, tvChange, tvContent and tvTitle take ids from the fully qualified R class; all other
      // ids in this method come from the imported R.
      id = com.prirara.mfmmbz.R.id.ll1;
      LinearLayout ll1 = (LinearLayout) rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.llCol;
      LinearLayout llCol = (LinearLayout) rootView.findViewById(id);
      if (llCol == null) {
        break missingId;
      }

      id = R.id.llHistory;
      LinearLayout llHistory = (LinearLayout) rootView.findViewById(id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = (LinearLayout) rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.llSubject;
      LinearLayout llSubject = (LinearLayout) rootView.findViewById(id);
      if (llSubject == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvChange;
      TextView tvChange = (TextView) rootView.findViewById(id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvCol;
      TextView tvCol = (TextView) rootView.findViewById(id);
      if (tvCol == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvContent;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvFoot;
      TextView tvFoot = (TextView) rootView.findViewById(id);
      if (tvFoot == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      TextView tvHistory = (TextView) rootView.findViewById(id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = (TextView) rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout happens only after every child is found, so a wrong
      // root type surfaces as ClassCastException rather than as a missing-view error.
      return new LayoutRvQuickEntryWidgetBinding((RelativeLayout) rootView, imgLinearLayout,
          imgWallpaper1, imgWallpaper2, ll1, llCol, llHistory, llSearch, llSubject, tvChange, tvCol,
          tvContent, tvFoot, tvHistory, tvSearch, tvTitle);
    }
    // Converts the last stored id into its resource name and appends it to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
  }
}
