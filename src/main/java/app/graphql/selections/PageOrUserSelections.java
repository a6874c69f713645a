/*
 * Builds a selection set for a value that may be a Page or a User: the outer list asks for the
 * type name, then adds one inline fragment per type. Each fragment wraps a second list that again
 * asks for __typename and a fragment of the same type, filled from ProfileFields3 for pages and
 * from UserProfileSelections2 for users. The inner lists are declared first so the outer one sees
 * them initialized.
 */
package app.graphql.selections;

import static app.coroutine.context.GraphqlTypes.nonNull;
import static kotlin.collections.CollectionsKt.listOf;

import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.schema.StringType;
import java.util.List;

/**
 * Alle Felder für die Page oder User Ansicht
 *
 *      __typename
 *      ...on Page {
 *         __typename
 *         ...on Page
 *      }
 *      ...on User {
 *         __typename
 *         ...on User
 *      }
 *
 * */
public final class PageOrUserSelections {

    public static final PageOrUserSelections INSTANCE = new PageOrUserSelections();


    /**
     * Nested inside the outer Page fragment, so its own Page fragment matches whenever it is
     * reached; the type name is requested once more at this level.
     */
    private static final List<Selection> pageSelections = listOf(
            new ResponseField.ResponseFieldBuilder("__typename", nonNull(StringType.Companion.getType())).build(),
            new InlineFragment.InlineFragmentBuilder("Page", listOf("Page"))
                    .with(ProfileFields3.INSTANCE.getSelections())
                    .build()
    );

    private static final List<Selection> userSelections = listOf(
            new ResponseField.ResponseFieldBuilder("__typename", nonNull(StringType.Companion.getType())).build(),
            new InlineFragment.InlineFragmentBuilder("User", listOf("User"))
                    .with(UserProfileSelections2.INSTANCE.getSelections())
                    .build()
    );

    private static final List pageOrUserSelections = listOf(
            new ResponseField.ResponseFieldBuilder("__typename", nonNull(StringType.Companion.getType())).build(),
            new InlineFragment.InlineFragmentBuilder("Page", listOf("Page"))
                    .with(pageSelections)
                    .build(),
            new InlineFragment.InlineFragmentBuilder("User", listOf("User"))
                    .with(userSelections)
                    .build()
    );

    private PageOrUserSelections() { }

    public List getSelections() {
        return pageOrUserSelections;
    }
}
