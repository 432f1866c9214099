/*
 * Listens to the pager's own scroll state and, once a scroll comes to rest, writes the page on
 * screen back into RecyclerViewPager.currentPage, so SliderTimerTask's next step follows on from
 * where a swipe stopped.
 */
package app.common.core.util.slider;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dream11.guru.tech.util.recyclerviewpager.RecyclerViewPager;

/**
 * Keeps the pager's current page when a scroll settles.
 */
public class SliderScrollListener extends RecyclerView.OnScrollListener {

    private final RecyclerViewPager pager;

    public SliderScrollListener(RecyclerViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // The cast holds because RecyclerViewPager installs a LinearLayoutManager in its
            // constructor.
            LinearLayoutManager layoutManager = (LinearLayoutManager) pager.getLayoutManager();
            int position = layoutManager.findFirstCompletelyVisibleItemPosition();
            if (position == RecyclerView.NO_POSITION) {
                // Mid-snap no page may be fully visible, so the first partly visible one is taken
                // instead.
                position = layoutManager.findFirstVisibleItemPosition();
            }
            // With no items both lookups give NO_POSITION and currentPage is left as it was.
            if (position != RecyclerView.NO_POSITION) {
                pager.currentPage = position;
            }
        }
    }
}
