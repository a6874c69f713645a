/*
 * Builds, once at class load, the GraphQL selection for a non-null agency field. Its sub-selection
 * asks for __typename and, through an inline fragment on Agency, the fields from PageSelections.
 * getAgencyFields hands out that single shared list.
 */
package app.graphql.selections;

import java.util.List;

import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.schema.AgencyType;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

public final class AgencyFields {
    public static final AgencyFields INSTANCE = new AgencyFields();
    private static final List<Selection> agencyAccountTypeFields;
    private static final List<ResponseField> agencyFields;

    private AgencyFields() {
    }

    static {
        // This list must be assigned before the next line, which nests it under agency. __typename
        // is requested beside the fragment so the response names the concrete type that came back.
        agencyAccountTypeFields = CollectionsKt.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("Agency", CollectionsKt.listOf("Agency")).selections(PageSelections.INSTANCE.getSelections()).build()});
        agencyFields = CollectionsKt.listOf(new ResponseField.ResponseFieldBuilder("agency", GraphqlTypes.nonNull(AgencyType.Companion.getType())).selections(agencyAccountTypeFields).build());
    }

    public final List<ResponseField> getAgencyFields() {
        return agencyFields;
    }
}
