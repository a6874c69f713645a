/*
 * Binds the investment institution page: a LinearLayout root with a description text and a page
 * title text. inflate builds R.layout.fragment_invest_institution and passes the root to bind.
 * bind requires both text views and returns an instance only when both are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InvestInstitutionBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvDescription;

    public final TextView tvPageFinancialInstitution;

    private InvestInstitutionBinding(LinearLayout rootView, TextView tvDescription,
            TextView tvPageFinancialInstitution) {
        this.rootView = rootView;
        this.tvDescription = tvDescription;
        this.tvPageFinancialInstitution = tvPageFinancialInstitution;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static InvestInstitutionBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_invest_institution, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static InvestInstitutionBinding bind(View rootView) {
        // id carries the ID being searched, so a failure names that view; if tvDescription is
        // present but tvPageFinancialInstitution is not, the message ends with
        // id/tvPageFinancialInstitution.
        int id;
        missingId: {
            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvPageFinancialInstitution;
            TextView tvPageFinancialInstitution = ViewBindings.findChildViewById(rootView, id);
            if (tvPageFinancialInstitution == null) {
                break missingId;
            }

            // Both field names match their layout IDs, and the constructor takes the views in the
            // same order as the field declarations.
            return new InvestInstitutionBinding((LinearLayout) rootView, tvDescription, tvPageFinancialInstitution);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
