/*
 * Builds a fixed GraphQL selection tree for an "article_save" root field once, at class load, and
 * hands it out through a singleton. The static block assembles it bottom up. It first creates a
 * "__typename" field and an inline fragment on "Article" that reuses ArticleCreatorSelections. It
 * then creates the root field, which carries two arguments and those selections.
 */
package app.graphql2;

import java.util.List;

import app.graphql.selections.ArticleCreatorSelections;
import app.schema.ArticleType2;
import app.schema.Columns;
import app.schema.StringType;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import app.coroutine.context.n_2;
import app.coroutine.context.r_2;
import app.coroutine.context.s_2;
import app.coroutine.context.t_2;
import app.coroutine.context.z_2;

public final class ArticleSaveMutation2 {

   public static final ArticleSaveMutation2 INSTANCE = new ArticleSaveMutation2();

   /**
    * Holds the "__typename" entry and the "Article" fragment. It must be assigned before rootField
    * is built, because rootField's chain reads it.
    */
   private static final List articleSelections;
   public static final List rootSelections;
   static {
      r_2 articleTypeField = (new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())))
         .c();
      s_2 articleInlineFragment = (new s_2.a_2("Article", CollectionsKt.listOf("Article")))
         .b(ArticleCreatorSelections.INSTANCE.getSelections()).a();
      articleSelections = CollectionsKt.listOf(articleTypeField, articleInlineFragment);
      // The first argument's map uses z_2 values built from name strings, with three renamings:
      // "location" from "locationId", "can_comment" from "canComment" and "show_monetize_ad" from
      // "monetizeWithAds". "prototype" is always the literal false, and "options" holds a nested
      // map rather than a single value. The second argument takes its value from "articleId".
      r_2 rootField = (new r_2.a_2("article_save", ArticleType2.Companion.getType()))
         .b(CollectionsKt.listOf((new n_2.a_2(Columns.accessors.getArticleRef()))
            .b(MapsKt.mapOf(
               TuplesKt.to("blocks", new z_2("blocks")),
               TuplesKt.to("prototype", Boolean.FALSE),
               TuplesKt.to("categories", new z_2("categories")),
               TuplesKt.to("topics", new z_2("topics")),
               TuplesKt.to("options", MapsKt.mapOf(
                  TuplesKt.to("can_comment", new z_2("canComment")),
                  TuplesKt.to("show_monetize_ad", new z_2("monetizeWithAds"))
               )),
               TuplesKt.to("title", new z_2("title")),
               TuplesKt.to("location", new z_2("locationId")),
               TuplesKt.to("invest", new z_2("invest"))
            )).a(),
            (new n_2.a_2(Columns.accessors.getItemId())).b(new z_2("articleId")).a()
         ))
         .e(articleSelections).c();
      rootSelections = CollectionsKt.listOf(rootField);
   }

   private ArticleSaveMutation2() {
   }

   /**
    * Returns the list built in the static block; every call hands back that same instance.
    */
   public final List getRootSelections() {
      return rootSelections;
   }
}
