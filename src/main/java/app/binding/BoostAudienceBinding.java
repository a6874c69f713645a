/*
 * Binds the boost audience section: a title, a description, three RowView rows and a
 * custom-audience button inside a LinearLayout root. inflate creates R.layout.view_boost_audience
 * and delegates to bind, which looks up six children in a fixed order and constructs the binding
 * only when all are present. Several field names differ from their layout IDs, for example
 * description comes from tvDesc and boostAgeRow from vBoostAge, so searching the layout by field
 * name will not find them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.base.view.RowView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BoostAudienceBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialButton btnCustomAudience;

    public final TextView description;

    public final RowView boostAgeRow;

    public final RowView genderRow;

    public final RowView interestRow;

    public final TextView title;

    /**
     * Parameter order differs from field declaration order, and bind passes arguments by position,
     * so reordering either list must be mirrored in the call at the end of bind.
     */
    private BoostAudienceBinding(LinearLayout rootView, MaterialButton customAudienceButton, TextView description,
            TextView title, RowView boostAgeRow, RowView genderRow, RowView interestRow) {
        this.rootView = rootView;
        this.btnCustomAudience = customAudienceButton;
        this.description = description;
        this.title = title;
        this.boostAgeRow = boostAgeRow;
        this.genderRow = genderRow;
        this.interestRow = interestRow;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BoostAudienceBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_boost_audience, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BoostAudienceBinding bind(View rootView) {
        // id is reassigned before every lookup so the failure branch can name the absent view;
        // with the button, tvDesc and tvTitle present but vBoostAge absent, the text ends in
        // id/vBoostAge and the later rows are never searched.
        int id;
        missingId: {
            id = R.id.btnCustomAudience;
            MaterialButton btnCustomAudience = ViewBindings.findChildViewById(rootView, id);
            if (btnCustomAudience == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vBoostAge;
            // The lookup is generic, so the result is assigned without an explicit cast; a view of
            // another type under this ID fails with ClassCastException at this assignment instead
            // of the missing-view exception.
            RowView vBoostAge = ViewBindings.findChildViewById(rootView, id);
            if (vBoostAge == null) {
                break missingId;
            }

            id = R.id.vGender;
            RowView vGender = ViewBindings.findChildViewById(rootView, id);
            if (vGender == null) {
                break missingId;
            }

            id = R.id.vInterest;
            RowView vInterest = ViewBindings.findChildViewById(rootView, id);
            if (vInterest == null) {
                break missingId;
            }

            return new BoostAudienceBinding((LinearLayout) rootView, btnCustomAudience, tvDesc, tvTitle, vBoostAge,
                    vGender, vInterest);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
