/*
 * Gives every item the same margin, horizontal on left and right and vertical on top and bottom,
 * so neighbours end up twice the horizontal value apart.
 */
package app.common.core.util.slider;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds the given spacing (px) on each side of every item.
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration {

    private final int horizontal;
    private final int vertical;

    public SpacingDecoration(int horizontal, int vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Rect order is left, top, right, bottom; e.g. (8, 4) gives 16 px between two pages.
        outRect.set(horizontal, vertical, horizontal, vertical);
    }
}
