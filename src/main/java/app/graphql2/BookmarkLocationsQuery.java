/*
 * Describes, as nested selection lists built when the class loads, a bookmark_locations query that
 * pages through bookmarked locations. The range field takes its before cursor and limit from the
 * beforeId and limit variables and returns a before value plus a data list of locations. Each
 * location is read through __typename and a Location fragment of the shared location review
 * selections. The inline initializers run before the static block, so locationTypeFields and
 * beforeDataFields are already built when rangeFields embeds them.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.LocationReviewSelections;
import app.schema.IdScalarType;
import app.schema.LocationListType;
import app.schema.LocationRangeType;
import app.schema.LocationType;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class BookmarkLocationsQuery {
    public static final BookmarkLocationsQuery INSTANCE = new BookmarkLocationsQuery();
    private static final List<Selection> locationTypeFields = AbstractQueueBase.p(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.b(StringType.Companion.getType())).c(), new InlineFragment.InlineFragmentBuilder("Location", AbstractQueueBase.e("Location")).b(LocationReviewSelections.instance.getSelections()).a()});
    private static final List<Selection> beforeDataFields = AbstractQueueBase.p(new ResponseField[]{new ResponseField.ResponseFieldBuilder("before", IdScalarType.companion.getIdScalarType()).c(), new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.b(GraphqlTypes.a(GraphqlTypes.b(LocationType.Companion.getType())))).e(locationTypeFields).c()});
    private static final List<Selection> rangeFields;
    /**
     * Public as well as returned by getSelections; it holds the single bookmark_locations root
     * field wrapping the range.
     */
    public static final List<Selection> selections;

    private BookmarkLocationsQuery() {
    }

    public final List<Selection> getSelections() {
        return selections;
    }

    static {
        LocationListType.Companion locationList = LocationListType.Companion;
        rangeFields = AbstractQueueBase.e(new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.b(LocationRangeType.Companion.getType())).b(AbstractQueueBase.p(new Argument[]{new Argument.ArgumentBuilder(locationList.getBeforeArgument()).b(new VariableArgument("beforeId")).a(), new Argument.ArgumentBuilder(locationList.getLimitArgument()).b(new VariableArgument("limit")).a()})).e(beforeDataFields).c());
        selections = AbstractQueueBase.e(new ResponseField.ResponseFieldBuilder("bookmark_locations", GraphqlTypes.b(locationList.getType())).e(rangeFields).c());
    }
}
