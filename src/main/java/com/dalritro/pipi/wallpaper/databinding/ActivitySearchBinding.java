/*
 * Binds the search screen's views: the search input, the clear and transparent-wallpaper images, a
 * TabLayout and a ViewPager2 for results, and a nested binding for an included preview list. bind
 * resolves thirteen ids in order. The include is found as a plain View and handed to
 * HeaderSearchPreListBinding.bind before the remaining lookups go on. If any lookup returns null,
 * bind throws with that id's name and builds no binding. The ids come from both
 * com.prirara.mfmmbz.R and the imported R, while the layout itself comes from the imported R.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout searchRootLayout;

  @NonNull
  public final ConstraintLayout transparentLayout;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final FrameLayout searchFrame;

  @NonNull
  public final ImageView leadingImage;

  @NonNull
  public final ImageView clearInputImage;

  @NonNull
  public final ImageView setWallpaperImage;

  /**
   * Child binding for the included preview header, built from the include's root view inside bind.
   */
  @NonNull
  public final HeaderSearchPreListBinding searchPreview;

  /**
   * Held as a plain View, so callers get only View methods on it.
   */
  @NonNull
  public final View divider;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so the
   * result area can be shown or hidden with one call.
   */
  @NonNull
  public final Group searchResultGroup;

  @NonNull
  public final TabLayout searchTabs;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ViewPager2 searchPager;

  private ActivitySearchBinding(@NonNull ConstraintLayout layout,
      @NonNull ConstraintLayout layout1, @NonNull ConstraintLayout layout2,
      @NonNull EditText text, @NonNull FrameLayout layout3, @NonNull ImageView view,
      @NonNull ImageView view1, @NonNull ImageView view2, @NonNull HeaderSearchPreListBinding binding,
      @NonNull View view3, @NonNull Group group, @NonNull TabLayout layout4,
      @NonNull TextView view4, @NonNull ViewPager2 pager) {
    rootLayout = layout;
    searchRootLayout = layout1;
    transparentLayout = layout2;
    searchInput = text;
    searchFrame = layout3;
    leadingImage = view;
    clearInputImage = view1;
    setWallpaperImage = view2;
    searchPreview = binding;
    divider = view3;
    searchResultGroup = group;
    searchTabs = layout4;
    cancelButton = view4;
    searchPager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * The root must be a ConstraintLayout for the final cast. searchRootLayout is a separate child
   * found by id, and it is the same view as the root only if the root itself carries
   * clSearchRootView.
   */
  @NonNull
  public static ActivitySearchBinding bind(@NonNull View view) {
    int id;
    // Leaves the block with the id of the first view missing from the layout.
    missingId: {
      id = R.id.clSearchRootView;
      ConstraintLayout searchRootLayout = view.findViewById(id);
      if (searchRootLayout == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.clTransparent;
      ConstraintLayout transparentLayout = view.findViewById(id);
      if (transparentLayout == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.edtSearch;
      EditText searchInput = view.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.flSearch;
      FrameLayout searchFrame = view.findViewById(id);
      if (searchFrame == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView leadingImage = view.findViewById(id);
      if (leadingImage == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.imgSearchInputClear;
      ImageView clearInputImage = view.findViewById(id);
      if (clearInputImage == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.imgSetTransparentWallpaper;
      ImageView setWallpaperImage = view.findViewById(id);
      if (setWallpaperImage == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.includeSearchPreView;
      View searchPreviewView = view.findViewById(id);
      if (searchPreviewView == null) {
        break missingId;
      }
      // This runs before line and the later ids are checked, so whatever
      // HeaderSearchPreListBinding.bind does with the include happens before those views are
      // looked up.
      HeaderSearchPreListBinding searchPreview = HeaderSearchPreListBinding.bind(searchPreviewView);

      // The lookups resume here, and a missing id from this point on is still reported through the
      // same break; for example, vpSearch is reported when every earlier view was found.
      id = R.id.line;
      View divider = view.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.searchResultView;
      Group searchResultGroup = view.findViewById(id);
      if (searchResultGroup == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tbSearch;
      TabLayout searchTabs = view.findViewById(id);
      if (searchTabs == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvSearchCancel;
      TextView cancelButton = view.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.vpSearch;
      ViewPager2 searchPager = view.findViewById(id);
      if (searchPager == null) {
        break missingId;
      }

      return new ActivitySearchBinding((ConstraintLayout) view, searchRootLayout, transparentLayout,
          searchInput, searchFrame, leadingImage, clearInputImage, setWallpaperImage,
          searchPreview, divider, searchResultGroup, searchTabs, cancelButton, searchPager);
    }
    // Turns id, still set to the failed lookup, into its resource name and appends it to the
    // decoded prefix to form the exception message.
    String missingId = StringCrypto.decode("").concat(view.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params without the view being attached to it. The addView below then
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
