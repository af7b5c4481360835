// Stand-in for Toro 2 (not served by Maven Central): only the members this app calls.
package im.ene.toro;

import android.app.Application;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Registry of the RecyclerViews whose video rows play automatically. Each registered list gets
 * one {@link ToroScrollListener} with its own {@link MediaPlayerManager}.
 */
public final class Toro {

    private static final Map<RecyclerView, ToroScrollListener> registry = new WeakHashMap<>();

    private Toro() {
    }

    /**
     * The stand-in needs no process-wide setup.
     */
    public static void init(Application application) {
    }

    public static void register(RecyclerView recyclerView) {
        if (registry.containsKey(recyclerView)) {
            return;
        }
        ToroScrollListener listener = new ToroScrollListener(recyclerView, new MediaPlayerManager());
        recyclerView.addOnScrollListener(listener);
        recyclerView.addOnChildAttachStateChangeListener(listener);
        registry.put(recyclerView, listener);
        listener.requestUpdate();
    }

    /**
     * Pauses the list's player and stops watching the list.
     */
    public static void unregister(RecyclerView recyclerView) {
        ToroScrollListener listener = registry.remove(recyclerView);
        if (listener == null) {
            return;
        }
        recyclerView.removeOnScrollListener(listener);
        recyclerView.removeOnChildAttachStateChangeListener(listener);
        listener.release();
    }

    @Nullable
    public static ToroScrollListener getScrollListener(RecyclerView recyclerView) {
        return registry.get(recyclerView);
    }
}
