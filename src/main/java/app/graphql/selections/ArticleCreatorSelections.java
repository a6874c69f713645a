/*
 * Builds, at class load, the selection for an article together with its creator, exposed through
 * INSTANCE.getSelections(). The root takes ArticleFields3's fields for the Article type and asks
 * for creator, whose sub-selection splits by __typename into Page and User branches. Both branches
 * ask for id and the count of articles, each built from its own identical count list.
 */
package app.graphql.selections;

import app.schema.AccountType;
import app.schema.ArticleListType;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.StringType;
import java.util.List;
import app.coroutine.context.r_2;
import app.coroutine.context.s_2;
import kotlin.collections.CollectionsKt;
import n4.x_2;

public final class ArticleCreatorSelections {
   private static final List articleCountFields;
   private static final List articlesWithCountFields;
   private static final List userArticleCountFields;
   private static final List userArticlesFields;
   private static final List creatorFragment;
   private static final List selections;
   public static final ArticleCreatorSelections INSTANCE = new ArticleCreatorSelections();

   public final List getSelections() {
      return selections;
   }

   private ArticleCreatorSelections() {
   }

   static {
      List list = CollectionsKt.listOf((new r_2.a_2("count", n4.t_2.b(IntScalarType.companion.getIntScalarType()))).c());
      articleCountFields = list;
      // list still holds articleCountFields here, so the Page branch's articles field selects only
      // count.
      list = CollectionsKt.listOf(new r_2[]{(new r_2.a_2("id", n4.t_2.b(IdScalarType.companion.getIdScalarType()))).c(), (new r_2.a_2("articles", n4.t_2.b(ArticleListType.Companion.getType()))).e(list).c()});
      articlesWithCountFields = list;
      list = CollectionsKt.listOf((new r_2.a_2("count", n4.t_2.b(IntScalarType.companion.getIntScalarType()))).c());
      userArticleCountFields = list;
      list = CollectionsKt.listOf(new r_2[]{(new r_2.a_2("id", n4.t_2.b(IdScalarType.companion.getIdScalarType()))).c(), (new r_2.a_2("articles", n4.t_2.b(ArticleListType.Companion.getType()))).e(userArticleCountFields).c()});
      userArticlesFields = list;
      list = CollectionsKt.listOf(new x_2[]{(new r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType()))).c(), (new s_2.a_2("Page", CollectionsKt.listOf("Page"))).b(articlesWithCountFields).a(), (new s_2.a_2("User", CollectionsKt.listOf("User"))).b(userArticlesFields).a()});
      creatorFragment = list;
      // Here list is creatorFragment. creator sits beside the Article branch rather than inside
      // it, so it is requested whatever __typename the result has.
      list = CollectionsKt.listOf(new x_2[]{(new r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType()))).c(), (new s_2.a_2("Article", CollectionsKt.listOf("Article"))).b(ArticleFields3.INSTANCE.getArticleFields()).a(), (new r_2.a_2("creator", n4.t_2.b(AccountType.Companion.getType()))).e(list).c()});
      selections = list;
   }
}
