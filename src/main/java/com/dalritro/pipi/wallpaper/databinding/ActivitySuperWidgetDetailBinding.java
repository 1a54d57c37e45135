/*
 * Binds the super widget detail screen, whose FrameLayout root holds an add-widget button,
 * background and close images, a wallpaper check box, an included progress layout and a widget
 * container. Both inflate methods end in bind. bind looks up each child once by id. It either
 * returns a binding with all fields non-null or throws, naming the first id it did not find.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;
import com.dalritro.pipi.wallpaper.widget_new.custom_view.AddWidgetButton;

import unnamed.StringCrypto;

public final class ActivitySuperWidgetDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AddWidgetButton abApplyButton;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final CheckBox wallpaperCheckBox;

  /**
   * Same object as rootView: bind fills it by casting the root, not by a lookup, so it can never
   * be the view reported missing.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final ImageView closeButton;

  /**
   * Nested binding over the view with id loadingView, built by that class's bind once the lookup
   * succeeds.
   */
  @NonNull
  public final LayoutProgressBar2Binding loadingView;

  @NonNull
  public final FrameLayout widgetContainer;

  private ActivitySuperWidgetDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AddWidgetButton abApplyButton, @NonNull ImageView bgImage,
      @NonNull CheckBox wallpaperCheckBox, @NonNull FrameLayout rootFrame,
      @NonNull ImageView closeButton, @NonNull LayoutProgressBar2Binding loadingView,
      @NonNull FrameLayout widgetContainer) {
    this.rootView = rootView;
    this.abApplyButton = abApplyButton;
    this.bgImage = bgImage;
    this.wallpaperCheckBox = wallpaperCheckBox;
    this.rootFrame = rootFrame;
    this.closeButton = closeButton;
    this.loadingView = loadingView;
    this.widgetContainer = widgetContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuperWidgetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuperWidgetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but attaches nothing here; attachToParent true
    // with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.activity_super_widget_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuperWidgetDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup leaves this block with id set to that view's id; checks run in field order,
    // so with bg and ivClose both absent the message names bg.
    missingId: {
      id = R.id.abApply;
      AddWidgetButton abApplyButton = rootView.findViewById(id);
      if (abApplyButton == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.cbWallpaper;
      CheckBox wallpaperCheckBox = rootView.findViewById(id);
      if (wallpaperCheckBox == null) {
        break missingId;
      }

      // No lookup and no id assignment: id still holds cbWallpaper's id, which is harmless because
      // this step cannot break.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.ivClose;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }
      LayoutProgressBar2Binding binding_loadingView = LayoutProgressBar2Binding.bind(loadingView);

      id = R.id.widgetContainer;
      FrameLayout widgetContainer = rootView.findViewById(id);
      if (widgetContainer == null) {
        break missingId;
      }

      return new ActivitySuperWidgetDetailBinding((FrameLayout) rootView, abApplyButton, bgImage,
          wallpaperCheckBox, rootFrame, closeButton, binding_loadingView, widgetContainer);
    }
    // Reached only through a break; the message ends with the resource name of id in the form
    // package:id/name, for example widgetContainer's when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
