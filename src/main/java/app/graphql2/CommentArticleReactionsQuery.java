/*
 * Fetches one article comment by the commentId variable in a single request. It returns the
 * comment's analysis permission, a total reaction count and one count per reaction kind. The
 * per-kind counts are the same reactions field requested six times, each with a different literal
 * action argument and its own alias, next to an unfiltered copy aliased all. The leaf count lists
 * sit above reactionsSelections, which sits above the root list that getSelections returns.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.schema.BooleanType;
import app.schema.CommentArticleAuthorizationType;
import app.schema.CommentArticleType;
import app.schema.FieldKeys;
import app.schema.IntScalarType;
import app.schema.ReactionCommentArticleListType;
import app.util.PlatformVersion;
import java.util.List;

/**
 * The class holds no instance state. INSTANCE exists only so callers can reach getSelections
 * through an object.
 */
public final class CommentArticleReactionsQuery {
    public static final CommentArticleReactionsQuery INSTANCE = new CommentArticleReactionsQuery();

    /**
     * The auth field is nullable, so the comment can come back without it. The can_analyze field
     * inside it is non-null.
     */
    private static final List<Selection> authSelections = PlatformVersion.listOf(
            new ResponseField.ResponseFieldBuilder("can_analyze", GraphqlTypes.nonNull(BooleanType.Companion.getType())).build());

    /**
     * The seven count lists each hold the same single non-null count field. They are separate
     * objects, one per aliased reactions field, so changing one list leaves the other aliases
     * untouched.
     */
    private static final List<Selection> allReactionsSelections = PlatformVersion.listOf(
            new ResponseField.ResponseFieldBuilder("count", GraphqlTypes.nonNull(IntScalarType.Companion.getIntScalarType())).build());

    private static final List<Selection> likeSelections = PlatformVersion.listOf(
            new ResponseField.ResponseFieldBuilder("count", GraphqlTypes.nonNull(IntScalarType.Companion.getIntScalarType())).build());

    private static final List<Selection> loveSelections = PlatformVersion.listOf(
            new ResponseField.ResponseFieldBuilder("count", GraphqlTypes.nonNull(IntScalarType.Companion.getIntScalarType())).build());

    private static final List<Selection> hahaSelections = PlatformVersion.listOf(
            new ResponseField.ResponseFieldBuilder("count", GraphqlTypes.nonNull(IntScalarType.Companion.getIntScalarType())).build());

    private static final List<Selection> wowSelections = PlatformVersion.listOf(
            new ResponseField.ResponseFieldBuilder("count", GraphqlTypes.nonNull(IntScalarType.Companion.getIntScalarType())).build());

    private static final List<Selection> sadSelections = PlatformVersion.listOf(
            new ResponseField.ResponseFieldBuilder("count", GraphqlTypes.nonNull(IntScalarType.Companion.getIntScalarType())).build());

    private static final List<Selection> gotIdeaSelections = PlatformVersion.listOf(
            new ResponseField.ResponseFieldBuilder("count", GraphqlTypes.nonNull(IntScalarType.Companion.getIntScalarType())).build());

    /**
     * Aliases are required because GraphQL cannot merge fields that share a response key but
     * differ in arguments, so each reactions request gets a distinct key such as like or got_idea.
     * The all entry passes no action argument at all. The action values are literal strings fixed
     * at class load, not variables. Adding a reaction kind means adding another reactions field
     * here with its own alias and literal, plus its own count list above.
     */
    private static final List<Selection> reactionsSelections = PlatformVersion.listOf(
            new ResponseField.ResponseFieldBuilder("auth", CommentArticleAuthorizationType.Companion.getType())
                    .selections(authSelections)
                    .build(),

            new ResponseField.ResponseFieldBuilder("reactions", GraphqlTypes.nonNull(ReactionCommentArticleListType.Companion.getType()))
                    .alias("all")
                    .selections(allReactionsSelections)
                    .build(),

            new ResponseField.ResponseFieldBuilder("reactions", GraphqlTypes.nonNull(ReactionCommentArticleListType.Companion.getType()))
                    .alias("like")
                    .arguments(PlatformVersion.listOf(
                            new Argument.ArgumentBuilder(CommentArticleType.Companion.getActionArg())
                                    .value("like")
                                    .build()))

                    .selections(likeSelections)
                    .build(),

            new ResponseField.ResponseFieldBuilder("reactions", GraphqlTypes.nonNull(ReactionCommentArticleListType.Companion.getType()))
                    .alias("love")
                    .arguments(PlatformVersion.listOf(
                            new Argument.ArgumentBuilder(CommentArticleType.Companion.getActionArg())
                                    .value("love")
                                    .build()))

                    .selections(loveSelections)
                    .build(),

            new ResponseField.ResponseFieldBuilder("reactions", GraphqlTypes.nonNull(ReactionCommentArticleListType.Companion.getType()))
                    .alias("haha")
                    .arguments(PlatformVersion.listOf(
                            new Argument.ArgumentBuilder(CommentArticleType.Companion.getActionArg())
                                    .value("haha")
                                    .build()))

                    .selections(hahaSelections)
                    .build(),

            new ResponseField.ResponseFieldBuilder("reactions", GraphqlTypes.nonNull(ReactionCommentArticleListType.Companion.getType()))
                    .alias("wow")
                    .arguments(PlatformVersion.listOf(
                            new Argument.ArgumentBuilder(CommentArticleType.Companion.getActionArg())
                                    .value("wow")
                                    .build()))

                    .selections(wowSelections)
                    .build(),

            new ResponseField.ResponseFieldBuilder("reactions", GraphqlTypes.nonNull(ReactionCommentArticleListType.Companion.getType()))
                    .alias("sad")
                    .arguments(PlatformVersion.listOf(
                            new Argument.ArgumentBuilder(CommentArticleType.Companion.getActionArg())
                                    .value("sad")
                                    .build()))

                    .selections(sadSelections)
                    .build(),

            new ResponseField.ResponseFieldBuilder("reactions", GraphqlTypes.nonNull(ReactionCommentArticleListType.Companion.getType()))
                    .alias("got_idea")
                    .arguments(PlatformVersion.listOf(
                            new Argument.ArgumentBuilder(CommentArticleType.Companion.getActionArg())
                                    .value("got_idea")
                                    .build()))

                    .selections(gotIdeaSelections)
                    .build());

    /**
     * The comment_article field is nullable, so a null comment is a valid result rather than a
     * failure of the whole response. Its id argument key comes from FieldKeys.getIdNumber() and is
     * bound to commentId.
     */
    private static final List<Selection> selections = PlatformVersion.listOf(
            new ResponseField.ResponseFieldBuilder("comment_article", CommentArticleType.Companion.getCommentArticleType())
            .arguments(PlatformVersion.listOf(
                    new Argument.ArgumentBuilder(FieldKeys.Companion.getIdNumber())
                            .value(new VariableArgument("commentId"))
                            .build()))

            .selections(reactionsSelections)
            .build());

    private CommentArticleReactionsQuery() {}

    /**
     * Returns the static list built once at class load, so every call yields the same tree.
     */
    public final List<Selection> getSelections() {
        return selections;
    }
}
