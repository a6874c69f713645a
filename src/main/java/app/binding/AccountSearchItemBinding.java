/*
 * Inflates or wraps the account search row and checks that its one required child, the account
 * view, is present, so a holder can keep the row root and that view as typed fields. inflate
 * creates the view unattached and adds it to the parent only when asked, and both paths end in
 * bind, which throws when the child is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.view.user.AccountCacheView;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View holder for R.layout.view_account_search_item, one account in the search results; the root is also exposed as vRoot.
 */
public final class AccountSearchItemBinding implements ViewBinding {
	/**
	 * The same object as vRoot; getRoot returns this one.
	 */
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final LinearLayout vRoot;

	@NonNull
	public final AccountCacheView vAccount;

	private AccountSearchItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout vRoot, @NonNull AccountCacheView vAccount) {
		this.rootView = rootView;
		this.vRoot = vRoot;
		this.vAccount = vAccount;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static AccountSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Passing false leaves attaching to the next step: the inflated root still takes layout
		// params from parent, but it is added only when attachToParent is true.
		View root = inflater.inflate(R.layout.view_account_search_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static AccountSearchItemBinding bind(@NonNull View rootView) {
		int id;
		// The labelled block lets a failed lookup break out while id still holds the missing
		// child's id.
		missingId: {
			id = R.id.vAccount;
			AccountCacheView vAccount = ViewBindings.findChildViewById(rootView, id);
			if (vAccount == null) {
				break missingId;
			}
			// The root is cast to LinearLayout twice, once as the root and once as vRoot, so a
			// root of another type fails here with a ClassCastException.
			return new AccountSearchItemBinding((LinearLayout) rootView, (LinearLayout) rootView, vAccount);
		}
		// Reached only through the break, so id is always vAccount here.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
