/*
 * Binds the registration name step: a header, a name form field, description and topic texts, a
 * footer with a next button, and an included progress bar, all under a RelativeLayout root.
 * inflate builds R.layout.fragment_register_name and calls bind. bind resolves seven required
 * views in a fixed order and builds the included progress bar's own binding along the way. Any
 * absent view stops the chain with an exception naming that view, so no partly filled instance is
 * ever returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.form.view.SimpleFormTextField;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RegisterNameBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final MaterialButton btnNext;

    public final TextView description;

    public final SimpleFormTextField edtName;

    public final ConstraintLayout footer;

    public final LinearLayout header;

    /**
     * Nested binding built by ProgressBarBinding.bind from the include root; that class resolves
     * its children, not this one.
     */
    public final ProgressBarBinding progressBar;

    public final TextView topic;

    /**
     * Parameter order differs from field declaration order, and bind's final call passes arguments
     * by position, with txtDes going to description and txtTopic to topic; because both are
     * TextViews, a reorder on either side still compiles but silently swaps them.
     */
    private RegisterNameBinding(RelativeLayout rootView, MaterialButton btnNext, SimpleFormTextField edtName,
            ProgressBarBinding progressBar, TextView description, TextView topic, ConstraintLayout footer,
            LinearLayout header) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.edtName = edtName;
        this.progressBar = progressBar;
        this.description = description;
        this.topic = topic;
        this.footer = footer;
        this.header = header;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static RegisterNameBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_register_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RegisterNameBinding bind(View rootView) {
        // Lookup order is btnNext, edtName, includeProgressBar, txtDes, txtTopic, vFooter,
        // vHeader, and id holds whichever is in progress; with the first five present and vFooter
        // absent, the message ends with id/vFooter.
        int id;
        missingId: {
            id = R.id.btnNext;
            MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.edtName;
            SimpleFormTextField edtName = ViewBindings.findChildViewById(rootView, id);
            if (edtName == null) {
                break missingId;
            }

            id = R.id.includeProgressBar;
            View includeProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (includeProgressBar == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so any exception ProgressBarBinding.bind throws
            // leaves this method before txtDes, txtTopic, vFooter or vHeader are searched.
            ProgressBarBinding progressBar = ProgressBarBinding.bind(includeProgressBar);

            id = R.id.txtDes;
            TextView txtDes = ViewBindings.findChildViewById(rootView, id);
            if (txtDes == null) {
                break missingId;
            }

            id = R.id.txtTopic;
            TextView txtTopic = ViewBindings.findChildViewById(rootView, id);
            if (txtTopic == null) {
                break missingId;
            }

            id = R.id.vFooter;
            ConstraintLayout vFooter = ViewBindings.findChildViewById(rootView, id);
            if (vFooter == null) {
                break missingId;
            }

            id = R.id.vHeader;
            LinearLayout vHeader = ViewBindings.findChildViewById(rootView, id);
            if (vHeader == null) {
                break missingId;
            }

            // The RelativeLayout cast comes last, so the root type is checked only once every
            // child has been found.
            return new RegisterNameBinding((RelativeLayout) rootView, btnNext, edtName, progressBar, txtDes, txtTopic,
                    vFooter, vHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
