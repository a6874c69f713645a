/*
 * Binds the view_feed_user_profile_header layout, whose root is a LinearLayout, to 29 typed child
 * fields: buttons, text views, nested LinearLayouts, a ProfilePhoto and a VerifiedView. inflate
 * creates the tree without attaching it, attaches it only on request and then calls bind. bind
 * resolves each child by id in a fixed order, and the first one it cannot find aborts the whole
 * binding with a NullPointerException naming that id. Callers thus get either a binding where
 * every field is set, or no binding at all, never a partial one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branotix.libcommonui.ui.RoundedCornerLinearLayout;
import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.article.view.normal.ExpandableTextView;
import com.meltatra.longtunman.common.verified.VerifiedView;
import com.meltatra.longtunman.view.page.ProfilePhoto;

/**
 * Unlike a binding whose extra field aliases the root, every public field here is a descendant
 * found by lookup, and the root LinearLayout is reachable only through getRoot().
 */
public final class UserProfileHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnEditProfile;

    @NonNull
    public final MaterialButton btnEditProfilePhoto;

    @NonNull
    public final MaterialButton btnFollow;

    /**
     * btnInbox is typed as RoundedCornerLinearLayout rather than MaterialButton, so callers get
     * that layout's API, not a button's.
     */
    @NonNull
    public final RoundedCornerLinearLayout btnInbox;

    @NonNull
    public final MaterialButton btnShare;

    @NonNull
    public final ImageView ivInbox;

    @NonNull
    public final LinearLayout layoutFollower;

    @NonNull
    public final LinearLayout layoutFollowing;

    @NonNull
    public final LinearLayout layoutStat;

    /**
     * tvAbout, tvEducation, tvLocation and tvWork are ExpandableTextView; every other text field
     * is a plain TextView.
     */
    @NonNull
    public final ExpandableTextView tvAbout;

    @NonNull
    public final TextView tvDisplayName;

    @NonNull
    public final ExpandableTextView tvEducation;

    @NonNull
    public final TextView tvFollowerCount;

    @NonNull
    public final TextView tvFollowerLabel;

    @NonNull
    public final TextView tvFollowingCount;

    @NonNull
    public final TextView tvFollowingLabel;

    @NonNull
    public final ExpandableTextView tvLocation;

    @NonNull
    public final TextView tvPostCount;

    @NonNull
    public final TextView tvPostLabel;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final ExpandableTextView tvWork;

    @NonNull
    public final LinearLayout vAboutLayout;

    /**
     * Here vCurrentUserDetailLayout is a child found by id, so it is never the same object as the
     * root.
     */
    @NonNull
    public final LinearLayout vCurrentUserDetailLayout;

    @NonNull
    public final LinearLayout vEducationLayout;

    @NonNull
    public final LinearLayout vFollowAndShareLayout;

    @NonNull
    public final LinearLayout vLocationLayout;

    @NonNull
    public final ProfilePhoto vProfilePhoto;

    @NonNull
    public final VerifiedView vVerified;

    @NonNull
    public final LinearLayout vWorkLayout;

    private UserProfileHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnEditProfile, @NonNull MaterialButton btnEditProfilePhoto,
            @NonNull MaterialButton btnFollow, @NonNull RoundedCornerLinearLayout btnInbox,
            @NonNull MaterialButton btnShare, @NonNull ImageView ivInbox,
            @NonNull LinearLayout layoutFollower, @NonNull LinearLayout layoutFollowing,
            @NonNull LinearLayout layoutStat, @NonNull ExpandableTextView tvAbout,
            @NonNull TextView tvDisplayName, @NonNull ExpandableTextView tvEducation,
            @NonNull TextView tvFollowerCount, @NonNull TextView tvFollowerLabel,
            @NonNull TextView tvFollowingCount, @NonNull TextView tvFollowingLabel,
            @NonNull ExpandableTextView tvLocation, @NonNull TextView tvPostCount,
            @NonNull TextView tvPostLabel, @NonNull TextView tvUserName,
            @NonNull ExpandableTextView tvWork, @NonNull LinearLayout vAboutLayout,
            @NonNull LinearLayout vCurrentUserDetailLayout,
            @NonNull LinearLayout vEducationLayout,
            @NonNull LinearLayout vFollowAndShareLayout,
            @NonNull LinearLayout vLocationLayout, @NonNull ProfilePhoto vProfilePhoto,
            @NonNull VerifiedView vVerified, @NonNull LinearLayout vWorkLayout) {
        this.rootView = rootView;
        this.btnEditProfile = btnEditProfile;
        this.btnEditProfilePhoto = btnEditProfilePhoto;
        this.btnFollow = btnFollow;
        this.btnInbox = btnInbox;
        this.btnShare = btnShare;
        this.ivInbox = ivInbox;
        this.layoutFollower = layoutFollower;
        this.layoutFollowing = layoutFollowing;
        this.layoutStat = layoutStat;
        this.tvAbout = tvAbout;
        this.tvDisplayName = tvDisplayName;
        this.tvEducation = tvEducation;
        this.tvFollowerCount = tvFollowerCount;
        this.tvFollowerLabel = tvFollowerLabel;
        this.tvFollowingCount = tvFollowingCount;
        this.tvFollowingLabel = tvFollowingLabel;
        this.tvLocation = tvLocation;
        this.tvPostCount = tvPostCount;
        this.tvPostLabel = tvPostLabel;
        this.tvUserName = tvUserName;
        this.tvWork = tvWork;
        this.vAboutLayout = vAboutLayout;
        this.vCurrentUserDetailLayout = vCurrentUserDetailLayout;
        this.vEducationLayout = vEducationLayout;
        this.vFollowAndShareLayout = vFollowAndShareLayout;
        this.vLocationLayout = vLocationLayout;
        this.vProfilePhoto = vProfilePhoto;
        this.vVerified = vVerified;
        this.vWorkLayout = vWorkLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so a non-null parent only supplies layout params; with a null
        // parent the root's layout attributes are ignored.
        View root = inflater.inflate(R.layout.view_feed_user_profile_header, parent, false);
        // Attaching is done by hand after inflation and requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserProfileHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup first writes its id, so leaving the block early leaves id on the view that
        // was not found. Each findChildViewById call searches the root's children afresh, so a
        // successful bind performs 29 separate searches.
        missingId: {
            // Lookups run in the order the fields are declared. If btnShare and tvWork were both
            // absent, the error would name only btnShare, since the search stops at the first
            // null.
            id = R.id.btnEditProfile;
            MaterialButton btnEditProfile = ViewBindings.findChildViewById(rootView, id);
            if (btnEditProfile == null) {
                break missingId;
            }

            id = R.id.btnEditProfilePhoto;
            MaterialButton btnEditProfilePhoto = ViewBindings.findChildViewById(rootView, id);
            if (btnEditProfilePhoto == null) {
                break missingId;
            }

            id = R.id.btnFollow;
            MaterialButton btnFollow = ViewBindings.findChildViewById(rootView, id);
            if (btnFollow == null) {
                break missingId;
            }

            id = R.id.btnInbox;
            // The id must resolve to a RoundedCornerLinearLayout; a view of another type under
            // this id passes no null check but throws ClassCastException at this assignment.
            RoundedCornerLinearLayout btnInbox = ViewBindings.findChildViewById(rootView, id);
            if (btnInbox == null) {
                break missingId;
            }

            id = R.id.btnShare;
            MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.ivInbox;
            ImageView ivInbox = ViewBindings.findChildViewById(rootView, id);
            if (ivInbox == null) {
                break missingId;
            }

            id = R.id.layoutFollower;
            LinearLayout layoutFollower = ViewBindings.findChildViewById(rootView, id);
            if (layoutFollower == null) {
                break missingId;
            }

            id = R.id.layoutFollowing;
            LinearLayout layoutFollowing = ViewBindings.findChildViewById(rootView, id);
            if (layoutFollowing == null) {
                break missingId;
            }

            id = R.id.layoutStat;
            LinearLayout layoutStat = ViewBindings.findChildViewById(rootView, id);
            if (layoutStat == null) {
                break missingId;
            }

            id = R.id.tvAbout;
            // The same type rule holds for the four expandable fields: a plain TextView with this
            // id fails on assignment, not with the missing-view message.
            ExpandableTextView tvAbout = ViewBindings.findChildViewById(rootView, id);
            if (tvAbout == null) {
                break missingId;
            }

            id = R.id.tvDisplayName;
            TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
            if (tvDisplayName == null) {
                break missingId;
            }

            id = R.id.tvEducation;
            ExpandableTextView tvEducation = ViewBindings.findChildViewById(rootView, id);
            if (tvEducation == null) {
                break missingId;
            }

            id = R.id.tvFollowerCount;
            TextView tvFollowerCount = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowerCount == null) {
                break missingId;
            }

            id = R.id.tvFollowerLabel;
            TextView tvFollowerLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowerLabel == null) {
                break missingId;
            }

            id = R.id.tvFollowingCount;
            TextView tvFollowingCount = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowingCount == null) {
                break missingId;
            }

            id = R.id.tvFollowingLabel;
            TextView tvFollowingLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowingLabel == null) {
                break missingId;
            }

            id = R.id.tvLocation;
            ExpandableTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tvPostCount;
            TextView tvPostCount = ViewBindings.findChildViewById(rootView, id);
            if (tvPostCount == null) {
                break missingId;
            }

            id = R.id.tvPostLabel;
            TextView tvPostLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvPostLabel == null) {
                break missingId;
            }

            id = R.id.tvUserName;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.tvWork;
            ExpandableTextView tvWork = ViewBindings.findChildViewById(rootView, id);
            if (tvWork == null) {
                break missingId;
            }

            id = R.id.vAboutLayout;
            LinearLayout vAboutLayout = ViewBindings.findChildViewById(rootView, id);
            if (vAboutLayout == null) {
                break missingId;
            }

            id = R.id.vCurrentUserDetailLayout;
            LinearLayout vCurrentUserDetailLayout = ViewBindings.findChildViewById(rootView, id);
            if (vCurrentUserDetailLayout == null) {
                break missingId;
            }

            id = R.id.vEducationLayout;
            LinearLayout vEducationLayout = ViewBindings.findChildViewById(rootView, id);
            if (vEducationLayout == null) {
                break missingId;
            }

            id = R.id.vFollowAndShareLayout;
            LinearLayout vFollowAndShareLayout = ViewBindings.findChildViewById(rootView, id);
            if (vFollowAndShareLayout == null) {
                break missingId;
            }

            id = R.id.vLocationLayout;
            LinearLayout vLocationLayout = ViewBindings.findChildViewById(rootView, id);
            if (vLocationLayout == null) {
                break missingId;
            }

            id = R.id.vProfilePhoto;
            ProfilePhoto vProfilePhoto = ViewBindings.findChildViewById(rootView, id);
            if (vProfilePhoto == null) {
                break missingId;
            }

            id = R.id.vVerified;
            VerifiedView vVerified = ViewBindings.findChildViewById(rootView, id);
            if (vVerified == null) {
                break missingId;
            }

            // vWorkLayout is the last of the 29 checks, so reaching the return below proves every
            // field is non-null.
            id = R.id.vWorkLayout;
            LinearLayout vWorkLayout = ViewBindings.findChildViewById(rootView, id);
            if (vWorkLayout == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after all lookups succeed, so a root of
            // another type throws ClassCastException rather than the missing-view error.
            return new UserProfileHeaderBinding((LinearLayout) rootView, btnEditProfile,
                    btnEditProfilePhoto, btnFollow, btnInbox, btnShare, ivInbox, layoutFollower,
                    layoutFollowing, layoutStat, tvAbout, tvDisplayName, tvEducation,
                    tvFollowerCount, tvFollowerLabel, tvFollowingCount, tvFollowingLabel,
                    tvLocation, tvPostCount, tvPostLabel, tvUserName, tvWork, vAboutLayout,
                    vCurrentUserDetailLayout, vEducationLayout, vFollowAndShareLayout,
                    vLocationLayout, vProfilePhoto, vVerified, vWorkLayout);
        }
        // The numeric id is turned into its package:type/entry name, so if vWorkLayout alone were
        // absent the message would end in id/vWorkLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
