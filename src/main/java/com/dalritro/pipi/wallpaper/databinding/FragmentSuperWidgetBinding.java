/*
 * Binds the widget screen layout, exposing the no-network panel (image and two texts), the title
 * bar with its icon, the widget container, and the refreshable widget list with its guide text. A
 * caller inflates through inflate, which delegates to bind, or calls bind on an existing tree.
 * bind looks up all ten children in declaration order and constructs the binding only if every one
 * is found. The first missing child aborts with a NullPointerException naming it. The ids are
 * taken from two different R classes, as each lookup line names.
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

import com.prirara.mfmmbz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import unnamed.StringCrypto;

/**
 * All public fields are final and set once in the constructor. They reflect the view tree as it
 * was when bind ran.
 */
public final class FragmentSuperWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout noNetRootLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView noNetImage;

  @NonNull
  public final ConstraintLayout widgetLayout;

  @NonNull
  public final RecyclerView widgetRecycler;

  @NonNull
  public final SmartRefreshLayout widgetRefresh;

  @NonNull
  public final TextView guideText;

  @NonNull
  public final TextView noNetText1;

  @NonNull
  public final TextView noNetText2;

  /**
   * Private, so the only way in is bind, which guarantees every argument is non-null.
   */
  private FragmentSuperWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout noNetRootLayout, @NonNull ConstraintLayout titleLayout,
      @NonNull ImageView iconImage, @NonNull ImageView noNetImage,
      @NonNull ConstraintLayout widgetLayout, @NonNull RecyclerView widgetRecycler,
      @NonNull SmartRefreshLayout widgetRefresh, @NonNull TextView guideText,
      @NonNull TextView noNetText1, @NonNull TextView noNetText2) {
    this.rootView = rootView;
    this.noNetRootLayout = noNetRootLayout;
    this.titleLayout = titleLayout;
    this.iconImage = iconImage;
    this.noNetImage = noNetImage;
    this.widgetLayout = widgetLayout;
    this.widgetRecycler = widgetRecycler;
    this.widgetRefresh = widgetRefresh;
    this.guideText = guideText;
    this.noNetText1 = noNetText1;
    this.noNetText2 = noNetText2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuperWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuperWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind and
    // getRoot rely on. It is added to parent afterwards only if requested, and that case requires
    // a non-null parent.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.fragment_super_widget, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuperWidgetBinding bind(@NonNull View rootView) {
    int id;
    // If a view with the id exists but is not the cast type, the cast throws ClassCastException
    // instead of reaching the missing-id path.
    missingId: {
      id = R.id.clNoNetRoot;
      ConstraintLayout noNetRootLayout = (ConstraintLayout) rootView.findViewById(id);
      if (noNetRootLayout == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.clTitle;
      ConstraintLayout titleLayout = (ConstraintLayout) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.icon;
      ImageView iconImage = (ImageView) rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.imgNoNet;
      ImageView noNetImage = (ImageView) rootView.findViewById(id);
      if (noNetImage == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.myWidgetView;
      ConstraintLayout widgetLayout = (ConstraintLayout) rootView.findViewById(id);
      if (widgetLayout == null) {
        break missingId;
      }

      id = R.id.rvWidget;
      RecyclerView widgetRecycler = (RecyclerView) rootView.findViewById(id);
      if (widgetRecycler == null) {
        break missingId;
      }

      id = R.id.srlWidget;
      // The refresh container is cast to SmartRefreshLayout from the refresh library, so the
      // layout must declare that class or a subclass at this id.
      SmartRefreshLayout widgetRefresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (widgetRefresh == null) {
        break missingId;
      }

      id = R.id.tvGuide;
      TextView guideText = (TextView) rootView.findViewById(id);
      if (guideText == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.tvNoNet1;
      TextView noNetText1 = (TextView) rootView.findViewById(id);
      if (noNetText1 == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.tvNoNet2;
      TextView noNetText2 = (TextView) rootView.findViewById(id);
      if (noNetText2 == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; otherwise this cast fails even after all ten
      // children were found.
      return new FragmentSuperWidgetBinding((ConstraintLayout) rootView, noNetRootLayout,
          titleLayout, iconImage, noNetImage, widgetLayout, widgetRecycler, widgetRefresh, guideText,
          noNetText1, noNetText2);
    }
    // Only reached by a break, so id is the id of the first child that findViewById could not
    // locate. Its full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
