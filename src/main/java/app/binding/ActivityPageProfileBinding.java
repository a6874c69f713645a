/*
 * Binds the page profile screen layout to typed fields: the CoordinatorLayout root, the create
 * button and the page profile navigation view. The one-argument inflate builds it with no parent.
 * The three-argument form inflates unattached and adds the view to the parent only when asked.
 * Both end in bind, which looks up the two children in order and throws, naming the first one it
 * can't find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.meltatra.longtunman.feature.profile.view.PageProfileNavigationView;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View holder for R.layout.activity_page_profile, the page profile screen; the CoordinatorLayout root is also exposed as vCoordinatorLayout.
 */
public final class ActivityPageProfileBinding implements ViewBinding {
	/**
	 * Holds the same view as vCoordinatorLayout.
	 */
	@NonNull
	private final CoordinatorLayout rootView;

	@NonNull
	public final CoordinatorLayout vCoordinatorLayout;

	@NonNull
	public final FloatingActionButton fabCreate;

	@NonNull
	public final PageProfileNavigationView vPageProfileNavigation;

	private ActivityPageProfileBinding(@NonNull CoordinatorLayout rootView, @NonNull CoordinatorLayout vCoordinatorLayout, @NonNull FloatingActionButton fabCreate, @NonNull PageProfileNavigationView vPageProfileNavigation) {
		this.rootView = rootView;
		this.vCoordinatorLayout = vCoordinatorLayout;
		this.fabCreate = fabCreate;
		this.vPageProfileNavigation = vPageProfileNavigation;
	}

	@Override
	@NonNull
	public CoordinatorLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityPageProfileBinding inflate(@NonNull LayoutInflater inflater) {
		// With a null parent, the inflated root takes no layout params from a parent and is left
		// unattached.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityPageProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflating with false and adding below keeps the parent's layout params while leaving the
		// add to attachToParent.
		View root = inflater.inflate(R.layout.activity_page_profile, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityPageProfileBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			// The lookup order decides which id the error names: with both children gone,
			// fabCreate is reported.
			id = R.id.fabCreate;
			FloatingActionButton fabCreate = ViewBindings.findChildViewById(rootView, id);
			if (fabCreate == null) {
				break missingId;
			}
			id = R.id.vPageProfileNavigation;
			PageProfileNavigationView vPageProfileNavigation = ViewBindings.findChildViewById(rootView, id);
			if (vPageProfileNavigation == null) {
				break missingId;
			}
			// The root is cast to CoordinatorLayout for both rootView and vCoordinatorLayout.
			return new ActivityPageProfileBinding((CoordinatorLayout) rootView, (CoordinatorLayout) rootView, fabCreate, vPageProfileNavigation);
		}
		// id is whichever lookup failed last, so the message names that resource, for example the
		// navigation view's name when only it is missing.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
