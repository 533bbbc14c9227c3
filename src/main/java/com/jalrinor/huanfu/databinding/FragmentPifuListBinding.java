/*
 * Binds the fragment_pifu_list layout, whose root is a SmartRefreshLayout wrapping a RecyclerView.
 * bind requires only the rv_data child; the refresh layout field is the root itself.
 */
package com.jalrinor.huanfu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrinor.huanfu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentPifuListBinding implements ViewBinding {
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final RecyclerView rvData;

    /**
     * Refers to the same object as rootView, since bind assigns both from one cast of the root
     * view.
     */
    @NonNull
    public final SmartRefreshLayout srf;

    private FragmentPifuListBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull RecyclerView rvData, @NonNull SmartRefreshLayout srf) {
        this.rootView = rootView;
        this.rvData = rvData;
        this.srf = srf;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPifuListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPifuListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Built without attaching; when attachToParent is true the parent must be non-null for
        // addView below.
        View root = inflater.inflate(R.layout.fragment_pifu_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPifuListBinding bind(@NonNull View rootView) {
        int id;
        // rv_data is the only lookup, so a thrown message can only name that id.
        missingId: {
            id = R.id.rv_data;
            RecyclerView rvData = rootView.findViewById(id);
            if (rvData == null) {
                break missingId;
            }

            // The cast comes after the lookup, so a root of another type fails with
            // ClassCastException only once rv_data has been found.
            SmartRefreshLayout srf = (SmartRefreshLayout) rootView;

            return new FragmentPifuListBinding((SmartRefreshLayout) rootView, rvData, srf);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
