/*
 * Shows a list of CategoryModel rows in a RecyclerView, each with an optional title and a banner
 * image. onCreateViewHolder inflates row_zentenix, and TeamViewHolder caches its views.
 * onBindViewHolder fills those views from categories at the given position: it shows a placeholder
 * drawable when there is no image URL and otherwise loads the URL with Picasso while a progress
 * bar is visible.
 */
package app.zentenix;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import dream11.guru.tech.R;
import dream11.guru.tech.model.CategoryModel;

import java.util.List;

public class ZenteNixAdapter extends RecyclerView.Adapter {
    public List<CategoryModel> categories;

    /**
     * This is an inner, non-static class, so each holder keeps a reference to its adapter. It
     * looks up the three row views once per inflated row rather than on every bind.
     */
    public class TeamViewHolder extends RecyclerView.ViewHolder {
        public ImageView banner;
        public ProgressBar progress;
        public TextView title;

        public TeamViewHolder(View view) {
            super(view);
            this.title = view.findViewById(R.id.txtTitle);
            this.banner = view.findViewById(R.id.imgBanner);
            this.progress = view.findViewById(R.id.probr);
        }
    }

    public ZenteNixAdapter(Activity activity, List<CategoryModel> list) {
        this.categories = list;
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new TeamViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_zentenix, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TeamViewHolder teamViewHolder = (TeamViewHolder) viewHolder;
        CategoryModel categoryModel = this.categories.get(i);
        // Holders are recycled and keep the previous row's state. Both branches therefore set the
        // title's visibility explicitly, so a hidden title from an earlier row does not stick.
        if (categoryModel.teamType == null || categoryModel.teamType.length() <= 0) {
            teamViewHolder.title.setVisibility(View.GONE);
        } else {
            teamViewHolder.title.setVisibility(View.VISIBLE);
            teamViewHolder.title.setText(categoryModel.teamType);
        }
        // With no image, the placeholder is set and the method returns before any network load,
        // leaving the progress bar hidden.
        if (categoryModel.image == null || categoryModel.image.length() <= 0) {
            teamViewHolder.progress.setVisibility(View.GONE);
            teamViewHolder.banner.setImageResource(R.drawable.ic_comminsoon);
            return;
        }
        // The progress bar is shown before the load starts. The callback receives both this
        // adapter and the holder being bound.
        teamViewHolder.progress.setVisibility(View.VISIBLE);
        // skip both reading from and writing to the memory cache
        Picasso.get().load(categoryModel.image)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .into(teamViewHolder.banner, new HideProgressCallback(this, teamViewHolder));
    }
}
