/*
 * Binds view_payment_detail_additional_info, a LinearLayout root holding one text view found by
 * R.id.tvAdditionalInfo. inflate builds the tree and delegates to bind, which throws a
 * NullPointerException naming that id if the view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;

/**
 * A view binding class for the layout defined in view_payment_detail_additional_info.xml
 */
public final class PaymentDetailAdditionalInfoBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Stored from the tvAdditionalInfo lookup under a different field name.
     */
    @NonNull
    public final TextView additionalInfoText;

    private PaymentDetailAdditionalInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAdditionalInfo) {
        this.rootView = rootView;
        this.additionalInfoText = tvAdditionalInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentDetailAdditionalInfoBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // Passing parent with false gives the root layout params from it without attaching; a true
        // attachToParent then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.view_payment_detail_additional_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentDetailAdditionalInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.tvAdditionalInfo;
            TextView tvAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvAdditionalInfo != null) {
                // Casting to LinearLayout means bind works only on a tree whose top view is a
                // LinearLayout.
                return new PaymentDetailAdditionalInfoBinding((LinearLayout) rootView, tvAdditionalInfo);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
