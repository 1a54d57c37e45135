/*
 * Binds the success dialog shown after a QR-code setup to a holder of eight child views plus a
 * RelativeLayout root. inflate creates the root without attaching it, optionally adds it to a
 * parent, and always finishes in bind. bind looks up the children one at a time in a fixed order
 * and stops at the first one that is missing, so at most one id is ever reported. The layout is
 * referenced through the wallpaper package's R class, while six of the eight child ids are
 * resolved through the com.prirara.mfmmbz R class.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.StringCrypto;

/**
 * <p>
 * 设置成功弹框
 */
public final class DialogQrCodeSetSuccessfulBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Field names differ from the XML ids: cardRoot is cvRoot, contentFrame is fl1 and adFrame is
     * flAd.
     */
    @NonNull
    public final CardView cardRoot;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final FrameLayout adFrame;

    /**
     * Holds the view with id imgAuthor; the remaining image and text fields map to
     * imgSettingClose, tv1, tv2 and tvSetCallSure.
     */
    @NonNull
    public final CircleImageView authorImage;

    @NonNull
    public final ImageView settingCloseImage;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView setCallSureText;

    /**
     * Private so that bind, which checks every child first, is the only way to create an instance.
     */
    private DialogQrCodeSetSuccessfulBinding(@NonNull RelativeLayout rootView,
            @NonNull CardView cardRoot, @NonNull FrameLayout contentFrame,
            @NonNull FrameLayout adFrame, @NonNull CircleImageView authorImage,
            @NonNull ImageView settingCloseImage, @NonNull TextView firstText,
            @NonNull TextView secondText, @NonNull TextView setCallSureText) {
        this.rootView = rootView;
        this.cardRoot = cardRoot;
        this.contentFrame = contentFrame;
        this.adFrame = adFrame;
        this.authorImage = authorImage;
        this.settingCloseImage = settingCloseImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.setCallSureText = setCallSureText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogQrCodeSetSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached root with no parent layout params, ready to be set as a dialog's
        // content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogQrCodeSetSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to compute layout params; the addView below is the single attaching
        // step and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_qr_code_set_successful, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogQrCodeSetSuccessfulBinding bind(@NonNull View rootView) {

        int id;
        // Lookup order sets which id is reported: for example, if cvRoot is found but fl1 is not,
        // id becomes fl1, the six later lookups never run and the message names fl1 even if other
        // views are also missing.
        missingId: {
            CardView cvRoot = rootView.findViewById(R.id.cvRoot);
            if (cvRoot == null) {
                id = R.id.cvRoot;
                break missingId;
            }
            FrameLayout flOne = rootView.findViewById(R.id.fl1);
            if (flOne == null) {
                id = R.id.fl1;
                break missingId;
            }
            // This and the next five ids are read from the com.prirara.mfmmbz R class, unlike
            // cvRoot and fl1 above.
            FrameLayout flAd = rootView.findViewById(com.prirara.mfmmbz.R.id.flAd);
            if (flAd == null) {
                id = com.prirara.mfmmbz.R.id.flAd;
                break missingId;
            }
            CircleImageView imgAuthor = rootView.findViewById(com.prirara.mfmmbz.R.id.imgAuthor);
            if (imgAuthor == null) {
                id = com.prirara.mfmmbz.R.id.imgAuthor;
                break missingId;
            }
            ImageView imgSettingClose = rootView.findViewById(com.prirara.mfmmbz.R.id.imgSettingClose);
            if (imgSettingClose == null) {
                id = com.prirara.mfmmbz.R.id.imgSettingClose;
                break missingId;
            }
            TextView tvOne = rootView.findViewById(com.prirara.mfmmbz.R.id.tv1);
            if (tvOne == null) {
                id = com.prirara.mfmmbz.R.id.tv1;
                break missingId;
            }
            TextView tvTwo = rootView.findViewById(com.prirara.mfmmbz.R.id.tv2);
            if (tvTwo == null) {
                id = com.prirara.mfmmbz.R.id.tv2;
                break missingId;
            }
            TextView tvSetCallSure = rootView.findViewById(com.prirara.mfmmbz.R.id.tvSetCallSure);
            if (tvSetCallSure == null) {
                id = com.prirara.mfmmbz.R.id.tvSetCallSure;
                break missingId;
            }
            // Reached only after all eight lookups succeed; the cast requires the layout's top
            // element to be a RelativeLayout.
            return new DialogQrCodeSetSuccessfulBinding((RelativeLayout) rootView, cvRoot, flOne, flAd,
                    imgAuthor, imgSettingClose, tvOne, tvTwo, tvSetCallSure);
        }
        // getResourceName turns the int id into its package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringCrypto.decode("").concat(missingId));
    }
}
