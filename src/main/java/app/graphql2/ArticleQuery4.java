/*
 * Holds the fixed selection tree for fetching one article by id, built once when the class loads.
 * The article field reads its id from the articleId variable, so a request must supply a variable
 * with that name. Under it sit __typename, an Article fragment with fields from
 * PageArticleSelections, and an origin field whose own selections are built first into
 * norroVexFields.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.PageArticleSelections;
import app.graphql.selections.NorroVexFields;
import app.schema.ArticleType2;
import app.schema.FieldKeys;
import app.schema.NorroVexType;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class ArticleQuery4 {
    public static final ArticleQuery4 INSTANCE = new ArticleQuery4();

    private static final List norroVexFields;

    private static final List articleOriginFields;

    private static final List rootSelections;

    static {
        List p2;
        List p3;
        List e;
        // origin can be any of five NorroVex types, and __typename tells which one arrived.
        p2 = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("NorroVex", AbstractQueueBase.listOf(new String[]{"NorroVexArticle", "NorroVexPage", "NorroVexUser", "NorroVexSeries", "NorroVexQuestion"})).selections(NorroVexFields.INSTANCE.getNorroVexFields()).build()});
        norroVexFields = p2;
        // origin is nested inside the article level, so p2 has to exist before this list is built;
        // unlike __typename, origin's type is not wrapped in notNull.
        p3 = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("Article", AbstractQueueBase.singletonList("Article")).selections(PageArticleSelections.INSTANCE.getSelections()).build(), new ResponseField.ResponseFieldBuilder("origin", NorroVexType.INSTANCE.getNorroVex()).selections(p2).build()});
        articleOriginFields = p3;
        // Binding the id argument to the articleId variable rather than a literal lets this one
        // prebuilt tree serve every article; the article field's type is also left nullable.
        e = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("article", ArticleType2.INSTANCE.getType()).arguments(AbstractQueueBase.singletonList(new Argument.ArgumentBuilder(FieldKeys.companion.getIdField()).value(new VariableArgument("articleId")).build())).selections(p3).build());
        rootSelections = e;
    }

    private ArticleQuery4() {
    }

    /**
     * Returns the same shared list on every call; callers should not modify it.
     */
    public final List getSelections() {
        return rootSelections;
    }
}
