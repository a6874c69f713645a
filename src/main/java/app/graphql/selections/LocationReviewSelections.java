/*
 * Describes what is fetched for a location: its __typename, the fields from LocationFields2 inside
 * a Location fragment, a reviews block with a total count and a range of review entries, and one
 * separate review. Each review entry, whether in the list or the single one, is read through a
 * ReviewLocation fragment carrying CommentFields' selections. Inner lists are made first in the
 * static block because each enclosing field takes them as its nested selections. getSelections
 * returns the assembled four-entry top-level list.
 */
package app.graphql.selections;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.schema.IntScalarType;
import app.schema.ReviewLocationListType;
import app.schema.ReviewLocationQuery;
import app.schema.ReviewLocationRangeType;
import app.schema.StringType;
import app.util.AbstractQueueBase;

public final class LocationReviewSelections {
    public static final LocationReviewSelections instance = new LocationReviewSelections();
    public static final LocationReviewSelections INSTANCE = instance;
    /**
     * Selections applied to every element of reviews.range.data.
     */
    private static final List reviewLocationItemFields;
    private static final List reviewDataFields;
    private static final List reviewsFields;
    private static final List reviewLocationFields;
    private static final List selections;

    private LocationReviewSelections() {
    }

    static {
        ResponseField itemTypenameField = (new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build();
        InlineFragment itemReviewFragment = (new InlineFragment.InlineFragmentBuilder("ReviewLocation", AbstractQueueBase.singletonList("ReviewLocation"))).selections(CommentFields.INSTANCE.getSelections()).build();
        reviewLocationItemFields = AbstractQueueBase.listOf(new Selection[]{itemTypenameField, itemReviewFragment});
        // data is a nonNull-wrapped list of nonNull-wrapped entries, and each element gets
        // reviewLocationItemFields.
        ResponseField dataField = (new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.nonNull(GraphqlTypes.list(GraphqlTypes.nonNull(ReviewLocationQuery.Companion.getOperation()))))).selections(reviewLocationItemFields).build();
        reviewDataFields = AbstractQueueBase.singletonList(dataField);
        ResponseField countField = (new ResponseField.ResponseFieldBuilder("count", GraphqlTypes.nonNull(IntScalarType.companion.getIntScalarType()))).build();
        // The literal 4 is sent as range's limit argument on every request built from this set; it
        // is fixed here, not taken from a query variable.
        Argument limitArgument = (new Argument.ArgumentBuilder(ReviewLocationListType.Companion.getLimit())).value(4).build();
        ResponseField rangeField = (new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.nonNull(ReviewLocationRangeType.INSTANCE.getType()))).arguments(AbstractQueueBase.singletonList(limitArgument)).selections(reviewDataFields).build();
        reviewsFields = AbstractQueueBase.listOf(new ResponseField[]{countField, rangeField});
        ResponseField reviewTypenameField = (new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build();
        // Built anew for the single review field rather than reusing reviewLocationItemFields,
        // though it asks for the same type and fields.
        InlineFragment reviewFragment = (new InlineFragment.InlineFragmentBuilder("ReviewLocation", AbstractQueueBase.singletonList("ReviewLocation"))).selections(CommentFields.INSTANCE.getSelections()).build();
        reviewLocationFields = AbstractQueueBase.listOf(new Selection[]{reviewTypenameField, reviewFragment});
        ResponseField typenameField = (new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build();
        InlineFragment fieldsFragment = (new InlineFragment.InlineFragmentBuilder("Location", AbstractQueueBase.singletonList("Location"))).selections(LocationFields2.INSTANCE.getFields()).build();
        ResponseField reviewsField = (new ResponseField.ResponseFieldBuilder("reviews", GraphqlTypes.nonNull(ReviewLocationListType.Companion.getReviewLocationListType()))).selections(reviewsFields).build();
        // Unlike reviews, review's type is passed without nonNull, and it takes the separate
        // reviewLocationFields list.
        ResponseField reviewField = (new ResponseField.ResponseFieldBuilder("review", ReviewLocationQuery.Companion.getOperation())).selections(reviewLocationFields).build();
        selections = AbstractQueueBase.listOf(new Selection[]{typenameField, fieldsFragment, reviewsField, reviewField});
    }

    public final List getSelections() {
        return selections;
    }
}
