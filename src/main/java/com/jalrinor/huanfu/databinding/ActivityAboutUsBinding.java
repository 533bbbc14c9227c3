/*
 * Builds a typed holder for the about-us layout. inflate creates the views and passes the root to
 * bind, which finds each required child by id and throws as soon as one is absent. The root must
 * be a LinearLayout, and the included toolbar is wrapped in its own nested binding.
 */
package com.jalrinor.huanfu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.jalrinor.huanfu.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleToobarBinding includeToolbar;

  @NonNull
  public final AppCompatTextView tvVersion;

  private ActivityAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull TitleToobarBinding includeToolbar, @NonNull AppCompatTextView tvVersion) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.include_toolbar;
      View includeToolbar = rootView.findViewById(id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The included view is kept as a nested binding, not as a plain view.
      TitleToobarBinding binding_includeToolbar = TitleToobarBinding.bind(includeToolbar);

      id = R.id.tv_version;
      AppCompatTextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActivityAboutUsBinding((LinearLayout) rootView, binding_includeToolbar,
          tvVersion);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
