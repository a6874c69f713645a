/*
 * Builds, once at class load, the fixed selection tree for the article_delete field: one argument
 * whose value is a VariableArgument named id, and a result read by __typename and an Article
 * inline fragment that reuses ArticleCreatorSelections. The static blocks run in textual order, so
 * typeFragments is set before selections nests it, and getSelections hands back that same list on
 * every call.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.ArticleCreatorSelections;
import app.schema.ArticleType2;
import app.schema.Columns;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class ArticleDeleteMutation {
    public static final ArticleDeleteMutation INSTANCE = new ArticleDeleteMutation();
    /**
     * Pairs __typename with the Article fragment so the response carries the type name the
     * fragment is matched against.
     */
    private static final List typeFragments;

    static {
        Selection typename = (new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build();
        InlineFragment fragment = (new InlineFragment.InlineFragmentBuilder("Article", AbstractQueueBase.listOf("Article"))).selections(ArticleCreatorSelections.INSTANCE.getSelections()).build();
        typeFragments = AbstractQueueBase.listOf(new Selection[]{typename, fragment});
    }

    private static final List selections;

    static {
        selections = AbstractQueueBase.listOf(new ResponseField.ResponseFieldBuilder("article_delete", ArticleType2.Companion.getType()).arguments(AbstractQueueBase.listOf(new Argument.ArgumentBuilder(Columns.accessors.getAttachmentId()).value(new VariableArgument("id")).build())).selections(typeFragments).build());
    }

    private ArticleDeleteMutation() {
    }

    public final List getSelections() {
        return selections;
    }
}
