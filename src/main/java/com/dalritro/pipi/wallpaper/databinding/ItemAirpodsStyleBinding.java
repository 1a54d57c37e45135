/*
 * Binds the item_airpods_style layout, a CardView holding a SelectedImageView cover and a TextView
 * used label, into one object whose fields are resolved once. The inflate overloads build the view
 * tree and hand it to bind. bind looks up both children by id and fails at once if either is
 * absent.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;
import com.dalritro.pipi.wallpaper.widget_new.custom_view.SelectedImageView;

import unnamed.StringCrypto;

public final class ItemAirpodsStyleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SelectedImageView cover;

  @NonNull
  public final TextView used;

  private ItemAirpodsStyleBinding(@NonNull CardView rootView, @NonNull SelectedImageView cover,
      @NonNull TextView used) {
    this.rootView = rootView;
    this.cover = cover;
    this.used = used;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAirpodsStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAirpodsStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the item root that bind expects. When
    // attachToParent is true, a non-null parent is needed for the addView.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.item_airpods_style, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAirpodsStyleBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each missing lookup jump to one shared error path. Because id always
    // holds the last id tried, the message names the first view that was not found. For example,
    // if ivCover is found but tvUsed is not, id is R.id.tvUsed when the block exits.
    missingId: {
      id = R.id.ivCover;
      SelectedImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.tvUsed;
      TextView used = rootView.findViewById(id);
      if (used == null) {
        break missingId;
      }

      return new ItemAirpodsStyleBinding((CardView) rootView, cover, used);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
