package com.jalrinor.huanfu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.jalrinor.huanfu.R;

/**
 * toolbar and the root are the same Toolbar object. tvTitle is the only child looked up.
 */
public final class TitleToobarBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatTextView tvTitle;

    private TitleToobarBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleToobarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of the layout for this view binding.
     *
     * @param inflater The layout inflater used to inflate the layout.
     * @param parent The parent to which the inflated layout will be attached, if
     *            applicable (can be null).
     * @param attachToParent Whether to attach the inflated layout to the parent.
     * @return The newly inflated instance of this view binding.
     */
    @NonNull
    public static TitleToobarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the view is added to parent at most once, by addView
        // below. attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.title_toobar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleToobarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast to Toolbar comes before the title lookup, so a wrong root type fails with
            // ClassCastException even when tv_title exists.
            Toolbar toolbar = (Toolbar) rootView;

            // tv_title is the only id checked. Its absence, or a view of another type under it,
            // stops the binding.
            id = R.id.tv_title;
            AppCompatTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new TitleToobarBinding((Toolbar) rootView, toolbar, tvTitle);
        }
        // Only tv_title can reach this point, so the message always names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
