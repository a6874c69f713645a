/*
 * Wraps a single series entry whose selection is __typename plus a Series fragment drawn from
 * SeriesProfileSelections.INSTANCE.getFields(). That call runs while this class initializes,
 * before the static block builds the one-entry outer list.
 */
package app.graphql.selections;

import app.schema.SeriesType;
import app.schema.StringType;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class SeriesSelections5 {
   public static final SeriesSelections5 INSTANCE = new SeriesSelections5();
   private static final List seriesFragmentFields = CollectionsKt.listOf(new n4.x_2[]{(new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType()))).c(), (new n4.s_2.a_2("Series", CollectionsKt.listOf("Series"))).b(SeriesProfileSelections.INSTANCE.getFields()).a()});
   private static final List selections;

   static {
      selections = CollectionsKt.listOf((new n4.r_2.a_2("series", n4.t_2.b(SeriesType.Companion.getType()))).e(seriesFragmentFields).c());
   }

   private SeriesSelections5() {
   }

   public final List getSelections() {
      return selections;
   }
}
