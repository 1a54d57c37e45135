/*
 * Turns the dialog_app_select_for_quick_start layout into one object with typed references to its
 * close icon, EditText, FastIndexView, RecyclerView and title. inflate creates the view tree and
 * passes it to bind. bind looks the five views up by id in a fixed order and builds the binding
 * only if all are found; otherwise it throws a NullPointerException carrying the first missing
 * id's resource name.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;
import com.dalritro.pipi.wallpaper.theme.shortcuts.customize.view.FastIndexView;

import unnamed.StringCrypto;

public final class DialogAppSelectForQuickStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView chooseAppClose;

  @NonNull
  public final EditText chooseAppEditText;

  /**
   * Typed as the custom FastIndexView, so the layout's view with this id must be of that class or
   * a subclass, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final FastIndexView chooseAppFastIndexView;

  @NonNull
  public final RecyclerView chooseAppRecyclerView;

  @NonNull
  public final TextView chooseAppTitle;

  private DialogAppSelectForQuickStartBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView chooseAppClose, @NonNull EditText chooseAppEditText,
      @NonNull FastIndexView chooseAppFastIndexView,
      @NonNull RecyclerView chooseAppRecyclerView, @NonNull TextView chooseAppTitle) {
    this.rootLayout = rootLayout;
    this.chooseAppClose = chooseAppClose;
    this.chooseAppEditText = chooseAppEditText;
    this.chooseAppFastIndexView = chooseAppFastIndexView;
    this.chooseAppRecyclerView = chooseAppRecyclerView;
    this.chooseAppTitle = chooseAppTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogAppSelectForQuickStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and the root is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppSelectForQuickStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in both overloads. parent is used only for layout params and the
    // explicit addView does the attaching, which keeps bind working on the layout root.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.dialog_app_select_for_quick_start,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppSelectForQuickStartBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report that view's id.
    int id;
    missingId: {
      id = R.id.chooseAppClose;
      ImageView chooseAppClose = rootView.findViewById(R.id.chooseAppClose);
      if (chooseAppClose == null) {
        break missingId;
      }

      id = R.id.chooseAppEditText;
      EditText chooseAppEditText = rootView.findViewById(R.id.chooseAppEditText);
      if (chooseAppEditText == null) {
        break missingId;
      }

      // Example: if chooseAppEditText exists but this view does not, id now holds this lookup's
      // id, so the message names chooseAppFastIndexView and the last two lookups never run.
      id = R.id.chooseAppFastIndexView;
      FastIndexView chooseAppFastIndexView = rootView.findViewById(R.id.chooseAppFastIndexView);
      if (chooseAppFastIndexView == null) {
        break missingId;
      }

      id = R.id.chooseAppRecyclerView;
      RecyclerView chooseAppRecyclerView = rootView.findViewById(R.id.chooseAppRecyclerView);
      if (chooseAppRecyclerView == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.chooseAppTitle;
      TextView chooseAppTitle = rootView.findViewById(com.dalritro.pipi.wallpaper.R.id.chooseAppTitle);
      if (chooseAppTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout.
      return new DialogAppSelectForQuickStartBinding((ConstraintLayout) rootView, chooseAppClose,
          chooseAppEditText, chooseAppFastIndexView, chooseAppRecyclerView, chooseAppTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
