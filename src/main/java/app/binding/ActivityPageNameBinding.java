/*
 * Inflates the activity_page_name layout, or wraps one already inflated, and holds its name field,
 * included toolbar and two text views as final fields. Both inflate overloads end in bind. bind
 * looks up each view by ID in a fixed order and fails on the first one that is absent, before it
 * builds the holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.form.view.FormTextField;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPageNameBinding implements ViewBinding {
    private final RelativeLayout root;

    public final FormTextField nameField;

    public final ToolbarBinding toolbar;

    public final TextView userNameRemark;

    public final TextView userNameWeb;

    private ActivityPageNameBinding(RelativeLayout rootView,
            FormTextField nameField, ToolbarBinding toolbar,
            TextView userNameRemark, TextView userNameWeb) {
        this.root = rootView;
        this.nameField = nameField;
        this.toolbar = toolbar;
        this.userNameRemark = userNameRemark;
        this.userNameWeb = userNameWeb;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static ActivityPageNameBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build layout params from, so the root's
        // layout_ attributes are dropped until the view is added to a container.
        return inflate(inflater, null, false);
    }

    public static ActivityPageNameBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // and bind needs that root. Attaching by hand afterwards keeps this. parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_page_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPageNameBinding bind(View rootView) {
        // "id" tracks the view being looked up so the error can name a missing one.
        int id;
        // A failed lookup breaks to the throw below with id still naming the missing view. Only
        // the first absent view in this order is reported.
        missingId: {
            id = R.id.edtName;
            FormTextField nameField = ViewBindings.findChildViewById(rootView, id);
            if (nameField == null) {
                break missingId;
            }

            id = R.id.includeToolbar;
            View includeToolbar = ViewBindings.findChildViewById(rootView, id);
            if (includeToolbar == null) {
                break missingId;
            }
            ToolbarBinding toolbar = ToolbarBinding.bind(includeToolbar);

            id = R.id.tvUserNameRemark;
            TextView userNameRemark = ViewBindings.findChildViewById(rootView, id);
            if (userNameRemark == null) {
                break missingId;
            }

            id = R.id.tvUserNameWeb;
            TextView userNameWeb = ViewBindings.findChildViewById(rootView, id);
            if (userNameWeb == null) {
                break missingId;
            }

            // The root cast runs only after all four lookups succeed. A root that is not a
            // RelativeLayout raises ClassCastException.
            return new ActivityPageNameBinding((RelativeLayout) rootView, nameField, toolbar,
                    userNameRemark, userNameWeb);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
