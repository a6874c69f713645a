/*
 * Builds a paged search for invest securities: search_invest_security, then range, then before and
 * data, each data item read through a SearchItem inline fragment carrying the
 * InvestSecuritySearchFields fields. Keyword, mode, cursor and page size all come from variables.
 * The fragment and paging lists are set by field initializers, then the static block adds range
 * and then the root, which consumes range.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.Argument.ArgumentBuilder;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment.InlineFragmentBuilder;
import app.coroutine.context.ResponseField;
import app.coroutine.context.ResponseField.ResponseFieldBuilder;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.InvestSecuritySearchFields;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.SearchItemListType;
import app.schema.SearchItemRangeType;
import app.schema.SearchItemType;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class ZalveRenSecurityQuery {
  public static final ZalveRenSecurityQuery INSTANCE = new ZalveRenSecurityQuery();
  /**
   * The fragment is declared for twelve search item type names, from SearchItemUser through
   * SearchItemVoucher. Every listed kind is read with the same InvestSecuritySearchFields list,
   * not only SearchItemInvestSecurity.
   */
  private static final List typeSelections = AbstractQueueBase.p(new Selection[]{(new ResponseFieldBuilder("__typename", GraphqlTypes.b(StringType.Companion.getType()))).c(), (new InlineFragmentBuilder("SearchItem", AbstractQueueBase.p(new String[]{"SearchItemUser", "SearchItemPage", "SearchItemPageSponsor", "SearchItemArticle", "SearchItemQuestion", "SearchItemTopSearch", "SearchItemTopic", "SearchItemTopicCreate", "SearchItemLocationPOI", "SearchItemLocationState", "SearchItemInvestSecurity", "SearchItemVoucher"}))).b(InvestSecuritySearchFields.INSTANCE.getSelections()).a()});
  /**
   * Children of range: the before cursor and the data list of search items, built from
   * typeSelections set on the line above.
   */
  private static final List pagedSelections = AbstractQueueBase.p(new ResponseField[]{(new ResponseFieldBuilder("before", IdScalarType.Companion.getIdScalarType())).c(), (new ResponseFieldBuilder("data", GraphqlTypes.b(GraphqlTypes.a(GraphqlTypes.b(SearchItemType.companion.getType()))))).e(typeSelections).c()});
  private static final List rangeSelections;
  private static final List searchSelections;

  private ZalveRenSecurityQuery() {
  }

  public final List getOperation() {
    return searchSelections;
  }

  static {
    // The before and limit keys come from SearchItemListType and are bound to the before and limit
    // variables. This line must run before the next one, which takes rangeSelections.
    rangeSelections = AbstractQueueBase.e((new ResponseFieldBuilder("range", GraphqlTypes.b(SearchItemRangeType.Companion.getType()))).b(AbstractQueueBase.p(new Argument[]{(new ArgumentBuilder(SearchItemListType.Companion.getBefore())).b(new VariableArgument("before")).a(), (new ArgumentBuilder(SearchItemListType.Companion.getLimit())).b(new VariableArgument("limit")).a()})).e(pagedSelections).c());
    // The root takes two arguments, keyword and mode, both variables, so the same search field can
    // run with a different mode on each call.
    searchSelections = AbstractQueueBase.e((new ResponseFieldBuilder("search_invest_security", GraphqlTypes.b(SearchItemListType.Companion.getType()))).b(AbstractQueueBase.p(new Argument[]{(new ArgumentBuilder(FieldKeys.Companion.getKeywordSearch())).b(new VariableArgument("keyword")).a(), (new ArgumentBuilder(FieldKeys.Companion.getModeType())).b(new VariableArgument("mode")).a()})).e(rangeSelections).c());
  }
}
