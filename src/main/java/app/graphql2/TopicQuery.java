/*
 * Builds the selection for a topic query that fetches one topic by the topicId variable and reads
 * it through __typename plus a Topic inline fragment carrying the shared user profile fields. Its
 * result shape matches TopicCreateMutation's, but the fragment body comes from UserProfileFields
 * rather than UserProfileSelections.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.UserProfileFields;
import app.schema.FieldKeys;
import app.schema.StringType;
import app.schema.TopicType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class TopicQuery {
    public static final TopicQuery INSTANCE = new TopicQuery();
    private static final List<Selection> topicTypeFields = AbstractQueueBase.p(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.b(StringType.Companion.getType())).c(), new InlineFragment.InlineFragmentBuilder("Topic", AbstractQueueBase.e("Topic")).b(UserProfileFields.INSTANCE.getSelections()).a()});
    public static final List<Selection> selections = AbstractQueueBase.e(new ResponseField.ResponseFieldBuilder("topic", TopicType.Companion.getType()).b(AbstractQueueBase.e(new Argument.ArgumentBuilder(FieldKeys.companion.getSponsorId()).b(new VariableArgument("topicId")).a())).e(topicTypeFields).c());

    private TopicQuery() {
    }

    public final List<Selection> getSelections() {
        return selections;
    }
}
