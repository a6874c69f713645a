/*
 * Builds the field selection for a single comment, which CommentArticleFields and
 * CommentListFields embed. The static block first builds each sub-selection (creator, parent,
 * auth, photo, reaction, teaser reactions, options) and then combines them into postSelections.
 * The auth and reaction fields use the asPage and asUser variables, and the photo uses
 * sizeCommentPhotoM. Under GraphQL rules, any operation embedding this selection must declare
 * those variables.
 */
package app.graphql.selections;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.VariableArgument;
import app.schema.AccountType;
import app.schema.BooleanType;
import app.schema.CommentArticleAuthorizationType;
import app.schema.CommentLorveToType;
import app.schema.CommentArticleStatus;
import app.schema.CommentArticleType;
import app.schema.DateType;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.PhotoSetType;
import app.schema.PhotoType;
import app.schema.ReactionActionEnum;
import app.schema.ReactionCommentArticleType;
import app.schema.StringType;
import app.schema.TeaserReactionType;
import app.util.AbstractQueueBase;

/** Selection set of a single article comment. */
public final class PostFields {
    public static final PostFields INSTANCE = new PostFields();
    private static final List creatorFields;
    private static final List parentFields;
    private static final List authFields;
    private static final List photoFields;
    private static final List photoFallbackFields;
    private static final List photoSelections;
    private static final List reactionFields;
    private static final List teaserReactionFields;
    private static final List hiddenFields;
    private static final List postSelections;

    private PostFields() {
    }

