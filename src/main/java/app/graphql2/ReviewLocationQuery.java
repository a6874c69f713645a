/*
 * Builds the selection tree for fetching a location's review. location takes one argument from the
 * variable id, and inside it review is read by __typename and a ReviewLocation fragment using
 * CommentFields. The blocks run top down (fragment list, then review, then location), each nesting
 * the one before, and getSelections returns the outermost list.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.CommentFields;
import app.schema.FieldKeys;
import app.schema.LocationType;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class ReviewLocationQuery {
    public static final ReviewLocationQuery INSTANCE = new ReviewLocationQuery();
    private static final List typeFragments;

    static {
        Selection typename = (new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build();
        InlineFragment fragment = (new InlineFragment.InlineFragmentBuilder("ReviewLocation", AbstractQueueBase.listOf("ReviewLocation"))).selections(CommentFields.INSTANCE.getSelections()).build();
        typeFragments = AbstractQueueBase.listOf(new Selection[]{typename, fragment});
    }

    private static final List reviewSelections;

    static {
        // The review field's type comes from app.schema.ReviewLocationQuery, written fully
        // qualified because this class has the same simple name.
        reviewSelections = AbstractQueueBase.listOf(new ResponseField.ResponseFieldBuilder("review", app.schema.ReviewLocationQuery.Companion.getOperation()).selections(typeFragments).build());
    }

    private static final List locationSelections;

    static {
        // Neither location nor review is wrapped in nonNull, so either may be null in a response.
        locationSelections = AbstractQueueBase.listOf(new ResponseField.ResponseFieldBuilder("location", LocationType.Companion.getType()).arguments(AbstractQueueBase.listOf(new Argument.ArgumentBuilder(FieldKeys.companion.getParentKeyId()).value(new VariableArgument("id")).build())).selections(reviewSelections).build());
    }

    private ReviewLocationQuery() {
    }

    public final List getSelections() {
        return locationSelections;
    }
}
