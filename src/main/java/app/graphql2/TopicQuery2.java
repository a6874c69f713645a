/*
 * Builds a selection tree for a "topic" root field once, with one argument built from "topicId".
 * The tree selects "__typename" and a "Topic" fragment whose fields come from TopicPageSelections.
 * The singleton hands out the same list on every call.
 */
package app.graphql2;

import java.util.List;

import app.graphql.selections.TopicPageSelections;
import app.schema.FieldKeys;
import app.schema.StringType;
import app.schema.TopicType;
import kotlin.collections.CollectionsKt;
import app.coroutine.context.n_2;
import app.coroutine.context.r_2;
import app.coroutine.context.s_2;
import app.coroutine.context.t_2;
import app.coroutine.context.z_2;

public final class TopicQuery2 {

   public static final TopicQuery2 INSTANCE = new TopicQuery2();

   private static final List topicSelections;
   public static final List rootSelections;
   static {
      r_2 topicTypeField = (new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())))
         .c();
      s_2 topicInlineFragment = (new s_2.a_2("Topic", CollectionsKt.listOf("Topic")))
         .b(TopicPageSelections.INSTANCE.getSelections()).a();
      topicSelections = CollectionsKt.listOf(topicTypeField, topicInlineFragment);
      // The argument key comes from FieldKeys.companion.getSponsorId(), and its value is a z_2
      // built from "topicId".
      r_2 rootField = (new r_2.a_2("topic", TopicType.Companion.getType()))
         .b(CollectionsKt.listOf((new n_2.a_2(FieldKeys.companion.getSponsorId()))
            .b(new z_2("topicId")).a()
         ))
         .e(topicSelections).c();
      rootSelections = CollectionsKt.listOf(rootField);
   }

   private TopicQuery2() {
   }

   /**
    * Returns the list built in the static block; every call hands back that same instance.
    */
   public final List getRootSelections() {
      return rootSelections;
   }
}
