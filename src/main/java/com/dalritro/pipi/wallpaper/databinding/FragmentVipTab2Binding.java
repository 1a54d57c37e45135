/*
 * Gives typed access to the views of the fragment_vip_tab_2 layout. An inflate overload creates
 * the layout and passes its root to bind, or bind is called on a root inflated elsewhere. bind
 * fetches twenty-one required child views by id, one after another, and the private constructor
 * stores them with the root in final fields. When a lookup returns null, the remaining lookups are
 * skipped and a NullPointerException is thrown with the resource name of that id, so a binding
 * exists only when every view was found.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

/**
 * A ViewBinding whose root is a ConstraintLayout; all other references are views under that root.
 */
public final class FragmentVipTab2Binding implements ViewBinding {
    /**
     * Same object as the rootView given to bind, returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView banner;

    @NonNull
    public final ConstraintLayout cl1;

    @NonNull
    public final ConstraintLayout clDiscountRoot;

    @NonNull
    public final FrameLayout fl1;

    /**
     * Group is a ConstraintLayout helper view, so findViewById finds it like any child; setting
     * its visibility applies to the views it references.
     */
    @NonNull
    public final Group gpVipOpen;

    @NonNull
    public final ImageView imgBannerInfoOpen;

    @NonNull
    public final ImageView imgVipBannerOpen;

    @NonNull
    public final RecyclerView listVip;

    @NonNull
    public final ScrollView slView;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tvDiscountDes;

    @NonNull
    public final TextView tvDiscountNum;

    @NonNull
    public final TextView tvLimitTime;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvVipAgreement;

    @NonNull
    public final TextView tvVipBtBg;

    @NonNull
    public final TextView tvVipGrant;

    /**
     * Plain View fields such as this one accept a view of any class at their id.
     */
    @NonNull
    public final View vHeader;

    @NonNull
    public final View vLine;

    @NonNull
    public final View vLine2;

    @NonNull
    public final View vTitleView;

