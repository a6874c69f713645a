/*
 * Assembles the selection set for an article-like post: id, stat_target, type, status, a creator
 * account, a teaser with title and photo, an attachment and invest data. Polymorphic parts are
 * read through inline fragments: creator through Account limited to User and Page, the teaser
 * photo's size through Photo, the attachment through ArticleAttachmentAudio and then Audio, and
 * invest through Invest. The static block fills the eight helper lists from the deepest level
 * outward because each parent field captures its child list at build time. getSelections returns
 * the eight top-level fields.
 */
package app.graphql.selections;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.schema.AccountType;
import app.schema.ArticleAttachmentType;
import app.schema.ArticleStatus;
import app.schema.ArticleTeaserQuery;
import app.schema.ArticleType;
import app.schema.AudioType;
import app.schema.IdScalarType;
import app.schema.InvestType;
import app.schema.PhotoSetType;
import app.schema.PhotoType;
import app.schema.StringType;
import app.util.AbstractQueueBase;

public final class PostSelections {
    /**
     * Exposed only as instance; SponsorSelections reads this list through PostSelections.instance.
     */
    public static final PostSelections instance = new PostSelections();
    private static final List creatorFields;
    private static final List photoItemFields;
    private static final List photoFields;
    /**
     * teaserFields holds title and the photo set; photoFields holds that set's id, pixelate and
     * aliased size.
     */
    private static final List teaserFields;
    private static final List audioItemFields;
    /**
     * audioFields wraps the audio field; attachmentFields applies it only to
     * ArticleAttachmentAudio.
     */
    private static final List audioFields;
    private static final List attachmentFields;
    private static final List investFields;
    private static final List selections;

    private PostSelections() {
    }

    static {
        ResponseField creatorTypenameField = (new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build();
        // Same User/Page fragment shape as the creator in AccountActionSelections, but built as
        // separate objects.
        InlineFragment accountFragment = (new InlineFragment.InlineFragmentBuilder("Account", AbstractQueueBase.listOf(new String[]{"User", "Page"}))).selections(PageOrUserSelections.INSTANCE.getSelections()).build();
        creatorFields = AbstractQueueBase.listOf(new Selection[]{creatorTypenameField, accountFragment});
        ResponseField photoTypenameField = (new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build();
        InlineFragment photoFragment = (new InlineFragment.InlineFragmentBuilder("Photo", AbstractQueueBase.singletonList("Photo"))).selections(PhotoSizeSelections.INSTANCE.getSelections()).build();
        photoItemFields = AbstractQueueBase.listOf(new Selection[]{photoTypenameField, photoFragment});
        ResponseField photoIdField = (new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.nonNull(IdScalarType.companion.getIdScalarType()))).build();
        ResponseField pixelateField = (new ResponseField.ResponseFieldBuilder("pixelate", GraphqlTypes.nonNull(StringType.Companion.getType()))).build();
        // The teaser photo size comes from the variable sizePostTeaserM and the result is aliased
        // sizeM, so the calling query must declare that variable.
        Argument sizeArgument = (new Argument.ArgumentBuilder(PhotoSetType.Companion.getSize())).value(new VariableArgument("sizePostTeaserM")).build();
        ResponseField sizeField = (new ResponseField.ResponseFieldBuilder("size", GraphqlTypes.nonNull(PhotoType.INSTANCE.getType()))).alias("sizeM").arguments(AbstractQueueBase.singletonList(sizeArgument)).selections(photoItemFields).build();
        photoFields = AbstractQueueBase.listOf(new ResponseField[]{photoIdField, pixelateField, sizeField});
        ResponseField titleField = (new ResponseField.ResponseFieldBuilder("title", StringType.Companion.getType())).build();
        // Neither title nor photo is nonNull-wrapped, while teaser is.
        ResponseField photoField = (new ResponseField.ResponseFieldBuilder("photo", PhotoSetType.Companion.getType())).selections(photoFields).build();
        teaserFields = AbstractQueueBase.listOf(new ResponseField[]{titleField, photoField});
        ResponseField audioTypenameField = (new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build();
        // The Audio fragment takes VideoSelections' list, not a separate audio list.
        InlineFragment audioFragment = (new InlineFragment.InlineFragmentBuilder("Audio", AbstractQueueBase.singletonList("Audio"))).selections(VideoSelections.INSTANCE.getSelections()).build();
        audioItemFields = AbstractQueueBase.listOf(new Selection[]{audioTypenameField, audioFragment});
        // Audio is reached two levels down: attachment narrows to ArticleAttachmentAudio, whose
        // audio field then narrows to Audio; an attachment of any other concrete type gets only
        // __typename.
        ResponseField audioField = (new ResponseField.ResponseFieldBuilder("audio", GraphqlTypes.nonNull(AudioType.Companion.getType()))).selections(audioItemFields).build();
        audioFields = AbstractQueueBase.singletonList(audioField);
        ResponseField attachmentTypenameField = (new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build();
        InlineFragment attachmentAudioFragment = (new InlineFragment.InlineFragmentBuilder("ArticleAttachmentAudio", AbstractQueueBase.singletonList("ArticleAttachmentAudio"))).selections(audioFields).build();
        attachmentFields = AbstractQueueBase.listOf(new Selection[]{attachmentTypenameField, attachmentAudioFragment});
        ResponseField investTypenameField = (new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build();
        // Invest's fields come from InvestFields through getFields, a different accessor from the
        // getSelections used elsewhere.
        InlineFragment investFragment = (new InlineFragment.InlineFragmentBuilder("Invest", AbstractQueueBase.singletonList("Invest"))).selections(InvestFields.INSTANCE.getFields()).build();
        investFields = AbstractQueueBase.listOf(new Selection[]{investTypenameField, investFragment});
        // id and stat_target are both typed by IdScalarType and nonNull-wrapped.
        ResponseField idField = (new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.nonNull(IdScalarType.companion.getIdScalarType()))).build();
        ResponseField statTargetField = (new ResponseField.ResponseFieldBuilder("stat_target", GraphqlTypes.nonNull(IdScalarType.companion.getIdScalarType()))).build();
        ResponseField typeField = (new ResponseField.ResponseFieldBuilder("type", GraphqlTypes.nonNull(ArticleType.Companion.getType()))).build();
        ResponseField statusField = (new ResponseField.ResponseFieldBuilder("status", GraphqlTypes.nonNull(ArticleStatus.Companion.getType()))).build();
        // creator and teaser are nonNull-wrapped, while attachment and invest are not.
        ResponseField creatorField = (new ResponseField.ResponseFieldBuilder("creator", GraphqlTypes.nonNull(AccountType.Companion.getType()))).selections(creatorFields).build();
        ResponseField teaserField = (new ResponseField.ResponseFieldBuilder("teaser", GraphqlTypes.nonNull(ArticleTeaserQuery.Companion.getOperation()))).selections(teaserFields).build();
        ResponseField attachmentField = (new ResponseField.ResponseFieldBuilder("attachment", ArticleAttachmentType.companion.getArticleAttachmentType())).selections(attachmentFields).build();
        ResponseField investField = (new ResponseField.ResponseFieldBuilder("invest", InvestType.Companion.getType())).selections(investFields).build();
        selections = AbstractQueueBase.listOf(new ResponseField[]{idField, statTargetField, typeField, statusField, creatorField, teaserField, attachmentField, investField});
    }

    public final List getSelections() {
        return selections;
    }
}
