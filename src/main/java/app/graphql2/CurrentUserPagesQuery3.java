/*
 * Builds once at class load a selection that asks the not-null "currentuser_pages" field for only
 * its not-null count, and returns it from selections().
 */
package app.graphql2;

import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.ResponseField;
import app.schema.IntScalarType;
import app.schema.PageListType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class CurrentUserPagesQuery3 {
   public static final CurrentUserPagesQuery3 INSTANCE;
   private static final List countSelections;
   private static final List pagesSelections;

   private CurrentUserPagesQuery3() {
   }

   public final List selections() {
      return pagesSelections;
   }

   static {
      CurrentUserPagesQuery3 instance = new CurrentUserPagesQuery3();
      INSTANCE = instance;
      // The only child selected, so just the total count comes back and no page items.
      List list = AbstractQueueBase.singletonList((new ResponseField.ResponseFieldBuilder("count", GraphqlTypes.notNull(IntScalarType.companion.getIntScalarType()))).build());
      countSelections = list;
      // Takes no arguments, so the count is not narrowed by any request variable.
      list = AbstractQueueBase.singletonList((new ResponseField.ResponseFieldBuilder("currentuser_pages", GraphqlTypes.notNull(PageListType.Companion.getType()))).selections(countSelections).build());
      pagesSelections = list;
   }
}
