/*
 * Binds the fragment_boost_end_condition layout, a LinearLayout root holding groups of views for
 * continuously, end date and spending limit, each with a check image, an icon and container views,
 * plus a date picker, a currency edit field and a stepper. inflate creates the tree and passes it
 * to bind. bind resolves all twenty-one child views in a fixed order and either returns a fully
 * populated binding or throws naming the first id not found, so no binding is created with a null
 * view.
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
import com.meltatra.longtunman.feature.sponsor.boost.boost.view.BditBorderCurrencyEditText;
import com.meltatra.longtunman.feature.sponsor.boost.boost.view.StepperView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BoostEndConditionBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	/**
	 * Bound from the id edtSpendingLimit; the field name and the layout id differ, so search the
	 * layout by the id.
	 */
	@NonNull
	public final BditBorderCurrencyEditText spendingLimitEdit;

	@NonNull
	public final ImageView ivCheckContinuously;

	@NonNull
	public final ImageView ivCheckEndDate;

	@NonNull
	public final ImageView ivCheckSpendingLimit;

	/**
	 * The three icon fields come from the ids ivContinuously, ivEndDate and ivSpendingLimit,
	 * separate from the ivCheck images above.
	 */
	@NonNull
	public final ImageView continuouslyIcon;

	@NonNull
	public final ImageView endDateIcon;

	@NonNull
	public final ImageView spendingLimitIcon;

	/**
	 * Bound from tvEndDate; spendingLimitLabel below comes from tvSpendingLimit.
	 */
	@NonNull
	public final TextView endDateLabel;

	@NonNull
	public final TextView spendingLimitLabel;

	@NonNull
	public final TextView spendingLimitDeliveredAmount;

	@NonNull
	public final TextView spendingLimitDesc;

	@NonNull
	public final ConstraintLayout vContinuously;

	/**
	 * Bound from the id vDatePicker, whereas the neighbouring v-prefixed fields keep their layout
	 * ids as names.
	 */
	@NonNull
	public final BditDatePicker datePicker;

	@NonNull
	public final ConstraintLayout vEndDate;

	@NonNull
	public final ConstraintLayout vEndDateDetail;

	/**
	 * line and lineEndDate are plain Views bound from vLine and vLineEndDate, so only View methods
	 * are available on them without a cast.
	 */
	@NonNull
	public final View line;

	@NonNull
	public final View lineEndDate;

	@NonNull
	public final ConstraintLayout vSpendingLimit;

	@NonNull
	public final ConstraintLayout vSpendingLimitDetail;

	/**
	 * Bound from vSpendingLimitInput, and stepper below from vStepper.
	 */
	@NonNull
	public final ConstraintLayout spendingLimitInput;

	@NonNull
	public final StepperView stepper;

	/**
	 * Parameter order matches the lookup order in bind and the argument list there. Several
	 * parameter names (checkContinuously, continuouslyView, endDateView, spendingLimitView and
	 * others) differ from the fields they fill, so keep the assignments aligned when adding a
	 * view.
	 */
	private BoostEndConditionBinding(@NonNull LinearLayout rootView,
			@NonNull BditBorderCurrencyEditText spendingLimitEdit,
			@NonNull ImageView checkContinuously, @NonNull ImageView checkEndDate,
			@NonNull ImageView checkSpendingLimit, @NonNull ImageView continuouslyIcon,
			@NonNull ImageView endDateIcon, @NonNull ImageView spendingLimitIcon,
			@NonNull TextView endDateLabel, @NonNull TextView spendingLimitLabel,
			@NonNull TextView spendingLimitDeliveredAmount, @NonNull TextView spendingLimitDesc,
			@NonNull ConstraintLayout continuouslyView, @NonNull BditDatePicker datePicker,
			@NonNull ConstraintLayout endDateView, @NonNull ConstraintLayout endDateDetail,
			@NonNull View line, @NonNull View lineEndDate,
			@NonNull ConstraintLayout spendingLimitView,
			@NonNull ConstraintLayout spendingLimitDetail,
			@NonNull ConstraintLayout spendingLimitInput, @NonNull StepperView stepper) {
		this.rootView = rootView;
		this.spendingLimitEdit = spendingLimitEdit;
		this.ivCheckContinuously = checkContinuously;
		this.ivCheckEndDate = checkEndDate;
		this.ivCheckSpendingLimit = checkSpendingLimit;
		this.continuouslyIcon = continuouslyIcon;
		this.endDateIcon = endDateIcon;
		this.spendingLimitIcon = spendingLimitIcon;
		this.endDateLabel = endDateLabel;
		this.spendingLimitLabel = spendingLimitLabel;
		this.spendingLimitDeliveredAmount = spendingLimitDeliveredAmount;
		this.spendingLimitDesc = spendingLimitDesc;
		this.vContinuously = continuouslyView;
		this.datePicker = datePicker;
		this.vEndDate = endDateView;
		this.vEndDateDetail = endDateDetail;
		this.line = line;
		this.lineEndDate = lineEndDate;
		this.vSpendingLimit = spendingLimitView;
		this.vSpendingLimitDetail = spendingLimitDetail;
		this.spendingLimitInput = spendingLimitInput;
		this.stepper = stepper;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static BoostEndConditionBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The layout is always inflated with attachToParent false and attached by hand, so parent
		// must be non-null when attachToParent is true. Passing parent still lets the root's
		// layout params be generated from it.
		View root = inflater.inflate(R.layout.fragment_boost_end_condition, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static BoostEndConditionBinding bind(@NonNull View rootView) {
		int id;
		// In this labelled block each lookup stores its id first, so a break leaves id holding the
		// view that was missing. For example, if vDatePicker is absent, the twelve earlier lookups
		// succeed, id is R.id.vDatePicker when the break runs, and the message names that
		// resource.
		missingId: {
			id = R.id.edtSpendingLimit;
			BditBorderCurrencyEditText spendingLimitEdit = ViewBindings.findChildViewById(rootView, id);
			if (spendingLimitEdit == null) {
				break missingId;
			}

			id = R.id.ivCheckContinuously;
			ImageView checkContinuously = ViewBindings.findChildViewById(rootView, id);
			if (checkContinuously == null) {
				break missingId;
			}

			id = R.id.ivCheckEndDate;
			ImageView checkEndDate = ViewBindings.findChildViewById(rootView, id);
			if (checkEndDate == null) {
				break missingId;
			}

			id = R.id.ivCheckSpendingLimit;
			ImageView checkSpendingLimit = ViewBindings.findChildViewById(rootView, id);
			if (checkSpendingLimit == null) {
				break missingId;
			}

			id = R.id.ivContinuously;
			ImageView continuouslyIcon = ViewBindings.findChildViewById(rootView, id);
			if (continuouslyIcon == null) {
				break missingId;
			}

			id = R.id.ivEndDate;
			ImageView endDateIcon = ViewBindings.findChildViewById(rootView, id);
			if (endDateIcon == null) {
				break missingId;
			}

			id = R.id.ivSpendingLimit;
			ImageView spendingLimitIcon = ViewBindings.findChildViewById(rootView, id);
			if (spendingLimitIcon == null) {
				break missingId;
			}

			id = R.id.tvEndDate;
			TextView endDateLabel = ViewBindings.findChildViewById(rootView, id);
			if (endDateLabel == null) {
				break missingId;
			}

			id = R.id.tvSpendingLimit;
			TextView spendingLimitLabel = ViewBindings.findChildViewById(rootView, id);
			if (spendingLimitLabel == null) {
				break missingId;
			}

			id = R.id.tvSpendingLimitDeliveredAmount;
			TextView spendingLimitDeliveredAmount = ViewBindings.findChildViewById(rootView, id);
			if (spendingLimitDeliveredAmount == null) {
				break missingId;
			}

			id = R.id.tvSpendingLimitDesc;
			TextView spendingLimitDesc = ViewBindings.findChildViewById(rootView, id);
			if (spendingLimitDesc == null) {
				break missingId;
			}

			// The continuously group's container is stored in vContinuously; endDateView and
			// spendingLimitView below follow the same pattern.
			id = R.id.vContinuously;
			ConstraintLayout continuouslyView = ViewBindings.findChildViewById(rootView, id);
			if (continuouslyView == null) {
				break missingId;
			}

			id = R.id.vDatePicker;
			BditDatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
			if (datePicker == null) {
				break missingId;
			}

			id = R.id.vEndDate;
			ConstraintLayout endDateView = ViewBindings.findChildViewById(rootView, id);
			if (endDateView == null) {
				break missingId;
			}

			id = R.id.vEndDateDetail;
			ConstraintLayout endDateDetail = ViewBindings.findChildViewById(rootView, id);
			if (endDateDetail == null) {
				break missingId;
			}

			id = R.id.vLine;
			View line = ViewBindings.findChildViewById(rootView, id);
			if (line == null) {
				break missingId;
			}

			id = R.id.vLineEndDate;
			View lineEndDate = ViewBindings.findChildViewById(rootView, id);
			if (lineEndDate == null) {
				break missingId;
			}

			id = R.id.vSpendingLimit;
			ConstraintLayout spendingLimitView = ViewBindings.findChildViewById(rootView, id);
			if (spendingLimitView == null) {
				break missingId;
			}

			id = R.id.vSpendingLimitDetail;
			ConstraintLayout spendingLimitDetail = ViewBindings.findChildViewById(rootView, id);
			if (spendingLimitDetail == null) {
				break missingId;
			}

			id = R.id.vSpendingLimitInput;
			ConstraintLayout spendingLimitInput = ViewBindings.findChildViewById(rootView, id);
			if (spendingLimitInput == null) {
				break missingId;
			}

			id = R.id.vStepper;
			StepperView stepper = ViewBindings.findChildViewById(rootView, id);
			if (stepper == null) {
				break missingId;
			}

			// Reached only when all twenty-one lookups returned non-null. The cast requires the
			// root to be a LinearLayout; otherwise ClassCastException is thrown.
			return new BoostEndConditionBinding((LinearLayout) rootView, spendingLimitEdit,
					checkContinuously, checkEndDate, checkSpendingLimit, continuouslyIcon,
					endDateIcon, spendingLimitIcon, endDateLabel, spendingLimitLabel,
					spendingLimitDeliveredAmount, spendingLimitDesc, continuouslyView, datePicker,
					endDateView, endDateDetail, line, lineEndDate, spendingLimitView,
					spendingLimitDetail, spendingLimitInput, stepper);
		}
		// When several views are missing, only the first in lookup order is reported.
		// getResourceName turns the integer id into its package:type/name form for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
