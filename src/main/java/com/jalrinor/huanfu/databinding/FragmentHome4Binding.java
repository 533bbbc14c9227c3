/*
 * Binds the fragment_home_4 layout to typed fields. The inflate methods build the view tree from
 * the layout resource and pass it to bind. bind looks up each required child by id and hands them
 * all to the private constructor. Every field is final and set once, so an instance always
 * reflects the tree it was created from.
 */
package com.jalrinor.huanfu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cytetor.lib.view.TextImageView;
import com.jalrinor.huanfu.R;

public final class FragmentHome4Binding implements ViewBinding {
    /**
     * Exposed only through getRoot; it is the same object as container, because bind casts the one
     * root view for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final TextImageView tvAboutus;

    @NonNull
    public final AppCompatTextView tvDuanwei;

    @NonNull
    public final AppCompatTextView tvDuanweiHint;

    @NonNull
    public final TextImageView tvFeed;

    @NonNull
    public final AppCompatTextView tvHuoyue;

    @NonNull
    public final AppCompatTextView tvHuoyueHint;

    @NonNull
    public final AppCompatTextView tvJinbi;

    @NonNull
    public final AppCompatTextView tvJinbiHint;

    @NonNull
    public final TextImageView tvService;

    @NonNull
    public final AppCompatTextView tvUserId;

    @NonNull
    public final TextImageView tvYinsi;

    /**
     * Private, so bind is the only way to obtain an instance, and every argument has already been
     * checked for null by then.
     */
    private FragmentHome4Binding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull AppCompatImageView ivLogo,
            @NonNull TextImageView tvAboutus, @NonNull AppCompatTextView tvDuanwei,
            @NonNull AppCompatTextView tvDuanweiHint, @NonNull TextImageView tvFeed,
            @NonNull AppCompatTextView tvHuoyue, @NonNull AppCompatTextView tvHuoyueHint,
            @NonNull AppCompatTextView tvJinbi, @NonNull AppCompatTextView tvJinbiHint,
            @NonNull TextImageView tvService, @NonNull AppCompatTextView tvUserId,
            @NonNull TextImageView tvYinsi) {
        this.rootView = rootView;
        this.container = container;
        this.ivLogo = ivLogo;
        this.tvAboutus = tvAboutus;
        this.tvDuanwei = tvDuanwei;
        this.tvDuanweiHint = tvDuanweiHint;
        this.tvFeed = tvFeed;
        this.tvHuoyue = tvHuoyue;
        this.tvHuoyueHint = tvHuoyueHint;
        this.tvJinbi = tvJinbi;
        this.tvJinbiHint = tvJinbiHint;
        this.tvService = tvService;
        this.tvUserId = tvUserId;
        this.tvYinsi = tvYinsi;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHome4Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the caller must insert getRoot into a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHome4Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout parameters are generated against it; the
        // inflater never attaches, and attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_home_4, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHome4Binding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so breaking out of this block leaves id
        // naming the first view not found; if both tv_aboutus and tv_feed are absent, only
        // tv_aboutus is reported because it is checked first.
        missingId: {
            // The root itself serves as container, so a root that is not a ConstraintLayout fails
            // here with ClassCastException before any child lookup.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.iv_logo;
            // findViewById searches the root and all its descendants, so a matching id at any
            // depth is accepted.
            AppCompatImageView ivLogo = rootView.findViewById(id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.tv_aboutus;
            TextImageView tvAboutus = rootView.findViewById(id);
            if (tvAboutus == null) {
                break missingId;
            }

            id = R.id.tv_duanwei;
            AppCompatTextView tvDuanwei = rootView.findViewById(id);
            if (tvDuanwei == null) {
                break missingId;
            }

            id = R.id.tv_duanwei_hint;
            AppCompatTextView tvDuanweiHint = rootView.findViewById(id);
            if (tvDuanweiHint == null) {
                break missingId;
            }

            id = R.id.tv_feed;
            TextImageView tvFeed = rootView.findViewById(id);
            if (tvFeed == null) {
                break missingId;
            }

            id = R.id.tv_huoyue;
            AppCompatTextView tvHuoyue = rootView.findViewById(id);
            if (tvHuoyue == null) {
                break missingId;
            }

            id = R.id.tv_huoyue_hint;
            AppCompatTextView tvHuoyueHint = rootView.findViewById(id);
            if (tvHuoyueHint == null) {
                break missingId;
            }

            id = R.id.tv_jinbi;
            AppCompatTextView tvJinbi = rootView.findViewById(id);
            if (tvJinbi == null) {
                break missingId;
            }

            id = R.id.tv_jinbi_hint;
            AppCompatTextView tvJinbiHint = rootView.findViewById(id);
            if (tvJinbiHint == null) {
                break missingId;
            }

            id = R.id.tv_service;
            TextImageView tvService = rootView.findViewById(id);
            if (tvService == null) {
                break missingId;
            }

            id = R.id.tv_userId;
            AppCompatTextView tvUserId = rootView.findViewById(id);
            if (tvUserId == null) {
                break missingId;
            }

            id = R.id.tv_yinsi;
            TextImageView tvYinsi = rootView.findViewById(id);
            if (tvYinsi == null) {
                break missingId;
            }

            return new FragmentHome4Binding((ConstraintLayout) rootView, container, ivLogo,
                    tvAboutus, tvDuanwei, tvDuanweiHint, tvFeed, tvHuoyue, tvHuoyueHint, tvJinbi,
                    tvJinbiHint, tvService, tvUserId, tvYinsi);
        }
        // Reached only through a break; the integer id is turned into its full resource name so
        // the message identifies the entry, for example iv_logo when the first lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
