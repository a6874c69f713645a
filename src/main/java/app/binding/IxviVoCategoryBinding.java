/*
 * Holds typed references to the views of the view_recently_engaged_category layout: a category
 * image and name, a percent label, and a progress bar together with its ConstraintLayout helpers.
 * inflate builds the tree and passes its root to bind. bind looks up seven required children in
 * order, throws on the first one that is absent, and otherwise passes all seven to the private
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.branotix.libcommonui.photo.ImageLoaderView;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IxviVoCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.barrier. Barrier and Guideline only position other views inside a
   * ConstraintLayout, but they are still Views with ids, so bind finds them like any other child.
   */
  @NonNull
  public final Barrier categoryBarrier;

  @NonNull
  public final ImageLoaderView categoryImage;

  @NonNull
  public final TextView categoryNameText;

  @NonNull
  public final TextView percentText;

  /**
   * Bound from R.id.vGuideline.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Bound from R.id.vProgress. progressLayout below is bound from R.id.vProgressLayout.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout progressLayout;

  private IxviVoCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier categoryBarrier, @NonNull ImageLoaderView categoryImage,
      @NonNull TextView categoryNameText, @NonNull TextView percentText,
      @NonNull Guideline guideline, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout progressLayout) {
    this.rootView = rootView;
    this.categoryBarrier = categoryBarrier;
    this.categoryImage = categoryImage;
    this.categoryNameText = categoryNameText;
    this.percentText = percentText;
    this.guideline = guideline;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument overload exists here, so callers always decide about the parent. When
   * attachToParent is true, parent must be non-null for addView.
   */
  @NonNull
  public static IxviVoCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_recently_engaged_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first missing id wins, following the field order. If tvCategory and vProgress are both
   * absent, the message names tvCategory only, since the break leaves id at that value.
   */
  @NonNull
  public static IxviVoCategoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name the missing one.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier categoryBarrier = ViewBindings.findChildViewById(rootView, id);
      if (categoryBarrier == null) {
        break missingId;
      }

      id = R.id.imvCategory;
      ImageLoaderView categoryImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView categoryNameText = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameText == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextView percentText = ViewBindings.findChildViewById(rootView, id);
      if (percentText == null) {
        break missingId;
      }

      id = R.id.vGuideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.vProgress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.vProgressLayout;
      ConstraintLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      // The cast runs after all the lookups, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than with the missing-view error.
      return new IxviVoCategoryBinding((ConstraintLayout) rootView, categoryBarrier,
          categoryImage, categoryNameText, percentText, guideline, progressBar, progressLayout);
    }
    // id still holds the lookup that returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
