/*
 * Writes the variables of an ArticlesQuery key by key into a writer. creator always comes first,
 * through IdTypeInputAdapter. Eight further values follow, from status to asPage, and each is
 * written only when it is an n4.y0_2.c_2 instance. Five size keys close the object through
 * KeyScalarAdapter.
 */
package app.graphql.adapter

import app.adapter2.CategoryAdapter
import app.adapter2.IdTypeInputAdapter
import app.adapter2.KeyScalarAdapter
import app.adapter2.MenuScalarAdapter
import app.graphql3.ArticlesQuery

object FeedVariablesAdapter2 {
    fun write(
        writer: r4.h_2,
        value: ArticlesQuery,
        customScalarAdapters: n4.a0_2,
        withDefaultValues: Boolean
    ) {
        writer.p0("creator")
        n4.b_2.c(IdTypeInputAdapter).b(writer, customScalarAdapters, value.creator)
        // status and articleType wrap CategoryAdapter and MenuScalarAdapter in n4.b_2.b before
        // n4.b_2.e. after, before, dateBefore, asUser and asPage use n4.b_2.i, and limit uses
        // n4.b_2.k.
        if (value.status is n4.y0_2.c_2<*>) {
            writer.p0("status")
            n4.b_2.e(n4.b_2.b(CategoryAdapter)).d(writer, customScalarAdapters, value.status)
        }
        if (value.articleType is n4.y0_2.c_2<*>) {
            writer.p0("articleType")
            n4.b_2.e(n4.b_2.b(MenuScalarAdapter)).d(writer, customScalarAdapters, value.articleType)
        }
        // A value that is not an n4.y0_2.c_2 instance leaves its key out entirely. For example,
        // when after, before and dateBefore are not such instances but limit is, only a limit key
        // appears among those four.
        if (value.after is n4.y0_2.c_2<*>) {
            writer.p0("after")
            n4.b_2.e(n4.b_2.i).d(writer, customScalarAdapters, value.after)
        }
        if (value.before is n4.y0_2.c_2<*>) {
            writer.p0("before")
            n4.b_2.e(n4.b_2.i).d(writer, customScalarAdapters, value.before)
        }
        if (value.dateBefore is n4.y0_2.c_2<*>) {
            writer.p0("dateBefore")
            n4.b_2.e(n4.b_2.i).d(writer, customScalarAdapters, value.dateBefore)
        }
        if (value.limit is n4.y0_2.c_2<*>) {
            writer.p0("limit")
            n4.b_2.e(n4.b_2.k).d(writer, customScalarAdapters, value.limit)
        }
        if (value.asUser is n4.y0_2.c_2<*>) {
            writer.p0("asUser")
            n4.b_2.e(n4.b_2.i).d(writer, customScalarAdapters, value.asUser)
        }
        if (value.asPage is n4.y0_2.c_2<*>) {
            writer.p0("asPage")
            n4.b_2.e(n4.b_2.i).d(writer, customScalarAdapters, value.asPage)
        }
        // The size keys have no presence check and are written on every call, in the order shown.
        writer.p0("sizeProfilePhotoS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
        writer.p0("sizeProfilePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
        writer.p0("sizePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePhotoM)
        writer.p0("sizeCommentPhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeCommentPhotoM)
        writer.p0("sizePostTeaserM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePostTeaserM)
    }
}
