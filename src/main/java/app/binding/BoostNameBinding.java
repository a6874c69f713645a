/*
 * Binds the boost name form, whose LinearLayout root holds one SimpleFormTextField. With a single
 * required child, bind checks edtBoostName directly instead of using the labeled block and id
 * variable.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.form.view.SimpleFormTextField;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BoostNameBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final SimpleFormTextField nameField;

    private BoostNameBinding(LinearLayout rootView, SimpleFormTextField nameField) {
        this.rootView = rootView;
        this.nameField = nameField;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BoostNameBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_boost_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BoostNameBinding bind(View rootView) {
        // If the field is absent, getResourceName turns its ID into a package:id/edtBoostName
        // string for the exception message.
        SimpleFormTextField edtBoostName = ViewBindings.findChildViewById(rootView, R.id.edtBoostName);
        if (edtBoostName == null) {
            String missingId = rootView.getResources().getResourceName(R.id.edtBoostName);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast runs after the child check, so a root that is not a LinearLayout but still
        // contains edtBoostName fails with ClassCastException.
        return new BoostNameBinding((LinearLayout) rootView, edtBoostName);
    }
}
