/*
 * Holds typed references to the views of the view_inbox_chat layout, so callers reach each element
 * without repeated lookups. A caller either inflates the layout through inflate, which passes the
 * new view on to bind, or hands an already inflated view straight to bind. bind resolves every
 * required child by id and stops at the first one it cannot find. In that case it throws;
 * otherwise it builds a binding whose final fields never change afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branotix.libcommonui.ui.BditRoundedCornerView;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.officialAccount.OfficialAccountShortView;
import com.meltatra.longtunman.common.verified.VerifiedView;
import com.meltatra.longtunman.view.page.ProfilePhoto;

/**
 * Each public field refers to a descendant of rootView except vInboxLayout, which bind fills with
 * the root itself, so vInboxLayout and getRoot() return the same object.
 */
public final class InboxChatBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final OfficialAccountShortView ivFinancialInstitution;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDisplayName;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final View vAlpha;

    @NonNull
    public final ConstraintLayout vInboxLayout;

    @NonNull
    public final ProfilePhoto vProfilePhoto;

    @NonNull
    public final BditRoundedCornerView vUnreadIcon;

    @NonNull
    public final VerifiedView vVerified;

    private InboxChatBinding(@NonNull ConstraintLayout rootView,
            @NonNull OfficialAccountShortView ivFinancialInstitution, @NonNull TextView tvDate,
            @NonNull TextView tvDisplayName, @NonNull TextView tvMessage, @NonNull View vAlpha,
            @NonNull ConstraintLayout vChatContainer, @NonNull ProfilePhoto vProfilePhoto,
            @NonNull BditRoundedCornerView vUnreadIcon, @NonNull VerifiedView vVerified) {
        this.rootView = rootView;
        this.ivFinancialInstitution = ivFinancialInstitution;
        this.tvDate = tvDate;
        this.tvDisplayName = tvDisplayName;
        this.tvMessage = tvMessage;
        this.vAlpha = vAlpha;
        this.vInboxLayout = vChatContainer;
        this.vProfilePhoto = vProfilePhoto;
        this.vUnreadIcon = vUnreadIcon;
        this.vVerified = vVerified;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InboxChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater build layout params from
        // the parent while leaving the view detached; with a null parent the root's layout
        // attributes are dropped.
        View root = inflater.inflate(R.layout.view_inbox_chat, parent, false);
        // Attaching is done by hand after inflation and requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InboxChatBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before its lookup, so breaking out of this block leaves id
        // naming the first view not found, and later views are never checked. A view found under
        // the id but of another type fails at the assignment with ClassCastException.
        missingId: {
            id = R.id.ivFinancialInstitution;
            OfficialAccountShortView ivFinancialInstitution = ViewBindings.findChildViewById(rootView, id);
            if (ivFinancialInstitution == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvDisplayName;
            TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
            if (tvDisplayName == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.vAlpha;
            View vAlpha = ViewBindings.findChildViewById(rootView, id);
            if (vAlpha == null) {
                break missingId;
            }

            // The container is the root, taken by cast instead of looked up, because
            // findChildViewById searches only below the root. A root that is not a
            // ConstraintLayout fails here with ClassCastException rather than with the
            // missing-view error.
            ConstraintLayout vChatContainer = (ConstraintLayout) rootView;

            id = R.id.vProfilePhoto;
            ProfilePhoto vProfilePhoto = ViewBindings.findChildViewById(rootView, id);
            if (vProfilePhoto == null) {
                break missingId;
            }

            id = R.id.vUnreadIcon;
            BditRoundedCornerView vUnreadIcon = ViewBindings.findChildViewById(rootView, id);
            if (vUnreadIcon == null) {
                break missingId;
            }

            id = R.id.vVerified;
            VerifiedView vVerified = ViewBindings.findChildViewById(rootView, id);
            if (vVerified == null) {
                break missingId;
            }

            return new InboxChatBinding((ConstraintLayout) rootView, ivFinancialInstitution, tvDate,
                    tvDisplayName, tvMessage, vAlpha, vChatContainer, vProfilePhoto, vUnreadIcon,
                    vVerified);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so if tvDate were
        // absent the message would end in id/tvDate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
