/*
 * Callback that HiltBaseFragmentVariant.inject invokes once, passing the fragment cast to
 * CategorySelectDialog.
 */
package category.select;

public interface ServiceInjector {
    void injectService(CategorySelectDialog categorySelectDialog);
}
