/*
 * Binds the dialog_save_widget_success_and_guide layout, whose root is a RelativeLayout, to four
 * TextView fields. Callers inflate the layout or pass an existing root to bind. bind looks up the
 * four children in order and either returns a binding holding all of them or throws naming the
 * first missing id.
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

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class DialogSaveWidgetSuccessAndGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private DialogSaveWidgetSuccessAndGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCheck, @NonNull TextView tvClose, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCheck = tvCheck;
    this.tvClose = tvClose;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveWidgetSuccessAndGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root takes no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveWidgetSuccessAndGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from the fully qualified R class, while bind resolves child ids through the
    // imported one.
    View root = inflater.inflate(
        com.dalritro.pipi.wallpaper.R.layout.dialog_save_widget_success_and_guide, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveWidgetSuccessAndGuideBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set.
    int id;
    // Order of checks: tvCheck, tvClose, tvMessage, tvTitle. For example, if tvMessage is absent,
    // the first two succeed and id ends as R.id.tvMessage.
    missingId: {
      id = R.id.tvCheck;
      TextView tvCheck = (TextView) rootView.findViewById(id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = (TextView) rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = (TextView) rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, not the ConstraintLayout used by the other dialog
      // bindings, or this cast throws ClassCastException.
      return new DialogSaveWidgetSuccessAndGuideBinding((RelativeLayout) rootView, tvCheck,
          tvClose, tvMessage, tvTitle);
    }
    // The resource name of the missing id, in package:type/entry form, becomes the end of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
