/*
 * Binds the fragment_pifu layout, rooted at a CoordinatorLayout, to an image view, a
 * MagicIndicator, an AutoScrollRecyclerView and a ViewPager2. The inflate methods build the tree
 * and hand it to bind. bind looks up the four children by id and, if any is absent, throws with
 * that id's resource name.
 */
package com.jalrinor.huanfu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.jalrinor.huanfu.R;
import com.jalrinor.huanfu.view.AutoScrollRecyclerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentPifuBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppCompatImageView ivBg;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final AutoScrollRecyclerView rvDuihuan;

    @NonNull
    public final ViewPager2 viewpager2;

    /**
     * No field aliases the root; it is reachable only through getRoot.
     */
    private FragmentPifuBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppCompatImageView ivBg, @NonNull MagicIndicator magicIndicator,
            @NonNull AutoScrollRecyclerView rvDuihuan, @NonNull ViewPager2 viewpager2) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.magicIndicator = magicIndicator;
        this.rvDuihuan = rvDuihuan;
        this.viewpager2 = viewpager2;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPifuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPifuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; when attachToParent is true the root is added explicitly,
        // and parent must not be null.
        View root = inflater.inflate(R.layout.fragment_pifu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPifuBinding bind(@NonNull View rootView) {
        int id;
        // The four lookups run in declaration order and each sets id first, so a break leaves id
        // on the earliest missing view, for example magicIndicator when iv_bg exists but it does
        // not.
        missingId: {
            id = R.id.iv_bg;
            AppCompatImageView ivBg = rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.magicIndicator;
            MagicIndicator magicIndicator = rootView.findViewById(id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.id.rv_duihuan;
            AutoScrollRecyclerView rvDuihuan = rootView.findViewById(id);
            if (rvDuihuan == null) {
                break missingId;
            }

            id = R.id.viewpager2;
            ViewPager2 viewpager2 = rootView.findViewById(id);
            if (viewpager2 == null) {
                break missingId;
            }

            // The root is cast only here, after all four lookups succeed, so a wrong root type
            // surfaces as ClassCastException only once every child has been found.
            return new FragmentPifuBinding((CoordinatorLayout) rootView, ivBg, magicIndicator, rvDuihuan, viewpager2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
