/*
 * Builds one shared GraphQL selection list with two entries: a count field typed by IntScalarType,
 * and an actions field whose ReactionActionEnum type is passed through n4.t_2.b, then n4.t_2.a,
 * then n4.t_2.b again before the field is built.
 */
package app.graphql.selections;

import java.util.List;

import app.schema.IntScalarType;
import app.schema.ReactionActionEnum;
import kotlin.collections.CollectionsKt;

public final class ActionSelections {
   public static final ActionSelections INSTANCE;
   public static final List<n4.x_2> actionSelections;

   static {
      INSTANCE = new ActionSelections();
      n4.r_2 countField = (new n4.r_2.a_2("count", n4.t_2.b(IntScalarType.Companion.getIntScalarType()))).c();
      n4.r_2 actionsField = (new n4.r_2.a_2("actions", n4.t_2.b(n4.t_2.a(n4.t_2.b(ReactionActionEnum.Companion.getType()))))).c();
      actionSelections = CollectionsKt.<n4.x_2>listOf(countField, actionsField);
   }

   private ActionSelections() {}

   public final List<n4.x_2> getActionSelections() {
      return actionSelections;
   }
}
