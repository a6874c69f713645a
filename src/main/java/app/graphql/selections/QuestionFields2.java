/*
 * Builds the selection for a question. It asks for identity and status fields, vote and answer
 * counts, a photo range whose items carry one medium-sized image, and a range of article
 * categories. The static block builds each nested part from the bottom up: photo image, photo item
 * and photo range, then category type, category item and category range. questionFields then joins
 * them. Only the category range sets a limit.
 */
package app.graphql.selections;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.schema.ArticleCategoryListVariables;
import app.schema.ArticleCategoryRangeType;
import app.schema.ArticleCategoryType;
import app.schema.DateType;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.PhotoSetListType;
import app.schema.PhotoSetRangeType;
import app.schema.PhotoSetType;
import app.schema.PhotoType;
import app.schema.QuestionStatus;
import app.schema.StringType;
import app.util.AbstractQueueBase;

public final class QuestionFields2 {
   public static final QuestionFields2 INSTANCE = new QuestionFields2();

   /**
    * Image selection, used only when the returned size object is a Photo.
    */
   private static final List photoTypeFields = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("Photo", AbstractQueueBase.singletonList("Photo")).selections(PhotoSizeSelections.INSTANCE.getSelections()).build()});
   private static final List photoFields;
   private static final List dataFields;
   private static final List photosFields;
   private static final List categoryTypeFields;
   private static final List categoryDataFields;
   private static final List categoryFields;
   private static final List questionFields;

   private QuestionFields2() {}

   public final List getQuestionFields() {
      return questionFields;
   }

   static {
      // The medium size is chosen by the sizePostTeaserM variable and read under the sizeM key.
      // The embedding operation must declare that variable.
      photoFields = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType())).build(), new ResponseField.ResponseFieldBuilder("pixelate", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("size", GraphqlTypes.notNull(PhotoType.Companion.getType())).alias("sizeM").arguments(AbstractQueueBase.singletonList(new Argument.ArgumentBuilder(PhotoSetType.Companion.getSize()).value(new VariableArgument("sizePostTeaserM")).build())).selections(photoTypeFields).build()});
      dataFields = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.notNull(GraphqlTypes.list(GraphqlTypes.notNull(PhotoSetType.Companion.getType())))).selections(photoFields).build());
      // This range passes no arguments, so the number of photos returned is left to the schema's
      // defaults, unlike the category range below.
      photosFields = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.notNull(PhotoSetRangeType.Companion.getPhotoSetRange())).selections(dataFields).build());
      // Category fields come from TopicSelections, applied through an ArticleCategory fragment.
      categoryTypeFields = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("ArticleCategory", AbstractQueueBase.singletonList("ArticleCategory")).selections(TopicSelections.INSTANCE.getFields()).build()});
      categoryDataFields = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.notNull(GraphqlTypes.list(GraphqlTypes.notNull(ArticleCategoryType.Companion.getType())))).selections(categoryTypeFields).build());
      // Limit fixed at 1, so at most one category is requested per question.
      categoryFields = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.notNull(ArticleCategoryRangeType.Companion.getType())).arguments(AbstractQueueBase.singletonList(new Argument.ArgumentBuilder(ArticleCategoryListVariables.Companion.getLimitArgument()).value(1).build())).selections(categoryDataFields).build());
      // Root list. photos is the only nullable field. The three counts are non-null ints,
      // stat_target is a non-null ID, and article_categories must always be present.
      questionFields = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType())).build(), new ResponseField.ResponseFieldBuilder("status", GraphqlTypes.notNull(QuestionStatus.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("stat_target", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType())).build(), new ResponseField.ResponseFieldBuilder("created_time", GraphqlTypes.notNull(DateType.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("title", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("photos", PhotoSetListType.Companion.getPhotoSetList()).selections(photosFields).build(), new ResponseField.ResponseFieldBuilder("upvote_count", GraphqlTypes.notNull(IntScalarType.companion.getIntScalarType())).build(), new ResponseField.ResponseFieldBuilder("downvote_count", GraphqlTypes.notNull(IntScalarType.companion.getIntScalarType())).build(), new ResponseField.ResponseFieldBuilder("answer_count", GraphqlTypes.notNull(IntScalarType.companion.getIntScalarType())).build(), new ResponseField.ResponseFieldBuilder("article_categories", GraphqlTypes.notNull(ArticleCategoryListVariables.Companion.getType())).selections(categoryFields).build()});
   }
}
