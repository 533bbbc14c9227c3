/*
 * Binds the df_answer_right tree: a LinearLayout root with four required text views under tv_btn,
 * tv_btn_ad, tv_explain and tv_title. The two inflate overloads differ only in parent and
 * attaching, and both finish in bind. bind resolves those ids in that order and fails on the first
 * absent one.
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

public final class DfAnswerRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvBtn;

  @NonNull
  public final AppCompatTextView tvBtnAd;

  @NonNull
  public final AppCompatTextView tvExplain;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances exist only through bind, after all four views were found.
   */
  private DfAnswerRightBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvBtn,
      @NonNull AppCompatTextView tvBtnAd, @NonNull AppCompatTextView tvExplain,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvBtn = tvBtn;
    this.tvBtnAd = tvBtnAd;
    this.tvExplain = tvExplain;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DfAnswerRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DfAnswerRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params suited to that
    // parent. The addView below then attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.df_answer_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DfAnswerRightBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block stands in for nested ifs: any null lookup breaks out to the shared error
    // path with id set to that lookup.
    missingId: {
      id = R.id.tv_btn;
      AppCompatTextView tvBtn = rootView.findViewById(id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_btn_ad;
      AppCompatTextView tvBtnAd = rootView.findViewById(id);
      if (tvBtnAd == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      AppCompatTextView tvExplain = rootView.findViewById(id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DfAnswerRightBinding((LinearLayout) rootView, tvBtn, tvBtnAd, tvExplain, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
