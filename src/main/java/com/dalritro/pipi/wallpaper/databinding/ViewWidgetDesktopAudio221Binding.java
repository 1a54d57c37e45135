/*
 * Binds the desktop audio layout, whose ConstraintLayout root holds an avatar frame, a circular
 * avatar image, a background image and a text view. bind checks four ids in a fixed nested order,
 * storing each id in i before its lookup so a failure names the exact missing view.
 * componentLayout is not looked up: it is the root cast again, so componentLayout and getRoot
 * refer to the same object. Both inflate overloads finish in bind, so every field is non-null.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.StringCrypto;

public final class ViewWidgetDesktopAudio221Binding implements ViewBinding {
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final FrameLayout avatarFrame;
    @NonNull
    public final ImageView background;
    /**
     * Same object as rootLayout, taken from rootView in bind rather than from a child lookup.
     */
    @NonNull
    public final ConstraintLayout componentLayout;
    @NonNull
    public final TextView componentText;
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Private; bind passes arguments in lookup order after all checks pass.
     */
    private ViewWidgetDesktopAudio221Binding(@NonNull ConstraintLayout rootLayout, @NonNull FrameLayout avatarFrame, @NonNull CircleImageView avatar, @NonNull ImageView background, @NonNull ConstraintLayout componentLayout, @NonNull TextView componentText) {
        this.rootLayout = rootLayout;
        this.avatarFrame = avatarFrame;
        this.avatar = avatar;
        this.background = background;
        this.componentLayout = componentLayout;
        this.componentText = componentText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ViewWidgetDesktopAudio221Binding bind(@NonNull View rootView) {
        // Lookup order is flAvatar, ivAvatar, ivBg, tvComponentText; if ivBg is null, i holds the
        // ivBg id at the throw and tvComponentText is never searched.
        int i = R.id.flAvatar;
        FrameLayout flAvatar = (FrameLayout) rootView.findViewById(R.id.flAvatar);
        if (flAvatar != null) {
            i = com.prirara.mfmmbz.R.id.ivAvatar;
            CircleImageView ivAvatar = (CircleImageView) rootView.findViewById(com.prirara.mfmmbz.R.id.ivAvatar);
            if (ivAvatar != null) {
                i = com.prirara.mfmmbz.R.id.ivBg;
                ImageView ivBg = (ImageView) rootView.findViewById(com.prirara.mfmmbz.R.id.ivBg);
                if (ivBg != null) {
                    // The root itself is cast here, so i is not updated; a root that is not a
                    // ConstraintLayout fails with ClassCastException.
                    ConstraintLayout componentLayout = (ConstraintLayout) rootView;
                    i = R.id.tvComponentText;
                    TextView tvComponentText = (TextView) rootView.findViewById(R.id.tvComponentText);
                    if (tvComponentText != null) {
                        return new ViewWidgetDesktopAudio221Binding((ConstraintLayout) rootView, flAvatar, ivAvatar, ivBg, componentLayout, tvComponentText);
                    }
                }
            }
        }
        // Reached when any of the four lookups returned null; the message ends with the resource
        // name of i.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException(StringCrypto.decode("").concat(missingId));
    }

    @NonNull
    public static ViewWidgetDesktopAudio221Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewWidgetDesktopAudio221Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached; attachToParent true adds the root explicitly, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.view_widget_desktop_audio_22_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
