/*
 * Binds the fragment_create_page_display_name layout, a ConstraintLayout root with a next button,
 * two FormTextField inputs and the LinearLayout that holds the button. bind resolves the four
 * children in the fixed order btnNext, edtAbout, edtDisplayName, vNextButtonLayout and throws a
 * NullPointerException naming the first one absent. inflate builds the layout without attaching
 * it, optionally adds it to the parent, then calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.form.view.FormTextField;

public final class FragmentCreatePageDisplayNameBinding implements androidx.viewbinding.ViewBinding {

    private final ConstraintLayout rootView;

    public final MaterialButton buttonNext;

    /**
     * Field names differ from the layout ids: aboutInput is R.id.edtAbout and displayNameInput is
     * R.id.edtDisplayName.
     */
    public final FormTextField aboutInput;

    public final FormTextField displayNameInput;

    public final LinearLayout nextButtonLayout;

    private FragmentCreatePageDisplayNameBinding(ConstraintLayout constraintLayout, MaterialButton materialButton, FormTextField formTextField, FormTextField formTextField2, LinearLayout linearLayout) {
        this.rootView = constraintLayout;
        this.buttonNext = materialButton;
        this.aboutInput = formTextField;
        this.displayNameInput = formTextField2;
        this.nextButtonLayout = linearLayout;
    }

    public static FragmentCreatePageDisplayNameBinding bind(View view) {
        // Each assignment to i happens before its lookup. E.g. if btnNext and edtAbout are found
        // but edtDisplayName is not, the message names edtDisplayName and vNextButtonLayout is
        // never looked up.
        int i = R.id.btnNext;
        MaterialButton materialButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btnNext);
        if (materialButton != null) {
            i = R.id.edtAbout;
            FormTextField formTextField = (FormTextField) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.edtAbout);
            if (formTextField != null) {
                i = R.id.edtDisplayName;
                FormTextField formTextField2 = (FormTextField) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.edtDisplayName);
                if (formTextField2 != null) {
                    i = R.id.vNextButtonLayout;
                    LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.vNextButtonLayout);
                    if (linearLayout != null) {
                        return new FragmentCreatePageDisplayNameBinding((ConstraintLayout) view, materialButton, formTextField, formTextField2, linearLayout);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentCreatePageDisplayNameBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so inflate returns the layout root itself, which bind requires;
        // with z true the caller must supply a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.fragment_create_page_display_name, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
