/*
 * Describes a topic_create mutation that passes the name variable as its one argument and reads
 * the created topic through __typename and a Topic inline fragment holding the shared user profile
 * selections. Both lists are static initializers built once at class load, the fragment list first
 * because the root field embeds it.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.UserProfileSelections;
import app.schema.Columns;
import app.schema.StringType;
import app.schema.TopicType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class TopicCreateMutation {
    public static final TopicCreateMutation INSTANCE = new TopicCreateMutation();
    private static final List<Selection> topicTypeFields = AbstractQueueBase.p(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.b(StringType.Companion.getType())).c(), new InlineFragment.InlineFragmentBuilder("Topic", AbstractQueueBase.e("Topic")).b(UserProfileSelections.instance.getSelections()).a()});
    public static final List<Selection> selections = AbstractQueueBase.e(new ResponseField.ResponseFieldBuilder("topic_create", GraphqlTypes.b(TopicType.Companion.getType())).b(AbstractQueueBase.e(new Argument.ArgumentBuilder(Columns.accessors.getTitle()).b(new VariableArgument("name")).a())).e(topicTypeFields).c());

    private TopicCreateMutation() {
    }

    public final List<Selection> getSelections() {
        return selections;
    }
}
