/*
 * Binds a layout whose only named child is a recycler list under a ConstraintLayout root. Both
 * inflate overloads delegate to bind, which finds the list by id and either returns the binding or
 * throws a NullPointerException carrying the missing id's resource name.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class FragmentThemeBgItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listRecycler;

  private FragmentThemeBgItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listRecycler) {
    this.rootView = rootView;
    this.listRecycler = listRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemeBgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemeBgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so bind sees the layout root. It is added to parent only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.fragment_theme_bg_item, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemeBgItemBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the break can only mean the list id was not found in the subtree.
    missingId: {
      id = R.id.rcvList;
      RecyclerView listRecycler = (RecyclerView) rootView.findViewById(id);
      if (listRecycler == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new FragmentThemeBgItemBinding((ConstraintLayout) rootView, listRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
