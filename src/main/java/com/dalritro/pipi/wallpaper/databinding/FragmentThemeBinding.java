/*
 * Binds the theme screen layout: a title bar with a circular photo image, a customize frame, a
 * tutorial frame, and a tab layout paired with a ViewPager2 for the theme pages. The inflate
 * overloads create the view tree and pass it to bind. bind finds the six children in declaration
 * order and returns a binding only when every lookup succeeds. The layout id and the title id come
 * from the imported R class, while the other five ids are read from a second, fully qualified R
 * class.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.StringCrypto;

/**
 * Holds direct references to the children. The tab layout and pager are exposed separately, so any
 * link between them is made by the caller.
 */
public final class FragmentThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final CircleImageView themePhotoImage;

  @NonNull
  public final FrameLayout customizeLayout;

  @NonNull
  public final MinAbleTabLayout themeTabLayout;

  @NonNull
  public final FrameLayout tutorialLayout;

  @NonNull
  public final ViewPager2 themePager;

  /**
   * Only bind calls this, after every reference has been checked for null.
   */
  private FragmentThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout titleLayout, @NonNull CircleImageView themePhotoImage,
      @NonNull FrameLayout customizeLayout, @NonNull MinAbleTabLayout themeTabLayout,
      @NonNull FrameLayout tutorialLayout, @NonNull ViewPager2 themePager) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.themePhotoImage = themePhotoImage;
    this.customizeLayout = customizeLayout;
    this.themeTabLayout = themeTabLayout;
    this.tutorialLayout = tutorialLayout;
    this.themePager = themePager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for creating a detached root with no parent and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root. The optional attach
    // below then uses addView, and it requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip straight to the error path with id still
    // holding the id being searched.
    missingId: {
      id = R.id.clTitle;
      ConstraintLayout titleLayout = (ConstraintLayout) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.imgThemePhoto;
      CircleImageView themePhotoImage = (CircleImageView) rootView.findViewById(id);
      if (themePhotoImage == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.srlCustomize;
      FrameLayout customizeLayout = (FrameLayout) rootView.findViewById(id);
      if (customizeLayout == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tbTheme;
      // The result must be a MinAbleTabLayout; any other view type at this id makes the cast throw
      // ClassCastException.
      MinAbleTabLayout themeTabLayout = (MinAbleTabLayout) rootView.findViewById(id);
      if (themeTabLayout == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.themeUseTheTutorial;
      FrameLayout tutorialLayout = (FrameLayout) rootView.findViewById(id);
      if (tutorialLayout == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.vpTheme;
      ViewPager2 themePager = (ViewPager2) rootView.findViewById(id);
      if (themePager == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's root element is a ConstraintLayout.
      return new FragmentThemeBinding((ConstraintLayout) rootView, titleLayout, themePhotoImage,
          customizeLayout, themeTabLayout, tutorialLayout, themePager);
    }
    // The resource name of the first missing id, such as the pager id if only that child were
    // absent, is appended to the decoded prefix to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
