/*
 * Binds the layout_fragment_my_widget layout, whose root is a ConstraintLayout, to four typed view
 * fields. The inflate overloads inflate the layout and pass the root to bind. bind looks up
 * label2, llEmpty, rvWidget and tvGoToAdd in that order. It throws a NullPointerException naming
 * the first id it cannot find, and otherwise wraps the views in a new binding.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class LayoutFragmentMyWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Filled from id label2; emptyLayout, widgetList and goToAddText come from llEmpty, rvWidget and
   * tvGoToAdd.
   */
  @NonNull
  public final TextView label2Text;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView widgetList;

  @NonNull
  public final TextView goToAddText;

  private LayoutFragmentMyWidgetBinding(@NonNull ConstraintLayout root,
      @NonNull TextView label2Text, @NonNull LinearLayout emptyLayout,
      @NonNull RecyclerView widgetList, @NonNull TextView goToAddText) {
    this.root = root;
    this.label2Text = label2Text;
    this.emptyLayout = emptyLayout;
    this.widgetList = widgetList;
    this.goToAddText = goToAddText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutFragmentMyWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentMyWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Attaching happens in the next step, and
    // only when requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_fragment_my_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentMyWidgetBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup jumps past the constructor call to the error path, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.label2;
      TextView label2Text = rootView.findViewById(id);
      if (label2Text == null) {
        break missingId;
      }

      // The remaining three ids are read from com.prirara.mfmmbz.R, while label2 and the layout
      // come from the imported R class.
      id = com.prirara.mfmmbz.R.id.llEmpty;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.rvWidget;
      RecyclerView widgetList = rootView.findViewById(id);
      if (widgetList == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvGoToAdd;
      TextView goToAddText = rootView.findViewById(id);
      if (goToAddText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutFragmentMyWidgetBinding((ConstraintLayout) rootView, label2Text,
          emptyLayout, widgetList, goToAddText);
    }
    // Builds the error message from the failed id's full resource name, appended to the decoded
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
