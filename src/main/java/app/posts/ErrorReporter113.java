/*
 * Volley error listener that reports code E113, and also a tab configuration strategy for
 * TabLayoutMediator.
 */
package app.posts;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class ErrorReporter113 implements Response.ErrorListener, TabLayoutMediator.TabConfigurationStrategy {
    final public static ErrorReporter113 PRIMARY = new ErrorReporter113(0);
    final public static ErrorReporter113 SECONDARY = new ErrorReporter113(1);

    public ErrorReporter113(int variant) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // setError drops the code when it matches the last one, so repeated failures notify
        // observers once.
        PostsRepository.setError("E113");
    }

    // The picture tabs are plain indicator tabs: nothing is set on them.
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
    }
}
