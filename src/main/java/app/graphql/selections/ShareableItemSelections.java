/*
 * Assembles the full selection for a shareable item: its identity and status, the origin it was
 * shared from, the share URL, the creator, a teaser with a medium photo, up to 1000 content
 * blocks, an optional attachment and investment data. Small id-only lists describe most origin
 * targets, and originFields picks one of them by the origin's __typename. Every nested list is
 * declared before the list that embeds it, and fields at the bottom joins them all for getFields.
 * Operations that use these fields must declare $sizePostTeaserM.
 */
package app.graphql.selections;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.VariableArgument;
import app.schema.AccountType;
import app.schema.ArticleAttachmentType;
import app.schema.ArticleStatus;
import app.schema.ArticleTeaserQuery;
import app.schema.ArticleType2;
import app.schema.BlockListType;
import app.schema.BlockType;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.InvestType;
import app.schema.PageQuery;
import app.schema.PhotoSetType;
import app.schema.PhotoType;
import app.schema.QuestionType;
import app.schema.SeriesType;
import app.schema.NorroVexType;
import app.schema.ShareType;
import app.schema.StringType;
import app.schema.UserType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class ShareableItemSelections {

    public static final ShareableItemSelections INSTANCE = new ShareableItemSelections();

    private ShareableItemSelections() {
    }

    /**
     * Article, series and question origins need only their target id, so each gets its own
     * one-field list; these id lists are separate objects per target.
     */
    private static final List articleIdFields = AbstractQueueBase.singletonList(
            new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.nonNull(IdScalarType.Companion.getIdScalarType()))
                    .build()
    );

    /**
     * This selection applies when the origin is a NorroVexArticle: the non-null article with just
     * its id.
     */
    private static final List articleShareFields = AbstractQueueBase.singletonList(
            new ResponseField.ResponseFieldBuilder("article", GraphqlTypes.nonNull(ArticleType2.Companion.getType()))
                    .selections(articleIdFields)
                    .build()
    );

    /**
     * A page origin is expanded with AccountFragment's account fields, not just an id, under a
     * Page fragment checked against __typename.
     */
    private static final List pageFragment = AbstractQueueBase.listOf(
            new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(),
            new InlineFragment.InlineFragmentBuilder("Page", AbstractQueueBase.singletonList("Page"))
                    .selections(AccountFragment.instance.getAccountFields())
                    .build()
    );

    private static final List pageShareFields = AbstractQueueBase.singletonList(
            new ResponseField.ResponseFieldBuilder("page", GraphqlTypes.nonNull(PageQuery.Companion.getKey()))
                    .selections(pageFragment)
                    .build()
    );

    /**
     * A user origin reuses IdentitySelections under a User fragment, so it reads more than an id,
     * as page origins do.
     */
    private static final List userFragment = AbstractQueueBase.listOf(
            new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(),
            new InlineFragment.InlineFragmentBuilder("User", AbstractQueueBase.singletonList("User"))
                    .selections(IdentitySelections.INSTANCE.getSelections())
                    .build()
    );

    private static final List userShareFields = AbstractQueueBase.singletonList(
            new ResponseField.ResponseFieldBuilder("user", GraphqlTypes.nonNull(UserType.Companion.getType()))
                    .selections(userFragment)
                    .build()
    );

    private static final List seriesIdFields = AbstractQueueBase.singletonList(
            new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.nonNull(IdScalarType.Companion.getIdScalarType()))
                    .build()
    );

    /**
     * Series and question origins, like article origins, select only the target id.
     */
    private static final List seriesShareFields = AbstractQueueBase.singletonList(
            new ResponseField.ResponseFieldBuilder("series", GraphqlTypes.nonNull(SeriesType.Companion.getType()))
                    .selections(seriesIdFields)
                    .build()
    );

    private static final List questionIdFields = AbstractQueueBase.singletonList(
            new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.nonNull(IdScalarType.Companion.getIdScalarType()))
                    .build()
    );

    private static final List questionShareFields = AbstractQueueBase.singletonList(
            new ResponseField.ResponseFieldBuilder("question", GraphqlTypes.nonNull(QuestionType.Companion.getQuestion()))
                    .selections(questionIdFields)
                    .build()
    );

    /**
     * Each NorroVex fragment names one concrete type, so at most one of the five applies to an
     * origin, chosen by the returned __typename; stat_target is read for every origin type. For
     * example, __typename NorroVexSeries yields __typename, stat_target and series.id.
     */
    private static final List originFields = AbstractQueueBase.listOf(
            new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(),
            new ResponseField.ResponseFieldBuilder("stat_target", GraphqlTypes.nonNull(IdScalarType.Companion.getIdScalarType())).build(),
            new InlineFragment.InlineFragmentBuilder("NorroVexArticle", AbstractQueueBase.singletonList("NorroVexArticle"))
                    .selections(articleShareFields)
                    .build(),
            new InlineFragment.InlineFragmentBuilder("NorroVexPage", AbstractQueueBase.singletonList("NorroVexPage"))
                    .selections(pageShareFields)
                    .build(),
            new InlineFragment.InlineFragmentBuilder("NorroVexUser", AbstractQueueBase.singletonList("NorroVexUser"))
                    .selections(userShareFields)
                    .build(),
            new InlineFragment.InlineFragmentBuilder("NorroVexSeries", AbstractQueueBase.singletonList("NorroVexSeries"))
                    .selections(seriesShareFields)
                    .build(),
            new InlineFragment.InlineFragmentBuilder("NorroVexQuestion", AbstractQueueBase.singletonList("NorroVexQuestion"))
                    .selections(questionShareFields)
                    .build()
    );

    /**
     * share is nullable, and its url may be null as well.
     */
    private static final List shareUrlFields = AbstractQueueBase.singletonList(
            new ResponseField.ResponseFieldBuilder("url", StringType.Companion.getType()).build()
    );

    /**
     * The Account fragment lists User and Page as possible types, so both kinds of creator get the
     * same CreatorUnion fields.
     */
    private static final List creatorFields = AbstractQueueBase.listOf(
            new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(),
            new InlineFragment.InlineFragmentBuilder("Account", AbstractQueueBase.listOf("User", "Page"))
                    .selections(CreatorUnion.INSTANCE.getCreatorFields())
                    .build()
    );

    private static final List photoFragment = AbstractQueueBase.listOf(
            new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(),
            new InlineFragment.InlineFragmentBuilder("Photo", AbstractQueueBase.singletonList("Photo"))
                    .selections(PhotoSizeSelections.INSTANCE.getSelections())
                    .build()
    );

    /**
     * The teaser photo requests only the medium size, aliased sizeM, whose dimension is read from
     * the $sizePostTeaserM variable.
     */
    private static final List photoTeaserFields = AbstractQueueBase.listOf(
            new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.nonNull(IdScalarType.Companion.getIdScalarType())).build(),
            new ResponseField.ResponseFieldBuilder("pixelate", GraphqlTypes.nonNull(StringType.Companion.getType())).build(),
            new ResponseField.ResponseFieldBuilder("size", GraphqlTypes.nonNull(PhotoType.Companion.getType()))
                    .alias("sizeM")
                    .arguments(AbstractQueueBase.singletonList(
                            new Argument.ArgumentBuilder(PhotoSetType.Companion.getSize())
                                    .value(new VariableArgument("sizePostTeaserM"))
                                    .build()
                    ))
                    .selections(photoFragment)
                    .build()
    );

    /**
     * title and photo inside teaser are both nullable, although teaser itself is non-null.
     */
    private static final List teaserFields = AbstractQueueBase.listOf(
            new ResponseField.ResponseFieldBuilder("title", StringType.Companion.getType()).build(),
            new ResponseField.ResponseFieldBuilder("photo", PhotoSetType.Companion.getType())
                    .selections(photoTeaserFields)
                    .build()
    );

    /**
     * One Block fragment with six possible types applies ArticleContentSelections to paragraph,
     * quote, listing, photos, separator and external-link blocks alike; a block of any other type
     * returns only __typename.
     */
    private static final List blockFragment = AbstractQueueBase.listOf(
            new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(),
            new InlineFragment.InlineFragmentBuilder(
                    "Block",
                    AbstractQueueBase.listOf(
                            "BlockParagraph",
                            "BlockQuote",
                            "BlockListing",
                            "BlockPhotos",
                            "BlockSeparator",
                            "BlockExternalLink"
                    )
            )
                    .selections(ArticleContentSelections.INSTANCE.getSelections())
                    .build()
    );

    /**
     * data receives a limit argument fixed at 1000, and count is requested next to it so a caller
     * can compare the two. For example, if count comes back as 1200, data holds at most 1000
     * entries under that limit.
     */
    private static final List allBlocksFields = AbstractQueueBase.listOf(
            new ResponseField.ResponseFieldBuilder("count", GraphqlTypes.nonNull(IntScalarType.Companion.getIntScalarType())).build(),
            new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.nonNull(GraphqlTypes.list(GraphqlTypes.nonNull(BlockType.Companion.getType()))))
                    .arguments(AbstractQueueBase.singletonList(
                            new Argument.ArgumentBuilder(BlockListType.Companion.getLimitArg())
                                    .value(1000)
                                    .build()
                    ))
                    .selections(blockFragment)
                    .build()
    );

    /**
     * The video, audio and covers attachment variants share AttachmentSelections' selections;
     * attachment itself is nullable.
     */
    private static final List attachmentFields = AbstractQueueBase.listOf(
            new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(),
            new InlineFragment.InlineFragmentBuilder(
                    "ArticleAttachment",
                    AbstractQueueBase.listOf(
                            "ArticleAttachmentVideo",
                            "ArticleAttachmentAudio",
                            "ArticleAttachmentCovers"
                    )
            )
                    .selections(AttachmentSelections.instance.getSelections())
                    .build()
    );

    /**
     * GraphQL merges two inline fragments on the same Invest type into one selection, so when
     * __typename is Invest, InvestFields' and FinancialsSelections2's fields are requested
     * together.
     */
    private static final List investFields = AbstractQueueBase.listOf(
            new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(),
            new InlineFragment.InlineFragmentBuilder("Invest", AbstractQueueBase.singletonList("Invest"))
                    .selections(InvestFields.INSTANCE.getFields())
                    .build(),
            new InlineFragment.InlineFragmentBuilder("Invest", AbstractQueueBase.singletonList("Invest"))
                    .selections(FinancialsSelections2.INSTANCE.getFields())
                    .build()
    );

    /**
     * The blocks field is aliased allBlocks, so its result appears under that key. id,
     * stat_target, status, creator, teaser and blocks are non-null, while origin, share,
     * attachment and invest may be null.
     */
    private static final List fields = AbstractQueueBase.listOf(
            new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.nonNull(IdScalarType.Companion.getIdScalarType())).build(),
            new ResponseField.ResponseFieldBuilder("stat_target", GraphqlTypes.nonNull(IdScalarType.Companion.getIdScalarType())).build(),
            new ResponseField.ResponseFieldBuilder("status", GraphqlTypes.nonNull(ArticleStatus.Companion.getType())).build(),
            new ResponseField.ResponseFieldBuilder("origin", NorroVexType.Companion.getNorroVex())
                    .selections(originFields)
                    .build(),
            new ResponseField.ResponseFieldBuilder("share", ShareType.Companion.getShare())
                    .selections(shareUrlFields)
                    .build(),
            new ResponseField.ResponseFieldBuilder("creator", GraphqlTypes.nonNull(AccountType.Companion.getType()))
                    .selections(creatorFields)
                    .build(),
            new ResponseField.ResponseFieldBuilder("teaser", GraphqlTypes.nonNull(ArticleTeaserQuery.Companion.getOperation()))
                    .selections(teaserFields)
                    .build(),
            new ResponseField.ResponseFieldBuilder("blocks", GraphqlTypes.nonNull(BlockListType.Companion.getBlockListType()))
                    .alias("allBlocks")
                    .selections(allBlocksFields)
                    .build(),
            new ResponseField.ResponseFieldBuilder("attachment", ArticleAttachmentType.Companion.getArticleAttachmentType())
                    .selections(attachmentFields)
                    .build(),
            new ResponseField.ResponseFieldBuilder("invest", InvestType.Companion.getType())
                    .selections(investFields)
                    .build()
    );

    /**
     * Returns the shared top-level list built once when the class loads.
     */
    public final List getFields() {
        return fields;
    }
}
