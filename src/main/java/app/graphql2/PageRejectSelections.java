/*
 * Defines the selection tree for the currentuser_reject_page field, which takes the pageId
 * variable under the argument key from Columns.getInviteId and returns a Page whose fields come
 * from ProfileFields3. Both lists are field initializers, so fragmentSelections must stay above
 * querySelections.
 */
package app.graphql2;

import java.util.List;

import app.coroutine.context.GraphqlTypes;
import app.schema.StringType;
import app.util.AbstractQueueBase;

public final class PageRejectSelections {

    public static final PageRejectSelections INSTANCE = new PageRejectSelections();

    /**
     * __typename comes with the inline fragment so the profile fields bind only when the result's
     * type is Page.
     */
    private static final List fragmentSelections = AbstractQueueBase.listOf(
            new app.coroutine.context.Selection[]{
                    new app.coroutine.context.ResponseField.ResponseFieldBuilder(
                            "__typename",
                            GraphqlTypes.notNull(StringType.Companion.getType())
                    ).build(),
                    new app.coroutine.context.InlineFragment.InlineFragmentBuilder(
                            "Page",
                            AbstractQueueBase.singletonList("Page")
                    ).selections(app.graphql.selections.ProfileFields3.INSTANCE.getSelections()).build()
            }
    );

    /**
     * The field type is nullable, so the response may carry null in place of the Page.
     */
    public static final List querySelections = AbstractQueueBase.singletonList(
            new app.coroutine.context.ResponseField.ResponseFieldBuilder(
                    "currentuser_reject_page",
                    app.schema.PageQuery.Companion.getKey()
            ).arguments(AbstractQueueBase.singletonList(
                    new app.coroutine.context.Argument.ArgumentBuilder(app.schema.Columns.accessors.getInviteId())
                            .value(new app.coroutine.context.VariableArgument("pageId")).build()
            )).selections(fragmentSelections).build()
    );

    private PageRejectSelections() {

    }

    public final List getQuerySelections() {
        return querySelections;
    }
}
