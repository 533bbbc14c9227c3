/*
 * Builds a typed holder for the feedback layout: a submit button, two edit fields and an included
 * toolbar. inflate creates the views and hands the root to bind, which finds each child by id in a
 * fixed order and throws naming the first one absent. The root must be a LinearLayout or the cast
 * in bind fails.
 */
package com.jalrinor.huanfu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.jalrinor.huanfu.R;

public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final AppCompatEditText etContract;

  @NonNull
  public final TitleToobarBinding includeToolbar;

  private ActivityFeedBackBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull AppCompatEditText etContent,
      @NonNull AppCompatEditText etContract, @NonNull TitleToobarBinding includeToolbar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etContent = etContent;
    this.etContract = etContract;
    this.includeToolbar = includeToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that adding to the parent happens only on request below; a
    // null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are absent only the first one here is
      // reported.
      id = R.id.btn_submit;
      AppCompatButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_content;
      AppCompatEditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_contract;
      AppCompatEditText etContract = rootView.findViewById(id);
      if (etContract == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View includeToolbar = rootView.findViewById(id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The toolbar is checked first as a plain view, then bound into its own nested binding.
      TitleToobarBinding binding_includeToolbar = TitleToobarBinding.bind(includeToolbar);

      // Constructor arguments follow field order, not lookup order; the root cast throws if the
      // layout's root is not a LinearLayout.
      return new ActivityFeedBackBinding((LinearLayout) rootView, btnSubmit, etContent, etContract,
          binding_includeToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
