/*
 * Lets a view receive a stat target string and a stat-impression listener.
 */
package impression;

public interface StatImpressionView {
    void setStatTarget(String statTarget);

    void setCollectStatImpressionListener(StatImpressionListener listener);
}
