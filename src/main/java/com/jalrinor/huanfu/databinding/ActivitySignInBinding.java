/*
 * Builds a typed holder for the sign-in layout: a logo, two rows, an included toolbar, seven
 * TextImageView cells and five text views. inflate creates the views and hands the root to bind,
 * which checks every child in a fixed order and stops at the first absent one, reporting its
 * resource name. Each found view lands in a public final field, and the toolbar is wrapped in its
 * own nested binding. The root must be a LinearLayout.
 */
package com.jalrinor.huanfu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.cytetor.lib.view.TextImageView;
import com.jalrinor.huanfu.R;

public final class ActivitySignInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final LinearLayout llWarn;

  @NonNull
  public final TitleToobarBinding toolbar;

  @NonNull
  public final TextImageView tv1;

  @NonNull
  public final TextImageView tv2;

  @NonNull
  public final TextImageView tv3;

  @NonNull
  public final TextImageView tv4;

  @NonNull
  public final TextImageView tv5;

  @NonNull
  public final TextImageView tv6;

  @NonNull
  public final TextImageView tv7;

  @NonNull
  public final AppCompatTextView tvCheckin;

  @NonNull
  public final AppCompatTextView tvNext;

  @NonNull
  public final AppCompatTextView tvNow;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final AppCompatTextView tvUpdate;

  /**
   * Private, so bind is the only way to create this holder and every field comes from a successful
   * lookup.
   */
  private ActivitySignInBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivLogo, @NonNull LinearLayout llScore,
      @NonNull LinearLayout llWarn, @NonNull TitleToobarBinding toolbar,
      @NonNull TextImageView tv1, @NonNull TextImageView tv2, @NonNull TextImageView tv3,
      @NonNull TextImageView tv4, @NonNull TextImageView tv5, @NonNull TextImageView tv6,
      @NonNull TextImageView tv7, @NonNull AppCompatTextView tvCheckin,
      @NonNull AppCompatTextView tvNext, @NonNull AppCompatTextView tvNow,
      @NonNull TextView tvTitle1, @NonNull AppCompatTextView tvUpdate) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.llScore = llScore;
    this.llWarn = llWarn;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tvCheckin = tvCheckin;
    this.tvNext = tvNext;
    this.tvNow = tvNow;
    this.tvTitle1 = tvTitle1;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added on request; attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.iv_logo;
      // findViewById is generic: a view with this id but another type throws ClassCastException at
      // this assignment, not a missing-view error.
      AppCompatImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_score;
      LinearLayout llScore = rootView.findViewById(id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.ll_warn;
      LinearLayout llWarn = rootView.findViewById(id);
      if (llWarn == null) {
        break missingId;
      }

      // The toolbar is fetched as a plain View because it becomes a nested binding next, not a
      // stored widget.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      TitleToobarBinding binding_toolbar = TitleToobarBinding.bind(toolbar);

      id = R.id.tv_1;
      // The seven cells are checked one by one from tv_1 to tv_7; if several are absent, the
      // lowest-numbered one is reported.
      TextImageView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextImageView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextImageView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextImageView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      TextImageView tv5 = rootView.findViewById(id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_6;
      TextImageView tv6 = rootView.findViewById(id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv_7;
      TextImageView tv7 = rootView.findViewById(id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv_checkin;
      AppCompatTextView tvCheckin = rootView.findViewById(id);
      if (tvCheckin == null) {
        break missingId;
      }

      id = R.id.tv_next;
      AppCompatTextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_now;
      AppCompatTextView tvNow = rootView.findViewById(id);
      if (tvNow == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      // Unlike its neighbours this field is a plain TextView, so the layout may use any TextView
      // subclass for this id.
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_update;
      AppCompatTextView tvUpdate = rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      // Seventeen arguments in field order; the root cast here throws if the layout's root is not
      // a LinearLayout.
      return new ActivitySignInBinding((LinearLayout) rootView, ivLogo, llScore, llWarn,
          binding_toolbar, tv1, tv2, tv3, tv4, tv5, tv6, tv7, tvCheckin, tvNext, tvNow, tvTitle1,
          tvUpdate);
    }
    // Reached only by a break, so id still holds the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
