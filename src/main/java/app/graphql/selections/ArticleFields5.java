/*
 * Assembles the selection tree for an article in a static block that runs once when the class is
 * initialized. The tree holds scalars such as id, type, status and three timestamps. It also holds
 * nested objects for question, permissions, creator, teaser photo, categories, share link,
 * attachment, origin, bookmark, options and invest. Each nested object's sub-list is built first
 * and then passed to its parent's selections, so the block reads bottom-up from leaves to the
 * top-level fields list. Fields of abstract types start with __typename and carry inline
 * fragments, some of which reuse lists from other selection classes.
 */
package app.graphql.selections;

import static com.apollographql.apollo3.api.CompiledGraphQL.list;
import static com.apollographql.apollo3.api.CompiledGraphQL.notNull;
import static kotlin.collections.CollectionsKt.listOf;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledVariable;
import app.schema.AccountType;
import app.schema.ArticleAttachmentType;
import app.schema.ArticleAuthorizationType;
import app.schema.ArticleCategoryListVariables;
import app.schema.ArticleCategoryRangeType;
import app.schema.ArticleCategoryType;
import app.schema.LorveTo;
import app.schema.ArticleStatus;
import app.schema.ArticleTeaserQuery;
import app.schema.ArticleType;
import app.schema.ArticleType2;
import app.schema.AudioType;
import app.schema.BookmarkAction;
import app.schema.BookmarkArticleType;
import app.schema.BooleanType;
import app.schema.DateType;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.InvestType;
import app.schema.PhotoSetType;
import app.schema.PhotoType;
import app.schema.QuestionType;
import app.schema.NorroVexType;
import app.schema.ShareType;
import app.schema.StringType;
import app.schema.VideoStatus;
import app.schema.VideoType;
import java.util.List;

/*
 * Selections for an article's fields.
 */
public final class ArticleFields5 {

    /**
     * Created before the static block runs. The constructor does nothing, so the object is useful
     * only for calling getSelections.
     */
    public static final ArticleFields5 INSTANCE = new ArticleFields5();
    /**
     * A second name for the same object, so callers may write either INSTANCE or instance and
     * reach the same tree.
     */
    public static final ArticleFields5 instance = INSTANCE;

    /**
     * Private, so INSTANCE is the only object of this class.
     */
    private ArticleFields5() {}

    /**
     * Holds only a non-null id and is nested under the nullable question field.
     */
    private static final List idSelections;
    /**
     * Four non-null permission flags read under auth. The auth field passes both its page filter
     * and user filter arguments as explicit nulls rather than leaving them out.
     */
    private static final List authSelections;
    /**
     * Under creator. The Account fragment lists User and Page as possible types, so
     * PageOrUserSelections apply when __typename is User or Page. For any other creator type, only
     * __typename is read.
     */
    private static final List creatorSelections;
    /**
     * The innermost photo level, placed under the aliased size field of photoFields rather than
     * directly under photo. Its Photo fragment reuses PhotoSizeSelections.
     */
    private static final List photoSelections;
    /**
     * Selections under teaser.photo. The size field takes its size argument from the operation
     * variable named sizePostTeaserM rather than a fixed value. Its result appears under the
     * response key sizeM instead of size.
     */
    private static final List photoFields;
    /**
     * Both title and photo are nullable here because neither type is wrapped in notNull, so a
     * teaser may come back without them.
     */
    private static final List teaserSelections;
    /**
     * Despite the existing comment and name, these id and name fields sit under
     * categories.range.data, with one entry per category.
     */
    private static final List creatorFields;
    /**
     * The type is notNull(list(notNull(...))), so neither the data list nor any category in it may
     * be null.
     */
    private static final List dataSelections;
    /**
     * Passes the literal 1 as the limit argument, not a variable. Every use of this selection
     * therefore sends limit 1, and changing it means editing this constant.
     */
    private static final List rangeSelections;
    /**
     * Only the nullable url is read from the nullable share object.
     */
    private static final List shareSelections;
    /**
     * Under attachment.audio. The Audio fragment reuses the lists returned by VideoSelections and
     * applies them only when __typename is Audio.
     */
    private static final List audioSelections;
    /**
     * Wraps audioSelections in a non-null audio field so that the ArticleAttachmentAudio fragment
     * can nest it.
     */
    private static final List audioFieldSelections;
    /**
     * Non-null id and status read under attachment.video.
     */
    private static final List videoStatusSelections;
    /**
     * Wraps videoStatusSelections in a non-null video field for the ArticleAttachmentVideo
     * fragment.
     */
    private static final List videoFieldSelections;
    /**
     * Under attachment, __typename selects at most one of two fragments, since each lists a single
     * distinct type. ArticleAttachmentAudio adds audio and ArticleAttachmentVideo adds video. For
     * any other attachment type, only __typename is read.
     */
    private static final List attachmentSelections;
    /**
     * The innermost level of origin: just the id of the article held by a NorroVexArticle.
     */
    private static final List articleIdSelections;
    /**
     * Wraps articleIdSelections in a non-null article field so originSelections can nest it inside
     * its NorroVexArticle fragment.
     */
    private static final List articleFieldSelections;
    /**
     * Only NorroVexArticle adds fields, and those are just the id of the origin article. Other
     * origin types return only __typename.
     */
    private static final List originSelections;
    /**
     * Read under the nullable bookmark field; action itself is non-null.
     */
    private static final List actionSelections;
    /**
     * Read under the non-null options field; qualify_extend is a nullable integer.
     */
    private static final List optionsSelections;
    /**
     * Under invest, the Invest fragment reuses InvestFields.getFields and applies only when
     * __typename is Invest.
     */
    private static final List investSelections;
    /**
     * Top-level article selections, assigned last because they nest every list above. The nullable
     * entries are published_time, qualified_time, question, auth, share, attachment, origin,
     * bookmark and invest. Creator, teaser, categories, options and the remaining scalars are
     * wrapped in notNull.
     */
    private static final List fields;

