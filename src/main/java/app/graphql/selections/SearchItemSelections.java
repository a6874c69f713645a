/*
 * Builds the selection for a search result that is a SearchItemUser or a SearchItemPage. It holds
 * __typename and id, then one entry per type, each selecting stat_target plus the user or page
 * with its own __typename and profile fields, taken from UserProfileSelections2 or ProfileFields3.
 * The locals are reassigned for each branch, and each value is captured into a list before it is
 * replaced.
 */
package app.graphql.selections;

import java.util.List;

import app.schema.IdScalarType;
import app.schema.PageQuery;
import app.schema.StringType;
import app.schema.UserType;
import kotlin.collections.CollectionsKt;

public final class SearchItemSelections {
   public static final SearchItemSelections INSTANCE;
   private static final List<n4.x_2> searchItemSelections;
   private static final List<n4.x_2> searchPageAccountSelections;
   private static final List<n4.x_2> searchPageSelections;
   private static final List<n4.x_2> searchUserAccountSelections;
   private static final List<n4.x_2> searchUserSelections;

   static {
      INSTANCE = new SearchItemSelections();
      // User branch: the user's Account-level subtree first, then stat_target plus user for the
      // SearchItemUser entry.
      n4.r_2 typenameField = (new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType()))).c();
      List<String> possibleTypes = CollectionsKt.listOf("User");
      n4.s_2 fragment = (new n4.s_2.a_2("User", possibleTypes)).b(UserProfileSelections2.INSTANCE.getSelections()).a();
      searchUserAccountSelections = CollectionsKt.<n4.x_2>listOf(typenameField, fragment);
      n4.r_2 statTargetField = (new n4.r_2.a_2("stat_target", n4.t_2.b(IdScalarType.Companion.getIdScalarType()))).c();
      n4.r_2 field = (new n4.r_2.a_2("user", n4.t_2.b(UserType.Companion.getType()))).e(searchUserAccountSelections).c();
      searchUserSelections = CollectionsKt.<n4.x_2>listOf(statTargetField, field);
      // Page branch: new field objects are built here, so the page lists share no field instances
      // with the user lists.
      typenameField = (new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType()))).c();
      possibleTypes = CollectionsKt.listOf("Page");
      fragment = (new n4.s_2.a_2("Page", possibleTypes)).b(ProfileFields3.INSTANCE.getSelections()).a();
      searchPageAccountSelections = CollectionsKt.<n4.x_2>listOf(typenameField, fragment);
      statTargetField = (new n4.r_2.a_2("stat_target", n4.t_2.b(IdScalarType.Companion.getIdScalarType()))).c();
      field = (new n4.r_2.a_2("page", n4.t_2.b(PageQuery.Companion.getKey()))).e(searchPageAccountSelections).c();
      searchPageSelections = CollectionsKt.<n4.x_2>listOf(statTargetField, field);
      // Top level: field now holds id, not the user or page field it held before.
      typenameField = (new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType()))).c();
      field = (new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType()))).c();
      possibleTypes = CollectionsKt.listOf("SearchItemUser");
      n4.s_2 userFragment = (new n4.s_2.a_2("SearchItemUser", possibleTypes)).b(searchUserSelections).a();
      n4.s_2 pageFragment = (new n4.s_2.a_2("SearchItemPage", CollectionsKt.listOf("SearchItemPage"))).b(searchPageSelections).a();
      // A SearchItemPage, for example, selects __typename, id, stat_target, and page { __typename,
      // ProfileFields3 fields under the Page entry }.
      searchItemSelections = CollectionsKt.<n4.x_2>listOf(typenameField, field, userFragment, pageFragment);
   }

   private SearchItemSelections() {}

   public final List<n4.x_2> getSearchItemSelections() {
      return searchItemSelections;
   }
}
