/*
 * Builds a selection for an object whose concrete type decides what is fetched. __typename and
 * stat_target are read for every type. Five inline fragments, for NorroVexArticle, NorroVexPage,
 * NorroVexUser, NorroVexSeries and NorroVexQuestion, each pull in one non-null wrapped field. Each
 * wrapped field in turn carries __typename plus a fragment on its own type, which reuses another
 * selection class. In the static block each inner type list is assigned just before the wrapper
 * field that reads it, and that order must hold.
 */
package app.graphql.selections;

import java.util.List;

import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.schema.ArticleType2;
import app.schema.IdScalarType;
import app.schema.PageQuery;
import app.schema.QuestionType;
import app.schema.SeriesType;
import app.schema.StringType;
import app.schema.UserType;
import app.util.AbstractQueueBase;

public final class NorroVexFields {
   public static final NorroVexFields INSTANCE = new NorroVexFields();

   /**
    * Set in its declaration, so it exists before the static block wraps it in the article field.
    */
   private static final List articleTypeFields = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("Article", AbstractQueueBase.singletonList("Article")).selections(ArticleQuery.INSTANCE.getSelections()).build()});
   private static final List articleFields;
   private static final List pageTypeFields;
   private static final List pageFields;
   private static final List userTypeFields;
   private static final List userFields;
   private static final List seriesTypeFields;
   private static final List seriesFields;
   private static final List questionTypeFields;
   private static final List questionFields;
   private static final List norroVexFields;

   private NorroVexFields() {}

   public final List getNorroVexFields() {
      return norroVexFields;
   }

   static {
      // article is non-null, so a NorroVexArticle response must include it.
      articleFields = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("article", GraphqlTypes.notNull(ArticleType2.Companion.getType())).selections(articleTypeFields).build());
      // Reuses PageFields' root list, which itself opens with __typename and a Page fragment. As a
      // result, __typename is requested at two levels here.
      pageTypeFields = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("Page", AbstractQueueBase.singletonList("Page")).selections(PageFields.INSTANCE.getPageFields()).build()});
      pageFields = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("page", GraphqlTypes.notNull(PageQuery.Companion.getKey())).selections(pageTypeFields).build());
      // User details come from PhotoProfileSelections2 and are applied only to User objects.
      userTypeFields = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("User", AbstractQueueBase.singletonList("User")).selections(PhotoProfileSelections2.INSTANCE.getFields()).build()});
      userFields = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("user", GraphqlTypes.notNull(UserType.Companion.getType())).selections(userTypeFields).build());
      // Series details reuse SeriesSelections4 through a Series fragment.
      seriesTypeFields = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("Series", AbstractQueueBase.singletonList("Series")).selections(SeriesSelections4.INSTANCE.getSeriesSelections()).build()});
      seriesFields = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("series", GraphqlTypes.notNull(SeriesType.Companion.getType())).selections(seriesTypeFields).build());
      // Question details reuse QuestionDetailSelections through a Question fragment.
      questionTypeFields = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("Question", AbstractQueueBase.singletonList("Question")).selections(QuestionDetailSelections.INSTANCE.getQuestionDetailSelections()).build()});
      questionFields = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("question", GraphqlTypes.notNull(QuestionType.Companion.getQuestion())).selections(questionTypeFields).build());
      // Root list. Only the fragment whose type condition matches the returned object adds fields.
      // For example, a NorroVexUser response yields __typename, stat_target and user, and never
      // article or page. stat_target is non-null for every type.
      norroVexFields = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("stat_target", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType())).build(), new InlineFragment.InlineFragmentBuilder("NorroVexArticle", AbstractQueueBase.singletonList("NorroVexArticle")).selections(articleFields).build(), new InlineFragment.InlineFragmentBuilder("NorroVexPage", AbstractQueueBase.singletonList("NorroVexPage")).selections(pageFields).build(), new InlineFragment.InlineFragmentBuilder("NorroVexUser", AbstractQueueBase.singletonList("NorroVexUser")).selections(userFields).build(), new InlineFragment.InlineFragmentBuilder("NorroVexSeries", AbstractQueueBase.singletonList("NorroVexSeries")).selections(seriesFields).build(), new InlineFragment.InlineFragmentBuilder("NorroVexQuestion", AbstractQueueBase.singletonList("NorroVexQuestion")).selections(questionFields).build()});
   }
}