    /**
     * Reached only from bind, once all twenty-one views are non-null, so the annotations on the
     * fields hold.
     */
    private FragmentVipTab2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView banner,
                                   @NonNull ConstraintLayout cl1, @NonNull ConstraintLayout clDiscountRoot,
                                   @NonNull FrameLayout fl1, @NonNull Group gpVipOpen,
                                   @NonNull ImageView imgBannerInfoOpen, @NonNull ImageView imgVipBannerOpen,
                                   @NonNull RecyclerView listVip, @NonNull ScrollView slView, @NonNull TextView tv1,
                                   @NonNull TextView tvDiscountDes, @NonNull TextView tvDiscountNum,
                                   @NonNull TextView tvLimitTime, @NonNull TextView tvPrice,
                                   @NonNull TextView tvVipAgreement, @NonNull TextView tvVipBtBg,
                                   @NonNull TextView tvVipGrant, @NonNull View vHeader, @NonNull View vLine,
                                   @NonNull View vLine2, @NonNull View vTitleView) {
        this.rootView = rootView;
        this.banner = banner;
        this.cl1 = cl1;
        this.clDiscountRoot = clDiscountRoot;
        this.fl1 = fl1;
        this.gpVipOpen = gpVipOpen;
        this.imgBannerInfoOpen = imgBannerInfoOpen;
        this.imgVipBannerOpen = imgVipBannerOpen;
        this.listVip = listVip;
        this.slView = slView;
        this.tv1 = tv1;
        this.tvDiscountDes = tvDiscountDes;
        this.tvDiscountNum = tvDiscountNum;
        this.tvLimitTime = tvLimitTime;
        this.tvPrice = tvPrice;
        this.tvVipAgreement = tvVipAgreement;
        this.tvVipBtBg = tvVipBtBg;
        this.tvVipGrant = tvVipGrant;
        this.vHeader = vHeader;
        this.vLine = vLine;
        this.vLine2 = vLine2;
        this.vTitleView = vTitleView;
    }

    /**
     * Returns the root from bind, not a parent it may have been added to.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as passing a null parent and false, so no layout params from a parent are applied
     * during inflation.
     */
    @NonNull
    public static FragmentVipTab2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only while attachToParent is false, because it is used for addView
     * without a check.
     */
    @NonNull
    public static FragmentVipTab2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflating with attachToRoot false keeps the inflated root as the return value; with
        // true, LayoutInflater would return the parent, and bind would then search the wrong view.
        View root = inflater.inflate(R.layout.fragment_vip_tab_2, parent, false);
        // Attaching by hand gives the same end state as attachToRoot true while still binding the
        // new root.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing view makes this throw after the root was inflated and, if requested, added.
        return bind(root);
    }

    /**
     * findViewById searches rootView and its descendants; the result is assigned to each typed
     * local, so a view of the wrong class at an id throws ClassCastException before the null
     * check.
     */
    @NonNull
    public static FragmentVipTab2Binding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Falling out of this block happens only through a break, which leaves id set to the
        // lookup that returned null; with vLine absent, id holds the vLine id and vLine2 and
        // vTitleView are never searched.
        missingId: {
            // The order of these lookups decides which id is reported when several views are
            // missing: only the first missing one.
            id = R.id.banner;
            ImageView banner = rootView.findViewById(id);
            if (banner == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.cl1;
            ConstraintLayout cl1 = rootView.findViewById(id);
            if (cl1 == null) {
                break missingId;
            }

            id = R.id.clDiscountRoot;
            ConstraintLayout clDiscountRoot = rootView.findViewById(id);
            if (clDiscountRoot == null) {
                break missingId;
            }

            id = R.id.fl1;
            FrameLayout fl1 = rootView.findViewById(id);
            if (fl1 == null) {
                break missingId;
            }

            id = R.id.gpVipOpen;
            Group gpVipOpen = rootView.findViewById(id);
            if (gpVipOpen == null) {
                break missingId;
            }

            id = R.id.imgBannerInfoOpen;
            ImageView imgBannerInfoOpen = rootView.findViewById(id);
            if (imgBannerInfoOpen == null) {
                break missingId;
            }

            id = R.id.imgVipBannerOpen;
            ImageView imgVipBannerOpen = rootView.findViewById(id);
            if (imgVipBannerOpen == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.listVip;
            RecyclerView listVip = rootView.findViewById(id);
            if (listVip == null) {
                break missingId;
            }

            id = R.id.slView;
            ScrollView slView = rootView.findViewById(id);
            if (slView == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.tv1;
            TextView tv1 = rootView.findViewById(id);
            if (tv1 == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.tvDiscountDes;
            TextView tvDiscountDes = rootView.findViewById(id);
            if (tvDiscountDes == null) {
                break missingId;
            }

            id = R.id.tvDiscountNum;
            TextView tvDiscountNum = rootView.findViewById(id);
            if (tvDiscountNum == null) {
                break missingId;
            }

            id = R.id.tvLimitTime;
            TextView tvLimitTime = rootView.findViewById(id);
            if (tvLimitTime == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.tvPrice;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.tvVipAgreement;
            TextView tvVipAgreement = rootView.findViewById(id);
            if (tvVipAgreement == null) {
                break missingId;
            }

            id = R.id.tvVipBtBg;
            TextView tvVipBtBg = rootView.findViewById(id);
            if (tvVipBtBg == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.tvVipGrant;
            TextView tvVipGrant = rootView.findViewById(id);
            if (tvVipGrant == null) {
                break missingId;
            }

            id = R.id.vHeader;
            View vHeader = rootView.findViewById(id);
            if (vHeader == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.vLine;
            View vLine = rootView.findViewById(id);
            if (vLine == null) {
                break missingId;
            }

            id = R.id.vLine2;
            View vLine2 = rootView.findViewById(id);
            if (vLine2 == null) {
                break missingId;
            }

            id = R.id.vTitleView;
            View vTitleView = rootView.findViewById(id);
            if (vTitleView == null) {
                break missingId;
            }

            // Casting rootView fails with ClassCastException if the layout's root is not a
            // ConstraintLayout.
            return new FragmentVipTab2Binding((ConstraintLayout) rootView, banner, cl1, clDiscountRoot,
                    fl1, gpVipOpen, imgBannerInfoOpen, imgVipBannerOpen, listVip, slView, tv1, tvDiscountDes,
                    tvDiscountNum, tvLimitTime, tvPrice, tvVipAgreement, tvVipBtBg, tvVipGrant, vHeader,
                    vLine, vLine2, vTitleView);
        }
        // getResourceName gives the id's package:type/name form, or throws
        // Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        // The thrown message is a StringCrypto.decrypt prefix joined with the resource name from
        // the line above.
        throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
    }
}
