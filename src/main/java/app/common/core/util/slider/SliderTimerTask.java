package app.common.core.util.slider;

import android.os.Handler;
import android.os.Looper;

import dream11.guru.tech.util.recyclerviewpager.RecyclerViewPager;

import java.util.TimerTask;

/**
 * Moves the pager to its next page on the main thread, back to the first after the last.
 */
public class SliderTimerTask extends TimerTask {

    private final RecyclerViewPager pager;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SliderTimerTask(RecyclerViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        handler.post(() -> {
            pager.currentPage = (pager.currentPage + 1) % pager.sliderItems.size();
            pager.smoothScrollToPosition(pager.currentPage);
        });
    }
}
