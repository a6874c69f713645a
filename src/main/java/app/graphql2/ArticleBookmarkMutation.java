/*
 * Builds a fixed selection tree for the article field, looked up by the articleId variable. The
 * result is read through __typename, an Article inline fragment and a bookmark object that exposes
 * only its action. Each list is a static field assembled at class load from the lists declared
 * above it. The chain ends in selections, which getSelections hands back unchanged on every call.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.ArticleFields5;
import app.schema.ArticleType2;
import app.schema.BookmarkAction;
import app.schema.BookmarkArticleType;
import app.schema.FieldKeys;
import app.schema.StringType;
import app.util.PlatformVersion;
import java.util.List;

public final class ArticleBookmarkMutation {
    public static final ArticleBookmarkMutation INSTANCE = new ArticleBookmarkMutation();

    /**
     * This list is declared first because static fields initialize top to bottom and
     * bookmarkSelections reads it. Moving it below that use would be an illegal forward reference.
     */
    private static final List<Selection> actionSelections = PlatformVersion.listOf(
            new ResponseField.ResponseFieldBuilder("action", GraphqlTypes.nonNull(BookmarkAction.Companion.getType())).build());

    /**
     * The bookmark field is nullable, unlike the action inside it. Under GraphQL nullability a
     * missing bookmark comes back as null and does not fail the enclosing article.
     */
    private static final List<Selection> bookmarkSelections = PlatformVersion.listOf(
            new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(),
            new InlineFragment.InlineFragmentBuilder("Article", PlatformVersion.listOf(
                    "Article")).selections(ArticleFields5.INSTANCE.getSelections())
                    .build(),

            new ResponseField.ResponseFieldBuilder("bookmark", BookmarkArticleType.Companion.getType())
            .selections(actionSelections)
            .build());

    /**
     * This is the root selection. The article field's id argument takes its value from the
     * articleId variable when the operation runs, not from a literal.
     */
    private static final List<Selection> selections = PlatformVersion.listOf(
            new ResponseField.ResponseFieldBuilder("article", ArticleType2.Companion.getType())
            .arguments(PlatformVersion.listOf(
                    new Argument.ArgumentBuilder(FieldKeys.Companion.getIdField())
                            .value(new VariableArgument("articleId"))
                            .build()))

            .selections(bookmarkSelections)
            .build());

    private ArticleBookmarkMutation() {}

    public final List<Selection> getSelections() {
        return selections;
    }
}
