/*
 * Keeps one shared selection tree for the currentuser_config field, which takes no arguments and
 * nests settingsFields; getQuery returns that same list on every call.
 */
package app.graphql2;

import app.schema.BooleanType;
import app.schema.DefaultLandingScreenEnum;
import app.schema.UserConfigType;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Compiled response selections of the current user config query. */
public final class CurrentUserConfigQuery {
    public static final CurrentUserConfigQuery INSTANCE = new CurrentUserConfigQuery();

    private CurrentUserConfigQuery() {
    }

    /**
     * Holds two boolean flags and the default_landing_screen enum. It must stay above configRoot,
     * which nests it.
     */
    private static final List settingsFields = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("show_account_suggest", n4.t_2.b(BooleanType.Companion.getType())).c(), new n4.r_2.a_2("show_email_alert", n4.t_2.b(BooleanType.Companion.getType())).c(), new n4.r_2.a_2("default_landing_screen", n4.t_2.b(DefaultLandingScreenEnum.Companion.getType())).c()});
    private static final List configRoot = CollectionsKt.listOf(new n4.r_2.a_2("currentuser_config", n4.t_2.b(UserConfigType.Companion.getType())).e(settingsFields).c());

    public final List getQuery() {
        return configRoot;
    }
}
