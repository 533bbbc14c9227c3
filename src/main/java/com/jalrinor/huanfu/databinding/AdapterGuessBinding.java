/*
 * Binds the adapter_guess tree: a RelativeLayout root with one text view under tv_word. The root
 * is exposed both through getRoot and as rlParent, and bind fails only when tv_word is absent.
 */
package com.jalrinor.huanfu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.jalrinor.huanfu.R;

public final class AdapterGuessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final AppCompatTextView tvWord;

  private AdapterGuessBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlParent, @NonNull AppCompatTextView tvWord) {
    this.rootView = rootView;
    this.rlParent = rlParent;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGuessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not in any hierarchy until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGuessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The explicit addView below attaches only when asked, so a
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.adapter_guess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGuessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rlParent is the root view itself, and the cast assumes the root is a RelativeLayout.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.tv_word;
      AppCompatTextView tvWord = rootView.findViewById(id);
      if (tvWord == null) {
        break missingId;
      }

      return new AdapterGuessBinding((RelativeLayout) rootView, rlParent, tvWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
