/*
 * Supplies a flat selection of a category's id, name and slug with no nested lists. It depends
 * only on schema scalar types and is built once when the class loads.
 */
package app.graphql.selections;

import app.schema.IdScalarType;
import app.schema.StringType;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class CategorySelections2 {
   public static final CategorySelections2 INSTANCE = new CategorySelections2();
   private static final List selections = CollectionsKt.listOf(new n4.r_2[]{(new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType()))).c(), (new n4.r_2.a_2("name", n4.t_2.b(StringType.Companion.getType()))).c(), (new n4.r_2.a_2("slug", n4.t_2.b(StringType.Companion.getType()))).c()});

   private CategorySelections2() {
   }

   public final List getSelections() {
      return selections;
   }
}
