/*
 * Builds the selection list for "currentuser_page_admins", filtered by the "roles" variable and
 * paged through its "range" by "beforeId" and "limit". The static initializer works outward. It
 * builds the Page fields, then the "page" field of each admin entry, then the "before" and "data"
 * of a range, then "range", and finally the root field. One local list is reused at every step,
 * each field records its level, and getSelections returns only the root.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.ProfileFields3;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.PageAdmin;
import app.schema.PageAdminListType;
import app.schema.PageAdminRangeQuery;
import app.schema.PageQuery;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import org.jetbrains.annotations.NotNull;

import java.util.List;

// Selection set for the "currentuser_page_admins" field, paged by beforeId and limit.
public final class PageAdminsQuery3 {
   @NotNull
   public static final PageAdminsQuery3 INSTANCE = new PageAdminsQuery3();
   @NotNull
   private static final List<Selection> pageTypeSelections;
   @NotNull
   private static final List<Selection> pageFieldSelections;
   @NotNull
   private static final List<Selection> pageDataSelections;
   @NotNull
   private static final List<Selection> rangeSelections;
   @NotNull
   private static final List<? extends Selection> rootSelections;

   private PageAdminsQuery3() {
   }

   @NotNull
   public final List getSelections() {
      return rootSelections;
   }

   static {
      // Page fields come from ProfileFields3 inside an inline fragment on "Page", next to
      // __typename.
      List selections = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("Page", AbstractQueueBase.singletonList("Page")).selections(ProfileFields3.INSTANCE.getSelections()).build()});
      pageTypeSelections = selections;
      // Each admin entry selects only its non-null "page"; no admin fields of its own are read.
      selections = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("page", GraphqlTypes.nonNull(PageQuery.Companion.getKey())).selections(selections).build());
      pageFieldSelections = selections;
      // "data" is a non-null list of non-null PageAdmin items, each read with the "page" selection
      // above; "before" is nullable.
      selections = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("before", IdScalarType.companion.getIdScalarType()).build(), new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.nonNull(GraphqlTypes.list(GraphqlTypes.nonNull(PageAdmin.Companion.getPageAdmin())))).selections(selections).build()});
      pageDataSelections = selections;
      // "range" passes "beforeId" under the list's before argument and "limit" under its limit
      // argument.
      selections = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.nonNull(PageAdminRangeQuery.Companion.getOperation())).arguments(AbstractQueueBase.listOf(new Argument[]{new Argument.ArgumentBuilder(PageAdminListType.Companion.getBefore()).value(new VariableArgument("beforeId")).build(), new Argument.ArgumentBuilder(PageAdminListType.Companion.getLimit()).value(new VariableArgument("limit")).build()})).selections(selections).build());
      rangeSelections = selections;
      // No "count" is read here, because the root selects only "range"; "roles" is the one
      // argument on the root field.
      List root = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("currentuser_page_admins", GraphqlTypes.nonNull(PageAdminListType.Companion.getPageAdminList())).arguments(AbstractQueueBase.singletonList(new Argument.ArgumentBuilder(FieldKeys.companion.getRoles()).value(new VariableArgument("roles")).build())).selections(selections).build());
      rootSelections = root;
   }
}
