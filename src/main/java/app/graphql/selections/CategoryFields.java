/*
 * Builds a flat, three-field selection for a category and keeps it in a static list that
 * getCategoryFields returns.
 */
package app.graphql.selections;

import java.util.List;

import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.ResponseField;
import app.schema.IdScalarType;
import app.schema.StringType;
import app.util.AbstractQueueBase;

public final class CategoryFields {
   public static final CategoryFields INSTANCE = new CategoryFields();

   private static final List categoryFields;

   private CategoryFields() {}

   public final List getCategoryFields() {
      return categoryFields;
   }

   static {
      // The slug is aliased to id, so the response key id holds the slug value. icon is the only
      // nullable field.
      ResponseField[] fields = new ResponseField[]{new ResponseField.ResponseFieldBuilder("slug", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType())).alias("id").build(), new ResponseField.ResponseFieldBuilder("name", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("icon", StringType.Companion.getType()).build()};
      categoryFields = AbstractQueueBase.listOf(fields);
   }
}
