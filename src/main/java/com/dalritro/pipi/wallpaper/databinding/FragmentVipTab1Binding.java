/*
 * Holds typed references to the views of the fragment_vip_tab_1 layout so callers reach them
 * without doing their own lookups. Both inflate overloads build the layout and hand its root to
 * bind. bind looks up twenty required child views by id in a fixed order and passes them, with the
 * root, to the private constructor. The first id that finds no view stops the lookups and ends in
 * a NullPointerException naming that id. Every field is final and set once, so a binding keeps the
 * view objects found at the moment bind ran.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.StringCrypto;

/**
 * Implements ViewBinding; getRoot meets that contract by returning the layout's top
 * ConstraintLayout.
 */
public final class FragmentVipTab1Binding implements ViewBinding {
    /**
     * The layout's top view, kept private and exposed only through getRoot; it is the same object
     * that was passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout cl1;

    @NonNull
    public final ConstraintLayout clUser;

    @NonNull
    public final FrameLayout fl1;

    @NonNull
    public final ImageView imgDes;

    @NonNull
    public final ImageView imgPayAli;

    @NonNull
    public final ImageView imgPayQQ;

    @NonNull
    public final ImageView imgPayWx;

    /**
     * Typed as CircleImageView, so if the view at this id has another class, the assignment in
     * bind fails with a ClassCastException instead of the missing-id error.
     */
    @NonNull
    public final CircleImageView imgPhoto;

    @NonNull
    public final RecyclerView listVip;

    @NonNull
    public final LinearLayout llAliPay;

    @NonNull
    public final LinearLayout llQQPay;

    @NonNull
    public final LinearLayout llWxPay;

    @NonNull
    public final ScrollView slView;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvVipAgreement;

    @NonNull
    public final TextView tvVipBtBg;

    @NonNull
    public final TextView tvVipGrant;

    /**
     * Kept as a plain View, so a view of any class at this id satisfies bind.
     */
    @NonNull
    public final View vTitleView;

