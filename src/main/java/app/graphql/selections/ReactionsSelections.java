/*
 * Selects an object's id and its reactions, where reactions nests only an integer count.
 * reactionCountFields is declared above selections, so it is already assigned when the outer list
 * is built at class load.
 */
package app.graphql.selections;

import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.ReactionSeriesListType;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ReactionsSelections {
   public static final ReactionsSelections INSTANCE = new ReactionsSelections();
   private static final List reactionCountFields = CollectionsKt.listOf((new n4.r_2.a_2("count", n4.t_2.b(IntScalarType.Companion.getIntScalarType()))).c());
   private static final List selections = CollectionsKt.listOf(new n4.r_2[]{(new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType()))).c(), (new n4.r_2.a_2("reactions", ReactionSeriesListType.Companion.getType())).e(reactionCountFields).c()});

   private ReactionsSelections() {
   }

   public final List getSelections() {
      return selections;
   }
}
