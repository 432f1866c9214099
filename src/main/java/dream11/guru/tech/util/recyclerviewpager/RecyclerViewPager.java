package dream11.guru.tech.util.recyclerviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.common.core.util.slider.SliderAdapter;
import app.common.core.util.slider.SliderItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * A horizontal list that snaps one page at a time, holding the slider's items, adapter and
 * auto-scroll settings.
 */
public class RecyclerViewPager extends RecyclerView {

    public List<SliderItem> sliderItems = new ArrayList<>();
    public SliderAdapter sliderAdapter;
    public boolean autoScroll = true;
    public Timer timer;
    // in milliseconds
    public long scrollInterval = 3000;
    // spacing around each page, in px
    public int spaceHorizontal = 0;
    public int spaceVertical = 0;
    // the page shown now; moved by SliderTimerTask, settled by SliderScrollListener
    public int currentPage = 0;
    public SliderAdapter.ItemClickListener itemClickListener;

    public RecyclerViewPager(Context context) {
        this(context, null);
    }

    public RecyclerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(this);
    }

    public void setOnItemClickListener(SliderAdapter.ItemClickListener listener) {
        itemClickListener = listener;
        if (sliderAdapter != null) {
            sliderAdapter.itemClickListener = listener;
        }
    }
}
