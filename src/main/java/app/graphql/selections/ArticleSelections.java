/*
 * Builds, once at class load, a GraphQL selection set that asks for a non-null article field.
 * Inside it go the type name plus an Article inline fragment carrying the post fields from
 * PostFragment, and getSelections hands out that one shared list.
 */
package app.graphql.selections;

import static app.coroutine.context.GraphqlTypes.nonNull;
import static kotlin.collections.CollectionsKt.listOf;

import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.schema.ArticleType2;
import app.schema.StringType;
import java.util.List;

/**
 *
 *      article {
 *        __typename
 *        ...on Article
 *      }
 *
 * */
public final class ArticleSelections {

    public static final ArticleSelections INSTANCE = new ArticleSelections();

    /**
     * Declared before articleFieldSelections because static fields initialize in textual order;
     * moved below it, the outer field would receive null here.
     */
    private static final List<Selection> articleTypeSelections = listOf(
            new ResponseField.ResponseFieldBuilder("__typename", nonNull(StringType.Companion.getType())).build(),
            new InlineFragment.InlineFragmentBuilder("Article", listOf("Article"))
                    .with(PostFragment.instance.getPostFields())
                    .build()
    );

    private static final List articleFieldSelections = listOf(
            new ResponseField.ResponseFieldBuilder("article", nonNull(ArticleType2.Companion.getType()))
                    .selections(articleTypeSelections)
                    .build()
    );

    private ArticleSelections() { }

    public List getSelections() {
        return articleFieldSelections;
    }

}
