/*
 * Binds the private information editor: the toolbar include and five views under the LinearLayout
 * root, namely the location text, its clear button, and the bio, work and education form fields.
 * Both inflate forms end in bind, which looks up the children in the order toolbar, btnLocation,
 * btnClose, bioField, workField, educationField and stops at the first one missing. The toolbar is
 * wrapped in a ToolbarBinding as soon as it is found, so that binding exists before the remaining
 * checks run.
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

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.form.view.FormTextField;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View holder for R.layout.activity_edit_user_profile_private_information: the toolbar, the bio, work and education fields, and the location field with its clear button.
 */
public final class EditUserProfilePrivateInformationBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	/**
	 * A nested binding of the included toolbar layout, not a view.
	 */
	@NonNull
	public final ToolbarBinding toolbar;

	@NonNull
	public final TextView btnLocation;

	@NonNull
	public final ImageView btnClose;

	@NonNull
	public final FormTextField bioField;

	@NonNull
	public final FormTextField workField;

	@NonNull
	public final FormTextField educationField;

	private EditUserProfilePrivateInformationBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbar, @NonNull TextView btnLocation, @NonNull ImageView btnClose,
			@NonNull FormTextField bioField, @NonNull FormTextField workField, @NonNull FormTextField educationField) {
		this.rootView = rootView;
		this.toolbar = toolbar;
		this.btnLocation = btnLocation;
		this.btnClose = btnClose;
		this.bioField = bioField;
		this.workField = workField;
		this.educationField = educationField;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static EditUserProfilePrivateInformationBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent, so no layout params come from a parent and nothing is attached.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static EditUserProfilePrivateInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.activity_edit_user_profile_private_information, parent, false);
		// Attaching only here, after an unattached inflate, keeps the parent's layout params on
		// root while leaving the add to attachToParent.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static EditUserProfilePrivateInformationBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.toolbar;
			View toolbarView = ViewBindings.findChildViewById(rootView, id);
			if (toolbarView == null) {
				break missingId;
			}
			// Built before the other lookups. If a later child is missing, this binding is
			// discarded and the thrown message names that child.
			ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
			id = R.id.btnLocation;
			TextView btnLocation = ViewBindings.findChildViewById(rootView, id);
			if (btnLocation == null) {
				break missingId;
			}
			id = R.id.btnClose;
			ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
			if (btnClose == null) {
				break missingId;
			}
			id = R.id.bioField;
			FormTextField bioField = ViewBindings.findChildViewById(rootView, id);
			if (bioField == null) {
				break missingId;
			}
			id = R.id.workField;
			FormTextField workField = ViewBindings.findChildViewById(rootView, id);
			if (workField == null) {
				break missingId;
			}
			// The last lookup: when only educationField is absent, id still equals
			// R.id.educationField at the throw below, and its resource name goes into the message.
			id = R.id.educationField;
			FormTextField educationField = ViewBindings.findChildViewById(rootView, id);
			if (educationField == null) {
				break missingId;
			}
			return new EditUserProfilePrivateInformationBinding((LinearLayout) rootView, toolbar, btnLocation, btnClose,
					bioField, workField, educationField);
		}
		// getResourceName turns the failed id into its full resource name for the message. The
		// exception is a NullPointerException whichever child was missing.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
