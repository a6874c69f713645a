/*
 * Queries two root fields. The first is a user looked up by the userId variable, with the count
 * and one page of the topics it follows. The second is pin_topics, a count and a limited list of
 * topics. Both topic lists end in the same __typename plus Topic fragment using TopicFields, held
 * in two separate static lists. The followed-topics page takes beforeId and limitJoinedTopics,
 * while the pinned list takes only limitPinTopics, so only the followed branch selects a before
 * value.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.BooleanDirective;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.TopicFields;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.StringType;
import app.schema.TopicListType;
import app.schema.TopicRangeType;
import app.schema.TopicType;
import app.schema.UserType;
import app.util.PlatformVersion;
import java.util.List;

public final class UserPinTopicsQuery {
    public static final UserPinTopicsQuery INSTANCE = new UserPinTopicsQuery();

    /**
     * This list is used for followed topics. topicTypeSelectionsPinned has identical content for
     * the pinned list, and editing one does not change the other.
     */
    private static final List<Selection> topicTypeSelections = PlatformVersion.listOf(
            new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(),
            new InlineFragment.InlineFragmentBuilder("Topic", PlatformVersion.listOf(
                    "Topic")).selections(TopicFields.INSTANCE.getSelections())
                    .build());

    /**
     * The before field is nullable and is selected only here, not in the pinned list.
     */
    private static final List<Selection> topicConnectionSelections = PlatformVersion.listOf(
            new ResponseField.ResponseFieldBuilder("before", IdScalarType.Companion.getIdScalarType()).build(),

            new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.nonNull(GraphqlTypes.list(GraphqlTypes.nonNull(TopicType.Companion.getType()))))
                    .selections(topicTypeSelections)
                    .build());

    /**
     * count sits beside range on topic_followings and takes no arguments, so the limit on range
     * does not apply to it.
     */
    private static final List<Selection> topicFollowingsSelections = PlatformVersion.listOf(
            new ResponseField.ResponseFieldBuilder("count", GraphqlTypes.nonNull(IntScalarType.Companion.getIntScalarType())).build(),

            new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.nonNull(TopicRangeType.Companion.getTopicRangeType()))
                    .arguments(PlatformVersion.listOf(
                            new Argument.ArgumentBuilder(TopicListType.Companion.getBefore())
                                    .value(new VariableArgument("beforeId"))
                                    .build(),

                            new Argument.ArgumentBuilder(TopicListType.Companion.getLimit())
                                    .value(new VariableArgument("limitJoinedTopics"))
                                    .build()))

                    .selections(topicConnectionSelections)
                    .build());

    /**
     * The user's own id is selected next to topic_followings, which is non-null inside the
     * nullable user.
     */
    private static final List<Selection> followingSelections = PlatformVersion.listOf(
            new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.nonNull(IdScalarType.Companion.getIdScalarType())).build(),

            new ResponseField.ResponseFieldBuilder("topic_followings", GraphqlTypes.nonNull(TopicListType.Companion.getType()))
                    .selections(topicFollowingsSelections)
                    .build());

    private static final List<Selection> topicTypeSelectionsPinned = PlatformVersion.listOf(
            new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(),

            new InlineFragment.InlineFragmentBuilder("Topic", PlatformVersion.listOf(
                    "Topic")).selections(TopicFields.INSTANCE.getSelections())
                    .build());

    /**
     * The pinned data has no before sibling, unlike topicConnectionSelections.
     */
    private static final List<Selection> pinnedDataSelections = PlatformVersion.listOf(
            new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.nonNull(GraphqlTypes.list(GraphqlTypes.nonNull(TopicType.Companion.getType()))))
            .selections(topicTypeSelectionsPinned)
            .build());

    /**
     * This range takes only a limit, from limitPinTopics, and no before argument. Its key is
     * TopicListType.getLimit(), the same key the followed range binds to limitJoinedTopics.
     */
    private static final List<Selection> pinTopicsSelections = PlatformVersion.listOf(
            new ResponseField.ResponseFieldBuilder("count", GraphqlTypes.nonNull(IntScalarType.Companion.getIntScalarType())).build(),

            new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.nonNull(TopicRangeType.Companion.getTopicRangeType()))
                    .arguments(PlatformVersion.listOf(
                            new Argument.ArgumentBuilder(TopicListType.Companion.getLimit())
                                    .value(new VariableArgument("limitPinTopics"))
                                    .build()))

                    .selections(pinnedDataSelections)
                    .build());

    /**
     * pin_topics carries a BooleanDirective on loadPinnedTopics with flag false, the same form
     * BusinessAgencyAdminsQuery uses on its business field; how the flag gates the field is up to
     * BooleanDirective. pin_topics takes no arguments and is non-null. user is nullable and keyed
     * by FieldKeys.getAccountId().
     */
    public static final List<Selection> selections = PlatformVersion.listOf(
            new ResponseField.ResponseFieldBuilder("user", UserType.Companion.getType())
                    .arguments(PlatformVersion.listOf(
                            new Argument.ArgumentBuilder(FieldKeys.Companion.getAccountId())
                                    .value(new VariableArgument("userId"))
                                    .build()))

                    .selections(followingSelections)
                    .build(),

            new ResponseField.ResponseFieldBuilder("pin_topics", GraphqlTypes.nonNull(TopicListType.Companion.getType()))
                    .directives(PlatformVersion.listOf(
                            new BooleanDirective("loadPinnedTopics", false)))
                    .selections(pinTopicsSelections)
                    .build());

    private UserPinTopicsQuery() {}

    public final List<Selection> getSelections() {
        return selections;
    }
}
