/*
 * Builds, at class load, a selection that asks for page and, when its __typename is Page, the
 * fields from ProfileFields3, exposed through INSTANCE.getSelections().
 */
package app.graphql.selections;

import app.schema.PageQuery;
import app.schema.StringType;
import java.util.List;
import app.coroutine.context.r_2;
import app.coroutine.context.s_2;
import kotlin.collections.CollectionsKt;
import n4.x_2;

public final class PageReferenceSelections {
   private static final List pageFragment;
   private static final List selections;
   public static final PageReferenceSelections INSTANCE = new PageReferenceSelections();

   public final List getSelections() {
      return selections;
   }

   private PageReferenceSelections() {
   }

   static {
      List list = CollectionsKt.listOf(new x_2[]{(new r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType()))).c(), (new s_2.a_2("Page", CollectionsKt.listOf("Page"))).b(ProfileFields3.INSTANCE.getSelections()).a()});
      pageFragment = list;
      // PageSelections2 and ShopCartSelections build the same Page branch in their own lists, so a
      // change here does not carry over to them.
      list = CollectionsKt.listOf((new r_2.a_2("page", n4.t_2.b(PageQuery.Companion.getKey()))).e(list).c());
      selections = list;
   }
}
