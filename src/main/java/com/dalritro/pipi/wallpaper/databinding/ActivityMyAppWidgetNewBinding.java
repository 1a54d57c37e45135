/*
 * Binds the activity_my_app_widget_new layout. inflate builds the tree from the layout and passes
 * it to bind, which looks up five required child views in a fixed order and stores them with the
 * root in final fields. The first missing view stops the lookups and throws, so a returned binding
 * always holds every view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.prirara.mfmmbz.R;
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout;

import unnamed.StringCrypto;

public final class ActivityMyAppWidgetNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ConstraintLayout labelLayout;

  @NonNull
  public final ViewPager2 widgetPager;

  @NonNull
  public final MinAbleTabLayout widgetTab;

  @NonNull
  public final TextView guideText;

  private ActivityMyAppWidgetNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImage, @NonNull ConstraintLayout labelLayout,
      @NonNull ViewPager2 widgetPager, @NonNull MinAbleTabLayout widgetTab,
      @NonNull TextView guideText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.labelLayout = labelLayout;
    this.widgetPager = widgetPager;
    this.widgetTab = widgetTab;
    this.guideText = guideText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAppWidgetNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAppWidgetNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is taken from the package's own R class, written out in full because the
    // imported R here is another class.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.activity_my_app_widget_new,
        parent, false);
    // A true attachToParent needs a non-null parent, since the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAppWidgetNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores its id before the lookup, so when a check breaks out, id still holds the id
    // of the view that was not found; for example, if close and label1 are present but
    // myWidgetPager is not, the block exits with id set to R.id.myWidgetPager.
    missingId: {
      id = R.id.close;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.label1;
      ConstraintLayout labelLayout = rootView.findViewById(id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.myWidgetPager;
      ViewPager2 widgetPager = rootView.findViewById(id);
      if (widgetPager == null) {
        break missingId;
      }

      id = R.id.myWidgetTab;
      MinAbleTabLayout widgetTab = rootView.findViewById(id);
      if (widgetTab == null) {
        break missingId;
      }

      id = R.id.tvGuide;
      TextView guideText = rootView.findViewById(id);
      if (guideText == null) {
        break missingId;
      }

      // The cast assumes the layout's root view is a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new ActivityMyAppWidgetNewBinding((ConstraintLayout) rootView, closeImage,
          labelLayout, widgetPager, widgetTab, guideText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
