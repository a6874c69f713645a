/*
 * Gives typed access to the about-page layout: a form text field plus two included layouts, the
 * progress bar and the toolbar, each wrapped in its own binding. Inflation always goes through
 * bind, which throws and names the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.form.view.FormTextField;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PageAboutBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final FormTextField aboutField;

    /**
     * Wrapper for the included progress-bar layout; its child views are reached through this
     * binding.
     */
    public final ProgressBarBinding progressBar;

    public final ToolbarBinding toolbar;

    private PageAboutBinding(RelativeLayout rootView,
            FormTextField aboutField, ProgressBarBinding progressBar,
            ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.aboutField = aboutField;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static PageAboutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PageAboutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params, but attachment is left to addView below, so bind gets
        // this layout's root and not the parent; addView needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_page_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PageAboutBinding bind(View rootView) {
        int id;
        // Lookups run edtAbout, includeProgressBar, includeToolbar; the first null breaks out here
        // with id still holding that lookup's id for the message.
        missingId: {
            id = R.id.edtAbout;
            FormTextField aboutField = (FormTextField) ViewBindings.findChildViewById(rootView, id);
            if (aboutField == null) {
                break missingId;
            }

            id = R.id.includeProgressBar;
            View progressBar_ = ViewBindings.findChildViewById(rootView, id);
            if (progressBar_ == null) {
                break missingId;
            }
            ProgressBarBinding progressBar = ProgressBarBinding.bind(progressBar_);

            id = R.id.includeToolbar;
            View toolbar_ = ViewBindings.findChildViewById(rootView, id);
            if (toolbar_ == null) {
                break missingId;
            }
            ToolbarBinding toolbar = ToolbarBinding.bind(toolbar_);

            // The root is cast to RelativeLayout, so a layout with another root type fails here
            // with ClassCastException.
            return new PageAboutBinding((RelativeLayout) rootView, aboutField, progressBar, toolbar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
