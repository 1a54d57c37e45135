/*
 * Wraps the layout for one app-selection row: an icon, a name text and a check box. inflate builds
 * the tree and passes it to bind, which resolves the three views by id and throws on the first one
 * absent. If all are found, they are kept as final fields with the root from getRoot.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class DialogTextLockSelectAppItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appIconImage;

  @NonNull
  public final TextView appNameText;

  @NonNull
  public final CheckBox selectedCheckBox;

  private DialogTextLockSelectAppItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appIconImage, @NonNull TextView appNameText,
      @NonNull CheckBox selectedCheckBox) {
    this.rootView = rootView;
    this.appIconImage = appIconImage;
    this.appNameText = appNameText;
    this.selectedCheckBox = selectedCheckBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTextLockSelectAppItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTextLockSelectAppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the row layout params from parent without
    // adding it; attachToParent triggers the explicit add below.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.dialog_text_lock_select_app_item,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTextLockSelectAppItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and a null breaks out with id still set. If appIconImage is found
    // but appName is not, the error names appName and selectedCheckBox is not checked.
    missingId: {
      id = R.id.appIconImage;
      ImageView appIconImage = rootView.findViewById(id);
      if (appIconImage == null) {
        break missingId;
      }

      id = R.id.appName;
      TextView appNameText = rootView.findViewById(id);
      if (appNameText == null) {
        break missingId;
      }

      id = R.id.selectedCheckBox;
      CheckBox selectedCheckBox = rootView.findViewById(id);
      if (selectedCheckBox == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogTextLockSelectAppItemBinding((ConstraintLayout) rootView, appIconImage,
          appNameText, selectedCheckBox);
    }
    // Reached only when a required view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the missing view's full resource name.
    throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
  }
}