    /**
     * Returns the static list, so both instance names and every caller share one tree.
     */
    public final List getSelections() {
        return fields;
    }

    static {
        // id selections
        idSelections = listOf(
            new CompiledField.Builder(
                "id", 
                notNull(IdScalarType.Companion.getIdScalarType())
            ).build()
        );

        // auth selections
        authSelections = listOf(
            new CompiledField.Builder(
                "can_edit", 
                notNull(BooleanType.Companion.getType())
            ).build(),
            new CompiledField.Builder(
                "can_delete", 
                notNull(BooleanType.Companion.getType())
            ).build(),
            new CompiledField.Builder(
                "can_boost", 
                notNull(BooleanType.Companion.getType())
            ).build(),
            new CompiledField.Builder(
                "can_analyze", 
                notNull(BooleanType.Companion.getType())
            ).build()
        );

        // creator selections
        creatorSelections = listOf(
            new CompiledField.Builder(
              "__typename",
              notNull(StringType.Companion.getType())
            ).build(),
            new CompiledFragment.Builder(
              "Account",
              listOf("User", "Page")
            ).selections(
              PageOrUserSelections.INSTANCE.getSelections()
            ).build()
        );

        // bottom photo selections
        photoSelections = listOf(
            new CompiledField.Builder(
                "__typename",
                notNull(StringType.Companion.getType())
            ).build(),
            new CompiledFragment.Builder(
                "Photo",
                listOf("Photo")
            ).selections(
                PhotoSizeSelections.INSTANCE.getSelections()
            ).build()
        );
        
        // top photo selections
        photoFields = listOf(
            new CompiledField.Builder(
                "id",
                notNull(IdScalarType.Companion.getIdScalarType())
            ).build(),
            new CompiledField.Builder(
                "pixelate",
                notNull(StringType.Companion.getType())
            ).build(),
            new CompiledField.Builder(
                "size",
                notNull(PhotoType.Companion.getType())
            ).alias("sizeM").arguments(
                listOf(new CompiledArgument.Builder(PhotoSetType.Companion.getSize()).value(new CompiledVariable("sizePostTeaserM")).build())
            ).selections(photoSelections).build()
        );

        // teaser selections
        teaserSelections = listOf(
            new CompiledField.Builder(
                "title", 
                StringType.Companion.getType()
            ).build(),
            new CompiledField.Builder(
                "photo", 
                PhotoSetType.Companion.getType()
            ).selections(
                photoFields
            ).build()
        );

        // category fields
        creatorFields = listOf(
            new CompiledField.Builder(
                "id", 
                notNull(IdScalarType.Companion.getIdScalarType())
            ).build(),
            new CompiledField.Builder(
                "name", 
                notNull(StringType.Companion.getType())
            ).build()
        );
        
        // data selections
        dataSelections = listOf(
            new CompiledField.Builder(
                "data", 
                notNull(list(notNull(ArticleCategoryType.Companion.getType())))
            ).selections(
                creatorFields
            ).build()
        );

        // range selections
        rangeSelections = listOf(
            new CompiledField.Builder(
                "range",
                notNull(ArticleCategoryRangeType.Companion.getType())
            ).arguments(
                listOf(
                    new CompiledArgument.Builder(
                        ArticleCategoryListVariables.Companion.getLimitArgument()
                    ).value(1).build()
                )
            ).selections(
                dataSelections
            ).build()
        );

        // share selections
        shareSelections = listOf(
            new CompiledField.Builder(
                "url", 
                StringType.Companion.getType()
            ).build()
        );

        // audio fragment
        audioSelections = listOf(
            new CompiledField.Builder(
                "__typename",
                notNull(StringType.Companion.getType())
            ).build(),
            new CompiledFragment.Builder(
                "Audio",
                listOf("Audio")
            ).selections(
                VideoSelections.INSTANCE.getSelections()
            ).build()
        );
        
        // audio field
        audioFieldSelections = listOf(
            new CompiledField.Builder(
                "audio",
                notNull(AudioType.Companion.getType())
            ).selections(
                audioSelections
            ).build()
        );
        
        // video id & status fields
        videoStatusSelections = listOf(
            new CompiledField.Builder(
                "id", 
                notNull(IdScalarType.Companion.getIdScalarType())
            ).build(),
            new CompiledField.Builder(
                "status", 
                notNull(VideoStatus.Companion.getType())
            ).build()
        );
        
        // video field
        videoFieldSelections = listOf(
            new CompiledField.Builder(
                "video",
                notNull(VideoType.Companion.getType())
            ).selections(
                videoStatusSelections
            ).build()
        );

        // attachment fragment
        attachmentSelections = listOf(
            new CompiledField.Builder(
                "__typename",
                notNull(StringType.Companion.getType())
            ).build(),
            new CompiledFragment.Builder(
                "ArticleAttachmentAudio",
                listOf("ArticleAttachmentAudio")
            ).selections(
                audioFieldSelections
            ).build(),
            new CompiledFragment.Builder(
                "ArticleAttachmentVideo",
                listOf("ArticleAttachmentVideo")
            ).selections(
                videoFieldSelections
            ).build()
        );

        // origin fragment id field
        articleIdSelections = listOf(
            new CompiledField.Builder(
                "id",
                notNull(IdScalarType.Companion.getIdScalarType())
            ).build()
        );

        // origin fragment article field
        articleFieldSelections =  listOf(
            new CompiledField.Builder(
                "article",
                notNull(ArticleType2.Companion.getType())
            ).selections(
                articleIdSelections
            ).build()
        );
        
        // origin fragment fields
        originSelections =  listOf(
            new CompiledField.Builder(
                "__typename",
                notNull(StringType.Companion.getType())
            ).build(),
            new CompiledFragment.Builder(
                "NorroVexArticle",
                listOf("NorroVexArticle")
            ).selections(
                articleFieldSelections
            ).build()
        );

        // action fields
        actionSelections = listOf(
            new CompiledField.Builder(
                "action",
                notNull(BookmarkAction.Companion.getType())
            ).build()
        );

        // option fields
        optionsSelections = listOf(
            new CompiledField.Builder(
                "qualify_extend", 
                IntScalarType.Companion.getIntScalarType()
            ).build()
        );

        // invest fragment
        investSelections =  listOf(
            new CompiledField.Builder(
                "__typename",
                notNull(StringType.Companion.getType())
            ).build(),
            new CompiledFragment.Builder(
                "Invest",
                listOf("Invest")
            ).selections(
                InvestFields.INSTANCE.getFields()
            ).build()
        );

        // article fields
        fields = listOf(
            new CompiledField.Builder(
                "id", 
                notNull(IdScalarType.Companion.getIdScalarType())
            ).build(),
            new CompiledField.Builder(
                "stat_target", 
                notNull(IdScalarType.Companion.getIdScalarType())
            ).build(),
            new CompiledField.Builder(
                "type", 
                notNull(ArticleType.Companion.getType())
            ).build(),
            new CompiledField.Builder(
                "published_time", 
                DateType.Companion.getType()
            ).build(),
            new CompiledField.Builder(
                "updated_time", 
                notNull(DateType.Companion.getType())
            ).build(),
            new CompiledField.Builder(
                "qualified_time", 
                DateType.Companion.getType()
            ).build(),
            new CompiledField.Builder(
                "status", 
                notNull(ArticleStatus.Companion.getType())
            ).build(),
            new CompiledField.Builder(
                "question", 
                QuestionType.Companion.getQuestion()
            ).selections(
                idSelections
            ).build(),
            new CompiledField.Builder(
                "auth", 
                ArticleAuthorizationType.Companion.getType()
            ).arguments(
                listOf(
                    new CompiledArgument.Builder(ArticleType2.Companion.getPageFilter()).value(null).build(),
                    new CompiledArgument.Builder(ArticleType2.Companion.getUserFilter()).value(null).build()
                )
            ).selections(authSelections).build(),
            new CompiledField.Builder(
                "creator", 
                notNull(AccountType.Companion.getType())
            ).selections(creatorSelections).build(),
            new CompiledField.Builder(
                "teaser", 
                notNull(ArticleTeaserQuery.Companion.getOperation())
            ).selections(teaserSelections).build(),
            new CompiledField.Builder(
                "categories", 
                notNull(ArticleCategoryListVariables.Companion.getType())
            ).selections(rangeSelections).build(),
            new CompiledField.Builder(
                "share", 
                ShareType.Companion.getShare()
            ).selections(shareSelections).build(),
            new CompiledField.Builder(
                "attachment", 
                ArticleAttachmentType.Companion.getArticleAttachmentType()
            ).selections(attachmentSelections).build(),
            new CompiledField.Builder(
                "origin", 
                NorroVexType.Companion.getNorroVex()
            ).selections(originSelections).build(),
            new CompiledField.Builder(
                "bookmark", 
                BookmarkArticleType.Companion.getType()
            ).selections(actionSelections).build(),
            new CompiledField.Builder(
                "options", 
                notNull(LorveTo.Companion.getLorveTo())
            ).selections(optionsSelections).build(),
            new CompiledField.Builder(
                "invest", 
                InvestType.Companion.getType()
            ).selections(investSelections).build()
        );
    }
}
