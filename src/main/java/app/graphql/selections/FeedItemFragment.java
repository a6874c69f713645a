/*
 * Builds, once during class initialization, the selection tree requested for an article shown in a
 * feed, and getFeedItemFields returns it. The static block works bottom-up. Each leaf list (photo
 * size, share count, audio, question, location, comment count) is built first and kept in a local.
 * That local is then passed to its parent field's selections(), until the root list is assigned to
 * feedItemFields. Fields whose result is read through a type condition (creator, category, photo,
 * attachment, invest) pair __typename with inline fragments. These reuse the shared lists from
 * PageOrUserSelections, TopicSelections, PhotoSizeSelections and InvestFields, so changing one of
 * those lists changes this query as well.
 */
package app.graphql.selections;

import app.coroutine.context.Argument.ArgumentBuilder;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment.InlineFragmentBuilder;
import app.coroutine.context.ResponseField;
import app.coroutine.context.ResponseField.ResponseFieldBuilder;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.schema.AccountType;
import app.schema.ArticleAttachmentType;
import app.schema.ArticleCategoryListVariables;
import app.schema.ArticleCategoryRangeType;
import app.schema.ArticleCategoryType;
import app.schema.ArticleTeaserQuery;
import app.schema.ArticleType;
import app.schema.AudioType;
import app.schema.BookmarkAction;
import app.schema.BookmarkArticleType;
import app.schema.CommentArticleListType;
import app.schema.DateType;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.InvestType;
import app.schema.LocationType;
import app.schema.PhotoSetType;
import app.schema.PhotoType;
import app.schema.QuestionType;
import app.schema.StatArticleClickType;
import app.schema.StatArticleType;
import app.schema.StringType;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Selections for an article in a feed: creator, first category, teaser, stats,
 * bookmark, audio attachment, question, location, comment count and invest data.
 */
public final class FeedItemFragment {
   public static final FeedItemFragment INSTANCE = new FeedItemFragment();
   public static final FeedItemFragment instance = INSTANCE;

   /**
    * Assigned once, as the last step of the static block.
    */
   private static final List<Selection> feedItemFields;

   /**
    * Hands out the shared static list itself. A caller that altered it would alter the selection
    * for every later query that uses it.
    */
   public final List<Selection> getFeedItemFields() {
      return feedItemFields;
   }

