/*
 * Binds view_snackbar, an action button and text inside a LinearLayout, all under a RelativeLayout
 * root. inflate creates the tree from R.layout.view_snackbar and passes it to bind, which looks up
 * btnAction, tvText and vSnackBarLayout in turn. Because the checks are nested, a later view is
 * searched only after the earlier ones were found, and the first absent one is named in the thrown
 * NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;

/**
 * A view binding class for the layout defined in view_snackbar.xml
 */
public final class SnackbarBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialButton btnAction;

    @NonNull
    public final TextView tvText;

    /**
     * Inner layout, separate from the RelativeLayout root returned by getRoot.
     */
    @NonNull
    public final LinearLayout vSnackBarLayout;

    private SnackbarBinding(
            @NonNull RelativeLayout rootView,
            @NonNull MaterialButton btnAction,
            @NonNull TextView tvText,
            @NonNull LinearLayout vSnackBarLayout
    ) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.tvText = tvText;
        this.vSnackBarLayout = vSnackBarLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SnackbarBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.view_snackbar, parent, false);
        // parent must be non-null when attachToParent is true, since it receives addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SnackbarBinding bind(@NonNull View rootView) {
        // If btnAction is absent, id stays R.id.btnAction and neither tvText nor vSnackBarLayout
        // is searched.
        int id;
        missingId:
        {
            id = R.id.btnAction;
            MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction != null) {
                id = R.id.tvText;
                TextView tvText = ViewBindings.findChildViewById(rootView, id);
                if (tvText != null) {
                    id = R.id.vSnackBarLayout;
                    LinearLayout vSnackBarLayout = ViewBindings.findChildViewById(rootView, id);
                    if (vSnackBarLayout != null) {
                        return new SnackbarBinding((RelativeLayout) rootView, btnAction, tvText, vSnackBarLayout);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
