/*
 * Turns the dialog_age layout into one object holding typed references to its age list, close
 * icon, confirm text and label. inflate builds the view tree and hands it to bind. bind looks each
 * view up by id and throws a NullPointerException naming the first id it cannot find, so a layout
 * that loses one of these ids fails as soon as it is bound.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class DialogAgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView ageRecyclerView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView label1;

  private DialogAgeBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView ageRecyclerView, @NonNull ImageView close, @NonNull TextView confirm,
      @NonNull TextView label1) {
    this.rootLayout = rootLayout;
    this.ageRecyclerView = ageRecyclerView;
    this.close = close;
    this.confirm = confirm;
    this.label1 = label1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogAgeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached, so the
    // caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent only supplies layout params, the addView below
    // does the attaching, and bind gets this layout's own root rather than the parent.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.dialog_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgeBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report that view's id.
    int id;
    missingId: {
      id = R.id.ageRecyclerView;
      RecyclerView ageRecyclerView = rootView.findViewById(R.id.ageRecyclerView);
      if (ageRecyclerView == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = rootView.findViewById(R.id.confirm);
      if (confirm == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.label_1;
      TextView label1 = rootView.findViewById(com.dalritro.pipi.wallpaper.R.id.label_1);
      if (label1 == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new DialogAgeBinding((ConstraintLayout) rootView, ageRecyclerView, close, confirm,
          label1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
