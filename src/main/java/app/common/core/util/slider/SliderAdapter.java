/*
 * Binds a list of SliderItem to rows inflated from row_slider, loading each image url into the
 * row's imgSlider with Picasso. The list is held by reference, not copied, so the caller's later
 * changes show once the adapter is notified. itemClickListener starts null and is set from outside
 * (RecyclerViewPager.setOnItemClickListener does so), and taps are dropped while it is null.
 */
package app.common.core.util.slider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import dream11.guru.tech.R;

import java.util.List;

/**
 * Shows each slide's image, one page wide, and reports clicks on a slide.
 */
public class SliderAdapter extends RecyclerView.Adapter<SliderAdapter.ViewHolder> {

    public Context context;
    public List<SliderItem> items;
    public ItemClickListener itemClickListener;

    public interface ItemClickListener {
        /**
         * The default body is empty, so an implementation that does not override it does nothing
         * on a tap.
         */
        default void onItemClick(int position) {
        }
    }

    public SliderAdapter(Context context, List<SliderItem> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_slider, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only the image url is used for the row; the caption is not shown here.
        Picasso.get().load(items.get(position).image).into(holder.imageView);
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                // The position is read at tap time, not captured at bind time, so it stays right
                // after items shift; it can be NO_POSITION (-1) while the row is being removed.
                itemClickListener.onItemClick(holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imgSlider);
        }
    }
}
