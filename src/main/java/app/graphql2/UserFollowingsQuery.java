/*
 * Builds the selection tree for a paged list of pages a user follows. user takes the variable
 * userId and page_followings sits under it; its range pages by the variables before and limit,
 * returning a before id and a list of pages read through a Page fragment using ProfileFields3. The
 * static blocks run from the innermost list outward (pageFragments, rangeSelections,
 * pageSelections, followingSelections, rootSelections), and each reads only the list set by the
 * block above it.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.ProfileFields3;
import app.schema.UserType;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.PageListType;
import app.schema.PageQuery;
import app.schema.PageRangeType;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class UserFollowingsQuery {
    public static final UserFollowingsQuery INSTANCE = new UserFollowingsQuery();
    /**
     * Each followed item gets __typename plus ProfileFields3's fields through the Page fragment.
     */
    private static final List pageFragments;

    static {
        Selection typename = (new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build();
        InlineFragment fragment = (new InlineFragment.InlineFragmentBuilder("Page", AbstractQueueBase.listOf("Page"))).selections(ProfileFields3.INSTANCE.getSelections()).build();
        pageFragments = AbstractQueueBase.listOf(new Selection[]{typename, fragment});
    }

    /**
     * Holds the fields read inside range: the nullable before id and a non-null data list of
     * non-null items.
     */
    private static final List rangeSelections;

    static {
        ResponseField[] fields = new ResponseField[]{(new ResponseField.ResponseFieldBuilder("before", IdScalarType.companion.getIdScalarType())).build(), (new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.nonNull(GraphqlTypes.list(GraphqlTypes.nonNull(PageQuery.Companion.getKey()))))).selections(pageFragments).build()};
        rangeSelections = AbstractQueueBase.listOf(fields);
    }

    /**
     * Holds the range field itself, which takes before and limit and nests rangeSelections.
     */
    private static final List pageSelections;

    static {
        pageSelections = AbstractQueueBase.listOf((new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.nonNull(PageRangeType.Companion.getType()))).arguments(AbstractQueueBase.listOf(new Argument.ArgumentBuilder(PageListType.Companion.getBefore()).value(new VariableArgument("before")).build(), new Argument.ArgumentBuilder(PageListType.Companion.getLimit()).value(new VariableArgument("limit")).build())).selections(rangeSelections).build());
    }

    private static final List followingSelections;

    static {
        followingSelections = AbstractQueueBase.listOf((new ResponseField.ResponseFieldBuilder("page_followings", GraphqlTypes.nonNull(PageListType.Companion.getType()))).selections(pageSelections).build());
    }

    private static final List rootSelections;

    static {
        // user is a plain UserType with no nonNull wrapper, so the whole followings branch can
        // come back null.
        rootSelections = AbstractQueueBase.listOf((new ResponseField.ResponseFieldBuilder("user", UserType.Companion.getType())).arguments(AbstractQueueBase.listOf(new Argument.ArgumentBuilder(FieldKeys.companion.getAccountId()).value(new VariableArgument("userId")).build())).selections(followingSelections).build());
    }

    private UserFollowingsQuery() {
    }

    public final List getSelections() {
        return rootSelections;
    }
}
