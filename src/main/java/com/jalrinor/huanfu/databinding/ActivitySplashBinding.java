/*
 * Builds a typed holder for the splash layout with one required child, the splash container frame.
 * inflate creates the views and hands the root to bind, which throws with the resource name if
 * that frame is absent. The root must be a LinearLayout.
 */
package com.jalrinor.huanfu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrinor.huanfu.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout splashContainer;

  private ActivitySplashBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout splashContainer) {
    this.rootView = rootView;
    this.splashContainer = splashContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.splash_container;
      FrameLayout splashContainer = rootView.findViewById(id);
      if (splashContainer == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root of another type throws ClassCastException here.
      return new ActivitySplashBinding((LinearLayout) rootView, splashContainer);
    }
    // Only the container lookup can lead here, so the message always names splash_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
