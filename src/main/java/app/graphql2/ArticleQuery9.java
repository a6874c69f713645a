/*
 * Selects one article by the articleId variable. When the returned object's __typename is Article,
 * it also selects the fields listed by PostFields2. The two static lists nest bottom-up, and
 * getSelections returns the outer one, the same instance every time.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.PostFields2;
import app.schema.ArticleType2;
import app.schema.FieldKeys;
import app.schema.StringType;
import app.util.PlatformVersion;
import java.util.List;

public final class ArticleQuery9 {
    public static final ArticleQuery9 INSTANCE = new ArticleQuery9();

    /**
     * Requesting __typename next to the inline fragment lets the response be matched against the
     * fragment's Article type condition before its fields apply.
     */
    private static final List<Selection> typeSelections = PlatformVersion.listOf(
            new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(),

            new InlineFragment.InlineFragmentBuilder("Article", PlatformVersion.listOf(
                    "Article")).selections(PostFields2.INSTANCE.getFields())
                    .build());

    /**
     * This list is public, so callers can read it directly or through INSTANCE.getSelections();
     * both give the same object.
     */
    public static final List<Selection> selections = PlatformVersion.listOf(
            new ResponseField.ResponseFieldBuilder("article", ArticleType2.Companion.getType())
            .arguments(PlatformVersion.listOf(
                    new Argument.ArgumentBuilder(FieldKeys.Companion.getIdField())
                            .value(new VariableArgument("articleId"))
                            .build()))

            .selections(typeSelections)
            .build());

    private ArticleQuery9() {}

    public final List<Selection> getSelections() {
        return selections;
    }
}
