/*
 * Binds the subscription item layout view_qualify_extend_subscription_item: two action buttons, a
 * profile photo and twelve text views on a ConstraintLayout root. bind resolves the fifteen child
 * views in a fixed sequence and stops at the first absent one. The root is exposed twice, as
 * getRoot() and as container, and both are the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.page.ProfilePhoto;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MeldeTraSubscriptionItemBinding implements ViewBinding {
    private final ConstraintLayout root;

    /**
     * Both buttons are required, and bind throws if either ID is absent from the layout.
     */
    public final MaterialButton btnChangePlan;

    public final MaterialButton btnRenew;

    /**
     * ProfilePhoto is an app view class. It is found by the profilePhoto ID and held with its own
     * type, so no cast is needed at use sites.
     */
    public final ProfilePhoto profilePhoto;

    public final TextView tvAlias;

    public final TextView tvAutoRenew;

    public final TextView tvDisplayName;

    public final TextView tvExpired;

    /**
     * tvExpired and tvExpires are separate views with separate IDs, and each must be present.
     */
    public final TextView tvExpires;

    public final TextView tvNewPlan;

    public final TextView tvMeldeTraPrice;

    public final TextView tvMeldeTraTime;

    public final TextView tvMeldeTraTimeDescription;

    public final TextView tvRenewalFailed;

    public final TextView tvRenewing;

    public final TextView tvSeeAllPlans;

    /**
     * Same object as root: bind passes the cast rootView for both, so changes made through
     * container show up in getRoot().
     */
    public final ConstraintLayout container;

    /**
     * Many parameters share the TextView type, so swapping two of them in the call in bind would
     * compile yet bind the wrong views. Keep the order aligned with the field assignments.
     */
    private MeldeTraSubscriptionItemBinding(ConstraintLayout rootView,
            MaterialButton btnChangePlan, MaterialButton btnRenew,
            ProfilePhoto profilePhoto, TextView tvAlias,
            TextView tvAutoRenew, TextView tvDisplayName,
            TextView tvExpired, TextView tvExpires, TextView tvNewPlan,
            TextView tvMeldeTraPrice, TextView tvMeldeTraTime,
            TextView tvMeldeTraTimeDescription, TextView tvRenewalFailed,
            TextView tvRenewing, TextView tvSeeAllPlans,
            ConstraintLayout container) {
        this.root = rootView;
        this.btnChangePlan = btnChangePlan;
        this.btnRenew = btnRenew;
        this.profilePhoto = profilePhoto;
        this.tvAlias = tvAlias;
        this.tvAutoRenew = tvAutoRenew;
        this.tvDisplayName = tvDisplayName;
        this.tvExpired = tvExpired;
        this.tvExpires = tvExpires;
        this.tvNewPlan = tvNewPlan;
        this.tvMeldeTraPrice = tvMeldeTraPrice;
        this.tvMeldeTraTime = tvMeldeTraTime;
        this.tvMeldeTraTimeDescription = tvMeldeTraTimeDescription;
        this.tvRenewalFailed = tvRenewalFailed;
        this.tvRenewing = tvRenewing;
        this.tvSeeAllPlans = tvSeeAllPlans;
        this.container = container;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static MeldeTraSubscriptionItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the item root comes back for bind. When
        // attachToParent is true, that root is then added to parent, which must be non-null.
        View root = inflater.inflate(R.layout.view_qualify_extend_subscription_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Performs no inflation; it only reads views out of rootView. It therefore works for a view
     * inflated elsewhere, as long as that view matches this layout.
     */
    public static MeldeTraSubscriptionItemBinding bind(View rootView) {
        // "id" tracks the view being looked up so the error can name a missing one.
        int id;
        // Each lookup sets id first, then breaks out on null. The break skips every later lookup,
        // so a layout missing both tvAlias and tvRenewing reports only tvAlias.
        missingId: {
            id = R.id.btnChangePlan;
            MaterialButton btnChangePlan = ViewBindings.findChildViewById(rootView, id);
            if (btnChangePlan == null) {
                break missingId;
            }

            id = R.id.btnRenew;
            MaterialButton btnRenew = ViewBindings.findChildViewById(rootView, id);
            if (btnRenew == null) {
                break missingId;
            }

            id = R.id.profilePhoto;
            ProfilePhoto profilePhoto = ViewBindings.findChildViewById(rootView, id);
            if (profilePhoto == null) {
                break missingId;
            }

            id = R.id.tvAlias;
            TextView tvAlias = ViewBindings.findChildViewById(rootView, id);
            if (tvAlias == null) {
                break missingId;
            }

            id = R.id.tvAutoRenew;
            TextView tvAutoRenew = ViewBindings.findChildViewById(rootView, id);
            if (tvAutoRenew == null) {
                break missingId;
            }

            id = R.id.tvDisplayName;
            TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
            if (tvDisplayName == null) {
                break missingId;
            }

            id = R.id.tvExpired;
            TextView tvExpired = ViewBindings.findChildViewById(rootView, id);
            if (tvExpired == null) {
                break missingId;
            }

            id = R.id.tvExpires;
            TextView tvExpires = ViewBindings.findChildViewById(rootView, id);
            if (tvExpires == null) {
                break missingId;
            }

            id = R.id.tvNewPlan;
            TextView tvNewPlan = ViewBindings.findChildViewById(rootView, id);
            if (tvNewPlan == null) {
                break missingId;
            }

            id = R.id.tvMeldeTraPrice;
            TextView tvMeldeTraPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvMeldeTraPrice == null) {
                break missingId;
            }

            id = R.id.tvMeldeTraTime;
            TextView tvMeldeTraTime = ViewBindings.findChildViewById(rootView, id);
            if (tvMeldeTraTime == null) {
                break missingId;
            }

            id = R.id.tvMeldeTraTimeDescription;
            TextView tvMeldeTraTimeDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvMeldeTraTimeDescription == null) {
                break missingId;
            }

            id = R.id.tvRenewalFailed;
            TextView tvRenewalFailed = ViewBindings.findChildViewById(rootView, id);
            if (tvRenewalFailed == null) {
                break missingId;
            }

            id = R.id.tvRenewing;
            TextView tvRenewing = ViewBindings.findChildViewById(rootView, id);
            if (tvRenewing == null) {
                break missingId;
            }

            id = R.id.tvSeeAllPlans;
            TextView tvSeeAllPlans = ViewBindings.findChildViewById(rootView, id);
            if (tvSeeAllPlans == null) {
                break missingId;
            }

            // The cast happens only after all fifteen lookups pass. A root that is not a
            // ConstraintLayout throws ClassCastException here.
            ConstraintLayout container = (ConstraintLayout) rootView;

            // rootView is cast again for root, so root and container refer to the same view.
            return new MeldeTraSubscriptionItemBinding((ConstraintLayout) rootView, btnChangePlan,
                    btnRenew, profilePhoto, tvAlias, tvAutoRenew, tvDisplayName, tvExpired,
                    tvExpires, tvNewPlan, tvMeldeTraPrice, tvMeldeTraTime,
                    tvMeldeTraTimeDescription, tvRenewalFailed, tvRenewing, tvSeeAllPlans,
                    container);
        }
        // The thrown message is the fixed prefix plus the entry name; for example, it ends in
        // id/tvSeeAllPlans when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
