/*
 * Describes the bookmark_article_save mutation. It passes the bookmark variable as its single
 * argument and reads back the saved article with the fields from ArticleFields3. Selections are
 * assembled once, innermost first, when the class loads, and getSelections returns that fixed
 * tree.
 */
package app.graphql2;

import app.coroutine.context.Argument.ArgumentBuilder;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment.InlineFragmentBuilder;
import app.coroutine.context.ResponseField.ResponseFieldBuilder;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.ArticleFields3;
import app.schema.ArticleType2;
import app.schema.BookmarkArticleType;
import app.schema.Columns;
import app.schema.StringType;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class BookmarkArticleMutation {
   public static final BookmarkArticleMutation INSTANCE = new BookmarkArticleMutation();
   /**
    * Static field initializers and the static block run in source order, so this list is ready
    * before articleSelections nests it.
    */
   private static final List articleFragmentSelections = CollectionsKt.listOf(new Selection[]{(new ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build(), (new InlineFragmentBuilder("Article", CollectionsKt.listOf("Article"))).selections(ArticleFields3.INSTANCE.getArticleFields()).build()});
   private static final List articleSelections;
   private static final List bookmarkSelections;

   static {
      articleSelections = CollectionsKt.listOf((new ResponseFieldBuilder("article", GraphqlTypes.nonNull(ArticleType2.Companion.getType()))).selections(articleFragmentSelections).build());
      // Both the mutation result and its article are wrapped in nonNull, so a response missing
      // either does not match this shape.
      bookmarkSelections = CollectionsKt.listOf((new ResponseFieldBuilder("bookmark_article_save", GraphqlTypes.nonNull(BookmarkArticleType.Companion.getType()))).arguments(CollectionsKt.listOf((new ArgumentBuilder(Columns.accessors.getBookmark())).value(new VariableArgument("bookmark")).build())).selections(articleSelections).build());
   }

   private BookmarkArticleMutation() {
   }

   public final List getSelections() {
      return bookmarkSelections;
   }
}
