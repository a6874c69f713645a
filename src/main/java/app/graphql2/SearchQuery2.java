/*
 * Builds once, at class load, an account search whose "search" field takes the keyword variable,
 * with mode fixed to "account". Its range returns at most 5 items. Every item returns __typename,
 * id and stat_target, and the SearchItemFragment fields are added only when its type is one of the
 * twelve listed search-item kinds. The static block builds item fields, data, range and search in
 * that order because each builder takes the finished child list. getSelections returns the single
 * outer field.
 */
package app.graphql2;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.SearchItemFragment;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.SearchItemListType;
import app.schema.SearchItemRangeType;
import app.schema.SearchItemType;
import app.schema.StringType;
import app.util.AbstractQueueBase;

public final class SearchQuery2 {
   public static final SearchQuery2 INSTANCE = new SearchQuery2();

   private static final List<Selection> searchItemSelections;
   private static final List dataSelections;
   private static final List rangeSelections;
   public static final List selections;

   private SearchQuery2() {
   }

   public final List getSelections() {
      return selections;
   }

   static {
      // id and stat_target sit outside the fragment, so they come back for an item of any type;
      // the fragment's fields come back only for the twelve named types.
      Selection[] searchItemFields = new Selection[]{(new ResponseField.Builder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build(), (new ResponseField.Builder("id", GraphqlTypes.nonNull(IdScalarType.Companion.getIdScalarType()))).build(), (new ResponseField.Builder("stat_target", GraphqlTypes.nonNull(IdScalarType.Companion.getIdScalarType()))).build(), (new InlineFragment.Builder("SearchItem", AbstractQueueBase.listOfItems(new String[]{"SearchItemUser", "SearchItemPage", "SearchItemPageSponsor", "SearchItemArticle", "SearchItemQuestion", "SearchItemTopSearch", "SearchItemTopic", "SearchItemTopicCreate", "SearchItemLocationPOI", "SearchItemLocationState", "SearchItemInvestSecurity", "SearchItemVoucher"}))).selections(SearchItemFragment.INSTANCE.getSearchItemFields()).build()};
      List searchItemList = AbstractQueueBase.listOfItems(searchItemFields);
      searchItemSelections = searchItemList;
      ResponseField.Builder builder = new ResponseField.Builder("data", GraphqlTypes.nonNull(GraphqlTypes.list(GraphqlTypes.nonNull(SearchItemType.Companion.getType()))));
      // Unlike the other paged lists in this package, no before cursor is requested here, so the
      // response carries only the data list.
      List dataList = AbstractQueueBase.listOf(builder.selections(searchItemList).build());
      dataSelections = dataList;
      builder = new ResponseField.Builder("range", GraphqlTypes.nonNull(SearchItemRangeType.Companion.getType()));
      n4.o_2 argumentName = SearchItemListType.Companion.getLimit();
      // The limit is the literal 5, so a caller cannot change how many results come back without
      // editing this line.
      Object limit = 5;
      Argument argument = (new Argument.Builder(argumentName)).value(limit).build();
      rangeSelections = AbstractQueueBase.listOf(builder.arguments(AbstractQueueBase.listOf(argument)).selections(dataList).build());
      builder = new ResponseField.Builder("search", GraphqlTypes.nonNull(SearchItemListType.Companion.getType()));
      // mode is the literal "account", while keyword comes from the variable supplied with each
      // request.
      Object[] searchArguments = new Argument[]{(new Argument.Builder(FieldKeys.Companion.getKeyword())).value(new VariableArgument("keyword")).build(), (new Argument.Builder(FieldKeys.Companion.getMode())).value("account").build()};
      List argumentList = AbstractQueueBase.listOfItems(searchArguments);
      selections = AbstractQueueBase.listOf(builder.arguments(argumentList).selections(rangeSelections).build());
   }
}
