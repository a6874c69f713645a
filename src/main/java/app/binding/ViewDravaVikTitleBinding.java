/*
 * Binds the view_article_composer_title layout: a LinearLayout root with a PrintableEditText title
 * field and a TextView for the length error. inflateWithParent inflates the layout and calls bind.
 * bind looks up the title field first, then the error text, and throws a NullPointerException
 * naming whichever is missing first.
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
import com.meltatra.longtunman.view.PrintableEditText;

public final class ViewDravaVikTitleBinding implements ViewBinding {
    private final LinearLayout rootView;

    @NonNull
    public final PrintableEditText edtTitle;

    @NonNull
    public final TextView tvTextExceedError;

    private ViewDravaVikTitleBinding(@NonNull LinearLayout rootView, @NonNull PrintableEditText edtTitle, @NonNull TextView tvTextExceedError) {
        this.rootView = rootView;
        this.edtTitle = edtTitle;
        this.tvTextExceedError = tvTextExceedError;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * id moves from edtTitle to tvTextExceedError as each lookup runs. If edtTitle is absent, the
     * message names it even when the error text is also missing. Both casts throw
     * ClassCastException if the views under these IDs have other classes.
     */
    @NonNull
    public static ViewDravaVikTitleBinding bind(@NonNull View rootView) {
        int id = R.id.edtTitle;
        PrintableEditText edtTitle = (PrintableEditText) ViewBindings.findChildViewById(rootView, id);
        if (edtTitle != null) {
            id = R.id.tvTextExceedError;
            TextView tvTextExceedError = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTextExceedError != null) {
                return new ViewDravaVikTitleBinding((LinearLayout) rootView, edtTitle, tvTextExceedError);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ViewDravaVikTitleBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated without attaching, then added to parent by hand when attachToParent
        // is true. That branch needs a non-null parent.
        View root = inflater.inflate(R.layout.view_article_composer_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
