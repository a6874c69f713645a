/*
 * Binds the voucher detail layout, whose root is a RelativeLayout, to a holder exposing its list,
 * refresh container and buy-now bar. inflate creates the tree and passes it to bind. bind finds
 * the three children in order, then either constructs the holder or throws a NullPointerException
 * naming the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meltatra.longtunman.feature.reservation.detail.view.VoucherDetailBuyNowView;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View holder for R.layout.fragment_voucher_detail: the voucher's sections in a refreshable list above the buy-now bar.
 */
public final class FragmentVoucherDetailBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final SwipeRefreshLayout swipeRefreshLayout;

	@NonNull
	public final VoucherDetailBuyNowView vBuyNow;

	private FragmentVoucherDetailBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull VoucherDetailBuyNowView vBuyNow) {
		this.rootView = rootView;
		this.recyclerView = recyclerView;
		this.swipeRefreshLayout = swipeRefreshLayout;
		this.vBuyNow = vBuyNow;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentVoucherDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.fragment_voucher_detail, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentVoucherDetailBinding bind(@NonNull View rootView) {
		int id;
		// The labeled block lets each failed lookup jump straight to the shared error path with id
		// already set. recyclerView and swipeRefreshLayout are both searched for from the root, so
		// nesting one inside the other does not change whether they are found.
		missingId: {
			id = R.id.recyclerView;
			RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
			if (recyclerView == null) {
				break missingId;
			}
			id = R.id.swipeRefreshLayout;
			SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
			if (swipeRefreshLayout == null) {
				break missingId;
			}
			id = R.id.vBuyNow;
			VoucherDetailBuyNowView vBuyNow = ViewBindings.findChildViewById(rootView, id);
			if (vBuyNow == null) {
				break missingId;
			}
			// The cast throws ClassCastException if the bound view is not a RelativeLayout, even
			// when all three children were found.
			return new FragmentVoucherDetailBinding((RelativeLayout) rootView, recyclerView, swipeRefreshLayout, vBuyNow);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
