/*
 * Binds R.layout.view_community_joined_and_pinned_loading, a LinearLayout root with two required
 * children: a BditRoundedCornerView and a CardView. inflate creates the tree using the parent only
 * for layout params, attaches it by hand when requested, and passes it to bind. bind checks
 * homeView before homeView2 and fails on the first that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.branotix.libcommonui.ui.BditRoundedCornerView;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewCommunityJoinedAndPinnedLoadingBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final BditRoundedCornerView homeView;

    public final CardView homeView2;

    private ViewCommunityJoinedAndPinnedLoadingBinding(
            LinearLayout rootView, BditRoundedCornerView homeView, CardView homeView2) {
        this.rootView = rootView;
        this.homeView = homeView;
        this.homeView2 = homeView2;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewCommunityJoinedAndPinnedLoadingBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_community_joined_and_pinned_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewCommunityJoinedAndPinnedLoadingBinding bind(View rootView) {
        // A missing view breaks out of the block with its id set for the error below.
        int id;
        missingId: {
            id = R.id.homeView;
            BditRoundedCornerView homeView = ViewBindings.findChildViewById(rootView, id);
            if (homeView == null) {
                break missingId;
            }

            id = R.id.homeView2;
            // The id R.id.homeView2 must resolve to a CardView or a subclass of it; the generic
            // lookup is cast on assignment, so a view of another class throws ClassCastException.
            CardView homeView2 = ViewBindings.findChildViewById(rootView, id);
            if (homeView2 == null) {
                break missingId;
            }

            // The root cast comes after both lookups, so a missing child is reported before a
            // wrong root type.
            return new ViewCommunityJoinedAndPinnedLoadingBinding((LinearLayout) rootView, homeView,
                    homeView2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
