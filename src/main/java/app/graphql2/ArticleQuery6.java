/*
 * Builds the selection tree for an article lookup once, when the class loads. The root "article"
 * field takes its id from the articleId operation variable. Its object is read through a
 * __typename field plus an Article inline fragment that reuses QuestionSelections. Callers get the
 * tree from the INSTANCE singleton's getSelections.
 */
package app.graphql2;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.QuestionSelections;
import app.schema.ArticleType2;
import app.schema.FieldKeys;
import app.schema.StringType;
import app.util.AbstractQueueBase;

public final class ArticleQuery6 {
    public static final ArticleQuery6 INSTANCE = new ArticleQuery6();
    private static final List articleFragmentSelections;
    private static final List rootSelections;

    static {
        // This list must be assigned before rootSelections because the root field nests it. Java's
        // definite-assignment check rejects reading this blank final field any earlier.
        articleFragmentSelections = AbstractQueueBase.listOf(new Selection[]{new ResponseField.Builder("__typename", GraphqlTypes.notNull(StringType.Companion.getType())).build(), (new InlineFragment.Builder("Article", AbstractQueueBase.singletonList("Article"))).selections(QuestionSelections.INSTANCE.getSelections()).build()});
        // The root type is not wrapped in notNull, so the article result may be null.
        rootSelections = AbstractQueueBase.singletonList((new ResponseField.Builder("article", ArticleType2.Companion.getType())).arguments(AbstractQueueBase.singletonList((new Argument.Builder(FieldKeys.companion.getIdField())).value(new VariableArgument("articleId")).build())).selections(articleFragmentSelections).build());
    }

    private ArticleQuery6() {
    }

    public final List getSelections() {
        return rootSelections;
    }
}
