/*
 * Returns one constant list of five text fields: title, description, icon, link and caption. The
 * list is built when the class loads and shared by every caller of getSelections. Unlike most
 * lists here, it has no __typename entry and passes StringType directly rather than through
 * n4.t_2.b.
 */
package app.graphql.selections;

import java.util.List;

import app.schema.StringType;
import kotlin.collections.CollectionsKt;

public final class LinkCardSelections {
    public static final LinkCardSelections INSTANCE = new LinkCardSelections();

    private static final List rootSelections = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("title", StringType.Companion.getType()).c(), new n4.r_2.a_2("description", StringType.Companion.getType())
        .c(), new n4.r_2.a_2("icon", StringType.Companion.getType()).c(), new n4.r_2.a_2("link", StringType.Companion.getType()).c(), new n4.r_2.a_2("caption", StringType.Companion.getType())
        .c()});

    private LinkCardSelections() {
    }

    public final List getSelections() {
        return rootSelections;
    }

}
