/*
 * Binds the view_boost_budget layout to eight views: a BditBorderCurrencyEditText, five text
 * views, a plain error-line view and a StepperView. inflate builds the tree and passes its root to
 * bind. bind resolves the views in a fixed order and builds the holder only if every one is found.
 * The first missing view breaks out of the chain, and its id becomes the resource name in a
 * NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.feature.sponsor.boost.boost.view.BditBorderCurrencyEditText;
import com.meltatra.longtunman.feature.sponsor.boost.boost.view.StepperView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewBoostBudgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is found by id edtBudget. The assignment in bind casts to
   * BditBorderCurrencyEditText, so another view class under that id throws ClassCastException.
   */
  @NonNull
  public final BditBorderCurrencyEditText budget;

  @NonNull
  public final TextView tvBudgetError;

  @NonNull
  public final TextView budgetType;

  @NonNull
  public final TextView estimatedImpression;

  @NonNull
  public final TextView estimatedImpressionDescription;

  @NonNull
  public final TextView impression;

  /**
   * This field is typed only as View, so any view class under id vErrorLine is accepted.
   */
  @NonNull
  public final View vErrorLine;

  @NonNull
  public final StepperView stepper;

  /**
   * The constructor parameters budgetError and errorLine are stored as tvBudgetError and
   * vErrorLine.
   */
  private ViewBoostBudgetBinding(@NonNull LinearLayout rootView,
      @NonNull BditBorderCurrencyEditText budget, @NonNull TextView budgetError,
      @NonNull TextView budgetType, @NonNull TextView estimatedImpression,
      @NonNull TextView estimatedImpressionDescription, @NonNull TextView impression,
      @NonNull View errorLine, @NonNull StepperView stepper) {
    this.rootView = rootView;
    this.budget = budget;
    this.tvBudgetError = budgetError;
    this.budgetType = budgetType;
    this.estimatedImpression = estimatedImpression;
    this.estimatedImpressionDescription = estimatedImpressionDescription;
    this.impression = impression;
    this.vErrorLine = errorLine;
    this.stepper = stepper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBoostBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while attaching is left to the check below. That check calls
    // addView and so needs a non-null parent.
    View root = inflater.inflate(R.layout.view_boost_budget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBoostBudgetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure can name the missing one.
    int id;
    missingId: {
      // id is reassigned before every lookup so the failure message matches the missing view. For
      // example, if the edit text and the budget error are found but tvBudgetType is absent, the
      // third break fires and the message names tvBudgetType.
      id = R.id.edtBudget;
      BditBorderCurrencyEditText budget = ViewBindings.findChildViewById(rootView, id);
      if (budget == null) {
        break missingId;
      }

      id = R.id.tvBudgetError;
      TextView budgetError = ViewBindings.findChildViewById(rootView, id);
      if (budgetError == null) {
        break missingId;
      }

      id = R.id.tvBudgetType;
      TextView budgetType = ViewBindings.findChildViewById(rootView, id);
      if (budgetType == null) {
        break missingId;
      }

      id = R.id.tvEstimatedImpression;
      TextView estimatedImpression = ViewBindings.findChildViewById(rootView, id);
      if (estimatedImpression == null) {
        break missingId;
      }

      id = R.id.tvEstimatedImpressionDescription;
      TextView estimatedImpressionDescription = ViewBindings.findChildViewById(rootView, id);
      if (estimatedImpressionDescription == null) {
        break missingId;
      }

      id = R.id.tvImpression;
      TextView impression = ViewBindings.findChildViewById(rootView, id);
      if (impression == null) {
        break missingId;
      }

      id = R.id.vErrorLine;
      View errorLine = ViewBindings.findChildViewById(rootView, id);
      if (errorLine == null) {
        break missingId;
      }

      // This is the last lookup: reaching the constructor call means all eight views were found.
      id = R.id.vStepper;
      StepperView stepper = ViewBindings.findChildViewById(rootView, id);
      if (stepper == null) {
        break missingId;
      }

      // This requires a LinearLayout root; any other root throws ClassCastException.
      return new ViewBoostBudgetBinding((LinearLayout) rootView, budget, budgetError, budgetType,
          estimatedImpression, estimatedImpressionDescription, impression, errorLine, stepper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
