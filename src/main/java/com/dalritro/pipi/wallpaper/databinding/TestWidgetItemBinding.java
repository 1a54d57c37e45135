/*
 * Wraps the test_widget_item layout, whose root is a single TextView. inflate creates the view,
 * optionally attaches it to a parent, and passes it to bind. bind casts the root and stores it
 * both as rootView and as textView.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class TestWidgetItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private TestWidgetItemBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TestWidgetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestWidgetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the TextView itself rather than the parent.
    View root = inflater.inflate(R.layout.test_widget_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestWidgetItemBinding bind(@NonNull View rootView) {
    // A null root ends binding with NullPointerException; no child lookups follow.
    if (rootView == null) {
      throw new NullPointerException(StringCrypto.decode(""));
    }

    // textView and rootView are the same object; a root of another type throws ClassCastException.
    TextView textView = (TextView) rootView;
    return new TestWidgetItemBinding((TextView) rootView, textView);
  }
}
