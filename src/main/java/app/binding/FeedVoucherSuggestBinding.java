/*
 * Binds view_feed_voucher_suggest, a RelativeLayout root holding one
 * FeedVoucherSuggestHorizontalListView. inflate builds the tree and optionally attaches it before
 * calling bind. bind resolves that single child, or throws a NullPointerException naming its id
 * when it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.feed.view.vouchers.suggest.FeedVoucherSuggestHorizontalListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeedVoucherSuggestBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FeedVoucherSuggestHorizontalListView suggestList;

    private FeedVoucherSuggestBinding(@NonNull RelativeLayout rootView,
            @NonNull FeedVoucherSuggestHorizontalListView vFeedVoucherSuggestHorizontalList) {
        this.rootView = rootView;
        // suggestList is filled from the child with id vFeedVoucherSuggestHorizontalList.
        this.suggestList = vFeedVoucherSuggestHorizontalList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedVoucherSuggestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflated without attaching, so attaching happens only below; root must be non-null when
        // attachToRoot is true.
        View view = inflater.inflate(R.layout.view_feed_voucher_suggest, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FeedVoucherSuggestBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first missing child view.
        int id;
        // With a single lookup, the error path can only ever report
        // vFeedVoucherSuggestHorizontalList.
        missingId: {
            id = R.id.vFeedVoucherSuggestHorizontalList;
            FeedVoucherSuggestHorizontalListView vFeedVoucherSuggestHorizontalList = ViewBindings.findChildViewById(rootView, id);
            if (vFeedVoucherSuggestHorizontalList == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a RelativeLayout.
            return new FeedVoucherSuggestBinding((RelativeLayout) rootView,
                    vFeedVoucherSuggestHorizontalList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
