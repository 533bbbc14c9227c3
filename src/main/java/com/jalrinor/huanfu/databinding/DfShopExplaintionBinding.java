/*
 * Binds the df_shop_explaintion tree: a LinearLayout root with three required text views under
 * tv_duihuan, tv_explain and tv_title. Inflation takes the shared path of inflating detached and
 * then optionally adding to the parent. bind resolves the ids in that order and either returns a
 * complete instance or throws on the first one not found.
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

public final class DfShopExplaintionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvDuihuan;

  @NonNull
  public final AppCompatTextView tvExplain;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DfShopExplaintionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvDuihuan, @NonNull AppCompatTextView tvExplain,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvDuihuan = tvDuihuan;
    this.tvExplain = tvExplain;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DfShopExplaintionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DfShopExplaintionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.df_shop_explaintion, parent, false);
    // With attachToParent true, the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DfShopExplaintionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_duihuan;
      AppCompatTextView tvDuihuan = rootView.findViewById(id);
      if (tvDuihuan == null) {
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

      // Reached only when all three lookups succeed, and the root must be a LinearLayout or this
      // cast throws.
      return new DfShopExplaintionBinding((LinearLayout) rootView, tvDuihuan, tvExplain, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
