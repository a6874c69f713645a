/*
 * Builds the selections for a currentuser_businesses query: a range limited by the limit variable
 * whose data lists businesses. Each business is read via __typename and a Business fragment of the
 * shared user account fields. The static block sits above the constructor but still runs after the
 * two inline initializers before it, which it depends on.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.UserAccountSelections;
import app.schema.Business;
import app.schema.BusinessListType;
import app.schema.BusinessRangeType;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class CurrentUserBusinessesQuery {
    public static final CurrentUserBusinessesQuery INSTANCE = new CurrentUserBusinessesQuery();
    private static final List<Selection> businessTypeFields = AbstractQueueBase.p(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.b(StringType.Companion.getType())).c(), new InlineFragment.InlineFragmentBuilder("Business", AbstractQueueBase.e("Business")).b(UserAccountSelections.INSTANCE.getFields()).a()});
    /**
     * Only data is selected under range; unlike the sibling paging queries, no before field is
     * requested and the range takes no before argument.
     */
    private static final List<Selection> dataFields = AbstractQueueBase.e(new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.b(GraphqlTypes.a(GraphqlTypes.b(Business.Companion.getBusiness())))).e(businessTypeFields).c());
    private static final List<Selection> rangeFields;
    private static final List<Selection> selections;

    static {
        BusinessListType.Companion businessList = BusinessListType.Companion;
        rangeFields = AbstractQueueBase.e(new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.b(BusinessRangeType.Companion.getBusinessRange())).b(AbstractQueueBase.e(new Argument.ArgumentBuilder(businessList.getLimit()).b(new VariableArgument("limit")).a())).e(dataFields).c());
        selections = AbstractQueueBase.e(new ResponseField.ResponseFieldBuilder("currentuser_businesses", GraphqlTypes.b(businessList.getBusinessListType())).e(rangeFields).c());
    }

    private CurrentUserBusinessesQuery() {
    }

    public final List<Selection> getSelections() {
        return selections;
    }
}
