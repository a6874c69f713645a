/*
 * Wraps the page-creation layout's two form fields and confirm button in one holder. inflate
 * builds the tree, using the parent only for layout params, adds it to the parent on request, then
 * calls bind. bind checks the three children in a fixed order through nested ifs. It either
 * returns the holder or throws a NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.form.view.FormTextField;

/**
 * Views of fragment_create_page_transfer, the page-creation step that TransferPageFragment shows:
 * the display name and about fields and the confirm button.
 */
public final class FragmentCreatePageTransferBinding implements androidx.viewbinding.ViewBinding {

    private final LinearLayout rootView;

    public final FormTextField displayNameField;

    public final FormTextField aboutField;

    public final MaterialButton btnConfirmTransfer;

    private FragmentCreatePageTransferBinding(LinearLayout rootView, FormTextField displayNameField, FormTextField aboutField, MaterialButton btnConfirmTransfer) {
        this.rootView = rootView;
        this.displayNameField = displayNameField;
        this.aboutField = aboutField;
        this.btnConfirmTransfer = btnConfirmTransfer;
    }

    /**
     * Each lookup searches the whole subtree below view, but not view itself, so the children may
     * sit at any depth.
     */
    public static FragmentCreatePageTransferBinding bind(View view) {
        int id = R.id.displayNameField;
        FormTextField displayNameField = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (displayNameField != null) {
            id = R.id.aboutField;
            FormTextField aboutField = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (aboutField != null) {
                id = R.id.btnConfirmTransfer;
                MaterialButton btnConfirmTransfer = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (btnConfirmTransfer != null) {
                    return new FragmentCreatePageTransferBinding((LinearLayout) view, displayNameField, aboutField, btnConfirmTransfer);
                }
            }
        }
        // Reached when any check fails, with id still holding the id last assigned. For example,
        // with both fields present and no button, the message names btnConfirmTransfer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentCreatePageTransferBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_create_page_transfer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
