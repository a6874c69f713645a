/*
 * Describes one feed item: its type name, id and stat_target, then two inline fragments, one for
 * FeedItemArticle and one for FeedItemArticleSponsor. Each fragment asks for a non-null article
 * holding the type name and an Article fragment built from ArticleFields5. Each fragment has its
 * own pair of lists (the article wrapper and its inner type list), all built before
 * feedItemSelections so they are non-null when nested. The top-level __typename reports the
 * concrete item type, which decides which fragment's fields apply.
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
 * Alle Feld Definitionen für ein Feed Item.
 *
 *  __typename
 *  id
 *  stat_target
 *  ... on FeedItemArticle {
 *    article {
 *      __typename
 *      ... on Article
 *    }
 *  }
 *
 *  ... on FeedItemArticleSponsor {
 *    article {
 *      __typename
 *      ... on Article
 *    }
 *  }
 *
 * */
public final class FeedItemSelections {

    public static final FeedItemSelections INSTANCE = new FeedItemSelections();

    /**
     * Inner list for the FeedItemArticle branch; its contents equal articleSponsorSelections, so a
     * change to one branch must be copied to the other to keep both item kinds alike.
     */
    private static final List<Selection> articleUnionSelections = listOf(
            new ResponseField.ResponseFieldBuilder("__typename", nonNull(StringType.Companion.getType())).build(),
            new InlineFragment.InlineFragmentBuilder("Article", listOf("Article"))
                    .with(ArticleFields5.INSTANCE.getSelections())
                    .build()
    );

    private static final List articleSelections = listOf(new ResponseField.ResponseFieldBuilder("article", nonNull(ArticleType2.Companion.getType()))
            .selections(articleUnionSelections)
            .build()
    );

    /**
     * Inner list for the FeedItemArticleSponsor branch, wrapped by articleFieldSelections.
     */
    private static final List<Selection> articleSponsorSelections = listOf(
            new ResponseField.ResponseFieldBuilder("__typename", nonNull(StringType.Companion.getType())).build(),
            new InlineFragment.InlineFragmentBuilder("Article", listOf("Article"))
                    .with(ArticleFields5.INSTANCE.getSelections())
                    .build()
    );

    private static final List articleFieldSelections = listOf(new ResponseField.ResponseFieldBuilder("article", nonNull(ArticleType2.Companion.getType()))
            .selections(articleSponsorSelections)
            .build()
    );

    /**
     * Top-level list: id and stat_target are asked for on every item regardless of its type, while
     * article is reachable only through a matching fragment.
     */
    private static final List<Selection> feedItemSelections = listOf(
            new ResponseField.ResponseFieldBuilder("__typename", nonNull(StringType.Companion.getType())).build(),
            new ResponseField.ResponseFieldBuilder("id", nonNull(IdScalarType.Companion.getIdScalarType())).build(),
            new ResponseField.ResponseFieldBuilder("stat_target", nonNull(IdScalarType.Companion.getIdScalarType())).build(),

            new InlineFragment.InlineFragmentBuilder("FeedItemArticle", listOf("FeedItemArticle"))
                    .with(articleSelections)
                    .build(),

            new InlineFragment.InlineFragmentBuilder("FeedItemArticleSponsor", listOf("FeedItemArticleSponsor"))
                    .with(articleFieldSelections)
                    .build()
    );

    private FeedItemSelections() { }

    public List getSelections() {
        return feedItemSelections;
    }
}
