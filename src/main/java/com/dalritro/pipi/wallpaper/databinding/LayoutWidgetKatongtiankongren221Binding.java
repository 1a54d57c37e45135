/*
 * Binds layout_widget_katongtiankongren_22_1, whose RelativeLayout root holds an image, two
 * progress bars and two text views, named in the code for electricity and memory. Inflation goes
 * through bind, which fetches these five children by id and fails with an exception naming the
 * first one absent. Here the imported R is the com.prirara.mfmmbz one, so the layout and the four
 * widget ids are written with the fully qualified com.dalritro.pipi.wallpaper.R instead.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class LayoutWidgetKatongtiankongren221Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView imgSetImage;

  /**
   * This class only stores the bar; setting its range and value is left to the caller.
   */
  @NonNull
  public final ProgressBar electricityProgressBar;

  @NonNull
  public final TextView electricityText;

  @NonNull
  public final ProgressBar memoryProgressBar;

  @NonNull
  public final TextView memoryText;

  private LayoutWidgetKatongtiankongren221Binding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView imgSetImage, @NonNull ProgressBar electricityProgressBar,
      @NonNull TextView electricityText, @NonNull ProgressBar memoryProgressBar,
      @NonNull TextView memoryText) {
    this.rootLayout = rootLayout;
    this.imgSetImage = imgSetImage;
    this.electricityProgressBar = electricityProgressBar;
    this.electricityText = electricityText;
    this.memoryProgressBar = memoryProgressBar;
    this.memoryText = memoryText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutWidgetKatongtiankongren221Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent gives the root layout params matching it. Attachment happens only through the
   * addView call, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static LayoutWidgetKatongtiankongren221Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(
        com.dalritro.pipi.wallpaper.R.layout.layout_widget_katongtiankongren_22_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetKatongtiankongren221Binding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, so the error can name it.
    int id;
    missingId: {
      id = R.id.imgSet;
      ImageView imgSetImage = rootView.findViewById(id);
      if (imgSetImage == null) {
        break missingId;
      }

      // From here on, the ids come from com.dalritro.pipi.wallpaper.R, unlike imgSet above, which
      // uses the imported R.
      id = com.dalritro.pipi.wallpaper.R.id.widgetElectricityProgressBar;
      ProgressBar electricityProgressBar = rootView.findViewById(id);
      if (electricityProgressBar == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.widgetElectricityTextView;
      TextView electricityText = rootView.findViewById(id);
      if (electricityText == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.widgetMemoryProgressBar;
      ProgressBar memoryProgressBar = rootView.findViewById(id);
      if (memoryProgressBar == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.widgetMemoryTextView;
      TextView memoryText = rootView.findViewById(id);
      if (memoryText == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root cast throws ClassCastException if
      // the layout's root is not a RelativeLayout.
      return new LayoutWidgetKatongtiankongren221Binding((RelativeLayout) rootView, imgSetImage,
          electricityProgressBar, electricityText, memoryProgressBar, memoryText);
    }
    // id holds the last value tried, which is the one that failed, so the name points to the
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
