/*
 * Provides a flat three-entry selection of id, name and verified_time for an identity record,
 * built once at class load. Only id passes through the n4.t_2.b wrapper; name and verified_time
 * use their types bare.
 */
package app.graphql.selections;

import app.schema.DateType;
import app.schema.IdScalarType;
import app.schema.StringType;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class IdentitySelections {
   public static final IdentitySelections INSTANCE = new IdentitySelections();
   private static final List selections = CollectionsKt.listOf(new n4.r_2[]{(new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType()))).c(), (new n4.r_2.a_2("name", StringType.Companion.getType())).c(), (new n4.r_2.a_2("verified_time", DateType.Companion.getType())).c()});

   private IdentitySelections() {
   }

   public final List getSelections() {
      return selections;
   }
}
