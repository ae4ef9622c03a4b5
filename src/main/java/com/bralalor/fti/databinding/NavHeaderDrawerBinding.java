/*
 * Binds the nav_header_drawer layout: a RelativeLayout root plus two ImageViews and two TextViews
 * held in final public fields. inflate inflates the layout detached, adds it to the parent only
 * when asked, then hands the root to bind, which looks up close, imageView, textView and txt2 in
 * that order. The first missing id ends the lookups with a NullPointerException naming it; only a
 * complete set reaches the private constructor.
 */
package com.bralalor.fti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bralalor.fti.R;

public final class NavHeaderDrawerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView txt2;

  private NavHeaderDrawerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView txt2) {
    this.rootView = rootView;
    this.close = close;
    this.imageView = imageView;
    this.textView = textView;
    this.txt2 = txt2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_header_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderDrawerBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block as a single failure exit; id is set before each lookup, so if close and
    // imageView are found but textView is not, the message names the resource name of
    // R.id.textView and txt2 is never looked up.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = rootView.findViewById(id);
      if (txt2 == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout, otherwise it throws
      // ClassCastException.
      return new NavHeaderDrawerBinding((RelativeLayout) rootView, close, imageView, textView,
          txt2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
