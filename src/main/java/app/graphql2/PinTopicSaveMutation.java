/*
 * Builds a static selection tree for the pin_topic_save root. Its pin key is paired with a map
 * from topic to the topicId name and from action to the pinAction name. Under the root it selects
 * the topic, with the topic's id and its pin's action, plus an action field at the same level as
 * topic.
 */
package app.graphql2;

import app.schema.Columns;
import app.schema.IdScalarType;
import app.schema.PinAction;
import app.schema.PinTopicType;
import app.schema.TopicType;

import java.util.List;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class PinTopicSaveMutation {
    public static final PinTopicSaveMutation instance = new PinTopicSaveMutation();
    private static final List actionSelections;
    private static final List pinSelections;
    private static final List topicSelections;
    private static final List pinTopicSaveSelections;

    static {
        PinAction.Companion pinAction = PinAction.Companion;
        // This list is used only inside the pin entry. The action field at the topic level is a
        // separate entry, built on the topic line.
        actionSelections = CollectionsKt.listOf(new n4.r_2.a_2("action", n4.t_2.b(pinAction.getType())).c());
        PinTopicType.Companion pinTopicType = PinTopicType.Companion;
        pinSelections = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.companion.getIdScalarType())).c(), new n4.r_2.a_2("pin", pinTopicType.getType()).e(actionSelections).c()});
        topicSelections = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("topic", n4.t_2.b(TopicType.companion.getType())).e(pinSelections).c(), new n4.r_2.a_2("action", n4.t_2.b(pinAction.getType())).c()});
        // The root and the nested pin entry are both typed by PinTopicType. The pairing map is
        // built with Kotlin's mapOf, so its two entries keep their listed order.
        pinTopicSaveSelections = CollectionsKt.listOf(new n4.r_2.a_2("pin_topic_save", pinTopicType.getType()).b(CollectionsKt.listOf(new n4.n_2.a_2(Columns.accessors.getPin()).b(MapsKt.mapOf(TuplesKt.to("topic", new n4.z_2("topicId")), TuplesKt.to("action", new n4.z_2("pinAction")))).a())).e(topicSelections).c());
    }

    private PinTopicSaveMutation() {
    }

    public final List getPinTopicSaveSelections() {
        return pinTopicSaveSelections;
    }
}
