/*
 * Describes a single page lookup keyed by the pageId variable. PageFields2 fields are applied
 * behind a Page type check, and __typename is always requested. The tree is built once when the
 * class loads.
 */
package app.graphql2;

import app.coroutine.context.Argument.ArgumentBuilder;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment.InlineFragmentBuilder;
import app.coroutine.context.ResponseField.ResponseFieldBuilder;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.PageFields2;
import app.schema.FieldKeys;
import app.schema.PageQuery;
import app.schema.StringType;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class PageQuery6 {
   public static final PageQuery6 INSTANCE = new PageQuery6();
   private static final List pageFragmentSelections = CollectionsKt.listOf(new Selection[]{(new ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build(), (new InlineFragmentBuilder("Page", CollectionsKt.listOf("Page"))).selections(PageFields2.INSTANCE.getPageFields()).build()});
   private static final List pageSelections;

   static {
      // Here the page field type is left nullable, unlike the nonNull page inside
      // AgencyAdminsQuery, so a missing page does not break the response shape.
      pageSelections = CollectionsKt.listOf((new ResponseFieldBuilder("page", PageQuery.Companion.getKey())).arguments(CollectionsKt.listOf((new ArgumentBuilder(FieldKeys.companion.getIdRef())).value(new VariableArgument("pageId")).build())).selections(pageFragmentSelections).build());
   }

   private PageQuery6() {
   }

   public final List getSelections() {
      return pageSelections;
   }
}
