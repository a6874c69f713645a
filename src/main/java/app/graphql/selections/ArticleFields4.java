/*
 * Builds a static GraphQL selection for a feed item: common fields, plus a nested article whose
 * fields come from ArticleFields5, selected only for the FeedItemArticle type. Lists are built
 * innermost first and each is handed to the builder one level up. getFields returns the outermost
 * list, the same object on every call.
 */
package app.graphql.selections;

import java.util.List;

import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.schema.ArticleType2;
import app.schema.IdScalarType;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

public final class ArticleFields4 {
    public static final ArticleFields4 INSTANCE;
    private static final List<Selection> ARTICLE_FIELDS;
    private static final List<Selection> FEED_ITEM_ARTICLE_FIELDS;
    private static final List<Selection> FEED_ITEM_FIELDS;

    public final List<Selection> getFields() {
        return FEED_ITEM_FIELDS;
    }

    private ArticleFields4() {
    }

    static {
        ArticleFields4 instance = new ArticleFields4();
        INSTANCE = instance;
        // Innermost level: __typename with the Article fragment lets the parsed response pick the
        // article selections by concrete type.
        List article = CollectionsKt.listOf(new Selection[]{
                (new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(),
                (new InlineFragment.InlineFragmentBuilder("Article", CollectionsKt.listOf("Article"))).selections(ArticleFields5.INSTANCE.getSelections()).build()});
        ARTICLE_FIELDS = article;
        // Wraps the article list as the single, non-null field inside the FeedItemArticle
        // fragment.
        List feedItemArticle = CollectionsKt.listOf((new ResponseField.ResponseFieldBuilder("article", GraphqlTypes.notNull(ArticleType2.Companion.getType()))).selections(article).build());
        FEED_ITEM_ARTICLE_FIELDS = feedItemArticle;
        // Top level. __typename is requested here too because the FeedItemArticle fragment is
        // chosen by it. id and stat_target sit outside the fragment, so they are asked of every
        // feed item whatever its type.
        Selection[] selections = new Selection[]{
                (new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(),
                (new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType()))).build(),
                (new ResponseField.ResponseFieldBuilder("stat_target", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType()))).build(),
                (new InlineFragment.InlineFragmentBuilder("FeedItemArticle", CollectionsKt.listOf("FeedItemArticle"))).selections(feedItemArticle).build()};
        FEED_ITEM_FIELDS = (List) CollectionsKt.listOf(selections);
    }
}
