/*
 * Builds a selection tree for a "question" root field once, with an argument built from "id". The
 * question selects three things: "__typename", a "Question" fragment from
 * QuestionDetailSelections, and a "topics" field. "topics" wraps a "range" whose limit is built
 * from "maxTopicPerContent", and the range selects a "data" list of topics.
 */
package app.graphql2;

import java.util.List;

import app.graphql.selections.QuestionDetailSelections;
import app.graphql.selections.UserProfileSelections;
import app.schema.FieldKeys;
import app.schema.QuestionType;
import app.schema.StringType;
import app.schema.TopicListType;
import app.schema.TopicRangeType;
import app.schema.TopicType;
import kotlin.collections.CollectionsKt;
import app.coroutine.context.n_2;
import app.coroutine.context.p_2;
import app.coroutine.context.r_2;
import app.coroutine.context.s_2;
import app.coroutine.context.t_2;
import app.coroutine.context.z_2;

public final class QuestionQuery5 {

   public static final QuestionQuery5 INSTANCE = new QuestionQuery5();

   private static final List topicTypeSelections;
   private static final List dataSelections;
   private static final List rangeSelections;
   private static final List questionSelections;
   public static final List rootSelections;
   static {
      r_2 topicTypeField = (new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())))
         .c();
      // The "Topic" fragment's fields come from UserProfileSelections.
      s_2 topicInlineFragment = (new s_2.a_2("Topic", CollectionsKt.listOf("Topic")))
         .b(UserProfileSelections.INSTANCE.getSelections()).a();
      topicTypeSelections = CollectionsKt.listOf(topicTypeField, topicInlineFragment);
      r_2 dataField = (new r_2.a_2("data", t_2.b(t_2.a(t_2.b(TopicType.Companion.getType())))))
         .e(topicTypeSelections).c();
      dataSelections = CollectionsKt.listOf(dataField);
      // The topic limit is not fixed here; it is a z_2 built from "maxTopicPerContent".
      r_2 rangeField = (new r_2.a_2("range", t_2.b(TopicRangeType.companion.getTopicRangeType())))
         .b(CollectionsKt.listOf((new n_2.a_2(TopicListType.Companion.getLimit()))
            .b(new z_2("maxTopicPerContent")).a()
         ))
         .e(dataSelections).c();
      rangeSelections = CollectionsKt.listOf(rangeField);
      r_2 questionTypeField = (new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())))
         .c();
      s_2 questionInlineFragment = (new s_2.a_2("Question", CollectionsKt.listOf("Question")))
         .b(QuestionDetailSelections.INSTANCE.getQuestionDetailSelections()).a();
      // "topics" is the only entry in this file chained with the extra strings "allTopics" and a
      // p_2 built from "loadTopics" and false.
      r_2 topicsField = (new r_2.a_2("topics", t_2.b(TopicListType.Companion.getType())))
         .a("allTopics").d(CollectionsKt.listOf(new p_2("loadTopics", false)))
         .e(rangeSelections).c();
      // "topics" sits beside the Question fragment at the same level rather than inside it.
      questionSelections = CollectionsKt.listOf(questionTypeField, questionInlineFragment, topicsField);
      // The root argument key comes from FieldKeys.companion.getRecordId().
      r_2 rootField = (new r_2.a_2("question", QuestionType.INSTANCE.getQuestion()))
         .b(CollectionsKt.listOf((new n_2.a_2(FieldKeys.companion.getRecordId()))
            .b(new z_2("id")).a()
         ))
         .e(questionSelections).c();
      rootSelections = CollectionsKt.listOf(rootField);
   }

   private QuestionQuery5() {
   }

   /**
    * Returns the list built in the static block; every call hands back that same instance.
    */
   public final List getRootSelections() {
      return rootSelections;
   }
}
