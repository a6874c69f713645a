/*
 * Binds a "see more" card whose root is a rounded-corner view holding an image, a title, a
 * description and a button. inflate creates the card from the layout resource, optionally adds it
 * to a parent and passes it to bind. bind resolves the four children by id, returning a binding
 * only when all exist and otherwise throwing with the first missing id. getRoot returns the card's
 * own type rather than a plain View.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branotix.libcommonui.ui.BditRoundedCornerView;
import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LocationAffiliateSeeMoreBinding implements ViewBinding {

    /**
     * The root is a BditRoundedCornerView, so that view class must be a ViewGroup for the child
     * lookups in bind to find anything.
     */
    private final BditRoundedCornerView rootView;

    public final MaterialButton btnSeeMore;

    public final ImageView ivHotel;

    public final TextView tvDesc;

    public final TextView tvTitle;

    private LocationAffiliateSeeMoreBinding(
            BditRoundedCornerView rootView,
            MaterialButton btnSeeMore,
            ImageView ivHotel,
            TextView tvDesc,
            TextView tvTitle) {
        this.rootView = rootView;
        this.btnSeeMore = btnSeeMore;
        this.ivHotel = ivHotel;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    public BditRoundedCornerView getRoot() {
        return rootView;
    }

    public static LocationAffiliateSeeMoreBinding inflate(LayoutInflater inflater,
                                                          ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params here; the attach is done by addView, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.view_location_affiliate_see_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LocationAffiliateSeeMoreBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // Each lookup overwrites id before searching, so when a break occurs id names exactly the
        // child that came back null.
        missingId: {
            id = R.id.btnSeeMore;
            MaterialButton btnSeeMore = ViewBindings.findChildViewById(rootView, id);
            if (btnSeeMore == null) {
                break missingId;
            }


            id = R.id.ivHotel;
            ImageView ivHotel = ViewBindings.findChildViewById(rootView, id);
            if (ivHotel == null) {
                break missingId;
            }


            id = R.id.tvDesc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }


            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the layout root is a
            // BditRoundedCornerView.
            return new LocationAffiliateSeeMoreBinding((BditRoundedCornerView) rootView, btnSeeMore,
                    ivHotel, tvDesc, tvTitle);
        }
        // For example, a card whose layout lacks ivHotel fails after btnSeeMore is found, and the
        // message names the ivHotel resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
