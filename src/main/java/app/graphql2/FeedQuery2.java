/*
 * Builds once, at class load, a "feed" query fixed to mode "v8_home" that fetches one feed item at
 * the position given by the at variable. When that item is a FeedItemAccountSuggest, it also pages
 * through the item's suggested accounts. The static block works from the innermost level outward:
 * search-item fragment, account page data, account range, accounts, suggest fragment, feed data,
 * feed range, then feed itself, each step taking the list built before it. getSelections returns
 * the one outer field.
 */
package app.graphql2;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.SearchItemPageSelections;
import app.schema.FeedItemListType;
import app.schema.FeedItemRangeType;
import app.schema.FeedItemType;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.SearchItemListType;
import app.schema.SearchItemRangeType;
import app.schema.SearchItemType;
import app.schema.StringType;
import app.util.AbstractQueueBase;

public final class FeedQuery2 {
   public static final FeedQuery2 INSTANCE = new FeedQuery2();

   private static final List<Selection> feedItemTypeSelections;
   private static final List dataArgs;
   private static final List rangeSelections;
   private static final List accountsSelections;
   private static final List<Selection> suggestTypeSelections;
   private static final List dataSelections;
   private static final List rangeFeedSelections;
   private static final List selections;

   private FeedQuery2() {
   }

   public final List getSelections() {
      return selections;
   }

   static {
      // The SearchItem fragment lists twelve concrete type names; the SearchItemPageSelections
      // fields apply when an account's type is any of them, and __typename reports which one it
      // is.
      Selection[] searchItemFragment = new Selection[]{(new ResponseField.Builder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build(), (new InlineFragment.Builder("SearchItem", AbstractQueueBase.listOfItems(new String[]{"SearchItemUser", "SearchItemPage", "SearchItemPageSponsor", "SearchItemArticle", "SearchItemQuestion", "SearchItemTopSearch", "SearchItemTopic", "SearchItemTopicCreate", "SearchItemLocationPOI", "SearchItemLocationState", "SearchItemInvestSecurity", "SearchItemVoucher"}))).selections(SearchItemPageSelections.INSTANCE.getSelections()).build()};
      List searchItemList = AbstractQueueBase.listOfItems(searchItemFragment);
      feedItemTypeSelections = searchItemList;
      // before is the nullable paging cursor beside a non-null list of non-null items, so an empty
      // page comes back as an empty list, not null.
      ResponseField[] dataFields = new ResponseField[]{(new ResponseField.Builder("before", IdScalarType.Companion.getIdScalarType())).build(), (new ResponseField.Builder("data", GraphqlTypes.nonNull(GraphqlTypes.list(GraphqlTypes.nonNull(SearchItemType.Companion.getType()))))).selections(searchItemList).build()};
      dataArgs = AbstractQueueBase.listOfItems(dataFields);
      ResponseField.Builder builder = new ResponseField.Builder("range", GraphqlTypes.nonNull(SearchItemRangeType.Companion.getType()));
      // The cursor and page size for suggested accounts come from the suggestAccountBeforeId and
      // suggestAccountLimit variables, so callers can page through suggestions without changing
      // this tree.
      Object[] rangeArguments = new Argument[]{(new Argument.Builder(SearchItemListType.Companion.getBefore())).value(new VariableArgument("suggestAccountBeforeId")).build(), (new Argument.Builder(SearchItemListType.Companion.getLimit())).value(new VariableArgument("suggestAccountLimit")).build()};
      List argumentList = AbstractQueueBase.listOfItems(rangeArguments);
      rangeSelections = AbstractQueueBase.listOf(builder.arguments(argumentList).selections(dataArgs).build());
      builder = new ResponseField.Builder("accounts", GraphqlTypes.nonNull(SearchItemListType.Companion.getType()));
      List accountsList = AbstractQueueBase.listOf(builder.selections(rangeSelections).build());
      accountsSelections = accountsList;
      // Only items whose type is FeedItemAccountSuggest get the accounts selection; an item of any
      // other type returns just __typename.
      Selection[] suggestFragment = new Selection[]{(new ResponseField.Builder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build(), (new InlineFragment.Builder("FeedItemAccountSuggest", AbstractQueueBase.listOf("FeedItemAccountSuggest"))).selections(accountsList).build()};
      List suggestList = AbstractQueueBase.listOfItems(suggestFragment);
      suggestTypeSelections = suggestList;
      builder = new ResponseField.Builder("data", GraphqlTypes.nonNull(GraphqlTypes.list(GraphqlTypes.nonNull(FeedItemType.Companion.getFeedItemType()))));
      List dataList = AbstractQueueBase.listOf(builder.selections(suggestList).build());
      dataSelections = dataList;
      builder = new ResponseField.Builder("range", GraphqlTypes.nonNull(FeedItemRangeType.Companion.getType()));
      // The feed's own limit is the literal 1, not a variable, so the outer range always asks for
      // a single item at the at position; only the nested account range is sized by the caller.
      rangeArguments = new Argument[]{(new Argument.Builder(FeedItemListType.Companion.getAt())).value(new VariableArgument("at")).build(), (new Argument.Builder(FeedItemListType.Companion.getLimit())).value(1).build()};
      argumentList = AbstractQueueBase.listOfItems(rangeArguments);
      rangeFeedSelections = AbstractQueueBase.listOf(builder.arguments(argumentList).selections(dataList).build());
      builder = new ResponseField.Builder("feed", GraphqlTypes.nonNull(FeedItemListType.Companion.getType()));
      n4.o_2 argumentName = FieldKeys.Companion.getModeValue();
      // The mode is the fixed string "v8_home" rather than a variable, so every request built from
      // this tree uses that mode.
      String mode = "v8_home";
      Argument argument = (new Argument.Builder(argumentName)).value(mode).build();
      selections = AbstractQueueBase.listOf(builder.arguments(AbstractQueueBase.listOf(argument)).selections(rangeFeedSelections).build());
   }
}
