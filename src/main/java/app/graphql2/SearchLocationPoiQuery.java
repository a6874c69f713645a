/*
 * Requests two root fields in one call, both keyed by the id variable: search results near it
 * within the radius variable, and the location itself. The search branch nests
 * search_location_poi, range, data and SearchItem entries. Every entry reports __typename and id,
 * and only SearchItemLocationPOI entries add stat_target and a Location with the
 * PageDetailSelections fields. The root location field reuses PageDetailSelections through its own
 * fragment list. The static block builds every child list before its parent, and getSelections
 * returns the root.
 */
package app.graphql2;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.PageDetailSelections;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.LocationType;
import app.schema.SearchItemListType;
import app.schema.SearchItemRangeType;
import app.schema.SearchItemType;
import app.schema.StringType;
import app.util.AbstractQueueBase;

public final class SearchLocationPoiQuery {
    public static final SearchLocationPoiQuery INSTANCE = new SearchLocationPoiQuery();

    private static final List locationSelections;
    private static final List poiSelections;
    private static final List poiLocationSelections;
    private static final List rangeDataSelections;
    private static final List rangeSelections;
    private static final List locationTypeSelections;
    private static final List rootSelections;

    static {
        List t;
        List t2;
        List t3;
        List e;
        List t4;
        List e2;
        List e3;
        StringType.Companion companion = StringType.Companion;
        // The __typename field and the Location fragment builder are created as separate steps and
        // then combined. The result has the same shape as the fragment list built later for the
        // root location field.
        ResponseField c = new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(companion.getType())).build();
        InlineFragment.InlineFragmentBuilder inlineFragmentBuilder = new InlineFragment.InlineFragmentBuilder("Location", AbstractQueueBase.singletonList("Location"));
        PageDetailSelections pageDetailSelections = PageDetailSelections.instance;
        t = AbstractQueueBase.listOf(new Selection[]{c, inlineFragmentBuilder.selections(pageDetailSelections.getSelections()).build()});
        locationSelections = t;
        IdScalarType.Companion companion2 = IdScalarType.companion;
        LocationType.Companion companion3 = LocationType.Companion;
        // Inside a POI entry, stat_target is a non-null ID and location is non-null, so such an
        // entry always carries both. location reuses the list t built just above.
        t2 = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("stat_target", GraphqlTypes.notNull(companion2.getIdScalarType())).build(), new ResponseField.ResponseFieldBuilder("location", GraphqlTypes.notNull(companion3.getType())).selections(t).build()});
        poiSelections = t2;
        // id is selected outside the fragment, so every search entry carries an id whatever its
        // type. stat_target and location appear only on entries whose __typename is
        // SearchItemLocationPOI.
        t3 = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(companion.getType())).build(), new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.notNull(companion2.getIdScalarType())).build(), new InlineFragment.InlineFragmentBuilder("SearchItemLocationPOI", AbstractQueueBase.singletonList("SearchItemLocationPOI")).selections(t2).build()});
        poiLocationSelections = t3;
        // Unlike the other paged lists in this code, this data field has no before field beside
        // it.
        e = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.notNull(GraphqlTypes.list(GraphqlTypes.notNull(SearchItemType.companion.getType())))).selections(t3).build());
        rangeDataSelections = e;
        // A second list with the same content as t is built for the root location field, so the
        // two Location branches do not share a list instance.
        t4 = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("Location", AbstractQueueBase.singletonList("Location")).selections(pageDetailSelections.getSelections()).build()});
        locationTypeSelections = t4;
        // range takes no arguments here. The radius and id values are set on the parent
        // search_location_poi field instead.
        e2 = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.notNull(SearchItemRangeType.Companion.getType())).selections(e).build());
        rangeSelections = e2;
        // The id variable feeds two arguments: the poi key on the search and the parent key on
        // location. This root location is nullable, unlike the non-null location inside a POI
        // entry.
        e3 = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("search_location_poi", GraphqlTypes.notNull(SearchItemListType.companion.getType())).arguments(AbstractQueueBase.listOf(new Argument[]{new Argument.ArgumentBuilder(FieldKeys.companion.getPoi()).value(new VariableArgument("id")).build(), new Argument.ArgumentBuilder(FieldKeys.companion.getRadiusMeters()).value(new VariableArgument("radius")).build()})).selections(e2).build(), new ResponseField.ResponseFieldBuilder("location", companion3.getType()).arguments(AbstractQueueBase.singletonList(new Argument.ArgumentBuilder(FieldKeys.companion.getParentKeyId()).value(new VariableArgument("id")).build())).selections(t4).build()});
        rootSelections = e3;
    }

    private SearchLocationPoiQuery() {
    }

    public final List getSelections() {
        return rootSelections;
    }
}
