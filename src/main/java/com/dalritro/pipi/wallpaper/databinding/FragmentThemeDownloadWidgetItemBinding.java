/*
 * Binds the widget download layout, giving typed access to its save text and its recycler list.
 * The inflate overloads produce the view tree and hand it to bind. bind finds both children by id
 * and returns the binding only if each is found; a missing child ends in a NullPointerException
 * naming it.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class FragmentThemeDownloadWidgetItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final RecyclerView widgetDownloadList;

  private FragmentThemeDownloadWidgetItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView saveText, @NonNull RecyclerView widgetDownloadList) {
    this.rootView = rootView;
    this.saveText = saveText;
    this.widgetDownloadList = widgetDownloadList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemeDownloadWidgetItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent; the caller must add getRoot() to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemeDownloadWidgetItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns this layout's root for bind. Attaching
    // happens only through addView below, which needs a non-null parent.
    View root = inflater.inflate(
        com.dalritro.pipi.wallpaper.R.layout.fragment_theme_download_widget_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemeDownloadWidgetItemBinding bind(@NonNull View rootView) {
    int id;
    // The save text is searched first, so if both ids are missing the error names the save text.
    missingId: {
      id = R.id.tvSave;
      TextView saveText = (TextView) rootView.findViewById(id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.widgetDownloadRecyclerView;
      RecyclerView widgetDownloadList = (RecyclerView) rootView.findViewById(id);
      if (widgetDownloadList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast.
      return new FragmentThemeDownloadWidgetItemBinding((ConstraintLayout) rootView, saveText,
          widgetDownloadList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
