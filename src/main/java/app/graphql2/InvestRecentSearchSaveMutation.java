/*
 * Defines a mutation that records a recent invest search and returns a non-null boolean. The root
 * "invest_recent_search_save" field is a scalar with no sub-selections. Its single argument, keyed
 * by Columns.ACCESSORS.getFeedId, is bound to the "id" variable.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.ResponseField;
import app.coroutine.context.VariableArgument;
import app.schema.BooleanType;
import app.schema.Columns;
import app.util.AbstractQueueBase;
import java.util.List;

public final class InvestRecentSearchSaveMutation {
  /**
   * Single shared instance behind a private constructor.
   */
  public static final InvestRecentSearchSaveMutation instance = new InvestRecentSearchSaveMutation();

  private static final List rootSelections;

  private InvestRecentSearchSaveMutation() {
  }

  public final List getSelections() {
    return rootSelections;
  }

  static {
    // A scalar result needs no child selections, so no intermediate lists are built.
    List selections = AbstractQueueBase.listOf((new ResponseField.ResponseFieldBuilder("invest_recent_search_save", GraphqlTypes.nonNull(BooleanType.Companion.getType()))).arguments(AbstractQueueBase.listOf((new Argument.ArgumentBuilder(Columns.ACCESSORS.getFeedId())).value(new VariableArgument("id")).build())).build());
    rootSelections = selections;
  }
}
