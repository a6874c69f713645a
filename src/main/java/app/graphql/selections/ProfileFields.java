/*
 * Builds the selection for a user profile: identity fields, a Profile fragment, hide state,
 * permission flags, follower count, follow relation, a count of qualified articles, a share link
 * and a User-only fragment for followings. The static block builds each small sub-list first and
 * then places them into profileSelections in response order. __typename is selected first so the
 * User fragment can be matched against the concrete type.
 */
package app.graphql.selections;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.schema.ArticleListType;
import app.schema.BooleanType;
import app.schema.DateType;
import app.schema.FollowAction;
import app.schema.FollowUserType;
import app.schema.HideAction;
import app.schema.HideUserType;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.ProfileType;
import app.schema.ShareType;
import app.schema.StringType;
import app.schema.UserAuthorizationType;
import app.schema.UserListType;
import app.schema.UserType;
import app.util.AbstractQueueBase;

/** Selection set of a user profile. */
public final class ProfileFields {
    public static final ProfileFields INSTANCE = new ProfileFields();
    private static final List profileFragmentFields;
    private static final List hideFields;
    private static final List authFields;
    private static final List followersFields;
    private static final List followerIdFields;
    private static final List followeeIdFields;
    private static final List followFields;
    private static final List articlesCountFields;
    private static final List shareFields;
    private static final List profileSelections;

    private ProfileFields() {
    }

    static {
        // The profile's own fields come from ProfileFields2 behind a fragment on Profile.
        List fragmentFields = AbstractQueueBase.listOf(new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("Profile", AbstractQueueBase.singletonList("Profile")).selections(ProfileFields2.INSTANCE.getFields()).build());
        profileFragmentFields = fragmentFields;
        // Only the hide action is read, and it is non-null whenever the nullable hide object is
        // present.
        hideFields = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("action", GraphqlTypes.notNull(HideAction.Companion.getType())).build());
        // Six non-null permission flags are selected, with no arguments, unlike the comment auth
        // in PostFields.
        authFields = AbstractQueueBase.listOf(new ResponseField.ResponseFieldBuilder("can_follow", GraphqlTypes.notNull(BooleanType.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("can_edit", GraphqlTypes.notNull(BooleanType.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("can_analyze", GraphqlTypes.notNull(BooleanType.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("can_inbox_read", GraphqlTypes.notNull(BooleanType.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("can_topic", GraphqlTypes.notNull(BooleanType.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("can_location_create", GraphqlTypes.notNull(BooleanType.Companion.getType())).build());
        // Only the follower count is read, not the followers themselves.
        followersFields = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("count", GraphqlTypes.notNull(IntScalarType.companion.getIntScalarType())).build());
        // Holds the follower's id; it is a list separate from followeeIdFields even though the
        // contents match.
        followerIdFields = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType())).build());
        // Holds the followee's id, which is the second side of the follow relation.
        followeeIdFields = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType())).build());
        // follow returns both users' ids and the non-null action, so the follow direction can be
        // told from the ids.
        followFields = AbstractQueueBase.listOf(new ResponseField.ResponseFieldBuilder("follower", GraphqlTypes.notNull(UserType.Companion.getType())).selections(followerIdFields).build(), new ResponseField.ResponseFieldBuilder("followee", GraphqlTypes.notNull(UserType.Companion.getType())).selections(followeeIdFields).build(), new ResponseField.ResponseFieldBuilder("action", GraphqlTypes.notNull(FollowAction.Companion.getType())).build());
        // Only the article count is read; no article data is selected.
        articlesCountFields = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("count", GraphqlTypes.notNull(IntScalarType.companion.getIntScalarType())).build());
        // share yields a nullable url.
        shareFields = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("url", StringType.Companion.getType()).build());
        // articles is aliased to star and filtered by the literal status "qualified", so the count
        // shows up under the key star. The User fragment from FollowingsSelections is included
        // only when the object's type is User. profile, hide, auth, follow, share and
        // inbox_subscription_unread_count are nullable.
        profileSelections = AbstractQueueBase.listOf(new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType())).build(), new ResponseField.ResponseFieldBuilder("alias", StringType.Companion.getType()).build(), new ResponseField.ResponseFieldBuilder("name", StringType.Companion.getType()).build(), new ResponseField.ResponseFieldBuilder("stat_target", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType())).build(), new ResponseField.ResponseFieldBuilder("verified_time", DateType.Companion.getType()).build(), new ResponseField.ResponseFieldBuilder("profile", ProfileType.companion.getProfileType()).selections(fragmentFields).build(), new ResponseField.ResponseFieldBuilder("hide", HideUserType.Companion.getType()).selections(hideFields).build(), new ResponseField.ResponseFieldBuilder("auth", UserAuthorizationType.Companion.getType()).selections(authFields).build(), new ResponseField.ResponseFieldBuilder("followers", GraphqlTypes.notNull(UserListType.Companion.getType())).selections(followersFields).build(), new ResponseField.ResponseFieldBuilder("follow", FollowUserType.Companion.getType()).selections(followFields).build(), new ResponseField.ResponseFieldBuilder("articles", GraphqlTypes.notNull(ArticleListType.Companion.getType())).alias("star").arguments(AbstractQueueBase.singletonList(new Argument.ArgumentBuilder(UserType.Companion.getStatus()).value("qualified").build())).selections(articlesCountFields).build(), new ResponseField.ResponseFieldBuilder("share", ShareType.companion.getShare()).selections(shareFields).build(), new InlineFragment.InlineFragmentBuilder("User", AbstractQueueBase.singletonList("User")).selections(FollowingsSelections.INSTANCE.getFollowingsSelections()).build(), new ResponseField.ResponseFieldBuilder("inbox_subscription_unread_count", IntScalarType.companion.getIntScalarType()).build());
    }

    /**
     * Returns the list built once in the static block.
     */
    public final List getProfileSelections() {
        return profileSelections;
    }
}
