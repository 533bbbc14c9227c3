/*
 * Binds the main_bottom layout, a LinearLayoutCompat root that doubles as the design_bottom_sheet
 * view and holds four AppCompatTextView tabs. inflate creates the views and passes the root to
 * bind. bind looks up each tab by id and either returns a binding holding all of them or throws,
 * naming the first id it could not find.
 */
package com.cytetor.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.cytetor.lib.R;

public final class MainBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat designBottomSheet;

  @NonNull
  public final AppCompatTextView tab1;

  @NonNull
  public final AppCompatTextView tab2;

  @NonNull
  public final AppCompatTextView tab3;

  @NonNull
  public final AppCompatTextView tab4;

  private MainBottomBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat designBottomSheet, @NonNull AppCompatTextView tab1,
      @NonNull AppCompatTextView tab2, @NonNull AppCompatTextView tab3,
      @NonNull AppCompatTextView tab4) {
    this.rootView = rootView;
    this.designBottomSheet = designBottomSheet;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tab4 = tab4;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return this layout's root; the parent, if
    // given, only supplies layout params. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.main_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBottomBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    LinearLayoutCompat designBottomSheet = (LinearLayoutCompat) rootView;

    // id is declared outside the labeled block so that after a break it still holds the id of the
    // tab lookup that returned null. Tabs are checked in order from 1 to 4, so only the first
    // missing one is reported.
    int id;
    missingId: {
      id = R.id.tab_1;
      AppCompatTextView tab1 = rootView.findViewById(id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab_2;
      AppCompatTextView tab2 = rootView.findViewById(id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab_3;
      AppCompatTextView tab3 = rootView.findViewById(id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.tab_4;
      AppCompatTextView tab4 = rootView.findViewById(id);
      if (tab4 == null) {
        break missingId;
      }

      return new MainBottomBinding((LinearLayoutCompat) rootView, designBottomSheet, tab1, tab2,
          tab3, tab4);
    }
    // This point is reached only through a break. getResourceName gives the missing tab's full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
