/*
 * Callback that HiltBaseActivity.inject invokes once, passing the fragment cast to
 * CategoryFilterDialog.
 */
package category.select;

public interface ComponentInjector {
    void injectPodcastActivity(CategoryFilterDialog categoryFilterDialog);
}
