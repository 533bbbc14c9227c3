/*
 * Builds a typed holder for the main layout: a content frame, the draggable button and a bottom
 * navigation bar. bind looks up the three children by id and throws naming the first one absent.
 * The root must be a FrameLayout, and it is also exposed a second time as container.
 */
package com.jalrinor.huanfu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cytetor.lib.view.BottomNavLayout;
import com.cytetor.lib.view.DragView;
import com.jalrinor.huanfu.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final DragView ivChou;

  @NonNull
  public final BottomNavLayout navView;

  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull FrameLayout flContent, @NonNull DragView ivChou,
      @NonNull BottomNavLayout navView) {
    this.rootView = rootView;
    this.container = container;
    this.flContent = flContent;
    this.ivChou = ivChou;
    this.navView = navView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding happens below when requested, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_chou;
      // findViewById is generic, so a view with this id but another type throws ClassCastException
      // here, not a missing-view error.
      DragView ivChou = rootView.findViewById(id);
      if (ivChou == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavLayout navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      // container is not looked up: it is the root itself under a second name.
      FrameLayout container = (FrameLayout) rootView;

      return new ActivityMainBinding((FrameLayout) rootView, container, flContent, ivChou, navView);
    }
    // Reached only by a break above, so id holds the last id tried, the absent one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
