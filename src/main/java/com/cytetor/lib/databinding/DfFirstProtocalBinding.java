/*
 * Wraps the df_first_protocal layout. inflate builds the view tree, and bind looks up the agree,
 * cancel and title text views and keeps them in final fields next to the LinearLayout root.
 * Callers either inflate new views or call bind on a view already inflated from that layout.
 */
package com.cytetor.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.cytetor.lib.R;

public final class DfFirstProtocalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final AppCompatTextView tvProtocalTitle;

  private DfFirstProtocalBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAgree,
      @NonNull TextView tvCancel, @NonNull AppCompatTextView tvProtocalTitle) {
    this.rootView = rootView;
    this.tvAgree = tvAgree;
    this.tvCancel = tvCancel;
    this.tvProtocalTitle = tvProtocalTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DfFirstProtocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DfFirstProtocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, not the parent, so bind
    // receives the LinearLayout; the parent still supplies layout params. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.df_first_protocal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DfFirstProtocalBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block and skips the constructor, leaving id set to
    // the view that was missing.
    missingId: {
      id = R.id.tv_agree;
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_protocal_title;
      AppCompatTextView tvProtocalTitle = rootView.findViewById(id);
      if (tvProtocalTitle == null) {
        break missingId;
      }

      return new DfFirstProtocalBinding((LinearLayout) rootView, tvAgree, tvCancel,
          tvProtocalTitle);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
