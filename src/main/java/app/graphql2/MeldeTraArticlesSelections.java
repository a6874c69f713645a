/*
 * Defines the selection tree for qualify_extend_articles, a list of articles for the page given by
 * the pageId variable, each shaped by ArticleFields5 behind an Article type check. The static
 * block builds fragmentSelections first because the root field embeds it; both lists are private,
 * so getQuerySelections is the only way to reach them.
 */
package app.graphql2;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.ArticleFields5;
import app.schema.ArticleType2;
import app.schema.FieldKeys;
import app.schema.StringType;
import app.util.AbstractQueueBase;

public final class MeldeTraArticlesSelections {
    public static final MeldeTraArticlesSelections INSTANCE = new MeldeTraArticlesSelections();
    private static final List fragmentSelections;
    private static final List querySelections;

    static {
        var companion = StringType.Companion;
        fragmentSelections = AbstractQueueBase.listOf(new Selection[]{
                new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(companion.getType())).build(),
                new InlineFragment.InlineFragmentBuilder("Article", AbstractQueueBase.singletonList("Article")).selections(ArticleFields5.INSTANCE.getSelections()).build()});
        // The list itself is non-null but its elements are not, so callers may see null entries;
        // an empty list is also a valid result.
        querySelections = AbstractQueueBase.singletonList(
                new ResponseField.ResponseFieldBuilder("qualify_extend_articles", GraphqlTypes.notNull(GraphqlTypes.list(ArticleType2.Companion.getType()))).arguments(AbstractQueueBase.singletonList(
                        new Argument.ArgumentBuilder(FieldKeys.companion.getPageNumber()).value(new VariableArgument("pageId")).build())).selections(fragmentSelections).build());
    }

    private MeldeTraArticlesSelections() {
    }

    public final List getQuerySelections() {
        return querySelections;
    }
}
