/*
 * Builds, once at class load, the GraphQL selection tree for fetching one article: a root
 * "article" field takes its id from the "articleId" variable and selects __typename plus an inline
 * fragment on Article whose fields come from ArticleFields3. The finished tree is kept in a static
 * list and read through the INSTANCE singleton's getSelections.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.ArticleFields3;
import app.schema.ArticleType2;
import app.schema.FieldKeys;
import app.schema.StringType;
import app.util.AbstractQueueBase;

import java.util.List;

public final class ArticleQuery {

    public static final ArticleQuery INSTANCE = new ArticleQuery();
    private static final List articleFragment;
    public static final List selections;

    static {

        InlineFragment.InlineFragmentBuilder inlineFragmentBuilder = (new InlineFragment.InlineFragmentBuilder("Article", AbstractQueueBase.singleList("Article")))
                .selections(ArticleFields3.INSTANCE.getArticleFields());

        // __typename sits beside the fragment so the response names its concrete type, which is
        // what the Article type condition is compared with.
        articleFragment = AbstractQueueBase.listOf(new Selection[]{(new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), inlineFragmentBuilder.build()});

        ResponseField.ResponseFieldBuilder responseFieldBuilder = (new ResponseField.ResponseFieldBuilder("article", ArticleType2.Companion.getType()))
                .arguments(AbstractQueueBase.singleList((new Argument.ArgumentBuilder(FieldKeys.companion.getIdField())).value(new VariableArgument("articleId")).build()))
                .selections(articleFragment);

        // The root "article" field is not wrapped in notNull, so this selection accepts a null
        // article in the response.
        selections = AbstractQueueBase.singleList(responseFieldBuilder.build());
    }

    private ArticleQuery() {
    }

    public final List getSelections() {
        return selections;
    }
}
