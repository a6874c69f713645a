/*
 * Builds the selection for a location query that fetches one location by the locationId variable.
 * It reads that location through __typename plus a Location inline fragment holding the shared
 * location review selections. locationTypeFields is declared above selections so it is built
 * first; swapping the two declarations would be rejected as an illegal forward reference.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.LocationReviewSelections;
import app.schema.FieldKeys;
import app.schema.LocationType;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class LocationQuery5 {
    public static final LocationQuery5 INSTANCE = new LocationQuery5();
    private static final List<Selection> locationTypeFields = AbstractQueueBase.p(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.b(StringType.Companion.getType())).c(), new InlineFragment.InlineFragmentBuilder("Location", AbstractQueueBase.e("Location")).b(LocationReviewSelections.instance.getSelections()).a()});
    public static final List<Selection> selections = AbstractQueueBase.e(new ResponseField.ResponseFieldBuilder("location", LocationType.Companion.getType()).b(AbstractQueueBase.e(new Argument.ArgumentBuilder(FieldKeys.companion.getParentKeyId()).b(new VariableArgument("locationId")).a())).e(locationTypeFields).c());

    private LocationQuery5() {
    }

    public final List<Selection> getSelections() {
        return selections;
    }
}
