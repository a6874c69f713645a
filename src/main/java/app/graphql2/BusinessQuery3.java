/*
 * Requests one business by the businessId variable, selecting __typename plus the
 * BusinessSelections2 fields inside a Business inline fragment. The fragment list is built first
 * and then nested in the root business field, whose type is nullable. getSelections returns that
 * root list.
 */
package app.graphql2;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.BusinessSelections2;
import app.schema.Business;
import app.schema.FieldKeys;
import app.schema.StringType;
import app.util.AbstractQueueBase;

public final class BusinessQuery3 {
    public static final BusinessQuery3 INSTANCE = new BusinessQuery3();

    private static final List businessTypeSelections;
    private static final List rootSelections;

    static {
        List t;
        List e;
        t = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("Business", AbstractQueueBase.singletonList("Business")).selections(BusinessSelections2.INSTANCE.getFields()).build()});
        businessTypeSelections = t;
        // The argument key comes from FieldKeys.companion.getIdSelector(), and its value is bound
        // to the businessId variable when the request is sent, not fixed here.
        e = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("business", Business.Companion.getBusiness()).arguments(AbstractQueueBase.singletonList(new Argument.ArgumentBuilder(FieldKeys.companion.getIdSelector()).value(new VariableArgument("businessId")).build())).selections(t).build());
        rootSelections = e;
    }

    private BusinessQuery3() {
    }

    public final List getSelections() {
        return rootSelections;
    }
}
