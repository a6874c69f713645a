/*
 * Binds a home menu tile made of a rounded-corner view, an icon and a title, over a
 * ConstraintLayout root. inflate creates the view from its layout and optionally attaches it, then
 * calls bind. bind finds the three children by id and stops at the first missing one, reporting
 * its resource name. The root is exposed twice, through getRoot and through the vRoot field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.branotix.libcommonui.ui.BditRoundedCornerView;
import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeMenusHomeBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    /**
     * Holds the same object as rootView, filled from the contentLayout argument rather than from
     * an id lookup.
     */
    public final ConstraintLayout vRoot;

    public final BditRoundedCornerView homeView;

    public final ImageView ivIcon;

    public final TextView tvTitle;

    /**
     * The argument order differs from the field order: contentLayout comes last but is stored into
     * vRoot.
     */
    private HomeMenusHomeBinding(
            ConstraintLayout rootView,
            BditRoundedCornerView homeView,
            ImageView ivIcon,
            TextView tvTitle,
            ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.vRoot = contentLayout;
        this.homeView = homeView;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static HomeMenusHomeBinding inflate(LayoutInflater inflater,
                                               ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the parent's layout params; the manual addView
        // below needs a non-null parent.
        View root = inflater.inflate(R.layout.view_home_menus_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HomeMenusHomeBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.homeView;
            BditRoundedCornerView homeView = ViewBindings.findChildViewById(rootView, id);
            if (homeView == null) {
                break missingId;
            }


            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }


            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // A plain cast, not a lookup. It throws ClassCastException for a non-ConstraintLayout
            // root, and it never changes id.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            return new HomeMenusHomeBinding((ConstraintLayout) rootView, homeView, ivIcon, tvTitle,
                    contentLayout);
        }
        // id names the failed lookup; if homeView and ivIcon are found but tvTitle is not, the
        // message carries the tvTitle resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
