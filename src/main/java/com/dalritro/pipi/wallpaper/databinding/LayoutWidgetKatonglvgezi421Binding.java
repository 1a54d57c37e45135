/*
 * Gives typed access to the views of layout_widget_katonglvgezi_42_1: one image view and ten text
 * views, held with the RelativeLayout root. The inflate overloads create the tree from that layout
 * and finish in bind, while bind alone can wrap an existing tree. Either way, a single missing
 * child stops construction with an exception naming it. Once built, the object only holds
 * references, set once and never reassigned.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class LayoutWidgetKatonglvgezi421Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final TextView fridayText;

  @NonNull
  public final TextView hmsText;

  @NonNull
  public final ImageView imgSetImage;

  @NonNull
  public final TextView mondayText;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final TextView saturdayText;

  @NonNull
  public final TextView sundayText;

  @NonNull
  public final TextView thursdayText;

  @NonNull
  public final TextView tuesdayText;

  @NonNull
  public final TextView wednesdayText;

  @NonNull
  public final TextView yearsText;

  private LayoutWidgetKatonglvgezi421Binding(@NonNull RelativeLayout rootLayout,
      @NonNull TextView fridayText, @NonNull TextView hmsText, @NonNull ImageView imgSetImage,
      @NonNull TextView mondayText, @NonNull TextView monthText, @NonNull TextView saturdayText,
      @NonNull TextView sundayText, @NonNull TextView thursdayText,
      @NonNull TextView tuesdayText, @NonNull TextView wednesdayText,
      @NonNull TextView yearsText) {
    this.rootLayout = rootLayout;
    this.fridayText = fridayText;
    this.hmsText = hmsText;
    this.imgSetImage = imgSetImage;
    this.mondayText = mondayText;
    this.monthText = monthText;
    this.saturdayText = saturdayText;
    this.sundayText = sundayText;
    this.thursdayText = thursdayText;
    this.tuesdayText = tuesdayText;
    this.wednesdayText = wednesdayText;
    this.yearsText = yearsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutWidgetKatonglvgezi421Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetKatonglvgezi421Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater never adds the view itself. The optional addView
    // below does that instead, and it needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_widget_katonglvgezi_42_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetKatonglvgezi421Binding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, so the error can name it.
    int id;
    // Each step stores the id first and checks the result second; that order is what lets the code
    // after the block know which view was missing.
    missingId: {
      id = R.id.friday;
      TextView fridayText = rootView.findViewById(id);
      if (fridayText == null) {
        break missingId;
      }

      id = R.id.hms;
      TextView hmsText = rootView.findViewById(id);
      if (hmsText == null) {
        break missingId;
      }

      // This single id is resolved through the com.prirara.mfmmbz R class, not this package's R.
      id = com.prirara.mfmmbz.R.id.imgSet;
      ImageView imgSetImage = rootView.findViewById(id);
      if (imgSetImage == null) {
        break missingId;
      }

      id = R.id.monday;
      TextView mondayText = rootView.findViewById(id);
      if (mondayText == null) {
        break missingId;
      }

      id = R.id.month;
      TextView monthText = rootView.findViewById(id);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.saturday;
      TextView saturdayText = rootView.findViewById(id);
      if (saturdayText == null) {
        break missingId;
      }

      id = R.id.sunday;
      TextView sundayText = rootView.findViewById(id);
      if (sundayText == null) {
        break missingId;
      }

      id = R.id.thursday;
      TextView thursdayText = rootView.findViewById(id);
      if (thursdayText == null) {
        break missingId;
      }

      id = R.id.tuesday;
      TextView tuesdayText = rootView.findViewById(id);
      if (tuesdayText == null) {
        break missingId;
      }

      id = R.id.wednesday;
      TextView wednesdayText = rootView.findViewById(id);
      if (wednesdayText == null) {
        break missingId;
      }

      id = R.id.years;
      TextView yearsText = rootView.findViewById(id);
      if (yearsText == null) {
        break missingId;
      }

      // All eleven views were found at this point; the root must still be a RelativeLayout, or the
      // cast throws ClassCastException.
      return new LayoutWidgetKatonglvgezi421Binding((RelativeLayout) rootView, fridayText, hmsText,
          imgSetImage, mondayText, monthText, saturdayText, sundayText, thursdayText, tuesdayText,
          wednesdayText, yearsText);
    }
    // getResourceName turns the saved integer id into a readable name, for example the one for
    // R.id.friday when that first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception's message ends with that name, and no partial binding is ever returned.
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
