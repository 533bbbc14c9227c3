/*
 * Binds the adapter_home_pifu tree: a ConstraintLayout root with an image view, three text views
 * and one TextImageView, all required. Both inflate overloads end in bind, which resolves iv_logo,
 * tv_duihuan, tv_golden, tv_name and tv_receiver in that order and throws on the first one
 * missing. A layout lacking both tv_name and tv_receiver therefore reports tv_name.
 */
package com.jalrinor.huanfu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cytetor.lib.view.TextImageView;
import com.jalrinor.huanfu.R;

public final class AdapterHomePifuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatTextView tvDuihuan;

  /**
   * Typed as TextImageView. The view under tv_golden must be of that type, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final TextImageView tvGolden;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvReceiver;

  private AdapterHomePifuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivLogo, @NonNull AppCompatTextView tvDuihuan,
      @NonNull TextImageView tvGolden, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvReceiver) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvDuihuan = tvDuihuan;
    this.tvGolden = tvGolden;
    this.tvName = tvName;
    this.tvReceiver = tvReceiver;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomePifuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomePifuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only informs inflation. Attaching is done separately below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_home_pifu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomePifuBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so on a break, id names exactly the view that
    // was not found.
    missingId: {
      id = R.id.iv_logo;
      AppCompatImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_duihuan;
      AppCompatTextView tvDuihuan = rootView.findViewById(id);
      if (tvDuihuan == null) {
        break missingId;
      }

      id = R.id.tv_golden;
      TextImageView tvGolden = rootView.findViewById(id);
      if (tvGolden == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_receiver;
      AppCompatTextView tvReceiver = rootView.findViewById(id);
      if (tvReceiver == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed, and the root must be a ConstraintLayout for
      // this cast.
      return new AdapterHomePifuBinding((ConstraintLayout) rootView, ivLogo, tvDuihuan, tvGolden,
          tvName, tvReceiver);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
