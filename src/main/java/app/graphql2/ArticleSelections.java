/*
 * Defines the selection tree for fetching one article by the articleId variable, with the
 * article's fields coming from ArticleFields2 behind an Article type check. Both lists are built
 * once in the static block, fragmentSelections first because querySelections reads it.
 */
package app.graphql2;

import java.util.List;

import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.Argument;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.ArticleFields2;
import app.schema.ArticleType2;
import app.schema.FieldKeys;
import app.schema.StringType;
import app.util.AbstractQueueBase;

public final class ArticleSelections {
    public static final ArticleSelections INSTANCE = new ArticleSelections();
    private static final List fragmentSelections;
    public static final List querySelections;

    static {
        StringType.Companion companion = StringType.Companion;
        // __typename is requested alongside the inline fragment so the response can be matched to
        // the Article type; a result of another type yields no article fields.
        fragmentSelections = AbstractQueueBase.listOf(new Selection[]{
                new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(companion.getType())).build(),
                new InlineFragment.InlineFragmentBuilder("Article", AbstractQueueBase.singletonList("Article")).selections(ArticleFields2.INSTANCE.getSelections()).build()});
        querySelections = AbstractQueueBase.singletonList(
                new ResponseField.ResponseFieldBuilder("article", ArticleType2.Companion.getType()).arguments(AbstractQueueBase.singletonList(
                        new Argument.ArgumentBuilder(FieldKeys.companion.getIdField()).value(new VariableArgument("articleId")).build())).selections(fragmentSelections).build());
    }

    private ArticleSelections() {
    }

    /**
     * Returns the same shared root list built at class load.
     */
    public final List getQuerySelections() {
        return querySelections;
    }
}
