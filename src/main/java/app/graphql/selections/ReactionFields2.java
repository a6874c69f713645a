/*
 * Builds the selection for an article together with its reactions: type, status, title, creator,
 * question, share data, reaction count, and the viewer's own reaction and engagement right. Leaf
 * and fragment lists are created first and then nested by reactionDetailFields, which
 * getReactionFields hands out. Two fields take arguments bound to the variables asPage and asUser,
 * so any operation that uses this selection must declare and supply those variables.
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
import app.schema.ArticleAuthorizationType;
import app.schema.ArticleStatus;
import app.schema.ArticleType;
import app.schema.ArticleType2;
import app.schema.BooleanType;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.QuestionStatus;
import app.schema.QuestionType;
import app.schema.ReactionArticleListType;
import app.schema.ReactionArticleType;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

public final class ReactionFields2 {
    public static final ReactionFields2 INSTANCE = new ReactionFields2();
    private static final List<Selection> accountFields;
    /**
     * Built by its field initializer, which runs before the static block below, so it is ready
     * when auth nests it.
     */
    private static final List<ResponseField> canEngageFields = CollectionsKt.listOf(new ResponseField.ResponseFieldBuilder("can_engage", GraphqlTypes.nonNull(BooleanType.Companion.getType())).build());
    private static final List<ResponseField> questionFields;
    private static final List<Selection> reactionDetailFields;
    private static final List<Selection> reactionFields;
    private static final List<ResponseField> reactionsCountFields;

    private ReactionFields2() {
    }

    static {
        // Same Account fragment shape as in ReactionPageFields, with User and Page as the listed
        // types and PageOrUserSelections as the content.
        accountFields = CollectionsKt.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("Account", CollectionsKt.listOf(new String[]{"User", "Page"})).selections(PageOrUserSelections.INSTANCE.getSelections()).build()});
        questionFields = CollectionsKt.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.nonNull(IdScalarType.companion.getIdScalarType())).build(), new ResponseField.ResponseFieldBuilder("status", GraphqlTypes.nonNull(QuestionStatus.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("title", GraphqlTypes.nonNull(StringType.Companion.getType())).build()});
        // Wraps ReactionArticleFields in a fragment on ReactionArticle. Reading its INSTANCE here
        // triggers that class's static setup if it has not yet run.
        reactionFields = CollectionsKt.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("ReactionArticle", CollectionsKt.listOf("ReactionArticle")).selections(ReactionArticleFields.INSTANCE.getReactionArticleFields()).build()});
        reactionsCountFields = CollectionsKt.listOf(new ResponseField.ResponseFieldBuilder("count", GraphqlTypes.nonNull(IntScalarType.companion.getIntScalarType())).build());
        // auth and reaction each pass asPage and asUser as variable references rather than literal
        // values, so the same selection answers for whichever page or user the caller names at run
        // time. The Article fragment adds the ShareableItemSelections fields only when the
        // object's type is Article. title, auth, question and reaction are nullable, while type,
        // status, creator and reactions are non-null.
        reactionDetailFields = CollectionsKt.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.nonNull(IdScalarType.companion.getIdScalarType())).build(), new ResponseField.ResponseFieldBuilder("stat_target", GraphqlTypes.nonNull(IdScalarType.companion.getIdScalarType())).build(), new ResponseField.ResponseFieldBuilder("type", GraphqlTypes.nonNull(ArticleType.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("status", GraphqlTypes.nonNull(ArticleStatus.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("title", StringType.Companion.getType()).build(), new ResponseField.ResponseFieldBuilder("auth", ArticleAuthorizationType.Companion.getType()).arguments(CollectionsKt.listOf(new Argument[]{new Argument.ArgumentBuilder(ArticleType2.Companion.getPageFilter()).value(new VariableArgument("asPage")).build(), new Argument.ArgumentBuilder(ArticleType2.Companion.getUserFilter()).value(new VariableArgument("asUser")).build()})).selections(canEngageFields).build(), new ResponseField.ResponseFieldBuilder("creator", GraphqlTypes.nonNull(AccountType.Companion.getType())).selections(accountFields).build(), new InlineFragment.InlineFragmentBuilder("Article", CollectionsKt.listOf("Article")).selections(ShareableItemSelections.INSTANCE.getFields()).build(), new ResponseField.ResponseFieldBuilder("question", QuestionType.INSTANCE.getQuestion()).selections(questionFields).build(), new ResponseField.ResponseFieldBuilder("reaction", ReactionArticleType.companion.getReactionArticleType()).arguments(CollectionsKt.listOf(new Argument[]{new Argument.ArgumentBuilder(ArticleType2.Companion.getPageAuthor()).value(new VariableArgument("asPage")).build(), new Argument.ArgumentBuilder(ArticleType2.Companion.getUserAuthor()).value(new VariableArgument("asUser")).build()})).selections(reactionFields).build(), new ResponseField.ResponseFieldBuilder("reactions", GraphqlTypes.nonNull(ReactionArticleListType.Companion.getType())).selections(reactionsCountFields).build()});
    }

    /**
     * Returns reactionDetailFields, the outer list. reactionFields is used only inside it, as the
     * selection under reaction.
     */
    public final List<Selection> getReactionFields() {
        return reactionDetailFields;
    }
}
