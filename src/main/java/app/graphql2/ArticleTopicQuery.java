/*
 * Requests an article and a topic side by side in one round trip. The article is found by the
 * articleId variable and uses the ArticleFields2 fields; the topic is found by topicId and uses
 * the UserProfileFields fields. Both are nullable root fields and neither depends on the other, so
 * one may be null while the other resolves. The static block builds each typed fragment list
 * before the root list that nests them.
 */
package app.graphql2;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.ArticleFields2;
import app.graphql.selections.UserProfileFields;
import app.schema.ArticleType2;
import app.schema.FieldKeys;
import app.schema.StringType;
import app.schema.TopicType;
import app.util.AbstractQueueBase;

public final class ArticleTopicQuery {
    public static final ArticleTopicQuery INSTANCE = new ArticleTopicQuery();

    private static final List articleSelections;
    private static final List topicSelections;
    private static final List rootSelections;

    static {
        List t;
        List t2;
        List t3;
        var companion = StringType.Companion;
        // __typename is requested beside each fragment so the response can be matched to that
        // fragment's single type condition: Article here, Topic in the next list.
        t = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("Article", AbstractQueueBase.singletonList("Article")).selections(ArticleFields2.INSTANCE.getSelections()).build()});
        articleSelections = t;
        t2 = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("Topic", AbstractQueueBase.singletonList("Topic")).selections(UserProfileFields.INSTANCE.getSelections()).build()});
        topicSelections = t2;
        // The topic's id is passed under the argument key from FieldKeys.companion.getSponsorId(),
        // while the article uses getIdField(), so the two lookups use different argument names.
        t3 = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("article", ArticleType2.Companion.getType()).arguments(AbstractQueueBase.singletonList(new Argument.ArgumentBuilder(FieldKeys.companion.getIdField()).value(new VariableArgument("articleId")).build())).selections(t).build(), new ResponseField.ResponseFieldBuilder("topic", TopicType.Companion.getType()).arguments(AbstractQueueBase.singletonList(new Argument.ArgumentBuilder(FieldKeys.companion.getSponsorId()).value(new VariableArgument("topicId")).build())).selections(t2).build()});
        rootSelections = t3;
    }

    private ArticleTopicQuery() {
    }

    public final List getSelections() {
        return rootSelections;
    }
}
