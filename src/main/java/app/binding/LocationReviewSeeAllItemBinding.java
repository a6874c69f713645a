/*
 * Binds view_location_review_see_all_item, whose root is a BditRoundedCornerView that also serves
 * as the only exposed field. bind does no child lookup; it checks the root for null, casts it, and
 * uses the same object twice.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branotix.libcommonui.ui.BditRoundedCornerView;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;

public final class LocationReviewSeeAllItemBinding implements ViewBinding {
    @NonNull
    private final BditRoundedCornerView rootView;

    @NonNull
    public final BditRoundedCornerView vRoot;

    private LocationReviewSeeAllItemBinding(@NonNull BditRoundedCornerView rootView,
            @NonNull BditRoundedCornerView cornerView) {
        this.rootView = rootView;
        // vRoot and rootView refer to the same view, because bind passes one cast object for both
        // parameters.
        this.vRoot = cornerView;
    }

    @Override
    @NonNull
    public BditRoundedCornerView getRoot() {
        return rootView;
    }

    @NonNull
    public static LocationReviewSeeAllItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.view_location_review_see_all_item, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LocationReviewSeeAllItemBinding bind(@NonNull View rootView) {
        // The annotation alone does not stop null at run time, so null is rejected with the
        // parameter name as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the inflated root is not a BditRoundedCornerView.
        BditRoundedCornerView view = (BditRoundedCornerView) rootView;

        return new LocationReviewSeeAllItemBinding(view, view);
    }
}
