/*
 * Inflates or wraps the activity_team_list view tree and keeps direct references to its
 * LinearLayout root and five child views, so callers reach them without repeated lookups. Both
 * inflate overloads end in bind. bind looks each view up by id in a fixed order and either returns
 * a fully filled instance or throws on the first id it cannot find. Every field is final and set
 * once in the private constructor.
 */
package com.jalrinor.huanfu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cytetor.lib.view.TextImageView;
import com.jalrinor.huanfu.R;

public final class ActivityTeamListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextImageView tvNext;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
   */
  private ActivityTeamListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivShare, @NonNull RecyclerView rvData,
      @NonNull Toolbar toolbar, @NonNull TextImageView tvNext,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivShare = ivShare;
    this.rvData = rvData;
    this.toolbar = toolbar;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not added to any hierarchy until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only supplies layout params. Attaching is done
    // by hand below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_team_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below. The first id that returns null exits this block with id
    // still set, and the remaining lookups are skipped.
    missingId: {
      id = R.id.iv_share;
      AppCompatImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextImageView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a LinearLayout; any other type fails with
      // ClassCastException.
      return new ActivityTeamListBinding((LinearLayout) rootView, ivShare, rvData, toolbar, tvNext,
          tvTitle);
    }
    // id still holds the failed lookup, so the message names that view, e.g.
    // "com.jalrinor.huanfu:id/tv_next".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
