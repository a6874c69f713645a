/*
 * Builds a fixed selection tree for a "bookmarks" root field once, at class load, and returns it
 * from a singleton. The levels are built innermost first. A "__typename" field and a "Bookmark"
 * fragment are wrapped in "data". "count" and "range" then sit side by side, and the root field
 * wraps them.
 */
package app.graphql2;

import java.util.List;

import app.graphql.selections.BookmarkSelections;
import app.schema.BookmarkListType;
import app.schema.BookmarkRangeKeys;
import app.schema.BookmarkType2;
import app.schema.IntScalarType;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;
import app.coroutine.context.n_2;
import app.coroutine.context.r_2;
import app.coroutine.context.s_2;
import app.coroutine.context.t_2;

public final class BookmarksQuery {

   public static final BookmarksQuery INSTANCE = new BookmarksQuery();

   private static final List bookmarkSelections;
   private static final List dataSelections;
   private static final List bookmarkRangeSelections;
   private static final List rootSelections;
   static {
      r_2 bookmarkTypeField = (new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())))
         .c();
      // The fragment lists three possible types, BookmarkArticle, BookmarkLocation and
      // BookmarkSeries, so the reused BookmarkSelections fields apply to whichever one is
      // returned.
      s_2 bookmarkInlineFragment = (new s_2.a_2(
         "Bookmark",
         CollectionsKt.listOf("BookmarkArticle", "BookmarkLocation", "BookmarkSeries")
      ))
         .b(BookmarkSelections.instance.getSelections()).a();
      bookmarkSelections = CollectionsKt.listOf(bookmarkTypeField, bookmarkInlineFragment);
      r_2 dataField = (new r_2.a_2("data", t_2.b(t_2.a(t_2.b(BookmarkType2.companion.getBookmarkType())))))
         .e(bookmarkSelections).c();
      dataSelections = CollectionsKt.listOf(dataField);
      r_2 countField = (new r_2.a_2("count", t_2.b(IntScalarType.companion.getIntScalarType())))
         .c();
      // The range's limit argument is the literal 7 rather than a name string. Every request built
      // from this tree therefore asks with the same limit of 7, and changing the page size means
      // editing this line.
      r_2 rangeField = (new r_2.a_2("range", t_2.b(BookmarkRangeKeys.Companion.getKey())))
         .b(CollectionsKt.listOf((new n_2.a_2(BookmarkListType.Companion.getLimit()))
            .b(7).a()
         ))
         .e(dataSelections).c();
      bookmarkRangeSelections = CollectionsKt.listOf(countField, rangeField);
      r_2 rootField = (new r_2.a_2("bookmarks", t_2.b(BookmarkListType.Companion.getType())))
         .e(bookmarkRangeSelections).c();
      rootSelections = CollectionsKt.listOf(rootField);
   }

   private BookmarksQuery() {
   }

   /**
    * Returns the list built in the static block; every call hands back that same instance.
    */
   public final List getRootSelections() {
      return rootSelections;
   }
}
