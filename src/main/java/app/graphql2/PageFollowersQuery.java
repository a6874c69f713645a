/*
 * Builds a page lookup keyed by pageId that returns the page id and a paged followers list. The
 * followers range accepts after, before and limit. Each result carries before plus data items
 * described by __typename and a User entry from UserProfileSelections2. Lists are created
 * innermost first and each is handed to its parent's builder; the finished root sits in a private
 * static field that is read through INSTANCE.
 */
package app.graphql2;

import java.util.List;
import kotlin.collections.CollectionsKt;
import app.coroutine.context.n_2;
import app.coroutine.context.r_2;
import app.coroutine.context.s_2;
import app.coroutine.context.t_2;
import app.coroutine.context.z_2;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.PageQuery;
import app.schema.StringType;
import app.schema.UserListType;
import app.schema.UserRangeKeys;
import app.schema.UserType;
import app.graphql.selections.UserProfileSelections2;

public final class PageFollowersQuery {
    public static final PageFollowersQuery INSTANCE = new PageFollowersQuery();

    private static final List pageSelections;

    static {
        // page -> followers -> range -> before, data{__typename, ...User}
        List userFragments = CollectionsKt.listOf(
            new r_2.a_2(
                "__typename",
                t_2.b(StringType.Companion.getType())
            ).c(),
            new s_2.a_2(
                "User",
                CollectionsKt.listOf(
                    "User"
                )
            ).b(UserProfileSelections2.INSTANCE.getSelections()).a()
        );

        // Only before is listed beside data, even though the range below accepts after as well as
        // before. data wraps UserType in t_2.b, t_2.a and t_2.b.
        List beforeSelections = CollectionsKt.listOf(
            new r_2.a_2(
                "before",
                IdScalarType.companion.getIdScalarType()
            ).c(),
            new r_2.a_2(
                "data",
                t_2.b(t_2.a(t_2.b(UserType.Companion.getType())))
            ).e(userFragments).c()
        );

        // The three argument keys come from UserListType, and each is paired with a z_2 of the
        // same name. The range type key comes from UserRangeKeys and is wrapped in t_2.b.
        List followersSelections = CollectionsKt.listOf(
            new r_2.a_2(
                "range",
                t_2.b(
                    UserRangeKeys.Companion.getKey()
                )
            ).b(
                CollectionsKt.listOf(
                    new n_2.a_2(
                        UserListType.Companion.getAfter()
                    ).b(new z_2(
                        "after"
                    )).a(),
                    new n_2.a_2(
                        UserListType.Companion.getBefore()
                    ).b(new z_2(
                        "before"
                    )).a(),
                    new n_2.a_2(
                        UserListType.Companion.getLimit()
                    ).b(new z_2(
                        "limit"
                    )).a()
                )
            ).e(beforeSelections).c()
        );

        // id sits next to followers at the page level, so the page's own id is listed alongside
        // its follower list; followers wraps UserListType in t_2.b.
        List pageFollowersItemSelections = CollectionsKt.listOf(
            new r_2.a_2(
                "id",
                t_2.b(
                    IdScalarType.companion.getIdScalarType()
                )
            ).c(),
            new r_2.a_2(
                "followers",
                t_2.b(
                    UserListType.Companion.getType()
                )
            ).e(followersSelections).c()
        );

        // The page entry's type comes from PageQuery.getKey and is passed without t_2.b. Its
        // argument pairs FieldKeys.getIdRef with the z_2 pageId.
        pageSelections = CollectionsKt.listOf(
            new r_2.a_2(
                "page",
                PageQuery.Companion.getKey()
            ).b(
                CollectionsKt.listOf(
                    new n_2.a_2(
                        FieldKeys.companion.getIdRef()
                    ).b(new z_2("pageId")).a()
                )
            ).e(pageFollowersItemSelections).c()
        );
    }

    private PageFollowersQuery() {
    }

    /**
     * Returns the shared root list without copying it.
     */
    public final List getPageFollowersSelections() {
        return pageSelections;
    }
}
