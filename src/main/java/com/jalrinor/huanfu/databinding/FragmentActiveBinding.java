/*
 * Binds the fragment_active tree: a FrameLayout root with three required children, a CollisionView
 * under collapseview, a DragView under iv_get and a text view under tv_active. Both inflate
 * overloads end in bind. bind resolves those ids in that order and either returns an instance with
 * every field set or throws naming the first missing id.
 */
package com.jalrinor.huanfu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.cytetor.lib.view.DragView;
import com.jalrinor.huanfu.R;
import com.jalrinor.huanfu.jbox2.CollisionView;

public final class FragmentActiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field and its id are both named collapseview while the type is CollisionView, and bind
   * looks it up by R.id.collapseview.
   */
  @NonNull
  public final CollisionView collapseview;

  @NonNull
  public final DragView ivGet;

  @NonNull
  public final AppCompatTextView tvActive;

  private FragmentActiveBinding(@NonNull FrameLayout rootView,
      @NonNull CollisionView collapseview, @NonNull DragView ivGet,
      @NonNull AppCompatTextView tvActive) {
    this.rootView = rootView;
    this.collapseview = collapseview;
    this.ivGet = ivGet;
    this.tvActive = tvActive;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.collapseview;
      CollisionView collapseview = rootView.findViewById(id);
      if (collapseview == null) {
        break missingId;
      }

      id = R.id.iv_get;
      // The view under iv_get must be a DragView; any other type throws ClassCastException at this
      // assignment instead of taking the missing-id path.
      DragView ivGet = rootView.findViewById(id);
      if (ivGet == null) {
        break missingId;
      }

      id = R.id.tv_active;
      AppCompatTextView tvActive = rootView.findViewById(id);
      if (tvActive == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here, so bind requires a FrameLayout root.
      return new FragmentActiveBinding((FrameLayout) rootView, collapseview, ivGet, tvActive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
