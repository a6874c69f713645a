/*
 * Wraps the multi-column article description layout in a holder for nine required child views
 * under a ConstraintLayout root. inflate builds the tree and delegates to bind. bind runs nine
 * lookups in a fixed order and throws NullPointerException naming the first id it cannot find. No
 * field aliases the root, so the root is only reached through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.officialAccount.OfficialAccountShortView;
import com.meltatra.longtunman.common.verified.VerifiedBottomView;
import com.meltatra.longtunman.view.page.ProfilePhoto;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeedMultiColumnArticleDescBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ToggleButton reactions;

    @NonNull
    public final OfficialAccountShortView officialAccount;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView profileName;

    @NonNull
    public final TextView reactionCount;

    @NonNull
    public final TextView title;

    @NonNull
    public final ProfilePhoto profilePhoto;

    /**
     * vReactLayout is a child LinearLayout found by its own id. It is a different object from the
     * ConstraintLayout root.
     */
    @NonNull
    public final LinearLayout vReactLayout;

    @NonNull
    public final VerifiedBottomView verified;

    private FeedMultiColumnArticleDescBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull ToggleButton reactions, @NonNull OfficialAccountShortView officialAccount,
                                              @NonNull TextView description, @NonNull TextView profileName,
                                              @NonNull TextView reactionCount, @NonNull TextView title,
                                              @NonNull ProfilePhoto profilePhoto, @NonNull LinearLayout reactLayout,
                                              @NonNull VerifiedBottomView verified) {
        this.rootView = rootView;
        this.reactions = reactions;
        this.officialAccount = officialAccount;
        this.description = description;
        this.profileName = profileName;
        this.reactionCount = reactionCount;
        this.title = title;
        this.profilePhoto = profilePhoto;
        this.vReactLayout = reactLayout;
        this.verified = verified;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedMultiColumnArticleDescBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lets the inflater build the root's layout params. When attachToParent is
        // true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.view_feed_multi_column_article_desc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedMultiColumnArticleDescBinding bind(@NonNull View rootView) {
        int id;
        // Setting id before each lookup means a break leaves the id of the first missing view. For
        // example, if tvDescription and vVerified are both absent, only tvDescription is reported,
        // because vVerified is never reached.
        missingId: {
            id = R.id.btnReactions;
            // The lookup is generic, so the type is checked only on assignment. A view with this
            // id but another class throws ClassCastException instead of being reported as missing.
            ToggleButton reactions = ViewBindings.findChildViewById(rootView, id);
            if (reactions == null) {
                break missingId;
            }

            // The officialAccount field is found by R.id.ivInvestInstitution. Renaming
            // that id changes this lookup, not the field.
            id = R.id.ivInvestInstitution;
            OfficialAccountShortView officialAccount = ViewBindings.findChildViewById(rootView, id);
            if (officialAccount == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.tvProfileName;
            TextView profileName = ViewBindings.findChildViewById(rootView, id);
            if (profileName == null) {
                break missingId;
            }

            id = R.id.tvReactionCount;
            TextView reactionCount = ViewBindings.findChildViewById(rootView, id);
            if (reactionCount == null) {
                break missingId;
            }

            // tvTitle is also used in other layouts here. The search covers only views under this
            // rootView, so the match always comes from this tree.
            id = R.id.tvTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.vProfilePhoto;
            ProfilePhoto profilePhoto = ViewBindings.findChildViewById(rootView, id);
            if (profilePhoto == null) {
                break missingId;
            }

            id = R.id.vReactLayout;
            LinearLayout reactLayout = ViewBindings.findChildViewById(rootView, id);
            if (reactLayout == null) {
                break missingId;
            }

            id = R.id.vVerified;
            VerifiedBottomView verified = ViewBindings.findChildViewById(rootView, id);
            if (verified == null) {
                break missingId;
            }

            // The root is cast only after all nine lookups succeed. A root that is not a ViewGroup
            // makes findChildViewById return null, so it fails at the first lookup and is reported
            // as missing btnReactions. A ViewGroup of another class reaches this point and throws
            // ClassCastException.
            return new FeedMultiColumnArticleDescBinding((ConstraintLayout) rootView, reactions,
                    officialAccount, description, profileName, reactionCount, title, profilePhoto,
                    reactLayout, verified);
        }
        // The numeric id is resolved to its package:type/entry name so the message identifies the
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
