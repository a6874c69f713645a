/*
 * Builds, during class initialization, the selection tree for a feed item whose concrete type may
 * be FeedItemArticle or FeedItemArticleSponsor. The item selects the common fields __typename, id
 * and stat_target. One inline fragment per concrete type then selects a non-null article field,
 * and inside it __typename plus an Article fragment pulls in ArticleFields5's selections. Both
 * article branches end up with the same sub-selections but are built from separate list objects.
 * Static initializers run in source order, so articleFragmentTypes, set in its field initializer,
 * is ready before the static block reads it.
 */
package app.graphql.selections;

import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment.InlineFragmentBuilder;
import app.coroutine.context.ResponseField.ResponseFieldBuilder;
import app.coroutine.context.Selection;
import app.schema.ArticleType2;
import app.schema.IdScalarType;
import app.schema.StringType;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Selections for a feed item that carries an article, sponsored or not.
 */
public final class ArticleFragment {
   public static final ArticleFragment INSTANCE = new ArticleFragment();

   /**
    * __typename is requested next to the Article fragment so a reader can see which concrete type
    * the server returned before relying on the fragment's fields.
    */
   private static final List<Selection> articleFragmentTypes = CollectionsKt.listOf(new Selection[]{(Selection)(new ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), (Selection)(new InlineFragmentBuilder("Article", CollectionsKt.listOf("Article"))).selections(ArticleFields5.INSTANCE.getSelections()).build()});
   private static final List<Selection> articleNodeFields;
   private static final List<Selection> articleFeedTypes;
   private static final List<Selection> articleFeedFields;
   private static final List<Selection> feedItemFields;

   private ArticleFragment() {
   }

   /**
    * Returns the shared static list itself, not a copy.
    */
   public final List<Selection> getFeedItemFields() {
      return feedItemFields;
   }

   static {
      // Lists are assembled bottom-up, because each builder needs its child list already built.
      // articleNodeFields must therefore come after articleFragmentTypes, articleFeedFields after
      // articleFeedTypes, and feedItemFields last.
      var articleType = ArticleType2.Companion;
      articleNodeFields = CollectionsKt.listOf((new ResponseFieldBuilder("article", GraphqlTypes.notNull(articleType.getType()))).selections(articleFragmentTypes).build());
      articleFeedTypes = CollectionsKt.listOf(new Selection[]{(Selection)(new ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), (Selection)(new InlineFragmentBuilder("Article", CollectionsKt.listOf("Article"))).selections(ArticleFields5.INSTANCE.getSelections()).build()});
      articleFeedFields = CollectionsKt.listOf((new ResponseFieldBuilder("article", GraphqlTypes.notNull(articleType.getType()))).selections(articleFeedTypes).build());
      // Example: a result of type FeedItemArticleSponsor matches only the last inline fragment. It
      // comes back with __typename, id, stat_target and article, and the FeedItemArticle branch
      // contributes nothing. Both branches use the response key article, so __typename is the only
      // way to tell a sponsored item from a plain one.
      feedItemFields = CollectionsKt.listOf(new Selection[]{(Selection)(new ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), (Selection)(new ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType()))).build(), (Selection)(new ResponseFieldBuilder("stat_target", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType()))).build(), (Selection)(new InlineFragmentBuilder("FeedItemArticle", CollectionsKt.listOf("FeedItemArticle"))).selections(articleNodeFields).build(), (Selection)(new InlineFragmentBuilder("FeedItemArticleSponsor", CollectionsKt.listOf("FeedItemArticleSponsor"))).selections(articleFeedFields).build()});
   }
}
