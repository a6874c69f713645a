/*
 * Returns a fixed list of __typename plus a Topic branch that nests PhotoTopicSelections' full
 * topic list. Reading that list at load time first initializes PhotoTopicSelections if it has not
 * been initialized yet.
 */
package app.graphql.selections;

import java.util.List;

import app.schema.StringType;
import kotlin.collections.CollectionsKt;

public final class TopicPageSelections {
    public static final TopicPageSelections INSTANCE = new TopicPageSelections();

    private static final List rootSelections = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Topic", CollectionsKt.listOf("Topic")).b(PhotoTopicSelections.INSTANCE.getSelections()).a()});

    private TopicPageSelections() {
    }

    public final List getSelections() {
        return rootSelections;
    }

}
