/*
 * Builds a selection of an id plus a reactions field typed by ReactionArticleListType, which asks
 * only for count. The count list is built first because reactionsField embeds it.
 */
package app.graphql.selections;

import java.util.List;

import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.ReactionArticleListType;
import kotlin.collections.CollectionsKt;

public final class ReactionSelections {
   public static final ReactionSelections INSTANCE;
   private static final List<n4.x_2> countSelections;
   private static final List<n4.x_2> reactionsSelections;

   static {
      INSTANCE = new ReactionSelections();
      n4.r_2 countField = (new n4.r_2.a_2("count", n4.t_2.b(IntScalarType.Companion.getIntScalarType()))).c();
      countSelections = CollectionsKt.<n4.x_2>listOf(countField);
      n4.r_2 idField = (new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType()))).c();
      n4.r_2 reactionsField = (new n4.r_2.a_2("reactions", n4.t_2.b(ReactionArticleListType.Companion.getType()))).e(countSelections).c();
      reactionsSelections = CollectionsKt.<n4.x_2>listOf(idField, reactionsField);
   }

   private ReactionSelections() {}

   /**
    * Returns reactionsSelections. countSelections stays internal.
    */
   public final List<n4.x_2> getReactionSelections() {
      return reactionsSelections;
   }
}
