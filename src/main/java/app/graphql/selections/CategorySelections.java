/*
 * Holds a fixed two-level selection built at class load: "id", "category" and "percent", where
 * "category" carries its own "id", "icon" and "name". The inner list is assigned before the outer
 * array that uses it, and getCategorySelections returns the one shared outer list.
 */
package app.graphql.selections;

import java.util.List;

import app.schema.ArticleCategoryType;
import app.schema.FloatScalarType;
import app.schema.IdScalarType;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

/** Selection sets for an article category with its percentage. */
public final class CategorySelections {

    public static final CategorySelections INSTANCE = new CategorySelections();
    private static final List categorySelections;
    private static final List iconNameSelections;

    private CategorySelections() {
    }

    static {
        n4.r_2[] selectionArr = {new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType())).c(), new n4.r_2.a_2("icon", n4.t_2.b(StringType.Companion.getType())).c(), new n4.r_2.a_2("name", n4.t_2.b(StringType.Companion.getType())).c()};
        iconNameSelections = CollectionsKt.listOf(selectionArr);
        // Must stay after the assignment of iconNameSelections, because Java rejects reading a
        // static final by simple name before it is definitely assigned, so swapping these lines
        // would not compile.
        n4.r_2[] selectionArr2 = {new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType())).c(), new n4.r_2.a_2("category", n4.t_2.b(ArticleCategoryType.Companion.getType())).e(iconNameSelections).c(), new n4.r_2.a_2("percent", n4.t_2.b(FloatScalarType.Companion.getType())).c()};
        categorySelections = CollectionsKt.listOf(selectionArr2);
    }

    public final List getCategorySelections() {
        return categorySelections;
    }
}
