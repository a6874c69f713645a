/*
 * Builds the selection for a reaction on an article: the reaction's id and action, its creator,
 * and the id of the article reacted to. The creator is an account that may be a user or a page, so
 * its fields come through an inline fragment whose type list holds both, filled from CreatorUnion.
 * The static block builds the two inner lists before reactionArticleFields nests them.
 */
package app.graphql.selections;

import java.util.List;

import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.schema.AccountType;
import app.schema.ArticleType2;
import app.schema.IdScalarType;
import app.schema.ReactionActionEnum;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

public final class ReactionArticleFields {
    public static final ReactionArticleFields INSTANCE = new ReactionArticleFields();
    private static final List<Selection> accountFields;
    private static final List<ResponseField> articleIdFields;
    private static final List<ResponseField> reactionArticleFields;

    private ReactionArticleFields() {
    }

    static {
        // The fragment is named Account but lists User and Page as its types, so CreatorUnion's
        // fields apply to either kind of creator. __typename tells which one arrived.
        accountFields = CollectionsKt.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("Account", CollectionsKt.listOf(new String[]{"User", "Page"})).selections(CreatorUnion.INSTANCE.getCreatorFields()).build()});
        articleIdFields = CollectionsKt.listOf(new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.nonNull(IdScalarType.companion.getIdScalarType())).build());
        // Only the article's id is asked for here. ReactionFields2 places this list under the
        // reaction field of an article whose details it already selects. id, creator, article and
        // action are all non-null.
        reactionArticleFields = CollectionsKt.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.nonNull(IdScalarType.companion.getIdScalarType())).build(), new ResponseField.ResponseFieldBuilder("creator", GraphqlTypes.nonNull(AccountType.Companion.getType())).selections(accountFields).build(), new ResponseField.ResponseFieldBuilder("article", GraphqlTypes.nonNull(ArticleType2.Companion.getType())).selections(articleIdFields).build(), new ResponseField.ResponseFieldBuilder("action", GraphqlTypes.nonNull(ReactionActionEnum.Companion.getType())).build()});
    }

    public final List<ResponseField> getReactionArticleFields() {
        return reactionArticleFields;
    }
}
