/*
 * Defines a selection made of three parts: __typename, the fields from ProfileFields3 applied only
 * through an inline fragment on Page, and a nullable inbox unread count requested outside the
 * fragment.
 */
package app.graphql.selections;

import java.util.List;

import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.schema.IntScalarType;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

public final class PageInboxFields {
    public static final PageInboxFields INSTANCE = new PageInboxFields();
    /**
     * Because the unread count sits outside the fragment, it is requested whatever the concrete
     * type turns out to be.
     */
    private static final List<Selection> pageFields = CollectionsKt.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("Page", CollectionsKt.listOf("Page")).selections(ProfileFields3.INSTANCE.getSelections()).build(), new ResponseField.ResponseFieldBuilder("inbox_subscription_unread_count", IntScalarType.companion.getIntScalarType()).build()});

    private PageInboxFields() {
    }

    public final List<Selection> getPageFields() {
        return pageFields;
    }
}
