/*
 * Builds, once at class load, the fixed selection tree for a currentuser_agency_admins request and
 * hands it out through the shared INSTANCE. The tree nests four levels. The root field is filtered
 * by the businessId and pageAdminPermission variables. Under it, a range field is paged by
 * beforeId and limit. The range holds a data list of admin entries beside a nullable before id.
 * Each entry holds a page object whose fields come from ProfileFields3 behind a Page type check.
 * Each list is built from the ones beneath it, so the inner lists are created first.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.Argument.ArgumentBuilder;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment.InlineFragmentBuilder;
import app.coroutine.context.ResponseField.ResponseFieldBuilder;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.ProfileFields3;
import app.schema.AgencyAdminListType;
import app.schema.AgencyAdminRangeType;
import app.schema.AgencyAdminType;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.PageQuery;
import app.schema.StringType;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class AgencyAdminsQuery {
   /**
    * INSTANCE is created before the selection lists below are assigned, so the constructor must
    * not read them; getSelections is only useful once class loading has finished.
    */
   public static final AgencyAdminsQuery INSTANCE = new AgencyAdminsQuery();
   /**
    * Built in its field initializer, which runs before the static block, so it already exists when
    * pageSelections wraps it. The __typename entry is requested next to the Page fragment, not
    * inside it.
    */
   private static final List pageFragmentSelections = CollectionsKt.listOf(new Selection[]{(new ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build(), (new InlineFragmentBuilder("Page", CollectionsKt.listOf("Page"))).selections(ProfileFields3.INSTANCE.getSelections()).build()});
   private static final List pageSelections;
   private static final List pageBeforeSelections;
   private static final List agencyAdminsRangeSelections;
   private static final List agencyAdminsSelections;

   static {
      pageSelections = CollectionsKt.listOf((new ResponseFieldBuilder("page", GraphqlTypes.nonNull(PageQuery.Companion.getKey()))).selections(pageFragmentSelections).build());
      // The page list just built becomes the selection for every data entry.
      pageBeforeSelections = CollectionsKt.listOf((new ResponseFieldBuilder("before", IdScalarType.Companion.getIdScalarType())).build(), (new ResponseFieldBuilder("data", GraphqlTypes.nonNull(GraphqlTypes.list(GraphqlTypes.nonNull(AgencyAdminType.Companion.getType()))))).selections(pageSelections).build());
      // Both range arguments are variables, so the caller supplies beforeId and limit on each
      // request. The nullable before field returned in pageBeforeSelections sits at the same level
      // as data.
      agencyAdminsRangeSelections = CollectionsKt.listOf((new ResponseFieldBuilder("range", GraphqlTypes.nonNull(AgencyAdminRangeType.companion.getType()))).arguments(CollectionsKt.listOf(new Argument[]{(new ArgumentBuilder(AgencyAdminListType.companion.getBefore())).value(new VariableArgument("beforeId")).build(), (new ArgumentBuilder(AgencyAdminListType.companion.getLimit())).value(new VariableArgument("limit")).build()})).selections(pageBeforeSelections).build());
      agencyAdminsSelections = CollectionsKt.listOf((new ResponseFieldBuilder("currentuser_agency_admins", GraphqlTypes.nonNull(AgencyAdminListType.companion.getAgencyAdminList()))).arguments(CollectionsKt.listOf(new Argument[]{(new ArgumentBuilder(FieldKeys.companion.getBusinessFilter())).value(new VariableArgument("businessId")).build(), (new ArgumentBuilder(FieldKeys.companion.getPermissionFilter())).value(new VariableArgument("pageAdminPermission")).build()})).selections(agencyAdminsRangeSelections).build());
   }

   private AgencyAdminsQuery() {
   }

   public final List getSelections() {
      return agencyAdminsSelections;
   }
}
