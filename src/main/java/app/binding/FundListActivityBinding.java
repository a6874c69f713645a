/*
 * Binds the activity_fund_list layout, exposing a credit-card create button, an add-card layout, a
 * fragment container and the included toolbar. inflate builds the tree from
 * R.layout.activity_fund_list and always goes through bind, which looks the four ids up one after
 * another, nesting each check so a later view is searched only after the earlier ones were found.
 * The toolbar include's root is turned into a ToolbarBinding before the binding is built. The ids
 * mix naming styles, so each field is tied to the exact id used in bind rather than to its own
 * name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;

/**
 * A view binding class for the layout defined in activity_fund_list.xml
 */
public final class FundListActivityBinding implements ViewBinding {

    /**
     * RelativeLayout root returned by getRoot; bind casts the passed view to this type, so another
     * root type fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialButton btnCreditCardCreate;

    /**
     * Found under the id fragment_container, although the field name is camel case.
     */
    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final LinearLayout layoutAddCreditCard;

    @NonNull
    public final ToolbarBinding toolbar;

    private FundListActivityBinding(
            @NonNull RelativeLayout rootView,
            @NonNull MaterialButton btnCreditCardCreate,
            @NonNull FrameLayout fragmentContainer,
            @NonNull LinearLayout layoutAddCreditCard,
            @NonNull ToolbarBinding toolbar
    ) {
        this.rootView = rootView;
        this.btnCreditCardCreate = btnCreditCardCreate;
        this.fragmentContainer = fragmentContainer;
        this.layoutAddCreditCard = layoutAddCreditCard;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FundListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FundListActivityBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.activity_fund_list, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly
        // after inflating with attachToRoot false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FundListActivityBinding bind(@NonNull View rootView) {
        // Holds the id of the view being searched; if layout_add_credit_card were absent, the
        // nested checks stop there with id equal to R.id.layout_add_credit_card, layoutToolbar is
        // never searched, and that resource name goes into the exception message.
        int id;
        missingId:
        {
            id = R.id.btnCreditCardCreate;
            MaterialButton btnCreditCardCreate = ViewBindings.findChildViewById(rootView, id);
            if (btnCreditCardCreate != null) {
                id = R.id.fragment_container;
                FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
                if (fragmentContainer != null) {
                    id = R.id.layout_add_credit_card;
                    LinearLayout layoutAddCreditCard = ViewBindings.findChildViewById(rootView, id);
                    if (layoutAddCreditCard != null) {
                        id = R.id.layoutToolbar;
                        View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
                        if (layoutToolbar != null) {
                            ToolbarBinding toolbar = ToolbarBinding.bind(layoutToolbar);
                            return new FundListActivityBinding(
                                    (RelativeLayout) rootView,
                                    btnCreditCardCreate,
                                    fragmentContainer,
                                    layoutAddCreditCard,
                                    toolbar
                            );
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
