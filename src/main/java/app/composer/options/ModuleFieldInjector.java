/*
 * Static setters that store two provided dependencies into fields of a
 * CategoryMenuContainerFragment; each is a bare assignment with no null check.
 */
package app.composer.options;

import app.auth.flow.ErrorDispatcher;
import app.repository.CachedItemRepository;

public abstract class ModuleFieldInjector {
    public static void injectFieldQ(CategoryMenuContainerFragment categoryMenuContainerFragment, ErrorDispatcher errorDispatcher) {
        categoryMenuContainerFragment.bditErrorDialog = errorDispatcher;
    }

    public static void injectFieldP(CategoryMenuContainerFragment categoryMenuContainerFragment, CachedItemRepository cachedItemRepository) {
        categoryMenuContainerFragment.categoryManager = cachedItemRepository;
    }
}
