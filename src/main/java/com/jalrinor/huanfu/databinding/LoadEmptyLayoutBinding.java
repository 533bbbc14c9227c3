/*
 * Binds the load_empty_layout layout, which exposes no child views, so the binding only wraps its
 * LinearLayout root.
 */
package com.jalrinor.huanfu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrinor.huanfu.R;

public final class LoadEmptyLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LoadEmptyLayoutBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated standalone and then added to parent only when requested, which needs parent to
        // be non-null.
        View root = inflater.inflate(R.layout.load_empty_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadEmptyLayoutBinding bind(@NonNull View rootView) {
        // With no child lookups, this explicit check and the cast below are the only failures; a
        // null root throws NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LoadEmptyLayoutBinding((LinearLayout) rootView);
    }
}
