/*
 * Binds the location category summary layout, whose root is itself the FlexboxLayout callers fill.
 * No child lookup happens: bind only checks for null and casts, so rootView and flexLayout end up
 * as the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.flexbox.FlexboxLayout;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;

public final class LocationCategorySummaryBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final FlexboxLayout flexLayout;

  private LocationCategorySummaryBinding(@NonNull FlexboxLayout rootView,
                                         @NonNull FlexboxLayout flexLayout) {
    this.rootView = rootView;
    this.flexLayout = flexLayout;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationCategorySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_location_category_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationCategorySummaryBinding bind(@NonNull View rootView) {
    // The explicit null check gives a NullPointerException with the message rootView, since there
    // is no ID lookup here that could fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FlexboxLayout throws ClassCastException here.
    FlexboxLayout flexLayout = (FlexboxLayout) rootView;

    return new LocationCategorySummaryBinding((FlexboxLayout) rootView, flexLayout);
  }
}
