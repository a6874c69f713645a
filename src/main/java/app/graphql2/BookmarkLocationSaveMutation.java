/*
 * Builds the selection for the bookmark_location_save mutation. Its bookmark argument is fed from
 * the bookmark value, and the result's location is read back as __typename plus the
 * PageDetailSelections fields for Location. The static block assigns the lists innermost first so
 * that each level embeds an already-built inner list.
 */
package app.graphql2;

import app.graphql.selections.PageDetailSelections;
import app.schema.BookmarkLocationKeys;
import app.schema.Columns;
import app.schema.LocationType;
import app.schema.StringType;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class BookmarkLocationSaveMutation {
    public static final BookmarkLocationSaveMutation INSTANCE;
    private static final List<n4.x_2> locationFields;
    private static final List<n4.r_2> locationDataFields;
    private static final List<n4.r_2> bookmarkSelections;

    private BookmarkLocationSaveMutation() {
    }

    static {
        BookmarkLocationSaveMutation instance = new BookmarkLocationSaveMutation();
        INSTANCE = instance;
        // __typename is read beside the Location-only part so the concrete type can be checked
        // first.
        locationFields = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Location", CollectionsKt.listOf("Location")).b(PageDetailSelections.INSTANCE.getSelections()).a()});
        locationDataFields = CollectionsKt.listOf(new n4.r_2.a_2("location", n4.t_2.b(LocationType.Companion.getType())).e(locationFields).c());
        // The argument key comes from Columns.accessors.getBookmarkRef and its value from the name
        // bookmark; the location result nests locationFields.
        bookmarkSelections = CollectionsKt.listOf(new n4.r_2.a_2("bookmark_location_save", n4.t_2.b(BookmarkLocationKeys.Companion.getKey())).b(CollectionsKt.listOf(new n4.n_2.a_2(Columns.accessors.getBookmarkRef()).b(new n4.z_2("bookmark")).a())).e(locationDataFields).c());
    }

    public final List<n4.r_2> getSelections() {
        return bookmarkSelections;
    }
}
