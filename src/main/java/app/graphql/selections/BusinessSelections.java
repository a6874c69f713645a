/*
 * Builds the selection set for a non-null business field holding the type name and a Business
 * inline fragment whose fields come from MemberSelections. The inner list is created first and
 * wrapped by the outer one, which getSelections shares.
 */
package app.graphql.selections;

import static app.coroutine.context.GraphqlTypes.nonNull;
import static kotlin.collections.CollectionsKt.listOf;

import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.schema.Business;
import app.schema.StringType;
import java.util.List;

/**
 *     business {
 *       __typename
 *       ...on Business
 *     }
 * */
public final class BusinessSelections {

    public static final BusinessSelections INSTANCE = new BusinessSelections();

    /**
     * Must precede businessSelections, since static fields initialize top to bottom and a later
     * list here would be captured as null.
     */
    private static final List<Selection> businessTypeSelections = listOf(
            new ResponseField.ResponseFieldBuilder("__typename", nonNull(StringType.Companion.getType())).build(),
            new InlineFragment.InlineFragmentBuilder("Business", listOf("Business"))
                    .with(MemberSelections.instance.getSelections())
                    .build()
    );

    private static final List businessSelections = listOf(
            new ResponseField.ResponseFieldBuilder("business", nonNull(Business.Companion.getBusiness()))
                    .selections(businessTypeSelections)
                    .build()
    );

    private BusinessSelections() { }

    public List getSelections() {
        return businessSelections;
    }
}
