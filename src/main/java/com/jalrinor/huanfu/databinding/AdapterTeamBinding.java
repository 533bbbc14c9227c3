/*
 * Binds the adapter_team tree: a LinearLayout root holding two text views under tv_desc and tv_id.
 * Callers either inflate a new tree or pass an existing one to bind. bind checks tv_desc and then
 * tv_id, and throws naming the first absent id.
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

public final class AdapterTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvId;

  private AdapterTeamBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvId) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvId = tvId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTeamBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_desc;
      AppCompatTextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // Only reached when tv_desc was found, so a missing tv_id is reported only if tv_desc
      // exists.
      id = R.id.tv_id;
      AppCompatTextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      return new AdapterTeamBinding((LinearLayout) rootView, tvDesc, tvId);
    }
    // The int id is turned back into its package:type/name form, so the exception message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
