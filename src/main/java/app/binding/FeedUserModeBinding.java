/*
 * Binds a mode bar whose filter, home and question buttons sit alongside a horizontal scroll view,
 * with a RelativeLayout root. inflate creates the view from the layout resource and optionally
 * attaches it to a parent before delegating to bind. bind resolves the four children by id in
 * sequence and returns a binding only if all are present; otherwise it throws, naming the first
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeedUserModeBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final MaterialButton btnFilter;

    public final MaterialButton btnHome;

    public final MaterialButton btnQuestion;

    /**
     * Resolved by id like the buttons; the buttons' placement relative to this view is not visible
     * from the binding.
     */
    public final HorizontalScrollView vHorizontalScroll;

    private FeedUserModeBinding(
            RelativeLayout rootView,
            MaterialButton btnFilter,
            MaterialButton btnHome,
            MaterialButton btnQuestion,
            HorizontalScrollView vHorizontalScroll) {
        this.rootView = rootView;
        this.btnFilter = btnFilter;
        this.btnHome = btnHome;
        this.btnQuestion = btnQuestion;
        this.vHorizontalScroll = vHorizontalScroll;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FeedUserModeBinding inflate(LayoutInflater inflater,
                                              ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params at this point. addView below performs the attach,
        // so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_feed_user_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FeedUserModeBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // The block exits through break as soon as a lookup returns null, leaving id on that
        // child.
        missingId: {
            id = R.id.btnFilter;
            MaterialButton btnFilter = ViewBindings.findChildViewById(rootView, id);
            if (btnFilter == null) {
                break missingId;
            }


            id = R.id.btnHome;
            MaterialButton btnHome = ViewBindings.findChildViewById(rootView, id);
            if (btnHome == null) {
                break missingId;
            }


            id = R.id.btnQuestion;
            MaterialButton btnQuestion = ViewBindings.findChildViewById(rootView, id);
            if (btnQuestion == null) {
                break missingId;
            }


            id = R.id.vHorizontalScroll;
            HorizontalScrollView vHorizontalScroll = ViewBindings.findChildViewById(rootView, id);
            if (vHorizontalScroll == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout; any other type throws
            // ClassCastException.
            return new FeedUserModeBinding((RelativeLayout) rootView, btnFilter, btnHome, btnQuestion,
                    vHorizontalScroll);
        }
        // For example, if btnHome is absent, id was last set to R.id.btnHome, so that resource
        // name ends up in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
