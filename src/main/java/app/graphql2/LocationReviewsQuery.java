/*
 * Describes the selection for a location, chosen by the locationId variable, with its id and a
 * paged list of reviews. Reviews give a count and a range window that takes beforeId and limit,
 * and each review item is read through a ReviewLocation fragment built on CommentFields. The
 * static block builds from the innermost item selection out to the root, because each builder
 * needs its finished children, and getSelections returns the location list in f.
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
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.LocationType;
import app.schema.ReviewLocationListType;
import app.schema.ReviewLocationQuery;
import app.schema.ReviewLocationRangeType;
import app.schema.StringType;
import app.util.AbstractQueueBase;

import java.util.List;

public final class LocationReviewsQuery {
    public static final LocationReviewsQuery INSTANCE = new LocationReviewsQuery();
    private static final List<Selection> b;
    private static final List<ResponseField> c;
    private static final List<ResponseField> d;
    private static final List<ResponseField> e;
    private static final List<ResponseField> f;

    static {
        List<Selection> listOf;
        List<ResponseField> listOf2;
        List<ResponseField> listOf3;
        List<ResponseField> listOf4;
        List<ResponseField> of;
        // Review items carry __typename so the ReviewLocation fragment can be matched before the
        // CommentFields data is read.
        listOf = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("ReviewLocation", AbstractQueueBase.of("ReviewLocation")).selections(CommentFields.INSTANCE.getSelections()).build()});
        b = listOf;
        // The item type comes from ReviewLocationQuery.getOperation, and data is a non-null list
        // of non-null items beside a nullable before id.
        listOf2 = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("before", IdScalarType.companion.getIdScalarType()).build(), new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.nonNull(GraphqlTypes.list(GraphqlTypes.nonNull(ReviewLocationQuery.Companion.getOperation())))).selections(listOf).build()});
        c = listOf2;
        // count sits outside range and takes no arguments, while range's before and limit come
        // from the beforeId and limit variables.
        listOf3 = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("count", GraphqlTypes.nonNull(IntScalarType.companion.getIntScalarType())).build(), new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.nonNull(ReviewLocationRangeType.INSTANCE.getType())).arguments(AbstractQueueBase.listOf(new Argument[]{new Argument.ArgumentBuilder(ReviewLocationListType.INSTANCE.getBefore()).value(new VariableArgument("beforeId")).build(), new Argument.ArgumentBuilder(ReviewLocationListType.INSTANCE.getLimit()).value(new VariableArgument("limit")).build()})).selections(listOf2).build()});
        d = listOf3;
        listOf4 = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.nonNull(IdScalarType.companion.getIdScalarType())).build(), new ResponseField.ResponseFieldBuilder("reviews", GraphqlTypes.nonNull(ReviewLocationListType.INSTANCE.getReviewLocationListType())).selections(listOf3).build()});
        e = listOf4;
        // The location type is not wrapped in nonNull, and the lookup uses the parentKeyId
        // argument key.
        of = AbstractQueueBase.of(new ResponseField.ResponseFieldBuilder("location", LocationType.INSTANCE.getType()).arguments(AbstractQueueBase.of(new Argument.ArgumentBuilder(FieldKeys.companion.getParentKeyId()).value(new VariableArgument("locationId")).build())).selections(listOf4).build());
        f = of;
    }

    private LocationReviewsQuery() {
    }

    public final List<ResponseField> getSelections() {
        return f;
    }
}
