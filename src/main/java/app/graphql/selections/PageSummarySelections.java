/*
 * Builds the summary selections for a page: __typename, profile-photo fields from
 * PhotoProfileSelections in a Page fragment, an unread inbox count, the can_edit right under auth
 * and the show_monetize_ad option under options. The two one-field lists are made first because
 * auth and options take them as nested selections. getSelections returns the final five-entry
 * list.
 */
package app.graphql.selections;

import java.util.List;

import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.schema.BooleanType;
import app.schema.IntScalarType;
import app.schema.PageAuthorizationType;
import app.schema.PageOptionsType;
import app.schema.StringType;
import app.util.AbstractQueueBase;

public final class PageSummarySelections {
    /**
     * This class exposes only instance, with no INSTANCE alias, so callers must use that name.
     */
    public static final PageSummarySelections instance = new PageSummarySelections();
    private static final List canEditFields;
    private static final List showMonetizeFields;
    private static final List selections;

    private PageSummarySelections() {
    }

    static {
        ResponseField canEditField = (new ResponseField.ResponseFieldBuilder("can_edit", GraphqlTypes.nonNull(BooleanType.Companion.getType()))).build();
        canEditFields = AbstractQueueBase.singletonList(canEditField);
        // show_monetize_ad is not nonNull-wrapped, while can_edit is.
        ResponseField showMonetizeField = (new ResponseField.ResponseFieldBuilder("show_monetize_ad", BooleanType.Companion.getType())).build();
        showMonetizeFields = AbstractQueueBase.singletonList(showMonetizeField);
        ResponseField typenameField = (new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build();
        InlineFragment photoFragment = (new InlineFragment.InlineFragmentBuilder("Page", AbstractQueueBase.singletonList("Page"))).selections(PhotoProfileSelections.INSTANCE.getSelections()).build();
        // The unread count and the auth and options fields are also left without nonNull, unlike
        // __typename.
        ResponseField unreadCountField = (new ResponseField.ResponseFieldBuilder("inbox_subscription_unread_count", IntScalarType.companion.getIntScalarType())).build();
        ResponseField authField = (new ResponseField.ResponseFieldBuilder("auth", PageAuthorizationType.Companion.getType())).selections(canEditFields).build();
        ResponseField optionsField = (new ResponseField.ResponseFieldBuilder("options", PageOptionsType.companion.getType())).selections(showMonetizeFields).build();
        selections = AbstractQueueBase.listOf(new Selection[]{typenameField, photoFragment, unreadCountField, authField, optionsField});
    }

    public final List getSelections() {
        return selections;
    }
}
