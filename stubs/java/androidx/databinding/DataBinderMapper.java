// Stand-in for the androidx data binding runtime (not served by Maven Central): only the members
// the generated mappers of this app implement or call.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Turns an inflated layout into its binding object. A mapper returns null (or 0) for layouts it
 * does not know, so several mappers can be chained.
 */
public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    /** Returns the R.layout id for a root tag such as "layout/cell_news_0", or 0. */
    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    /** Other mappers this one relies on; none by default. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
