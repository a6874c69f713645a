/*
 * Requests location categories as a single page. The tree nests location_categories, then range,
 * then before plus a non-null data list of LocationCategory items carrying the CategorySelections2
 * fields. No variables are used, because both arguments are fixed in this file. The static block
 * builds the tree innermost first, and getSelections returns only the root list.
 */
package app.graphql2;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.graphql.selections.CategorySelections2;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.LocationCategoryListType;
import app.schema.LocationCategoryRangeType;
import app.schema.LocationCategoryType;
import app.schema.StringType;
import app.util.AbstractQueueBase;

public final class LocationCategoriesQuery {
    public static final LocationCategoriesQuery INSTANCE = new LocationCategoriesQuery();

    private static final List locationCategoryTypeSelections;
    private static final List beforeDataSelections;
    private static final List rangeSelections;
    private static final List rootSelections;

    static {
        List t;
        List e;
        List e2;
        List e3;
        t = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("LocationCategory", AbstractQueueBase.singletonList("LocationCategory")).selections(CategorySelections2.INSTANCE.getSelections()).build()});
        locationCategoryTypeSelections = t;
        // before is a nullable ID. data is a non-null list of non-null LocationCategory objects,
        // so an empty list is a valid result but a null entry is not.
        e = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("before", IdScalarType.companion.getIdScalarType()).build(), new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.notNull(GraphqlTypes.list(GraphqlTypes.notNull(LocationCategoryType.Companion.getType())))).selections(t).build()});
        beforeDataSelections = e;
        // The limit is the fixed literal 200, and range is given no before argument, so this tree
        // has no way to ask for a later page.
        e2 = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.notNull(LocationCategoryRangeType.Companion.getLocationCategoryRange())).arguments(AbstractQueueBase.singletonList(new Argument.ArgumentBuilder(LocationCategoryListType.Companion.getLimit()).value(200).build())).selections(e).build());
        rangeSelections = e2;
        // The parent argument is sent with an explicit null value, not left out. Its key comes
        // from FieldKeys.companion.getParent().
        e3 = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("location_categories", GraphqlTypes.notNull(LocationCategoryListType.Companion.getLocationCategoryList())).arguments(AbstractQueueBase.singletonList(new Argument.ArgumentBuilder(FieldKeys.companion.getParent()).value(null).build())).selections(e2).build());
        rootSelections = e3;
    }

    private LocationCategoriesQuery() {
    }

    public final List getSelections() {
        return rootSelections;
    }
}
