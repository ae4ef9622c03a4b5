/*
 * Binds the searchitem layout, a LinearLayout root with two TextViews found by albterm and
 * engterm. inflate inflates detached and optionally attaches, and bind checks the two text views
 * in that order, throwing NullPointerException naming the first one missing, before building the
 * immutable instance.
 */
package com.bralalor.fti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bralalor.fti.R;

public final class SearchitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView albterm;

  @NonNull
  public final TextView engterm;

  @NonNull
  public final LinearLayout lin;

  private SearchitemBinding(@NonNull LinearLayout rootView, @NonNull TextView albterm,
      @NonNull TextView engterm, @NonNull LinearLayout lin) {
    this.rootView = rootView;
    this.albterm = albterm;
    this.engterm = engterm;
    this.lin = lin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.searchitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchitemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.albterm;
      TextView albterm = rootView.findViewById(id);
      if (albterm == null) {
        break missingId;
      }

      id = R.id.engterm;
      TextView engterm = rootView.findViewById(id);
      if (engterm == null) {
        break missingId;
      }

      // lin is the root itself, cast rather than looked up, so it cannot be missing and needs no
      // null check; lin and getRoot() return the same object, and a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout lin = (LinearLayout) rootView;

      return new SearchitemBinding((LinearLayout) rootView, albterm, engterm, lin);
    }
    // Reached only when albterm or engterm is missing, since lin cannot fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
