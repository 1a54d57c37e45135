/*
 * Binds the layout_dialog_open_vip layout to typed fields, including a nested binding for an
 * included pay-type section. inflate builds the tree from the wallpaper R layout and passes it to
 * bind. bind walks sixteen ids in a fixed order and hands the rlPayRoot view to
 * IncludePayTypeForOpenVipDialogBinding.bind to get the nested binding. It builds the result only
 * when every lookup succeeds, and otherwise throws a NullPointerException naming the first missing
 * id. Here the imported R is com.prirara.mfmmbz.R, and the wallpaper R is written out in full
 * where it is used.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class LayoutDialogOpenVipBinding implements ViewBinding {
  /**
   * Root passed to bind and returned by getRoot, typed as ConstraintLayout by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout protocolLayout;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final RecyclerView vipList;

  @NonNull
  public final LinearLayout timerLayout;

  /**
   * A binding object, not a view, built from the rlPayRoot view; its own fields give access to
   * that section's children.
   */
  @NonNull
  public final IncludePayTypeForOpenVipDialogBinding payTypeLayout;

  @NonNull
  public final TextView text21;

  @NonNull
  public final TextView grantVipText;

  @NonNull
  public final TextView hourText;

  @NonNull
  public final TextView productInfoText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView vipAgreementText;

  @NonNull
  public final TextView vipRenewText;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View separatorView;

  /**
   * Private constructor reached only from bind after all lookups and the nested bind have
   * succeeded.
   */
  private LayoutDialogOpenVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout protocolLayout,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView closeImage,
      @NonNull RecyclerView vipList, @NonNull LinearLayout timerLayout,
      @NonNull IncludePayTypeForOpenVipDialogBinding payTypeLayout, @NonNull TextView text21,
      @NonNull TextView grantVipText, @NonNull TextView hourText,
      @NonNull TextView productInfoText, @NonNull TextView secondText,
      @NonNull TextView vipAgreementText, @NonNull TextView vipRenewText,
      @NonNull View separatorView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.protocolLayout = protocolLayout;
    this.image1 = image1;
    this.image2 = image2;
    this.closeImage = closeImage;
    this.vipList = vipList;
    this.timerLayout = timerLayout;
    this.payTypeLayout = payTypeLayout;
    this.text21 = text21;
    this.grantVipText = grantVipText;
    this.hourText = hourText;
    this.productInfoText = productInfoText;
    this.secondText = secondText;
    this.vipAgreementText = vipAgreementText;
    this.vipRenewText = vipRenewText;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is detached and has no container layout params.
   */
  @NonNull
  public static LayoutDialogOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout itself comes from the wallpaper R, while most of the ids in bind come from the
    // imported R. A layout and an id must match, or findViewById returns null.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.layout_dialog_open_vip, parent, false);
    if (attachToParent) {
      // Attaching happens only here, after inflation, so with attachToParent true the parent must
      // be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogOpenVipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // On any break, id holds the id that returned null, and the code after the block turns it into
    // the exception message.
    missingId: {
      // cl1 is the first lookup, so a tree missing everything reports cl1.
      id = R.id.cl1;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // clProtocol, img1, img2 and v1 come from the wallpaper R; the rest use the imported R.
      id = com.dalritro.pipi.wallpaper.R.id.clProtocol;
      ConstraintLayout protocolLayout = rootView.findViewById(id);
      if (protocolLayout == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.img1;
      ImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.img2;
      ImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.listVip;
      RecyclerView vipList = rootView.findViewById(id);
      if (vipList == null) {
        break missingId;
      }

      id = R.id.llTimer;
      LinearLayout timerLayout = rootView.findViewById(id);
      if (timerLayout == null) {
        break missingId;
      }

      id = R.id.rlPayRoot;
      View rlPayRoot = rootView.findViewById(id);
      // The null check runs before the nested bind, so IncludePayTypeForOpenVipDialogBinding.bind
      // never receives null from here.
      if (rlPayRoot == null) {
        break missingId;
      }
      // The nested bind runs before the lookups from tv21 onward, so anything it throws surfaces
      // before those later ids are checked.
      IncludePayTypeForOpenVipDialogBinding payTypeLayout = IncludePayTypeForOpenVipDialogBinding.bind(rlPayRoot);

      id = R.id.tv21;
      TextView text21 = rootView.findViewById(id);
      if (text21 == null) {
        break missingId;
      }

      id = R.id.tvGrantVip;
      TextView grantVipText = rootView.findViewById(id);
      if (grantVipText == null) {
        break missingId;
      }

      id = R.id.tvHour;
      TextView hourText = rootView.findViewById(id);
      if (hourText == null) {
        break missingId;
      }

      id = R.id.tvProductInfo;
      TextView productInfoText = rootView.findViewById(id);
      if (productInfoText == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.tvVipAgreement;
      TextView vipAgreementText = rootView.findViewById(id);
      if (vipAgreementText == null) {
        break missingId;
      }

      id = R.id.tvVipRenew;
      TextView vipRenewText = rootView.findViewById(id);
      if (vipRenewText == null) {
        break missingId;
      }

      // Last lookup; after it every field argument for the constructor is non-null.
      id = com.dalritro.pipi.wallpaper.R.id.v1;
      View separatorView = rootView.findViewById(id);
      if (separatorView == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout throws ClassCastException for a root of another
      // class.
      return new LayoutDialogOpenVipBinding((ConstraintLayout) rootView, contentLayout,
          protocolLayout, image1, image2, closeImage, vipList, timerLayout, payTypeLayout, text21,
          grantVipText, hourText, productInfoText, secondText, vipAgreementText, vipRenewText,
          separatorView);
    }
    String missingId = StringCrypto.decode("");
    // getResourceName gives the package:type/entry form of the missing id, appended to the decoded
    // prefix as the exception message.
    missingId = missingId.concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
