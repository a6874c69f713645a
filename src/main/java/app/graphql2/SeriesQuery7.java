/*
 * Builds a selection tree for a "series" root field once, with one argument built from "seriesId".
 * The tree selects "__typename" and a "Series" fragment whose fields come from SeriesFields. The
 * singleton hands out the same list on every call.
 */
package app.graphql2;

import java.util.List;

import app.graphql.selections.SeriesFields;
import app.schema.FieldKeys;
import app.schema.SeriesType;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;
import app.coroutine.context.n_2;
import app.coroutine.context.r_2;
import app.coroutine.context.s_2;
import app.coroutine.context.t_2;
import app.coroutine.context.z_2;

public final class SeriesQuery7 {

   public static final SeriesQuery7 INSTANCE = new SeriesQuery7();

   private static final List seriesSelections;
   public static final List rootSelections;
   static {
      r_2 seriesTypeField = (new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())))
         .c();
      s_2 seriesInlineFragment = (new s_2.a_2("Series", CollectionsKt.listOf("Series")))
         .b(SeriesFields.INSTANCE.getSelections()).a();
      seriesSelections = CollectionsKt.listOf(seriesTypeField, seriesInlineFragment);
      // The argument key comes from FieldKeys.companion.getShareId(), and its value is a z_2 built
      // from "seriesId".
      r_2 rootField = (new r_2.a_2("series", SeriesType.Companion.getType()))
         .b(CollectionsKt.listOf((new n_2.a_2(FieldKeys.companion.getShareId()))
            .b(new z_2("seriesId")).a()
         ))
         .e(seriesSelections).c();
      rootSelections = CollectionsKt.listOf(rootField);
   }

   private SeriesQuery7() {
   }

   /**
    * Returns the list built in the static block; every call hands back that same instance.
    */
   public final List getRootSelections() {
      return rootSelections;
   }
}
