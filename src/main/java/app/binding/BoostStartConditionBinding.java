/*
 * Inflates the start-condition layout and resolves its ten required child views into final fields,
 * so callers reach them without repeated lookups. inflate always inflates detached, optionally
 * adds the root to the parent, and then hands the root to bind. bind can also be called on a root
 * that was inflated elsewhere. bind looks up each id in a fixed order and throws on the first one
 * absent, so a binding is only ever built with every field non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.datepicker.BditDatePicker;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BoostStartConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheckImmediately;

  @NonNull
  public final ImageView ivCheckStartDate;

  @NonNull
  public final ImageView ivImmediately;

  @NonNull
  public final ImageView ivStartDate;

  @NonNull
  public final TextView tvStartDate;

  /**
   * Filled from the view whose id is vDatePicker; the field name and the id name are not the same.
   */
  @NonNull
  public final BditDatePicker datePicker;

  @NonNull
  public final ConstraintLayout vEndDateDetail;

  @NonNull
  public final ConstraintLayout vImmediately;

  @NonNull
  public final View vLineEndDate;

  @NonNull
  public final ConstraintLayout vStartDate;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private BoostStartConditionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCheckImmediately, @NonNull ImageView ivCheckStartDate,
      @NonNull ImageView ivImmediately, @NonNull ImageView ivStartDate,
      @NonNull TextView tvStartDate, @NonNull BditDatePicker vDatePicker,
      @NonNull ConstraintLayout vEndDateDetail, @NonNull ConstraintLayout vImmediately,
      @NonNull View vLineEndDate, @NonNull ConstraintLayout vStartDate) {
    this.rootView = rootView;
    this.ivCheckImmediately = ivCheckImmediately;
    this.ivCheckStartDate = ivCheckStartDate;
    this.ivImmediately = ivImmediately;
    this.ivStartDate = ivStartDate;
    this.tvStartDate = tvStartDate;
    this.datePicker = vDatePicker;
    this.vEndDateDetail = vEndDateDetail;
    this.vImmediately = vImmediately;
    this.vLineEndDate = vLineEndDate;
    this.vStartDate = vStartDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoostStartConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies the root's layout
    // params and receives the root when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_boost_start_condition, parent, false);
    // Because inflation passes false, the inflater never attaches the root itself, and this
    // addView is the only attach step. A true flag with a null parent throws NullPointerException
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoostStartConditionBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break out of the labeled block it still holds the
    // id that was not found. When several views are absent, the lookup order decides which one is
    // reported.
    int id;
    missingId: {
      id = R.id.ivCheckImmediately;
      ImageView ivCheckImmediately = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckImmediately == null) {
        break missingId;
      }

      id = R.id.ivCheckStartDate;
      ImageView ivCheckStartDate = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckStartDate == null) {
        break missingId;
      }

      id = R.id.ivImmediately;
      ImageView ivImmediately = ViewBindings.findChildViewById(rootView, id);
      if (ivImmediately == null) {
        break missingId;
      }

      id = R.id.ivStartDate;
      ImageView ivStartDate = ViewBindings.findChildViewById(rootView, id);
      if (ivStartDate == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.vDatePicker;
      BditDatePicker vDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (vDatePicker == null) {
        break missingId;
      }

      id = R.id.vEndDateDetail;
      ConstraintLayout vEndDateDetail = ViewBindings.findChildViewById(rootView, id);
      if (vEndDateDetail == null) {
        break missingId;
      }

      id = R.id.vImmediately;
      ConstraintLayout vImmediately = ViewBindings.findChildViewById(rootView, id);
      if (vImmediately == null) {
        break missingId;
      }

      id = R.id.vLineEndDate;
      View vLineEndDate = ViewBindings.findChildViewById(rootView, id);
      if (vLineEndDate == null) {
        break missingId;
      }

      id = R.id.vStartDate;
      ConstraintLayout vStartDate = ViewBindings.findChildViewById(rootView, id);
      if (vStartDate == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new BoostStartConditionBinding((LinearLayout) rootView, ivCheckImmediately,
          ivCheckStartDate, ivImmediately, ivStartDate, tvStartDate, vDatePicker, vEndDateDetail,
          vImmediately, vLineEndDate, vStartDate);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full
    // package:type/entry name, which gives a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