    private FragmentVipTab1Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl1,
                                   @NonNull ConstraintLayout clUser, @NonNull FrameLayout fl1, @NonNull ImageView imgDes,
                                   @NonNull ImageView imgPayAli, @NonNull ImageView imgPayQQ, @NonNull ImageView imgPayWx,
                                   @NonNull CircleImageView imgPhoto, @NonNull RecyclerView listVip,
                                   @NonNull LinearLayout llAliPay, @NonNull LinearLayout llQQPay,
                                   @NonNull LinearLayout llWxPay, @NonNull ScrollView slView, @NonNull TextView tvDes,
                                   @NonNull TextView tvName, @NonNull TextView tvPrice,
                                   @NonNull TextView tvVipAgreement, @NonNull TextView tvVipBtBg,
                                   @NonNull TextView tvVipGrant, @NonNull View vTitleView) {
        this.rootView = rootView;
        this.cl1 = cl1;
        this.clUser = clUser;
        this.fl1 = fl1;
        this.imgDes = imgDes;
        this.imgPayAli = imgPayAli;
        this.imgPayQQ = imgPayQQ;
        this.imgPayWx = imgPayWx;
        this.imgPhoto = imgPhoto;
        this.listVip = listVip;
        this.llAliPay = llAliPay;
        this.llQQPay = llQQPay;
        this.llWxPay = llWxPay;
        this.slView = slView;
        this.tvDes = tvDes;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvVipAgreement = tvVipAgreement;
        this.tvVipBtBg = tvVipBtBg;
        this.tvVipGrant = tvVipGrant;
        this.vTitleView = vTitleView;
    }

    /**
     * Returns the root that bind received; every view in the public fields was found under it.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a parent
     * until it is added to one.
     */
    @NonNull
    public static FragmentVipTab1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVipTab1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // attachToRoot is passed as false even when attaching, because LayoutInflater would then
        // return the parent instead of the new root; a given parent still supplies the root's
        // layout params.
        View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.fragment_vip_tab_1, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the optional addView, on the inflated root itself, whether or not it
        // was attached.
        return bind(root);
    }

    /**
     * Also usable on a root inflated elsewhere; each id is searched in rootView and its
     * descendants through findViewById, and rootView must be a ConstraintLayout because it is cast
     * for the constructor.
     */
    @NonNull
    public static FragmentVipTab1Binding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // The block only ends normally through the return inside it, so code after it runs only
        // after a break, with id holding the failed lookup; if tvPrice is absent, for example, id
        // stays at R.id.tvPrice and no later lookup runs.
        missingId: {
            id = R.id.cl1;
            // Each assignment to id comes before its lookup, so a break always reports the id that
            // was just searched.
            ConstraintLayout cl1 = rootView.findViewById(id);
            if (cl1 == null) {
                break missingId;
            }

            id = com.dalritro.pipi.wallpaper.R.id.clUser;
            ConstraintLayout clUser = rootView.findViewById(id);
            if (clUser == null) {
                break missingId;
            }

            id = com.dalritro.pipi.wallpaper.R.id.fl1;
            FrameLayout fl1 = rootView.findViewById(id);
            if (fl1 == null) {
                break missingId;
            }

            id = com.dalritro.pipi.wallpaper.R.id.imgDes;
            ImageView imgDes = rootView.findViewById(id);
            if (imgDes == null) {
                break missingId;
            }

            id = R.id.imgPayAli;
            ImageView imgPayAli = rootView.findViewById(id);
            if (imgPayAli == null) {
                break missingId;
            }

            id = com.dalritro.pipi.wallpaper.R.id.imgPayQQ;
            ImageView imgPayQQ = rootView.findViewById(id);
            if (imgPayQQ == null) {
                break missingId;
            }

            id = R.id.imgPayWx;
            ImageView imgPayWx = rootView.findViewById(id);
            if (imgPayWx == null) {
                break missingId;
            }

            id = R.id.imgPhoto;
            CircleImageView imgPhoto = rootView.findViewById(id);
            if (imgPhoto == null) {
                break missingId;
            }

            id = R.id.listVip;
            RecyclerView listVip = rootView.findViewById(id);
            if (listVip == null) {
                break missingId;
            }

            id = R.id.llAliPay;
            LinearLayout llAliPay = rootView.findViewById(id);
            if (llAliPay == null) {
                break missingId;
            }

            id = com.dalritro.pipi.wallpaper.R.id.llQQPay;
            LinearLayout llQQPay = rootView.findViewById(id);
            if (llQQPay == null) {
                break missingId;
            }

            id = R.id.llWxPay;
            LinearLayout llWxPay = rootView.findViewById(id);
            if (llWxPay == null) {
                break missingId;
            }

            id = com.dalritro.pipi.wallpaper.R.id.slView;
            ScrollView slView = rootView.findViewById(id);
            if (slView == null) {
                break missingId;
            }

            id = R.id.tvDes;
            TextView tvDes = rootView.findViewById(id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvVipAgreement;
            TextView tvVipAgreement = rootView.findViewById(id);
            if (tvVipAgreement == null) {
                break missingId;
            }

            id = com.dalritro.pipi.wallpaper.R.id.tvVipBtBg;
            TextView tvVipBtBg = rootView.findViewById(id);
            if (tvVipBtBg == null) {
                break missingId;
            }

            id = R.id.tvVipGrant;
            TextView tvVipGrant = rootView.findViewById(id);
            if (tvVipGrant == null) {
                break missingId;
            }

            id = com.dalritro.pipi.wallpaper.R.id.vTitleView;
            View vTitleView = rootView.findViewById(id);
            if (vTitleView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout, after all
            // twenty lookups have already succeeded.
            return new FragmentVipTab1Binding((ConstraintLayout) rootView, cl1, clUser, fl1, imgDes,
                    imgPayAli, imgPayQQ, imgPayWx, imgPhoto, listVip, llAliPay, llQQPay, llWxPay,
                    slView, tvDes, tvName, tvPrice, tvVipAgreement, tvVipBtBg, tvVipGrant, vTitleView);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message; it
        // throws Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins a prefix from StringCrypto.decrypt with that resource name; because
        // bind throws here, it never returns a partly filled binding.
        throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
    }
}
