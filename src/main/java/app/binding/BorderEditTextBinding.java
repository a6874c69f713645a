/*
 * Binds the view_border_edit_text layout, whose ConstraintLayout root holds an amount input and
 * two text views, to typed fields. inflate creates the tree without attaching it, adds it to root
 * only if asked, then delegates to bind. bind looks up the three children in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.PrintableEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BorderEditTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PrintableEditText edtAmount;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvCurrency;

    private BorderEditTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull PrintableEditText edtAmount, @NonNull TextView tvAmount,
            @NonNull TextView tvCurrency) {
        this.rootView = rootView;
        this.edtAmount = edtAmount;
        this.tvAmount = tvAmount;
        this.tvCurrency = tvCurrency;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BorderEditTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is not forwarded to the inflater; the view is attached by hand below, and
        // root must be non-null when attachToRoot is true.
        View view = inflater.inflate(R.layout.view_border_edit_text, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static BorderEditTextBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first missing child view.
        int id;
        // The lookup order decides which id is reported when several are missing: if both
        // edt_amount and tv_currency are absent, only edt_amount is named.
        missingId: {
            id = R.id.edt_amount;
            PrintableEditText edtAmount = ViewBindings.findChildViewById(rootView, id);
            if (edtAmount == null) {
                break missingId;
            }

            id = R.id.tv_amount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_currency;
            TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrency == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type fails
            // with ClassCastException.
            return new BorderEditTextBinding((ConstraintLayout) rootView, edtAmount, tvAmount,
                    tvCurrency);
        }
        // id still holds the last id tried, which is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
