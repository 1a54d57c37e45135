/*
 * Binds a card-rooted layout with one WidgetScaleLayout child called container, and keeps the
 * CardView root both privately for getRoot and publicly as cardView. The inflate overloads inflate
 * without attaching, optionally add the view to the parent, and then hand it to bind. bind returns
 * the binding only when container is found, and otherwise throws a NullPointerException carrying
 * the id's resource name.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.widget_new.custom_view.WidgetScaleLayout;

import dev.utils.R;

import unnamed.StringCrypto;

public final class ItemWidgetDetailList42Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final WidgetScaleLayout container;

  private ItemWidgetDetailList42Binding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull WidgetScaleLayout container) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.container = container;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetDetailList42Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetDetailList42Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params without attaching. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.item_widget_detail_list_42, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetDetailList42Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast of the root cannot return null, but it throws ClassCastException if the root is
      // not a CardView.
      CardView cardView = (CardView) rootView;
      // Only this one child is checked, and its id is taken from the R class imported at the top.
      WidgetScaleLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        id = R.id.container;
        break missingId;
      }

      return new ItemWidgetDetailList42Binding((CardView) rootView, cardView, container);
    }
    // This is reached only after the container lookup fails, and the id is resolved to a readable
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
