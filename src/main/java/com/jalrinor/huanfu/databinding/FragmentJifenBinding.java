/*
 * Binds the fragment_jifen layout, whose root is a LinearLayout, to typed fields for a
 * RecyclerView and seven text views. inflate builds the tree without letting the inflater attach
 * it, optionally adds it to the parent, then passes it to bind. bind resolves each child by id in
 * a fixed order and constructs the binding only when all eight are present; otherwise it throws,
 * naming the first missing id.
 */
package com.jalrinor.huanfu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrinor.huanfu.R;

public final class FragmentJifenBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as the private rootView; both come from casting the view handed to bind.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final RecyclerView rvAnswer;

    @NonNull
    public final AppCompatTextView tv1;

    @NonNull
    public final AppCompatTextView tv2;

    @NonNull
    public final AppCompatTextView tv3;

    @NonNull
    public final AppCompatTextView tv4;

    @NonNull
    public final AppCompatTextView tvCheckin;

    @NonNull
    public final AppCompatTextView tvGold;

    @NonNull
    public final AppCompatTextView tvNextlevel;

    /**
     * Only called from bind after all lookups succeed, so no argument can be null.
     */
    private FragmentJifenBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
            @NonNull RecyclerView rvAnswer, @NonNull AppCompatTextView tv1,
            @NonNull AppCompatTextView tv2, @NonNull AppCompatTextView tv3,
            @NonNull AppCompatTextView tv4, @NonNull AppCompatTextView tvCheckin,
            @NonNull AppCompatTextView tvGold, @NonNull AppCompatTextView tvNextlevel) {
        this.rootView = rootView;
        this.container = container;
        this.rvAnswer = rvAnswer;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tvCheckin = tvCheckin;
        this.tvGold = tvGold;
        this.tvNextlevel = tvNextlevel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentJifenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent; the caller is responsible for inserting getRoot into
        // a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentJifenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is always built standalone first; adding happens below, which needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_jifen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentJifenBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup, so at the break it holds the id that came back null;
        // with rv_answer and tv_1 found but tv_2 absent, the message names tv_2.
        missingId: {
            // Casting first means a root of another type throws ClassCastException rather than the
            // missing-view exception.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.rv_answer;
            RecyclerView rvAnswer = rootView.findViewById(id);
            if (rvAnswer == null) {
                break missingId;
            }

            id = R.id.tv_1;
            AppCompatTextView tv1 = rootView.findViewById(id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv_2;
            AppCompatTextView tv2 = rootView.findViewById(id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv_3;
            AppCompatTextView tv3 = rootView.findViewById(id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tv_4;
            AppCompatTextView tv4 = rootView.findViewById(id);
            if (tv4 == null) {
                break missingId;
            }

            id = R.id.tv_checkin;
            AppCompatTextView tvCheckin = rootView.findViewById(id);
            if (tvCheckin == null) {
                break missingId;
            }

            id = R.id.tv_gold;
            AppCompatTextView tvGold = rootView.findViewById(id);
            if (tvGold == null) {
                break missingId;
            }

            id = R.id.tv_nextlevel;
            AppCompatTextView tvNextlevel = rootView.findViewById(id);
            if (tvNextlevel == null) {
                break missingId;
            }

            return new FragmentJifenBinding((LinearLayout) rootView, container, rvAnswer, tv1, tv2,
                    tv3, tv4, tvCheckin, tvGold, tvNextlevel);
        }
        // getResourceName turns the integer id into its full resource name so the
        // NullPointerException message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
