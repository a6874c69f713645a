/*
 * Binds a feed item that shows a rating icon and text, a review count and a list of location
 * reviews, giving each as a typed field. inflate creates the view from its layout and optionally
 * attaches it, then defers to bind. bind looks up four children by id in a fixed order and stops
 * at the first one that is absent, turning that id into a resource name for the exception message.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.feed.view.locationReviews.LocationReviewListView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeedItemLocationReviewListBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ImageView ratingIcon;

    public final LocationReviewListView locationReviewList;

    public final TextView ratingText;

    /**
     * Filled from the constructor's reviewCount argument, which bind resolves from R.id.tvReviews.
     */
    public final TextView tvReviews;

    private FeedItemLocationReviewListBinding(
            ConstraintLayout rootView,
            ImageView ratingIcon,
            LocationReviewListView locationReviewList,
            TextView ratingText,
            TextView reviewCount) {
        this.rootView = rootView;
        this.ratingIcon = ratingIcon;
        this.locationReviewList = locationReviewList;
        this.ratingText = ratingText;
        this.tvReviews = reviewCount;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FeedItemLocationReviewListBinding inflate(LayoutInflater inflater,
                                                            ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; attaching happens in the next step, and
        // it needs a non-null parent.
        View root = inflater.inflate(R.layout.view_feed_item_location_review_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FeedItemLocationReviewListBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // Lookups stop at the first null, so children after a missing one are never searched.
        missingId: {
            id = R.id.ivRating;
            ImageView ratingIcon = ViewBindings.findChildViewById(rootView, id);
            if (ratingIcon == null) {
                break missingId;
            }


            // The review list is resolved from the id listAccountSuggest, not from an id matching
            // the field name, so renaming that id in the layout breaks this lookup.
            id = R.id.listAccountSuggest;
            LocationReviewListView locationReviewList = ViewBindings.findChildViewById(rootView, id);
            if (locationReviewList == null) {
                break missingId;
            }


            id = R.id.tvRating;
            TextView ratingText = ViewBindings.findChildViewById(rootView, id);
            if (ratingText == null) {
                break missingId;
            }


            id = R.id.tvReviews;
            TextView reviewCount = ViewBindings.findChildViewById(rootView, id);
            if (reviewCount == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order. The root cast fails with
            // ClassCastException unless the view is a ConstraintLayout.
            return new FeedItemLocationReviewListBinding((ConstraintLayout) rootView, ratingIcon,
                    locationReviewList, ratingText, reviewCount);
        }
        // id still holds the failed lookup. For example, if only tvReviews is absent, the message
        // names that resource after the first three children have been found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
