/*
 * Binds a layout whose root is itself a LocationAffiliateHorizontalListView, so there are no
 * children to look up. inflate inflates view_location_affiliate_list and passes the result to
 * bind, which only checks for null and casts. The single view is stored both as the private root
 * and as the public locationAffiliateList field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.feed.view.locationAffiliate.LocationAffiliateHorizontalListView;

import androidx.viewbinding.ViewBinding;

public final class LocationAffiliateListBinding implements ViewBinding {
    /**
     * Same instance as rootView, exposed publicly so callers can use the list without going
     * through getRoot().
     */
    public final LocationAffiliateHorizontalListView locationAffiliateList;
    private final LocationAffiliateHorizontalListView rootView;

    private LocationAffiliateListBinding(LocationAffiliateHorizontalListView locationAffiliateHorizontalListView, LocationAffiliateHorizontalListView locationAffiliateHorizontalListView2) {
        this.rootView = locationAffiliateHorizontalListView;
        this.locationAffiliateList = locationAffiliateHorizontalListView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LocationAffiliateHorizontalListView getRoot() {
        return this.rootView;
    }

    public static LocationAffiliateListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.view_location_affiliate_list, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LocationAffiliateListBinding bind(View view) {
        // The null check takes the place of the usual id lookups. A null view throws
        // NullPointerException with the message rootView, and a view of another type throws
        // ClassCastException on the cast below.
        if (view != null) {
            LocationAffiliateHorizontalListView locationAffiliateHorizontalListView = (LocationAffiliateHorizontalListView) view;
            return new LocationAffiliateListBinding(locationAffiliateHorizontalListView, locationAffiliateHorizontalListView);
        }
        throw new NullPointerException("rootView");
    }
}
