/*
 * Describes, at class load, a selection of "id" plus three following lists, "user_followings",
 * "page_followings" and "topic_followings", each narrowed to a single "count" field. The three
 * count lists are built first and then handed to the top-level array. getFollowingsSelections
 * returns that array's list, the same object for every caller.
 */
package app.graphql.selections;

import java.util.List;

import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.PageListType;
import app.schema.TopicListType;
import app.schema.UserListType;
import kotlin.collections.CollectionsKt;

/** Selection sets for the user, page and topic following counts. */
public final class FollowingsSelections {

    public static final FollowingsSelections INSTANCE = new FollowingsSelections();
    private static final List followingsFieldsSelections;
    private static final List pageFollowingCountSelections;
    private static final List topicFollowingCountSelections;
    private static final List userFollowingCountSelections;

    private FollowingsSelections() {
    }

    static {
        // The three count lists hold the same single entry but are separate objects, so editing
        // one leaves the other two unchanged.
        userFollowingCountSelections = CollectionsKt.listOf(new n4.r_2.a_2("count", n4.t_2.b(IntScalarType.Companion.getIntScalarType())).c());
        pageFollowingCountSelections = CollectionsKt.listOf(new n4.r_2.a_2("count", n4.t_2.b(IntScalarType.Companion.getIntScalarType())).c());
        topicFollowingCountSelections = CollectionsKt.listOf(new n4.r_2.a_2("count", n4.t_2.b(IntScalarType.Companion.getIntScalarType())).c());
        // Each following list is paired with its own count list from above, in the same user,
        // page, topic order.
        n4.r_2[] selectionArr4 = {new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType())).c(), new n4.r_2.a_2("user_followings", n4.t_2.b(UserListType.Companion.getType())).e(userFollowingCountSelections).c(), new n4.r_2.a_2("page_followings", n4.t_2.b(PageListType.Companion.getType())).e(pageFollowingCountSelections).c(), new n4.r_2.a_2("topic_followings", n4.t_2.b(TopicListType.Companion.getType())).e(topicFollowingCountSelections).c()};
        followingsFieldsSelections = CollectionsKt.listOf(selectionArr4);
    }

    public final List getFollowingsSelections() {
        return followingsFieldsSelections;
    }
}
