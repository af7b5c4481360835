// Stand-in for Toro 2 (not served by Maven Central): only the members this app calls.
package im.ene.toro;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * When the list comes to rest, plays the first row that wants to play and pauses the one that
 * played before. A row that leaves the screen is paused.
 */
public class ToroScrollListener extends RecyclerView.OnScrollListener
        implements RecyclerView.OnChildAttachStateChangeListener {

    private final RecyclerView recyclerView;
    private final MediaPlayerManager manager;
    private boolean updatePending;

    private final Runnable update = new Runnable() {
        @Override
        public void run() {
            updatePending = false;
            onScrollStateChanged(recyclerView, recyclerView.getScrollState());
        }
    };

    ToroScrollListener(RecyclerView recyclerView, MediaPlayerManager manager) {
        this.recyclerView = recyclerView;
        this.manager = manager;
    }

    public MediaPlayerManager getManager() {
        return manager;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        ToroPlayer candidate = null;
        for (int i = 0; i < recyclerView.getChildCount() && candidate == null; i++) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            if (holder instanceof ToroPlayer) {
                ToroPlayer player = (ToroPlayer) holder;
                if (player.getMediaId() != null && player.wantsToPlay()) {
                    candidate = player;
                }
            }
        }
        if (manager.getPlayer() != candidate) {
            manager.pausePlayback();
            manager.setPlayer(candidate);
        }
        manager.startPlayback();
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        // rows appear after data changes too, not only after scrolling
        requestUpdate();
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        if (recyclerView.getChildViewHolder(view) == manager.getPlayer()) {
            manager.pausePlayback();
            manager.setPlayer(null);
        }
    }

    void requestUpdate() {
        if (!updatePending) {
            updatePending = true;
            recyclerView.post(update);
        }
    }

    void release() {
        recyclerView.removeCallbacks(update);
        updatePending = false;
        manager.pausePlayback();
        manager.setPlayer(null);
    }
}
