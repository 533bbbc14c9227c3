/*
 * Binds the df_upper_info tree: a LinearLayout root holding an editable text field under et_upper
 * and text views under tv_btn and tv_title. Callers either inflate or bind an existing tree. bind
 * requires all three ids, checks et_upper first, and throws on the first one absent.
 */
package com.jalrinor.huanfu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.jalrinor.huanfu.R;

public final class DfUpperInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An AppCompatEditText, so callers read the entered text through this field.
   */
  @NonNull
  public final AppCompatEditText etUpper;

  @NonNull
  public final AppCompatTextView tvBtn;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DfUpperInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etUpper, @NonNull AppCompatTextView tvBtn,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.etUpper = etUpper;
    this.tvBtn = tvBtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DfUpperInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DfUpperInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches directly here. Attaching happens through addView below, so bind
    // always receives the inflated root and not the parent, which attaching through the inflater
    // would return instead.
    View root = inflater.inflate(R.layout.df_upper_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DfUpperInfoBinding bind(@NonNull View rootView) {
    int id;
    // If et_upper is missing, the later lookups are skipped, and the error names et_upper even
    // when tv_btn or tv_title are missing too.
    missingId: {
      id = R.id.et_upper;
      AppCompatEditText etUpper = rootView.findViewById(id);
      if (etUpper == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      AppCompatTextView tvBtn = rootView.findViewById(id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DfUpperInfoBinding((LinearLayout) rootView, etUpper, tvBtn, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
