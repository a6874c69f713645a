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

public final class PageSelections2 {
   private static final List pageFragment;
   private static final List selections;
   public static final PageSelections2 INSTANCE = new PageSelections2();

   public final List getSelections() {
      return selections;
   }

   private PageSelections2() {
   }

   static {
      List fragment = CollectionsKt.listOf(new x_2[]{(new r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType()))).c(), (new s_2.a_2("Page", CollectionsKt.listOf("Page"))).b(ProfileFields3.INSTANCE.getSelections()).a()});
      pageFragment = fragment;
      // Same tree as PageReferenceSelections, built from separate lists, so the two can diverge if
      // either is edited.
      List root = CollectionsKt.listOf((new r_2.a_2("page", n4.t_2.b(PageQuery.Companion.getKey()))).e(fragment).c());
      selections = root;
   }
}
