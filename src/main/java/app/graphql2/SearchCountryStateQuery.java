/*
 * Builds a state search: search_country_state, then range, then data, where each item is a
 * SearchItemLocationState whose state object selects id, state and country. Every list is built
 * inside the static block in leaf-to-root order, since each one is passed into the field one level
 * up. Only the keyword is a variable; the page size is fixed.
 */
package app.graphql2;

import app.coroutine.context.Argument.ArgumentBuilder;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment.InlineFragmentBuilder;
import app.coroutine.context.ResponseField;
import app.coroutine.context.ResponseField.ResponseFieldBuilder;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.LocationStateType;
import app.schema.SearchItemListType;
import app.schema.SearchItemRangeType;
import app.schema.SearchItemType;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class SearchCountryStateQuery {
  public static final SearchCountryStateQuery INSTANCE = new SearchCountryStateQuery();
  /**
   * The innermost fields of a matched location: id plus the state and country strings.
   */
  private static final List locationFields;
  private static final List stateSelections;
  private static final List searchItemSelections;
  private static final List dataSelections;
  private static final List rangeSelections;
  private static final List searchCountryStateSelections;

  private SearchCountryStateQuery() {
  }

  public final List getOperation() {
    return searchCountryStateSelections;
  }

  static {
    // Runs first, because stateSelections on the next line consumes it; swapping the two lines
    // would pass null into the state field.
    locationFields = AbstractQueueBase.p(new ResponseField[]{(new ResponseFieldBuilder("id", GraphqlTypes.b(IdScalarType.Companion.getIdScalarType()))).c(), (new ResponseFieldBuilder("state", GraphqlTypes.b(StringType.Companion.getType()))).c(), (new ResponseFieldBuilder("country", GraphqlTypes.b(StringType.Companion.getType()))).c()});
    // The name state appears at two levels: here as the object field of the search item, and
    // inside locationFields as a string.
    stateSelections = AbstractQueueBase.e((new ResponseFieldBuilder("state", GraphqlTypes.b(LocationStateType.Companion.getType()))).e(locationFields).c());
    // Only the SearchItemLocationState fragment is declared, so other search item types have
    // nothing selected beyond __typename.
    searchItemSelections = AbstractQueueBase.p(new Selection[]{(new ResponseFieldBuilder("__typename", GraphqlTypes.b(StringType.Companion.getType()))).c(), (new InlineFragmentBuilder("SearchItemLocationState", AbstractQueueBase.e("SearchItemLocationState"))).b(stateSelections).a()});
    dataSelections = AbstractQueueBase.e((new ResponseFieldBuilder("data", GraphqlTypes.b(GraphqlTypes.a(GraphqlTypes.b(SearchItemType.companion.getType()))))).e(searchItemSelections).c());
    // The limit argument is the literal 10. Range has no before argument and no before field here,
    // so this query carries no paging cursor.
    rangeSelections = AbstractQueueBase.e((new ResponseFieldBuilder("range", GraphqlTypes.b(SearchItemRangeType.Companion.getType()))).b(AbstractQueueBase.e((new ArgumentBuilder(SearchItemListType.Companion.getLimit())).b(10).a())).e(dataSelections).c());
    // The keyword variable is the only caller input for the whole tree.
    searchCountryStateSelections = AbstractQueueBase.e((new ResponseFieldBuilder("search_country_state", GraphqlTypes.b(SearchItemListType.Companion.getType()))).b(AbstractQueueBase.e((new ArgumentBuilder(FieldKeys.Companion.getKeywordFilter())).b(new VariableArgument("keyword")).a())).e(rangeSelections).c());
  }
}
