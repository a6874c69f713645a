/*
 * Builds, at class load, a selection of __typename plus two branches on the same Series type, one
 * from SeriesSelections4 and one from SeriesArticlesSelections, so a Series result carries the
 * fields of both lists.
 */
package app.graphql.selections;

import app.schema.StringType;
import java.util.List;
import app.coroutine.context.r_2;
import app.coroutine.context.s_2;
import kotlin.collections.CollectionsKt;
import n4.x_2;

public final class SeriesSelections2 {
   private static final List selections;
   public static final SeriesSelections2 INSTANCE = new SeriesSelections2();

   public final List getSelections() {
      return selections;
   }

   private SeriesSelections2() {
   }

   static {
      List list = CollectionsKt.listOf(new x_2[]{(new r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType()))).c(), (new s_2.a_2("Series", CollectionsKt.listOf("Series"))).b(SeriesSelections4.INSTANCE.getSeriesSelections()).a(), (new s_2.a_2("Series", CollectionsKt.listOf("Series"))).b(SeriesArticlesSelections.instance.getSelections()).a()});
      selections = list;
   }
}
