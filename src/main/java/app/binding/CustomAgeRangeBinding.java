package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.slider.RangeSlider;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.BaseOptionItemView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@code view_custom_age_range.xml} layout file
 */
public final class CustomAgeRangeBinding implements ViewBinding {
  /** The root layout of this view binding */
  @NonNull private final LinearLayoutCompat root;
  @NonNull public final TextView max;
  @NonNull public final TextView min;
  @NonNull
  public final BaseOptionItemView header;
  @NonNull public final RangeSlider slider;
  @NonNull public final LinearLayoutCompat vSliderContainer;

  /**
   * max and min are adjacent TextView parameters, so swapping them at a call still compiles.
   */
  private CustomAgeRangeBinding(
      @NonNull LinearLayoutCompat root,
      @NonNull TextView max,
      @NonNull TextView min,
      @NonNull BaseOptionItemView header,
      @NonNull RangeSlider slider,
      @NonNull LinearLayoutCompat sliderContainer
  ) {
    this.root = root;
    this.max = max;
    this.min = min;
    this.header = header;
    this.slider = slider;
    this.vSliderContainer = sliderContainer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  /**
   * Binds the given root view to CustomAgeRangeBinding
   *
   * @param rootView {@link View}
   * @return {@link ViewBinding}
   */
  @NonNull
  public static CustomAgeRangeBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so that the error after the block can name the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.tvMax;
      TextView max = ViewBindings.findChildViewById(rootView, id);
      if (max == null) {
        break missingId;
      }

      id = R.id.tvMin;
      TextView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.vHeader;
      BaseOptionItemView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.vSlider;
      RangeSlider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.vSliderContainer;
      // This is a child looked up by vSliderContainer, not the root. The root is also a
      // LinearLayoutCompat but is taken straight from rootView.
      LinearLayoutCompat sliderContainer = ViewBindings.findChildViewById(rootView, id);
      if (sliderContainer == null) {
        break missingId;
      }

      return new CustomAgeRangeBinding((LinearLayoutCompat) rootView, max, min, header, slider,
          sliderContainer);
    }
    // Reached only by a break. The message names the first missing view in the order tvMax, tvMin,
    // vHeader, vSlider, vSliderContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * ViewBinding for {@link R.layout#view_custom_age_range}.
   *
   * @param inflater {@link LayoutInflater}
   * @param attachToRoot After view inflated, If true will add the view to rootView.
   *                     otherwise, don't attach view to rootView.
   * @param rootView {@link ViewGroup} the parent of the inflated view.
   *
   * @return {@link ViewBinding}
   */
  @NonNull
  public static CustomAgeRangeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup rootView, boolean attachToRoot
  ) {
    // Passing false makes the call return the inflated view instead of the parent. The parent
    // still provides layout params, and attaching is done below.
    View view = inflater.inflate(R.layout.view_custom_age_range, rootView, false);
    if (attachToRoot) {
      rootView.addView(view);
    }

    return bind(view);
  }
}
