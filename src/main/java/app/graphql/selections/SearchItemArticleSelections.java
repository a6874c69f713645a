/*
 * Builds the selection set for an article search hit: the type name and id on any item, then a
 * SearchItemArticle fragment adding stat_target, a nullable teaser string and a non-null article.
 * The article carries the type name plus an Article fragment whose fields come from
 * FeedItemFragment. The three lists are declared innermost first so each is initialized before the
 * next one embeds it.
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
 * Alle Felder für die Suche eines Beitrages sind hier definiert
 *
 *     __typename
 *     id
 *     ... on SearchItemArticle {
 *       stat_target
 *       teaser
 *       article {
 *         __typename
 *         ...on Article
 *       }
 *     }
 * */
public final class SearchItemArticleSelections {

    public static final SearchItemArticleSelections INSTANCE = new SearchItemArticleSelections();

    private static final List<Selection> articleTypeSelections = listOf(
            new ResponseField.ResponseFieldBuilder("__typename", nonNull(StringType.Companion.getType())).build(),
            new InlineFragment.InlineFragmentBuilder("Article", listOf("Article"))
                    .with(FeedItemFragment.instance.getFeedItemFields())
                    .build()
    );

    /**
     * Fields reachable only when the hit is a SearchItemArticle; here teaser is a plain nullable
     * string rather than a nested object.
     */
    private static final List statArticleSelections = listOf(
            new ResponseField.ResponseFieldBuilder("stat_target", nonNull(IdScalarType.Companion.getIdScalarType()) ).build(),
            new ResponseField.ResponseFieldBuilder("teaser", StringType.Companion.getType()).build(),
            new ResponseField.ResponseFieldBuilder("article", nonNull(ArticleType2.Companion.getType()))
                    .selections(articleTypeSelections)
                    .build()
    );

    /**
     * Top-level list: __typename and id sit outside the fragment, so they are requested for every
     * search item whatever its type.
     */
    private static final List searchItemArticleSelections = listOf(
            new ResponseField.ResponseFieldBuilder("__typename", nonNull(StringType.Companion.getType())).build(),
            new ResponseField.ResponseFieldBuilder("id", nonNull(IdScalarType.Companion.getIdScalarType())).build(),
            new InlineFragment.InlineFragmentBuilder("SearchItemArticle", listOf("SearchItemArticle"))
                    .with(statArticleSelections)
                    .build()
    );


    private SearchItemArticleSelections() { }

    public List getSelections() {
        return searchItemArticleSelections;
    }
}