    static {
        // The creator can be a User or a Page, so the Account fragment names both possible types
        // and reads their fields from AccountFragment.
        creatorFields = AbstractQueueBase.listOf(new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("Account", AbstractQueueBase.listOf("User", "Page")).selections(AccountFragment.INSTANCE.getAccountFields()).build());
        // parent selects only id and status, not the full comment fields, so one comment never
        // nests another comment's full selection.
        parentFields = AbstractQueueBase.listOf(new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType())).build(), new ResponseField.ResponseFieldBuilder("status", GraphqlTypes.notNull(CommentArticleStatus.Companion.getType())).build());
        // Permission flags for the acting account, each a non-null Boolean, although the auth
        // object that holds them is nullable in postSelections.
        authFields = AbstractQueueBase.listOf(new ResponseField.ResponseFieldBuilder("can_delete", GraphqlTypes.notNull(BooleanType.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("can_ban", GraphqlTypes.notNull(BooleanType.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("can_edit", GraphqlTypes.notNull(BooleanType.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("can_ban", GraphqlTypes.notNull(BooleanType.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("can_analyze", GraphqlTypes.notNull(BooleanType.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("can_feedback", GraphqlTypes.notNull(BooleanType.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("can_engage", GraphqlTypes.notNull(BooleanType.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("can_hide", GraphqlTypes.notNull(BooleanType.Companion.getType())).build());
        // Selects the size fields from PhotoSizeSelections behind a Photo fragment; this list
        // serves the sizeM alias.
        photoFields = AbstractQueueBase.listOf(new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("Photo", AbstractQueueBase.singletonList("Photo")).selections(PhotoSizeSelections.INSTANCE.getSelections()).build());
        // Has the same content as photoFields but is a separate list, used by the sizeFullscreen
        // alias.
        photoFallbackFields = AbstractQueueBase.listOf(new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("Photo", AbstractQueueBase.singletonList("Photo")).selections(PhotoSizeSelections.INSTANCE.getSelections()).build());
        // size is selected twice with different arguments. GraphQL rejects two fields under one
        // response key when their arguments differ, so the aliases sizeM and sizeFullscreen keep
        // them apart. sizeM takes its size from the sizeCommentPhotoM variable, and sizeFullscreen
        // passes the literal "s1200x0". pixelate is a non-null string next to them.
        photoSelections = AbstractQueueBase.listOf(new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType())).build(), new ResponseField.ResponseFieldBuilder("pixelate", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("size", GraphqlTypes.notNull(PhotoType.Companion.getType())).alias("sizeM").arguments(AbstractQueueBase.singletonList(new Argument.ArgumentBuilder(PhotoSetType.Companion.getSize()).value(new VariableArgument("sizeCommentPhotoM")).build())).selections(photoFields).build(), new ResponseField.ResponseFieldBuilder("size", GraphqlTypes.notNull(PhotoType.Companion.getType())).alias("sizeFullscreen").arguments(AbstractQueueBase.singletonList(new Argument.ArgumentBuilder(PhotoSetType.Companion.getSize()).value("s1200x0").build())).selections(photoFallbackFields).build());
        // For the acting account's own reaction, only the action is selected.
        reactionFields = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("action", GraphqlTypes.notNull(ReactionActionEnum.Companion.getType())).build());
        // The teaser returns the list of reaction actions and a non-null count.
        teaserReactionFields = AbstractQueueBase.listOf(new ResponseField.ResponseFieldBuilder("actions", GraphqlTypes.notNull(GraphqlTypes.list(GraphqlTypes.notNull(ReactionActionEnum.Companion.getType())))).build(), new ResponseField.ResponseFieldBuilder("count", GraphqlTypes.notNull(IntScalarType.companion.getIntScalarType())).build());
        // hidden is a nullable Boolean, so a missing value has to be handled apart from false.
        hiddenFields = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("hidden", BooleanType.Companion.getType()).build());
        // content, block, parent, auth, photo, reaction and options are nullable, while id,
        // stat_target, status, created_time, creator and teaser_reactions are non-null. auth and
        // reaction both pass asPage and asUser, but through separate argument definitions
        // (getAsPageArg/getAsUserArg versus getAsPageArg2/getAsUserArg2), each bound to the same
        // two variables.
        postSelections = AbstractQueueBase.listOf(new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType())).build(), new ResponseField.ResponseFieldBuilder("stat_target", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType())).build(), new ResponseField.ResponseFieldBuilder("block", IdScalarType.companion.getIdScalarType()).build(), new ResponseField.ResponseFieldBuilder("status", GraphqlTypes.notNull(CommentArticleStatus.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("created_time", GraphqlTypes.notNull(DateType.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("content", StringType.Companion.getType()).build(), new ResponseField.ResponseFieldBuilder("creator", GraphqlTypes.notNull(AccountType.Companion.getType())).selections(creatorFields).build(), new ResponseField.ResponseFieldBuilder("parent", CommentArticleType.companion.getCommentArticleType()).selections(parentFields).build(), new ResponseField.ResponseFieldBuilder("auth", CommentArticleAuthorizationType.Companion.getType()).arguments(AbstractQueueBase.listOf(new Argument.ArgumentBuilder(CommentArticleType.companion.getAsPageArg()).value(new VariableArgument("asPage")).build(), new Argument.ArgumentBuilder(CommentArticleType.companion.getAsUserArg()).value(new VariableArgument("asUser")).build())).selections(authFields).build(), new ResponseField.ResponseFieldBuilder("photo", PhotoSetType.Companion.getType()).selections(photoSelections).build(), new ResponseField.ResponseFieldBuilder("reaction", ReactionCommentArticleType.Companion.getType()).arguments(AbstractQueueBase.listOf(new Argument.ArgumentBuilder(CommentArticleType.companion.getAsPageArg2()).value(new VariableArgument("asPage")).build(), new Argument.ArgumentBuilder(CommentArticleType.companion.getAsUserArg2()).value(new VariableArgument("asUser")).build())).selections(reactionFields).build(), new ResponseField.ResponseFieldBuilder("teaser_reactions", GraphqlTypes.notNull(TeaserReactionType.Companion.getType())).selections(teaserReactionFields).build(), new ResponseField.ResponseFieldBuilder("options", CommentLorveToType.Companion.getType()).selections(hiddenFields).build());
    }

    /**
     * Returns the list built once in the static block.
     */
    public final List getPostSelections() {
        return postSelections;
    }
}
