/*
 * Describes the selections for a page's ban list. The page is looked up by the pageId variable,
 * and the query then selects its id and bans, a range paged by the before and limit variables, and
 * a data list of accounts that are each either a User or a Page. Each account is resolved through
 * a fragment with two branches that sends users to UserProfileSelections2 and pages to
 * ProfileFields3. The lists are built in the static initializer from the per-type fragments up to
 * root, and getSelections returns that root.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.ProfileFields3;
import app.graphql.selections.UserProfileSelections2;
import app.schema.AccountListQuery;
import app.schema.AccountRangeKeys;
import app.schema.AccountType;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.PageQuery;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class PageBansQuery {

  public static final PageBansQuery INSTANCE;
  private static final List dataSelections;
  private static final List pageFragment;
  private static final List pageSelections;
  private static final List rangeSelections;
  private static final List root;
  private static final List userFragment;
  private static final List userOrPageFragments;

  static {
    final PageBansQuery obj = new PageBansQuery();
    INSTANCE = obj;
    // userFragment and pageFragment are complete per-type fragments, each with its own __typename;
    // they are built first because userOrPageFragments reads both.
    userFragment = AbstractQueueBase.listOf(new Selection[]{
        new ResponseField.ResponseFieldBuilder("__typename",
            GraphqlTypes.notNull(StringType.Companion.getType())).build(),
        new InlineFragment.InlineFragmentBuilder("User",
            AbstractQueueBase.singletonList("User"))
            .selections(UserProfileSelections2.INSTANCE.getSelections()).build()});
    pageFragment = AbstractQueueBase.listOf(new Selection[]{
        new ResponseField.ResponseFieldBuilder("__typename",
            GraphqlTypes.notNull(StringType.Companion.getType())).build(),
        new InlineFragment.InlineFragmentBuilder("Page",
            AbstractQueueBase.singletonList("Page"))
            .selections(ProfileFields3.INSTANCE.getSelections()).build()});
    // Each branch nests the matching per-type fragment. A User item is therefore read as
    // __typename, then the User fragment, then __typename again and a User fragment holding
    // UserProfileSelections2. Page items follow the same two-level shape with ProfileFields3.
    userOrPageFragments = AbstractQueueBase.listOf(new Selection[]{
        new ResponseField.ResponseFieldBuilder("__typename",
            GraphqlTypes.notNull(StringType.Companion.getType())).build(),
        new InlineFragment.InlineFragmentBuilder("User",
            AbstractQueueBase.singletonList("User")).selections(userFragment).build(),
        new InlineFragment.InlineFragmentBuilder("Page",
            AbstractQueueBase.singletonList("Page")).selections(pageFragment).build()});
    // data is typed as a non-null list of non-null accounts; whether an item has the User or the
    // Page shape is decided by the fragments above, not by this field's type.
    dataSelections = AbstractQueueBase.listOf(new ResponseField[]{
        new ResponseField.ResponseFieldBuilder("before",
            IdScalarType.companion.getIdScalarType()).build(),
        new ResponseField.ResponseFieldBuilder("data",
            GraphqlTypes.notNull(GraphqlTypes.list(GraphqlTypes.notNull(AccountType.Companion.getType()))))
            .selections(userOrPageFragments).build()});
    rangeSelections = AbstractQueueBase.singletonList(
        new ResponseField.ResponseFieldBuilder("range",
            GraphqlTypes.notNull(AccountRangeKeys.Companion.getKey()))
            .arguments(AbstractQueueBase.listOf(new Argument[]{
                new Argument.ArgumentBuilder(AccountListQuery.Companion.getBeforeParam())
                    .value(new VariableArgument("before")).build(),
                new Argument.ArgumentBuilder(AccountListQuery.Companion.getLimitParam())
                    .value(new VariableArgument("limit")).build()}))
            .selections(dataSelections).build());
    // The page's id is selected beside bans.
    pageSelections = AbstractQueueBase.listOf(new ResponseField[]{
        new ResponseField.ResponseFieldBuilder("id",
            GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType())).build(),
        new ResponseField.ResponseFieldBuilder("bans",
            GraphqlTypes.notNull(AccountListQuery.Companion.getKey()))
            .selections(rangeSelections).build()});
    // page itself is nullable, unlike bans and range, which are wrapped in notNull; pageId feeds
    // the argument keyed by FieldKeys.getIdRef().
    root = AbstractQueueBase.singletonList(
        new ResponseField.ResponseFieldBuilder("page", PageQuery.Companion.getKey())
            .arguments(AbstractQueueBase.singletonList(
                new Argument.ArgumentBuilder(FieldKeys.companion.getIdRef())
                    .value(new VariableArgument("pageId")).build()))
            .selections(pageSelections).build());
  }

  private PageBansQuery() {
  }

  /**
   * Returns the shared root list, the same object on each call.
   */
  public final List getSelections() {
    return root;
  }
}
