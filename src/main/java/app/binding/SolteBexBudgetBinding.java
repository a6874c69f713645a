/*
 * Binds view_boost_detail_budget: a LinearLayout root holding an info TextView, two RowView rows
 * and a rounded container. bind resolves the four children in a fixed order and builds the binding
 * only when all are present; otherwise it throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branotix.libcommonui.ui.RoundedCornerLinearLayout;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.base.view.RowView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SolteBexBudgetBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	/**
	 * Field names differ from layout ids: budgetInfoText is tvBudgetInfo, budgetRow is vBudget,
	 * and budgetTypeRow is vBudgetType.
	 */
	@NonNull
	public final TextView budgetInfoText;

	@NonNull
	public final RowView budgetRow;

	@NonNull
	public final RowView budgetTypeRow;

	/**
	 * Looked up by the id vRoot under rootView and stored apart from rootView; getRoot() still
	 * returns the LinearLayout passed to bind.
	 */
	@NonNull
	public final RoundedCornerLinearLayout container;

	private SolteBexBudgetBinding(@NonNull LinearLayout rootView,
			@NonNull TextView budgetInfoText, @NonNull RowView budgetRow,
			@NonNull RowView budgetTypeRow, @NonNull RoundedCornerLinearLayout container) {
		this.rootView = rootView;
		this.budgetInfoText = budgetInfoText;
		this.budgetRow = budgetRow;
		this.budgetTypeRow = budgetTypeRow;
		this.container = container;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static SolteBexBudgetBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The layout is inflated detached. If attachToParent is true the root is then added to
		// parent, which must not be null.
		View root = inflater.inflate(R.layout.view_boost_detail_budget, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static SolteBexBudgetBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.tvBudgetInfo;
			TextView budgetInfoText = ViewBindings.findChildViewById(rootView, id);
			if (budgetInfoText == null) {
				break missingId;
			}

			id = R.id.vBudget;
			RowView budgetRow = ViewBindings.findChildViewById(rootView, id);
			if (budgetRow == null) {
				break missingId;
			}

			id = R.id.vBudgetType;
			RowView budgetTypeRow = ViewBindings.findChildViewById(rootView, id);
			if (budgetTypeRow == null) {
				break missingId;
			}

			// This is the last lookup, so an error naming vRoot means the three earlier views were
			// all found.
			id = R.id.vRoot;
			RoundedCornerLinearLayout container = ViewBindings.findChildViewById(rootView, id);
			if (container == null) {
				break missingId;
			}

			return new SolteBexBudgetBinding((LinearLayout) rootView, budgetInfoText, budgetRow,
					budgetTypeRow, container);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
