/*
 * Builds the selection set for a page search hit: the type name and id on every item, then two
 * inline fragments, SearchItemPage and SearchItemPageSponsor, each asking for stat_target and a
 * non-null page. Each page carries the type name plus a Page fragment filled from PageFields. Each
 * fragment has its own stat-target list and inner page list, all declared before
 * searchItemPageSelections so they are initialized when it is built.
 */
package app.graphql.selections;

import static app.coroutine.context.GraphqlTypes.nonNull;
import static kotlin.collections.CollectionsKt.listOf;

import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.schema.IdScalarType;
import app.schema.PageQuery;
import app.schema.StringType;
import java.util.List;

/**
 * Alle Felder für die Suche eines Profils sind hier definiert
 *
 *      __typename
 *      id
 *      ...on SearchItemPage {
 *        stat_target
 *        page {
 *          __typename
 *          ...on Page
 *        }
 *      }
 *      ...on SearchItemPageSponsor {
 *        stat_target
 *        page {
 *          __typename
 *          ...on Page
 *        }
 *      }
 * */
public final class SearchItemPageSelections {

    public static final SearchItemPageSelections INSTANCE = new SearchItemPageSelections();


    /**
     * Inner page list for the SearchItemPage branch; pageUnionSelections holds the same contents
     * for the sponsor branch, so changes must be made to both to keep the two hit kinds alike.
     */
    private static final List<Selection> pageTypeSelections = listOf(
            new ResponseField.ResponseFieldBuilder("__typename", nonNull(StringType.Companion.getType())).build(),
            new InlineFragment.InlineFragmentBuilder("Page", listOf("Page"))
                    .with(PageFields.INSTANCE.getPageFields())
                    .build()
    );

    /**
     * Fields for the SearchItemPage branch: the page field is typed through PageQuery's key and
     * wraps pageTypeSelections.
     */
    private static final List<ResponseField> statTargetPageSelections = listOf(
            new ResponseField.ResponseFieldBuilder("stat_target", nonNull(IdScalarType.Companion.getIdScalarType())).build(),
            new ResponseField.ResponseFieldBuilder("page", nonNull(PageQuery.Companion.getKey()))
                    .selections(pageTypeSelections)
                    .build()
    );

    private static final List<Selection> pageUnionSelections = listOf(
            new ResponseField.ResponseFieldBuilder("__typename", nonNull(StringType.Companion.getType())).build(),
            new InlineFragment.InlineFragmentBuilder("Page", listOf("Page"))
                    .with(PageFields.INSTANCE.getPageFields())
                    .build()
    );

    /**
     * Fields for the SearchItemPageSponsor branch, with the same shape as statTargetPageSelections
     * but wrapping pageUnionSelections.
     */
    private static final List sponsorPageSelections = listOf(
            new ResponseField.ResponseFieldBuilder("stat_target", nonNull(IdScalarType.Companion.getIdScalarType())).build(),
            new ResponseField.ResponseFieldBuilder("page", nonNull(PageQuery.Companion.getKey()))
                    .selections(pageUnionSelections)
                    .build()
    );


    /**
     * Top-level list: a hit that is neither of the two page types still returns its __typename and
     * id, with no fragment fields.
     */
    private static final List searchItemPageSelections = listOf(
            new ResponseField.ResponseFieldBuilder("__typename", nonNull(StringType.Companion.getType())).build(),
            new ResponseField.ResponseFieldBuilder("id", nonNull(IdScalarType.Companion.getIdScalarType())).build(),
            new InlineFragment.InlineFragmentBuilder("SearchItemPage", listOf("SearchItemPage"))
                    .with(statTargetPageSelections)
                    .build(),
            new InlineFragment.InlineFragmentBuilder("SearchItemPageSponsor", listOf("SearchItemPageSponsor"))
                    .with(sponsorPageSelections)
                    .build()
    );

    private SearchItemPageSelections() { }

    public List getSelections() {
        return searchItemPageSelections;
    }
}
