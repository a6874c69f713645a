/*
 * Defines the selection set for an article statistics record: its id and stat_target plus a
 * non-null article. The article holds the type name and an Article inline fragment whose fields
 * come from ArticleFields3. The inner list is assembled first and nested under the article field,
 * and the finished three-field list is built once and shared through INSTANCE.
 */
package app.graphql.selections;

import static app.coroutine.context.GraphqlTypes.nonNull;
import static kotlin.collections.CollectionsKt.listOf;

import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.schema.ArticleType2;
import app.schema.IdScalarType;
import app.schema.StringType;
import java.util.List;

/**
 *        Selections für Artikel Statistiken
 *
 *        {
 *          id
 *          stat_target
 *          article {
 *            __typename
 *            ...on Article
 *          }
 *        }
 * */
public final class ArticleStatSelections {

    public static final ArticleStatSelections INSTANCE = new ArticleStatSelections();

    private static final List<Selection> articleTypeSelections = listOf(
            new ResponseField.ResponseFieldBuilder("__typename", nonNull(StringType.Companion.getType())).build(),
            new InlineFragment.InlineFragmentBuilder("Article", listOf("Article"))
                    .with(ArticleFields3.INSTANCE.getArticleFields())
                    .build()
    );

    /**
     * Both id and stat_target use the non-null ID scalar; the article field embeds
     * articleTypeSelections, which must already be initialized above for this list to see it.
     */
    private static final List statArticleSelections = listOf(
            new ResponseField.ResponseFieldBuilder("id", nonNull(IdScalarType.Companion.getIdScalarType())).build(),
            new ResponseField.ResponseFieldBuilder("stat_target", nonNull(IdScalarType.Companion.getIdScalarType())).build(),
            new ResponseField.ResponseFieldBuilder("article", nonNull(ArticleType2.Companion.getType()))
                    .selections(articleTypeSelections)
                    .build()
    );

    private ArticleStatSelections() { }

    public List getSelections() {
        return statArticleSelections;
    }
}
