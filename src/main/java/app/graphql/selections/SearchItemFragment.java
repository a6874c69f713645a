/*
 * Builds, at class initialization, the selection tree for one search result, whose concrete type
 * may be SearchItemUser, SearchItemPage or SearchItemPageSponsor. Every result gets __typename, id
 * and stat_target. One inline fragment per concrete type then selects the nested non-null user or
 * page object. Those objects take their fields from UserProfileSelections2 for users and from
 * ProfileFields3 for pages. Lists are built leaf first, and the root is stored in searchItemFields
 * for getSearchItemFields to return.
 */
package app.graphql.selections;

import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment.InlineFragmentBuilder;
import app.coroutine.context.ResponseField.ResponseFieldBuilder;
import app.coroutine.context.Selection;
import app.schema.IdScalarType;
import app.schema.PageQuery;
import app.schema.StringType;
import app.schema.UserType;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Selections for a search result that is a user, a page or a sponsored page.
 */
public final class SearchItemFragment {
   public static final SearchItemFragment INSTANCE = new SearchItemFragment();
   public static final SearchItemFragment instance = INSTANCE;

   private static final List<Selection> searchItemFields;

   public final List<Selection> getSearchItemFields() {
      return searchItemFields;
   }

   static {
      // Inside the user object, fields are taken only through the User fragment. __typename is
      // kept so the concrete type stays visible.
      List<Selection> selections = CollectionsKt.listOf(new Selection[]{(Selection)(new ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), (Selection)(new InlineFragmentBuilder("User", CollectionsKt.listOf("User"))).selections(UserProfileSelections2.INSTANCE.getSelections()).build()});
      List userTypes = selections;
      selections = CollectionsKt.listOf((new ResponseFieldBuilder("user", GraphqlTypes.notNull(UserType.Companion.getType()))).selections(userTypes).build());
      List userFields = selections;
      selections = CollectionsKt.listOf(new Selection[]{(Selection)(new ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), (Selection)(new InlineFragmentBuilder("Page", CollectionsKt.listOf("Page"))).selections(ProfileFields3.INSTANCE.getSelections()).build()});
      List pageTypes = selections;
      selections = CollectionsKt.listOf((new ResponseFieldBuilder("page", GraphqlTypes.notNull(PageQuery.Companion.getKey()))).selections(pageTypes).build());
      List pageFields = selections;
      // The sponsored branch rebuilds the same page selection as the plain page branch, as
      // separate list objects.
      selections = CollectionsKt.listOf(new Selection[]{(Selection)(new ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), (Selection)(new InlineFragmentBuilder("Page", CollectionsKt.listOf("Page"))).selections(ProfileFields3.INSTANCE.getSelections()).build()});
      List pageSponsorTypes = selections;
      selections = CollectionsKt.listOf((new ResponseFieldBuilder("page", GraphqlTypes.notNull(PageQuery.Companion.getKey()))).selections(pageSponsorTypes).build());
      List pageSponsorFields = selections;
      // Example: a SearchItemPageSponsor result matches only the last fragment and comes back with
      // __typename, id, stat_target and page, while a SearchItemUser result carries user instead.
      // Both page branches use the response key page, so a reader must check __typename to know
      // whether the page was sponsored.
      selections = CollectionsKt.listOf(new Selection[]{(Selection)(new ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), (Selection)(new ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType()))).build(), (Selection)(new ResponseFieldBuilder("stat_target", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType()))).build(), (Selection)(new InlineFragmentBuilder("SearchItemUser", CollectionsKt.listOf("SearchItemUser"))).selections(userFields).build(), (Selection)(new InlineFragmentBuilder("SearchItemPage", CollectionsKt.listOf("SearchItemPage"))).selections(pageFields).build(), (Selection)(new InlineFragmentBuilder("SearchItemPageSponsor", CollectionsKt.listOf("SearchItemPageSponsor"))).selections(pageSponsorFields).build()});
      searchItemFields = selections;
   }

   private SearchItemFragment() {
   }
}
