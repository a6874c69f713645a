/*
 * Queries one page by the pageId variable, applying the ProfileFields3 selections through a Page
 * inline fragment.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.ProfileFields3;
import app.schema.FieldKeys;
import app.schema.PageQuery;
import app.schema.StringType;
import app.util.PlatformVersion;
import java.util.List;

public final class PageQuery5 {
    public static final PageQuery5 INSTANCE = new PageQuery5();

    /**
     * __typename accompanies the fragment so the Page type condition can be checked on the
     * returned object.
     */
    private static final List<Selection> typeSelections = PlatformVersion.listOf(
            new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(),
            new InlineFragment.InlineFragmentBuilder("Page", PlatformVersion.listOf(
                    "Page")).selections(ProfileFields3.INSTANCE.getSelections())
                    .build());

    /**
     * The page field is nullable, so a null page is a valid answer. Its argument key comes from
     * FieldKeys.getIdRef(), the same key BusinessAgencyAdminsQuery uses for its page lookup.
     */
    public static final List<Selection> selections = PlatformVersion.listOf(
            new ResponseField.ResponseFieldBuilder("page", PageQuery.Companion.getKey())
            .arguments(PlatformVersion.listOf(
                    new Argument.ArgumentBuilder(FieldKeys.Companion.getIdRef())
                            .value(new VariableArgument("pageId"))
                            .build()))

            .selections(typeSelections)
            .build());

    private PageQuery5() {}

    public final List<Selection> getSelections() {
        return selections;
    }
}
