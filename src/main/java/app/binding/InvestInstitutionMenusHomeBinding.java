/*
 * Wraps the invest institution home menu item layout in a holder for three required children plus
 * the root, which is also exposed as vRoot. inflate builds the tree and delegates to bind. bind
 * throws NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.branotix.libcommonui.ui.BditRoundedCornerView;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InvestInstitutionMenusHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BditRoundedCornerView homeView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    /**
     * vRoot is the root ConstraintLayout itself, the same object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout vRoot;

    private InvestInstitutionMenusHomeBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull BditRoundedCornerView homeView, @NonNull ImageView icon,
                                              @NonNull TextView title, @NonNull ConstraintLayout layout) {
        this.rootView = rootView;
        this.homeView = homeView;
        this.icon = icon;
        this.title = title;
        this.vRoot = layout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InvestInstitutionMenusHomeBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params without attaching. With attachToParent true, parent
        // must be non-null or addView throws.
        View root = inflater.inflate(R.layout.view_invest_institution_menus_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InvestInstitutionMenusHomeBinding bind(@NonNull View rootView) {
        int id;
        // Each step records its id first, so after a break id names the first missing view. If
        // homeView is absent, ivIcon and tvTitle are not checked.
        missingId: {
            id = R.id.homeView;
            // A view with id homeView that is not a BditRoundedCornerView throws
            // ClassCastException at this assignment rather than breaking out.
            BditRoundedCornerView homeView = ViewBindings.findChildViewById(rootView, id);
            if (homeView == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast after all three lookups. A root of another type throws
            // ClassCastException here.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            return new InvestInstitutionMenusHomeBinding((ConstraintLayout) rootView, homeView, icon,
                    title, layout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
