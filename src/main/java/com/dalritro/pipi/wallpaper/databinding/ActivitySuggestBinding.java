/*
 * Wraps the inflated suggestion screen in an object that holds typed references to its input
 * field, included title bar, input container and three text views. Both inflate methods end in
 * bind, and callers holding a view can call bind directly. bind resolves every child once, so
 * later code reads fields instead of doing lookups. bind is the only way to get an instance, so
 * every field of a returned binding is non-null.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class ActivitySuggestBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind casts the passed view to ConstraintLayout, so a
   * layout whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText suggestInput;

  /**
   * Nested binding that the title layout class's own bind builds from the view with id
   * includeTitle.
   */
  @NonNull
  public final ViewCommentTitleBinding includeTitle;

  @NonNull
  public final RelativeLayout inputLayout;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView suggestNumText;

  @NonNull
  public final TextView suggestSubmitText;

  private ActivitySuggestBinding(@NonNull ConstraintLayout rootView, @NonNull EditText suggestInput,
      @NonNull ViewCommentTitleBinding includeTitle, @NonNull RelativeLayout inputLayout,
      @NonNull TextView infoText, @NonNull TextView suggestNumText,
      @NonNull TextView suggestSubmitText) {
    this.rootView = rootView;
    this.suggestInput = suggestInput;
    this.includeTitle = includeTitle;
    this.inputLayout = inputLayout;
    this.infoText = infoText;
    this.suggestNumText = suggestNumText;
    this.suggestSubmitText = suggestSubmitText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuggestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params suit it; attaching happens by hand
    // below, so a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.activity_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuggestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first, so a break leaves id naming the first view not found; the
    // constructor runs only when all six exist.
    missingId: {
      id = R.id.edtSuggestInput;
      EditText suggestInput = rootView.findViewById(id);
      if (suggestInput == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.includeTitle;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      ViewCommentTitleBinding binding_includeTitle = ViewCommentTitleBinding.bind(includeTitle);

      id = com.dalritro.pipi.wallpaper.R.id.rlInputSuggest;
      RelativeLayout inputLayout = rootView.findViewById(id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.tvSuggestNum;
      TextView suggestNumText = rootView.findViewById(id);
      if (suggestNumText == null) {
        break missingId;
      }

      id = R.id.tvSuggestSubmit;
      TextView suggestSubmitText = rootView.findViewById(id);
      if (suggestSubmitText == null) {
        break missingId;
      }

      return new ActivitySuggestBinding((ConstraintLayout) rootView, suggestInput,
          binding_includeTitle, inputLayout, infoText, suggestNumText, suggestSubmitText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
