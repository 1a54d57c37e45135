/*
 * Wraps the test_widget_default_2_1 layout, a RelativeLayout root with no child lookups. inflate
 * creates the view, attaches it to the parent only on request, and passes it to bind. bind stores
 * that single root under both rootView and layoutAlias.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class TestWidgetDefault21Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutAlias;

  private TestWidgetDefault21Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutAlias) {
    this.rootView = rootView;
    this.layoutAlias = layoutAlias;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestWidgetDefault21Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestWidgetDefault21Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.test_widget_default_2_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestWidgetDefault21Binding bind(@NonNull View rootView) {
    // A null root is rejected with NullPointerException before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException(StringCrypto.decode(""));
    }

    // No findViewById call is made: layoutAlias and rootView are one object, and a
    // non-RelativeLayout root throws ClassCastException here.
    RelativeLayout layoutAlias = (RelativeLayout) rootView;
    return new TestWidgetDefault21Binding((RelativeLayout) rootView, layoutAlias);
  }
}