   static {
      // The creator is read through one inline fragment whose type condition lists both User and
      // Page, so either kind of account receives PageOrUserSelections' fields. __typename shows
      // which of the two arrived.
      List<Selection> selections = CollectionsKt.listOf(new Selection[]{(Selection)(new ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), (Selection)(new InlineFragmentBuilder("Account", CollectionsKt.listOf("User", "Page"))).selections(PageOrUserSelections.INSTANCE.getSelections()).build()});
      List accountTypes = selections;
      selections = CollectionsKt.listOf(new Selection[]{(Selection)(new ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), (Selection)(new InlineFragmentBuilder("ArticleCategory", CollectionsKt.listOf("ArticleCategory"))).selections(TopicSelections.INSTANCE.getFields()).build()});
      List categoryTypes = selections;
      // data is a non-null list of non-null categories. Each element gets __typename plus the
      // ArticleCategory fragment with TopicSelections' fields.
      List categorySelections = CollectionsKt.listOf((new ResponseFieldBuilder("data", GraphqlTypes.notNull(GraphqlTypes.list(GraphqlTypes.notNull(ArticleCategoryType.Companion.getType()))))).selections(categoryTypes).build());
      List categoryFields = categorySelections;
      // only the first category is requested
      categorySelections = CollectionsKt.listOf((new ResponseFieldBuilder("range", GraphqlTypes.notNull(ArticleCategoryRangeType.Companion.getType()))).arguments(CollectionsKt.listOf((new ArgumentBuilder(ArticleCategoryListVariables.Companion.getLimitArgument())).value(1).build())).selections(categoryFields).build());
      // The response path to a category is categories, then range, then data. With the limit of 1
      // applied to range, readers should expect data to hold no more than one entry, and possibly
      // none.
      List rangeFields = categorySelections;
      selections = CollectionsKt.listOf(new Selection[]{(Selection)(new ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), (Selection)(new InlineFragmentBuilder("Photo", CollectionsKt.listOf("Photo"))).selections(PhotoSizeSelections.INSTANCE.getSelections()).build()});
      List photoTypes = selections;
      // Companion shortcuts reused by the photo and teaser lists built next.
      var idType = IdScalarType.companion;
      var stringType = StringType.Companion;
      var photoType = PhotoType.Companion;
      var photoSetType = PhotoSetType.Companion;
      // size is requested under the alias sizeM, so the response key is sizeM rather than size.
      // Its size argument refers to the operation variable sizePostTeaserM, which every operation
      // using this list has to declare.
      selections = CollectionsKt.listOf(new ResponseField[]{(new ResponseFieldBuilder("id", GraphqlTypes.notNull(idType.getIdScalarType()))).build(), (new ResponseFieldBuilder("pixelate", GraphqlTypes.notNull(stringType.getType()))).build(), (new ResponseFieldBuilder("size", GraphqlTypes.notNull(photoType.getType()))).alias("sizeM").arguments(CollectionsKt.listOf((new ArgumentBuilder(photoSetType.getSize())).value(new VariableArgument("sizePostTeaserM")).build())).selections(photoTypes).build()});
      List photoFields = selections;
      // title and photo are both nullable on the teaser. When photo is present, it brings id,
      // pixelate and sizeM, each declared non-null.
      selections = CollectionsKt.listOf(new ResponseField[]{(new ResponseFieldBuilder("title", stringType.getType())).build(), (new ResponseFieldBuilder("photo", photoSetType.getType())).selections(photoFields).build()});
      List teaserFields = selections;
      selections = CollectionsKt.listOf((new ResponseFieldBuilder("share", IntScalarType.companion.getIntScalarType())).build());
      List shareFields = selections;
      // The share count sits one level down, under the non-null click object, so its path is
      // stat.click.share. impression is read directly on stat.
      selections = CollectionsKt.listOf(new ResponseField[]{(new ResponseFieldBuilder("impression", IntScalarType.companion.getIntScalarType())).build(), (new ResponseFieldBuilder("click", GraphqlTypes.notNull(StatArticleClickType.companion.getStatArticleClickType()))).selections(shareFields).build()});
      List statFields = selections;
      selections = CollectionsKt.listOf((new ResponseFieldBuilder("action", GraphqlTypes.notNull(BookmarkAction.Companion.getType()))).build());
      List bookmarkFields = selections;
      // The audio id is declared non-null, while duration and last_played_sec are nullable ints
      // and can come back null.
      selections = CollectionsKt.listOf(new ResponseField[]{(new ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType()))).build(), (new ResponseFieldBuilder("duration", IntScalarType.companion.getIntScalarType())).build(), (new ResponseFieldBuilder("last_played_sec", IntScalarType.companion.getIntScalarType())).build()});
      List audioFields = selections;
      selections = CollectionsKt.listOf((new ResponseFieldBuilder("audio", GraphqlTypes.notNull(AudioType.Companion.getType()))).selections(audioFields).build());
      List attachmentFields = selections;
      // Only the ArticleAttachmentAudio type receives fields here. An attachment of any other
      // concrete type comes back with __typename alone.
      selections = CollectionsKt.listOf(new Selection[]{(Selection)(new ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), (Selection)(new InlineFragmentBuilder("ArticleAttachmentAudio", CollectionsKt.listOf("ArticleAttachmentAudio"))).selections(attachmentFields).build()});
      List attachmentTypes = selections;
      selections = CollectionsKt.listOf((new ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType()))).build());
      List questionFields = selections;
      selections = CollectionsKt.listOf(new ResponseField[]{(new ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType()))).build(), (new ResponseFieldBuilder("name", GraphqlTypes.notNull(StringType.Companion.getType()))).build()});
      List locationFields = selections;
      selections = CollectionsKt.listOf((new ResponseFieldBuilder("count_total", GraphqlTypes.notNull(IntScalarType.companion.getIntScalarType()))).build());
      List commentsFields = selections;
      // Invest data is taken through the Invest fragment using InvestFields' list. A result of
      // another concrete type yields only __typename.
      selections = CollectionsKt.listOf(new Selection[]{(Selection)(new ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), (Selection)(new InlineFragmentBuilder("Invest", CollectionsKt.listOf("Invest"))).selections(InvestFields.INSTANCE.getFields()).build()});
      List investTypes = selections;
      // In the root list, scalars come first, then each nested object with its prebuilt sub-list.
      // The inline Article fragment merges ReactionSelections' fields into the same article
      // object. creator, categories, teaser and comments are declared non-null. stat, bookmark,
      // attachment, question, location and invest are nullable and may be absent from a result.
      selections = CollectionsKt.listOf(new Selection[]{(Selection)(new ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), (Selection)(new ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType()))).build(), (Selection)(new ResponseFieldBuilder("type", GraphqlTypes.notNull(ArticleType.Companion.getType()))).build(), (Selection)(new ResponseFieldBuilder("diamonds", GraphqlTypes.notNull(IntScalarType.companion.getIntScalarType()))).build(), (Selection)(new ResponseFieldBuilder("published_time", DateType.Companion.getType())).build(), (Selection)(new ResponseFieldBuilder("qualified_time", DateType.Companion.getType())).build(), (Selection)(new ResponseFieldBuilder("creator", GraphqlTypes.notNull(AccountType.Companion.getType()))).selections(accountTypes).build(), (Selection)(new ResponseFieldBuilder("categories", GraphqlTypes.notNull(ArticleCategoryListVariables.Companion.getType()))).selections(rangeFields).build(), (Selection)(new ResponseFieldBuilder("teaser", GraphqlTypes.notNull(ArticleTeaserQuery.Companion.getOperation()))).selections(teaserFields).build(), (Selection)(new InlineFragmentBuilder("Article", CollectionsKt.listOf("Article"))).selections(ReactionSelections.INSTANCE.getReactionSelections()).build(), (Selection)(new ResponseFieldBuilder("stat", StatArticleType.Companion.getType())).selections(statFields).build(), (Selection)(new ResponseFieldBuilder("bookmark", BookmarkArticleType.Companion.getType())).selections(bookmarkFields).build(), (Selection)(new ResponseFieldBuilder("attachment", ArticleAttachmentType.companion.getArticleAttachmentType())).selections(attachmentTypes).build(), (Selection)(new ResponseFieldBuilder("question", QuestionType.Companion.getQuestion())).selections(questionFields).build(), (Selection)(new ResponseFieldBuilder("location", LocationType.Companion.getType())).selections(locationFields).build(), (Selection)(new ResponseFieldBuilder("comments", GraphqlTypes.notNull(CommentArticleListType.Companion.getType()))).selections(commentsFields).build(), (Selection)(new ResponseFieldBuilder("invest", InvestType.Companion.getType())).selections(investTypes).build()});
      feedItemFields = selections;
   }

   private FeedItemFragment() {
   }
}
