/*
 * Builds a paged list request: currentuser_businesses, then range, then before and data, with each
 * data item read through a Business inline fragment carrying the MemberSelections fields. The
 * lists are created bottom-up, type selections first and the root last, because each list is
 * handed to the field one level above it. The finished root list is stored once and served by
 * getOperation.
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
import app.graphql.selections.MemberSelections;
import app.schema.Business;
import app.schema.BusinessListType;
import app.schema.BusinessRangeType;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class CurrentUserBusinessesQuery2 {
  public static final CurrentUserBusinessesQuery2 INSTANCE = new CurrentUserBusinessesQuery2();
  private static final List typeSelections = AbstractQueueBase.p(new Selection[]{(new ResponseFieldBuilder("__typename", GraphqlTypes.b(StringType.Companion.getType()))).c(), (new InlineFragmentBuilder("Business", AbstractQueueBase.e("Business"))).b(MemberSelections.INSTANCE.getSelections()).a()});
  /**
   * Children of the range level: a before cursor and the data list of businesses. It is set by its
   * initializer before the static block reads it.
   */
  private static final List pagedSelections = AbstractQueueBase.p(new ResponseField[]{(new ResponseFieldBuilder("before", IdScalarType.Companion.getIdScalarType())).c(), (new ResponseFieldBuilder("data", GraphqlTypes.b(GraphqlTypes.a(GraphqlTypes.b(Business.Companion.getBusiness()))))).e(typeSelections).c()});
  private static final List rangeSelections;
  private static final List businessesSelections;

  private CurrentUserBusinessesQuery2() {
  }

  public final List getOperation() {
    return businessesSelections;
  }

  static {
    // The cursor variable is named beforeId here, not before, so callers must send it under that
    // name. This line must come before the root line below, which consumes rangeSelections.
    rangeSelections = AbstractQueueBase.e((new ResponseFieldBuilder("range", GraphqlTypes.b(BusinessRangeType.Companion.getBusinessRange()))).b(AbstractQueueBase.p(new Argument[]{(new ArgumentBuilder(BusinessListType.Companion.getBefore())).b(new VariableArgument("beforeId")).a(), (new ArgumentBuilder(BusinessListType.Companion.getLimit())).b(new VariableArgument("limit")).a()})).e(pagedSelections).c());
    // The status argument is the literal "invited" and is the only argument on the root field, so
    // no variable can change it.
    businessesSelections = AbstractQueueBase.e((new ResponseFieldBuilder("currentuser_businesses", GraphqlTypes.b(BusinessListType.Companion.getBusinessListType()))).b(AbstractQueueBase.e((new ArgumentBuilder(FieldKeys.Companion.getStatusLabel())).b("invited").a())).e(rangeSelections).c());
  }
}
