/*
 * Injection entry point for a PageCategoryFragment; HiltInjectedFragment casts the generated
 * component to this type.
 */
package app.page.transfer;

public interface InjectableActivity {

    void inject(PageCategoryFragment fragment);

}
