/*
 * Builds the static selection tree for the currentpage_delete_location mutation field. The field
 * takes the location from the "locationId" variable and reads the result back through a fragment
 * on Location that has LocationFields2's fields plus __typename.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.LocationFields2;
import app.schema.Columns;
import app.schema.LocationType;
import app.schema.StringType;
import app.util.AbstractQueueBase;

import java.util.List;

public final class DeleteLocationMutation {

    public static final DeleteLocationMutation INSTANCE = new DeleteLocationMutation();
    private static final List locationFragment;
    public static final List selections;

    static {

        InlineFragment.InlineFragmentBuilder inlineFragmentBuilder = (new InlineFragment.InlineFragmentBuilder("Location", AbstractQueueBase.singleList("Location")))
                .selections(LocationFields2.INSTANCE.getFields());

        locationFragment = AbstractQueueBase.listOf(new Selection[]{(new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), inlineFragmentBuilder.build()});

        // The field's type is not wrapped in notNull, so this selection accepts a null result. Its
        // argument key comes from Columns.accessors, not from FieldKeys as in most queries here.
        ResponseField.ResponseFieldBuilder responseFieldBuilder = (new ResponseField.ResponseFieldBuilder("currentpage_delete_location", LocationType.companion.getType()))
                .arguments(AbstractQueueBase.singleList((new Argument.ArgumentBuilder(Columns.accessors.getLocationRef())).value(new VariableArgument("locationId")).build()))
                .selections(locationFragment);

        // The built mutation field becomes the only entry of the public selections.
        selections = AbstractQueueBase.singleList(responseFieldBuilder.build());
    }

    private DeleteLocationMutation() {
    }

    public final List getSelections() {
        return selections;
    }
}
