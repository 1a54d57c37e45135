/*
 * Binds a RelativeLayout-rooted layout that holds a custom edit text, a count text and a title
 * text. inflate creates the layout without attaching it, adds it to parent only when asked, and
 * passes the new root to bind. bind resolves the three views by id in order and throws, naming the
 * resource, if any of them is absent.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.widget_new.custom_view.CustomEditText;

import unnamed.StringCrypto;

public final class WidgetDetailCustomCustomTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomEditText inputEdit;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView titleText;

  private WidgetDetailCustomCustomTextBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomEditText inputEdit, @NonNull TextView countText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.inputEdit = inputEdit;
    this.countText = countText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDetailCustomCustomTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, which leaves the caller to place
    // getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDetailCustomCustomTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_detail_custom_custom_text, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws after the layout has
      // already been inflated.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDetailCustomCustomTextBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view id.
    int id;
    missingId: {
      // The local's type is CustomEditText, so the view with id etInput must be that class or a
      // subclass; otherwise the generic findViewById result throws a ClassCastException at this
      // assignment.
      id = R.id.etInput;
      CustomEditText inputEdit = rootView.findViewById(id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout for this cast, which runs only after all three
      // views have been found.
      return new WidgetDetailCustomCustomTextBinding((RelativeLayout) rootView, inputEdit,
          countText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
