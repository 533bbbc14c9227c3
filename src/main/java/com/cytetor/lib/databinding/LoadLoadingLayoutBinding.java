/*
 * Binds the load_loading_layout layout. The root LinearLayout is itself the id_footer_loading
 * view, so both fields of the binding refer to the same object.
 */
package com.cytetor.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cytetor.lib.R;

public final class LoadLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idFooterLoading;

  private LoadLoadingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idFooterLoading) {
    this.rootView = rootView;
    this.idFooterLoading = idFooterLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Attaching is done separately, so bind always
    // receives the inflated LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.load_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadLoadingLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById is needed because the footer view is the root. The same cast serves both
    // fields, and a root that is not a LinearLayout throws ClassCastException.
    LinearLayout idFooterLoading = (LinearLayout) rootView;

    return new LoadLoadingLayoutBinding((LinearLayout) rootView, idFooterLoading);
  }
}
