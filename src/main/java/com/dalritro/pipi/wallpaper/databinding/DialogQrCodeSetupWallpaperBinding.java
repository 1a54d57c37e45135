/*
 * Binds the wallpaper-setup dialog layout to a holder of nine child views under a ConstraintLayout
 * root. Both inflate overloads create the root detached, attach it only on request and pass it to
 * bind. bind resolves the children in a fixed order and returns the holder once all are found;
 * otherwise it throws at the first gap, naming only that id. The layout and three ids come from
 * the wallpaper package's R class, and the other six ids come from the com.prirara.mfmmbz R class.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

/**
 * <p>
 * 设置壁纸弹框
 */
public final class DialogQrCodeSetupWallpaperBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Field names are renamed from the XML ids: allSetup, close, desktop and lock become the four
     * icon fields.
     */
    @NonNull
    public final ImageView allSetupIcon;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ImageView desktopIcon;

    /**
     * Despite its field name and its flLoadDetailAd id, this view must be a RelativeLayout, or the
     * typed lookup in bind fails.
     */
    @NonNull
    public final RelativeLayout loadDetailAdLayout;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ImageView lockIcon;

    /**
     * Maps to the id pb; the animation view stands where that id suggests a progress bar.
     */
    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final RelativeLayout progressLayout;

    /**
     * Maps to the id rl1, while progressLayout maps to the id progress.
     */
    @NonNull
    public final RelativeLayout mainLayout;

    /**
     * Argument order must match the call in bind, since most parameters share a type and a swap
     * would still compile.
     */
    private DialogQrCodeSetupWallpaperBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView allSetupIcon, @NonNull ImageView closeIcon,
            @NonNull ImageView desktopIcon, @NonNull RelativeLayout loadDetailAdLayout,
            @NonNull TextView labelText, @NonNull ImageView lockIcon,
            @NonNull LottieAnimationView loadingAnimation, @NonNull RelativeLayout progressLayout,
            @NonNull RelativeLayout mainLayout) {
        this.rootView = rootView;
        this.allSetupIcon = allSetupIcon;
        this.closeIcon = closeIcon;
        this.desktopIcon = desktopIcon;
        this.loadDetailAdLayout = loadDetailAdLayout;
        this.labelText = labelText;
        this.lockIcon = lockIcon;
        this.loadingAnimation = loadingAnimation;
        this.progressLayout = progressLayout;
        this.mainLayout = mainLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogQrCodeSetupWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogQrCodeSetupWallpaperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only shapes layout params; attaching happens once, through
        // addView, and requires a non-null parent.
        View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.dialog_qr_code_setup_wallpaper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogQrCodeSetupWallpaperBinding bind(@NonNull View rootView) {

        int id;
        missingId: {
            // The first failed lookup decides the message: if allSetup and close exist but desktop
            // does not, id becomes desktop and the six later lookups are skipped.
            ImageView allSetup = rootView.findViewById(R.id.allSetup);
            if (allSetup == null) {
                id = R.id.allSetup;
                break missingId;
            }
            ImageView close = rootView.findViewById(R.id.close);
            if (close == null) {
                id = R.id.close;
                break missingId;
            }
            ImageView desktop = rootView.findViewById(R.id.desktop);
            if (desktop == null) {
                id = R.id.desktop;
                break missingId;
            }
            RelativeLayout loadDetailAdLayout = rootView.findViewById(R.id.flLoadDetailAd);
            if (loadDetailAdLayout == null) {
                id = R.id.flLoadDetailAd;
                break missingId;
            }
            // This id, and those of pb and rl1 below, are read from the wallpaper package's R
            // class, unlike the other six.
            TextView label = rootView.findViewById(com.dalritro.pipi.wallpaper.R.id.label);
            if (label == null) {
                id = com.dalritro.pipi.wallpaper.R.id.label;
                break missingId;
            }
            ImageView lock = rootView.findViewById(R.id.lock);
            if (lock == null) {
                id = R.id.lock;
                break missingId;
            }
            LottieAnimationView pb = rootView.findViewById(com.dalritro.pipi.wallpaper.R.id.pb);
            if (pb == null) {
                id = com.dalritro.pipi.wallpaper.R.id.pb;
                break missingId;
            }
            RelativeLayout progress = rootView.findViewById(R.id.progress);
            if (progress == null) {
                id = R.id.progress;
                break missingId;
            }
            RelativeLayout mainLayout = rootView.findViewById(com.dalritro.pipi.wallpaper.R.id.rl1);
            if (mainLayout == null) {
                id = com.dalritro.pipi.wallpaper.R.id.rl1;
                break missingId;
            }

            // Reached only with all nine views found; the cast requires the layout's top element
            // to be a ConstraintLayout.
            return new DialogQrCodeSetupWallpaperBinding((ConstraintLayout)rootView, allSetup, close, desktop,
                    loadDetailAdLayout, label, lock, pb, progress, mainLayout);
        }

        // Runs only after a break, when id holds the failed lookup's id, and its resource name
        // ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringCrypto.decode("").concat(missingId));
    }
}
