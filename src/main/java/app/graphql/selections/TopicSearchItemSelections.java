/*
 * Builds, at class load, the selection for a topic search item. Every item gets __typename, id and
 * stat_target. The SearchItemTopic type also gets the topic field, narrowed by a Topic branch to
 * TopicFields' selections.
 */
package app.graphql.selections;

import app.schema.IdScalarType;
import app.schema.StringType;
import app.schema.TopicType;
import java.util.List;
import app.coroutine.context.r_2;
import app.coroutine.context.s_2;
import kotlin.collections.CollectionsKt;
import n4.x_2;

public final class TopicSearchItemSelections {
   private static final List topicFragment;
   private static final List topicFieldFragment;
   private static final List selections;
   public static final TopicSearchItemSelections INSTANCE = new TopicSearchItemSelections();

   public final List getSelections() {
      return selections;
   }

   private TopicSearchItemSelections() {
   }

   static {
      List list = CollectionsKt.listOf(new x_2[]{(new r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType()))).c(), (new s_2.a_2("Topic", CollectionsKt.listOf("Topic"))).b(TopicFields.INSTANCE.getSelections()).a()});
      topicFragment = list;
      list = CollectionsKt.listOf((new r_2.a_2("topic", n4.t_2.b(TopicType.companion.getType()))).e(list).c());
      topicFieldFragment = list;
      // list holds topicFieldFragment here, so the SearchItemTopic branch adds topic, whose own
      // __typename decides whether TopicFields applies.
      list = CollectionsKt.listOf(new x_2[]{(new r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType()))).c(), (new r_2.a_2("id", n4.t_2.b(IdScalarType.companion.getIdScalarType()))).c(), (new r_2.a_2("stat_target", n4.t_2.b(IdScalarType.companion.getIdScalarType()))).c(), (new s_2.a_2("SearchItemTopic", CollectionsKt.listOf("SearchItemTopic"))).b(list).a()});
      selections = list;
   }
}
