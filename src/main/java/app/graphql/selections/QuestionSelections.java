/*
 * Builds the selection for an article that can carry a question. It covers base fields, a comment
 * option, the linked question, the Article fragment from ShareableItemSelections, and a page of
 * topics. The two fragment lists are plain initializers. The static block then assigns
 * topicsPageFields, topicsFields and selections in that order, each nesting the one before it.
 * Question and topic details come from QuestionDetailSelections and BasicInfoSelections, which are
 * read while this class initializes.
 */
package app.graphql.selections;

import app.schema.LorveTo;
import app.schema.ArticleType;
import app.schema.BooleanType;
import app.schema.DateType;
import app.schema.IdScalarType;
import app.schema.QuestionType;
import app.schema.StringType;
import app.schema.TopicListType;
import app.schema.TopicRangeType;
import app.schema.TopicType;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class QuestionSelections {
   public static final QuestionSelections INSTANCE = new QuestionSelections();
   private static final List optionsFields = CollectionsKt.listOf((new n4.r_2.a_2("can_comment", n4.t_2.b(BooleanType.Companion.getType()))).c());
   /**
    * Pairs __typename with a Question fragment, so the nested question reports its concrete type
    * alongside the detail fields.
    */
   private static final List questionFragmentFields = CollectionsKt.listOf(new n4.x_2[]{(new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType()))).c(), (new n4.s_2.a_2("Question", CollectionsKt.listOf("Question"))).b(QuestionDetailSelections.INSTANCE.getQuestionDetailSelections()).a()});
   private static final List topicFragmentFields = CollectionsKt.listOf(new n4.x_2[]{(new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType()))).c(), (new n4.s_2.a_2("Topic", CollectionsKt.listOf("Topic"))).b(BasicInfoSelections.instance.getSelections()).a()});
   private static final List topicsPageFields;
   private static final List topicsFields;
   private static final List selections;

   static {
      // before is an id. data nests topicFragmentFields, so each topic element reports __typename
      // plus the Topic fragment fields.
      topicsPageFields = CollectionsKt.listOf(new n4.r_2[]{(new n4.r_2.a_2("before", IdScalarType.Companion.getIdScalarType())).c(), (new n4.r_2.a_2("data", n4.t_2.b(n4.t_2.a(n4.t_2.b(TopicType.Companion.getType()))))).e(topicFragmentFields).c()});
      // The range entry sends the integer 3 under the key from TopicListType.Companion.getLimit().
      // Changing that number changes what the request sends. topicsPageFields, assigned just
      // before, is nested beneath this entry.
      topicsFields = CollectionsKt.listOf((new n4.r_2.a_2("range", n4.t_2.b(TopicRangeType.companion.getTopicRangeType()))).b(CollectionsKt.listOf((new n4.n_2.a_2(TopicListType.Companion.getLimit())).b(3).a())).e(topicsPageFields).c());
      // The list opens with __typename and mixes plain entries with an inline fragment on Article.
      // Under GraphQL rules, that fragment's fields apply only when the concrete type is Article.
      // Its contents come from ShareableItemSelections.
      selections = CollectionsKt.listOf(new n4.x_2[]{(new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType()))).c(), (new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType()))).c(), (new n4.r_2.a_2("title", StringType.Companion.getType())).c(), (new n4.r_2.a_2("type", n4.t_2.b(ArticleType.Companion.getType()))).c(), (new n4.r_2.a_2("is_monetize_ad", n4.t_2.b(BooleanType.Companion.getType()))).c(), (new n4.r_2.a_2("updated_time", n4.t_2.b(DateType.Companion.getType()))).c(), (new n4.r_2.a_2("options", n4.t_2.b(LorveTo.Companion.getLorveTo()))).e(optionsFields).c(), (new n4.r_2.a_2("question", QuestionType.Companion.getQuestion())).e(questionFragmentFields).c(), (new n4.s_2.a_2("Article", CollectionsKt.listOf("Article"))).b(ShareableItemSelections.INSTANCE.getFields()).a(), (new n4.r_2.a_2("topics", n4.t_2.b(TopicListType.Companion.getType()))).e(topicsFields).c()});
   }

   private QuestionSelections() {
   }

   public final List getSelections() {
      return selections;
   }
}
