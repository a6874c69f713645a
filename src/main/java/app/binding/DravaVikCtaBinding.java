/*
 * Wraps the view tree inflated from R.layout.activity_article_composer_cta in a typed holder whose
 * fields point at a toolbar sub-binding and six ItemWithSelectNextImageView rows. Callers reach it
 * through inflate, which builds the tree and hands it to bind, or they call bind directly on a
 * tree that already exists. bind looks up each required child in a fixed order and either returns
 * a fully populated instance or throws naming the first id it could not find, so a returned
 * instance holds no null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.article_composer.ItemWithSelectNextImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DravaVikCtaBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Holds a nested binding rather than a view: the child found under R.id.includeToolbar is
     * passed to ToolbarBinding.bind, and that child becomes the nested binding's root.
     */
    public final ToolbarBinding toolbar;

    public final ItemWithSelectNextImageView vNone;

    public final ItemWithSelectNextImageView viewBookNow;

    public final ItemWithSelectNextImageView viewContactUs;

    public final ItemWithSelectNextImageView viewLearnMore;

    public final ItemWithSelectNextImageView viewReadMore;

    public final ItemWithSelectNextImageView viewVisit;

    private DravaVikCtaBinding(
            LinearLayout rootView, ToolbarBinding includeToolbar,
            ItemWithSelectNextImageView vNone, ItemWithSelectNextImageView viewBookNow,
            ItemWithSelectNextImageView viewContactUs,
            ItemWithSelectNextImageView viewLearnMore, ItemWithSelectNextImageView viewReadMore,
            ItemWithSelectNextImageView viewVisit) {
        this.rootView = rootView;
        this.toolbar = includeToolbar;
        this.vNone = vNone;
        this.viewBookNow = viewBookNow;
        this.viewContactUs = viewContactUs;
        this.viewLearnMore = viewLearnMore;
        this.viewReadMore = viewReadMore;
        this.viewVisit = viewVisit;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DravaVikCtaBinding inflate(LayoutInflater inflater) {
        // Passing a null parent and false means the root gets no layout params from any container
        // and is not added anywhere, so the caller must attach it.
        return inflate(inflater, null, false);
    }

    public static DravaVikCtaBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never told to attach. parent only supplies layout params, and the next
        // lines add the root only when attachToParent is true, which then requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_article_composer_cta, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DravaVikCtaBinding bind(View rootView) {
        // A missing view breaks out of the block with its id set for the error below.
        int id;
        missingId: {
            id = R.id.includeToolbar;
            // The toolbar is checked first, so when several ids are absent the error names
            // R.id.includeToolbar. For example, with only viewBookNow missing, id holds
            // R.id.viewBookNow at the break and the message names that entry.
            View includeToolbar = ViewBindings.findChildViewById(rootView, id);
            if (includeToolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

            id = R.id.vNone;
            ItemWithSelectNextImageView vNone = ViewBindings.findChildViewById(rootView, id);
            if (vNone == null) {
                break missingId;
            }

            id = R.id.viewBookNow;
            ItemWithSelectNextImageView viewBookNow = ViewBindings.findChildViewById(rootView, id);
            if (viewBookNow == null) {
                break missingId;
            }

            id = R.id.viewContactUs;
            ItemWithSelectNextImageView viewContactUs = ViewBindings.findChildViewById(rootView, id);
            if (viewContactUs == null) {
                break missingId;
            }

            id = R.id.viewLearnMore;
            ItemWithSelectNextImageView viewLearnMore = ViewBindings.findChildViewById(rootView, id);
            if (viewLearnMore == null) {
                break missingId;
            }

            id = R.id.viewReadMore;
            ItemWithSelectNextImageView viewReadMore = ViewBindings.findChildViewById(rootView, id);
            if (viewReadMore == null) {
                break missingId;
            }

            id = R.id.viewVisit;
            ItemWithSelectNextImageView viewVisit = ViewBindings.findChildViewById(rootView, id);
            if (viewVisit == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout. Any other root type throws
            // ClassCastException here, but only after every lookup has passed.
            return new DravaVikCtaBinding((LinearLayout) rootView, binding_includeToolbar, vNone,
                    viewBookNow, viewContactUs, viewLearnMore, viewReadMore, viewVisit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
