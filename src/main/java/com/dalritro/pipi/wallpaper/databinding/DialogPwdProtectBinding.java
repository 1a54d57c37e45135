/*
 * Wraps the password-protection dialog layout in a typed holder that exposes its root and its
 * single protection view. Both inflate overloads end in bind, which is also the entry point for a
 * view that has already been inflated. Construction succeeds only when the child is found, so
 * callers never receive a binding with a null field.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;
import com.dalritro.pipi.wallpaper.lock.secret.TextLockSecretProtectionView;

import unnamed.StringCrypto;

/**
 * <p>
 * 密码保护界面
 */
public final class DialogPwdProtectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same view type as in the forgot dialog, but found under this layout's own root.
     */
    @NonNull
    public final TextLockSecretProtectionView pwdProtectView;

    private DialogPwdProtectBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextLockSecretProtectionView pwdProtectView) {
        this.rootView = rootView;
        this.pwdProtectView = pwdProtectView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPwdProtectBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to calling inflate with a null parent and false: the result is detached and
        // has no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPwdProtectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent supplies layout params only; the manual addView below attaches the
        // view, and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.dialog_pwd_protect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPwdProtectBinding bind(@NonNull View rootView) {

        int id;
        // Each lookup that fails stores its id and breaks out, so the code after the block runs
        // only on failure.
        missingId: {
            TextLockSecretProtectionView pwdProtectView = rootView.findViewById(R.id.pwdProtectView);
            if (pwdProtectView == null) {
                id = R.id.pwdProtectView;
                break missingId;
            }
            // The root is cast to ConstraintLayout, so the layout's top element must be one or
            // this line throws ClassCastException.
            return new DialogPwdProtectBinding((ConstraintLayout) rootView, pwdProtectView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringCrypto.decode("").concat(missingId));
    }
}
