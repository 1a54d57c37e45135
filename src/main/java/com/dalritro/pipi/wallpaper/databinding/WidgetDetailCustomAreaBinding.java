/*
 * Binds a layout that is inflated straight into a given parent and exposes an arrow image and two
 * text views. inflate attaches the layout's views to parent and passes parent to bind, which finds
 * each view by id and then either returns the binding or throws, naming the first id that is
 * missing.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class WidgetDetailCustomAreaBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final TextView texNameText;

  @NonNull
  public final TextView nameText;

  private WidgetDetailCustomAreaBinding(@NonNull View rootView, @NonNull ImageView rightArrow,
      @NonNull TextView texNameText, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.rightArrow = rightArrow;
    this.texNameText = texNameText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDetailCustomAreaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      // A null parent is rejected up front, because the inflation below puts the views into parent
      // and they have nowhere else to go.
      throw new NullPointerException(StringCrypto.decode(""));
    }
    inflater.inflate(R.layout.widget_detail_custom_area, parent);
    // parent, not a separately inflated view, becomes rootView, so getRoot returns the caller's
    // own container.
    return bind(parent);
  }

  @NonNull
  public static WidgetDetailCustomAreaBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view id.
    int id;
    missingId: {
      id = R.id.rightArrow;
      ImageView rightArrow = rootView.findViewById(id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.texName;
      TextView texNameText = rootView.findViewById(id);
      if (texNameText == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvName;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      return new WidgetDetailCustomAreaBinding(rootView, rightArrow, texNameText, nameText);
    }
    // This line is reached only through a break, when id holds the first of rightArrow, texName or
    // tvName that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
