/*
 * Binds a layout whose only required child is an AirpodsView, and unlike the other bindings it
 * requires a parent. inflate adds the layout's views straight into the given parent and then binds
 * the parent itself, so getRoot returns the caller's ViewGroup and not a view created by this
 * layout. bind throws a NullPointerException naming the id when the AirpodsView is missing.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.widget_new.custom_view.airpods.AirpodsView;

import unnamed.StringCrypto;

public final class ViewAirpodsPopBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AirpodsView airpodsView;

  private ViewAirpodsPopBinding(@NonNull View rootView, @NonNull AirpodsView airpodsView) {
    this.rootView = rootView;
    this.airpodsView = airpodsView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAirpodsPopBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check makes a null parent fail right away, instead of letting the inflater run
    // without a parent and return a view that is never bound.
    if (parent == null) {
      throw new NullPointerException(StringCrypto.decode(""));
    }
    // The two-argument inflate attaches to a non-null parent, so the layout's views become
    // children of parent and the call's return value can be ignored.
    inflater.inflate(R.layout.view_airpods_pop, parent);
    // Binds the parent, because the inflated views now live under it; this is also why rootView is
    // a plain View and is not cast.
    return bind(parent);
  }

  @NonNull
  public static ViewAirpodsPopBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.airpodsView;
      AirpodsView airpodsView = rootView.findViewById(id);
      if (airpodsView == null) {
        break missingId;
      }

      return new ViewAirpodsPopBinding(rootView, airpodsView);
    }
    String missingId = StringCrypto.decode("").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
