/*
 * Defines the selection tree for fetching one business by the businessId variable, passed under
 * the argument key from FieldKeys.getIdSelector. The nested fields come from UserAccountSelections
 * and apply only when the returned __typename is Business. The static block builds
 * fragmentSelections before querySelections, which embeds it.
 */
package app.graphql2;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.UserAccountSelections;
import app.schema.Business;
import app.schema.FieldKeys;
import app.schema.StringType;
import app.util.AbstractQueueBase;

public final class BusinessSelections {

    public static final BusinessSelections INSTANCE = new BusinessSelections();
    private static final List fragmentSelections;
    public static final List querySelections;

    static {
        // A non-null __typename plus one inline fragment; if the server returns another type, only
        // __typename comes back.
        fragmentSelections = AbstractQueueBase.listOf(
                new Selection[]{
                        new ResponseField.ResponseFieldBuilder(
                                "__typename",
                                GraphqlTypes.notNull(StringType.Companion.getType())
                        ).build(),
                        new InlineFragment.InlineFragmentBuilder(
                                "Business",
                                AbstractQueueBase.singletonList("Business")
                        ).selections(UserAccountSelections.INSTANCE.getFields()).build()
                }
        );

        // The business field's type is not wrapped in notNull, so the response may hold null for
        // it.
        querySelections = AbstractQueueBase.singletonList(
                new ResponseField.ResponseFieldBuilder(
                        "business",
                        Business.Companion.getBusiness()
                ).arguments(AbstractQueueBase.singletonList(
                        new Argument.ArgumentBuilder(FieldKeys.companion.getIdSelector())
                                .value(new VariableArgument("businessId")).build()
                )).selections(fragmentSelections).build()
        );
    }

    private BusinessSelections() {

    }

    /**
     * Returns the same list instance as the public querySelections field.
     */
    public final List getQuerySelections() {
        return querySelections;
    }
}
