/*
 * Gives typed access to the floating action button, two text views and a menu container of the
 * view_fab_menu layout. bind resolves four children in order, and the private constructor stores
 * them. Two fields carry names different from their ids, so the field-to-id mapping below has to
 * be followed when editing the layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FabMenuBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView tvFabDesc;

    @NonNull
    public final LinearLayout menuLayout;

    private FabMenuBinding(@NonNull ConstraintLayout rootView,
            @NonNull FloatingActionButton fab, @NonNull TextView tvFab, @NonNull TextView tvFabDesc,
            @NonNull LinearLayout vMenu) {
        this.rootView = rootView;
        this.fab = fab;
        // titleText holds the child with id tvFab, not a view with id titleText.
        this.titleText = tvFab;
        this.tvFabDesc = tvFabDesc;
        // menuLayout holds the child with id vMenu.
        this.menuLayout = vMenu;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FabMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflated detached and added to root only when attachToRoot is true; root must then be
        // non-null.
        View view = inflater.inflate(R.layout.view_fab_menu, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FabMenuBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first missing child view.
        int id;
        // For example, a layout that lacks vMenu passes the first three lookups, and the exception
        // then names vMenu.
        missingId: {
            id = R.id.fab;
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.tvFab;
            TextView tvFab = ViewBindings.findChildViewById(rootView, id);
            if (tvFab == null) {
                break missingId;
            }

            id = R.id.tvFabDesc;
            TextView tvFabDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvFabDesc == null) {
                break missingId;
            }

            id = R.id.vMenu;
            LinearLayout vMenu = ViewBindings.findChildViewById(rootView, id);
            if (vMenu == null) {
                break missingId;
            }

            // Runs only after all four lookups succeed; a root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new FabMenuBinding((ConstraintLayout) rootView, fab, tvFab, tvFabDesc, vMenu);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
