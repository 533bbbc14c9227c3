/*
 * Binds the df_first_reward tree: a LinearLayout root with a text view under tv_btn, an image view
 * under tv_explain and a text view under tv_title. bind checks those three ids in that order. It
 * returns an instance with every field set, or throws naming the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.jalrinor.huanfu.R;

public final class DfFirstRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvBtn;

  /**
   * Although named like the text fields, this holds an AppCompatImageView, and bind assigns the
   * tv_explain lookup to that type.
   */
  @NonNull
  public final AppCompatImageView tvExplain;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DfFirstRewardBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvBtn,
      @NonNull AppCompatImageView tvExplain, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvBtn = tvBtn;
    this.tvExplain = tvExplain;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DfFirstRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DfFirstRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.df_first_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DfFirstRewardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_btn;
      AppCompatTextView tvBtn = rootView.findViewById(id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      // findViewById is generic, so the view under tv_explain is cast to AppCompatImageView here.
      // A text view at that id would throw ClassCastException rather than break out.
      AppCompatImageView tvExplain = rootView.findViewById(id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DfFirstRewardBinding((LinearLayout) rootView, tvBtn, tvExplain, tvTitle);
    }
    // id here is the one lookup that failed, and its resolved resource name is appended to the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
