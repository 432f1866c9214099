/*
 * Lists news stories in two row kinds chosen by each model's newsType: type 1 is an article card
 * with an optional banner, image count and preview icon, and other types use a video card with a
 * play icon. Banner loads go through Picasso with NewsImageCallback or VideoImageCallback, which
 * clear the spinner and adjust the overlay views when the load ends. Binding the last row asks for
 * the next page through NewsHomeFragment's static paging state. Taps open NewsDetailsActivity,
 * ImagePreviewActivity or an outside viewer for the video url.
 */
package app.zentenix;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.network.AppUtils;

import com.squareup.picasso.Picasso;

import dream11.guru.tech.R;
import dream11.guru.tech.activity.ImagePreviewActivity;
import dream11.guru.tech.activity.NewsDetailsActivity;
import dream11.guru.tech.fragment.NewsHomeFragment;
import dream11.guru.tech.model.NewsModel;
import dream11.guru.tech.util.SelectableRoundedImageView;

import java.util.Date;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public List<NewsModel> newsList;

    public NewsAdapter(Activity activity, List<NewsModel> newsList) {
        this.activity = activity;
        this.newsList = newsList;
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // newsType must be a decimal integer string; otherwise Integer.parseInt throws
        // NumberFormatException, which propagates out of the adapter.
        return Integer.parseInt(newsList.get(position).newsType);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only 1 gets the article layout; every other view type, not just 2, inflates the video
        // layout with a VideoNewsViewHolder.
        if (viewType == 1) {
            View view = LayoutInflater.from(activity).inflate(R.layout.row_news_simple, parent, false);
            return new NewsViewHolder(view);
        }

        View view = LayoutInflater.from(activity).inflate(R.layout.row_news_video, parent, false);
        return new VideoNewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's own view type is used, so each cast below matches the holder class that
        // onCreateViewHolder built for that type.
        int itemType = holder.getItemViewType();
        NewsModel model = newsList.get(position);

        if (itemType == 1) {
            NewsViewHolder viewHolder = (NewsViewHolder) holder;
            // The spinner is made visible before each load because a recycled holder may have had
            // it hidden by an earlier callback.
            if (!AppUtils.isNullOrEmpty(model.image)) {
                viewHolder.imageLayout.setVisibility(View.VISIBLE);
                viewHolder.progressBar.setVisibility(View.VISIBLE);
                Picasso.get().load(model.image).into(viewHolder.bannerImage, new NewsImageCallback(viewHolder, model));
            } else {
                viewHolder.imageLayout.setVisibility(View.GONE);
            }

            if (!AppUtils.isNullOrEmpty(model.category)) {
                viewHolder.categoryText.setVisibility(View.VISIBLE);
                viewHolder.categoryText.setText(model.category);
            } else {
                viewHolder.categoryText.setVisibility(View.GONE);
            }

            if (!AppUtils.isNullOrEmpty(model.title)) {
                viewHolder.titleText.setVisibility(View.VISIBLE);
                viewHolder.titleText.setText(model.title);
            } else {
                viewHolder.titleText.setVisibility(View.GONE);
            }

            if (!AppUtils.isNullOrEmpty(model.entryDate)) {
                viewHolder.timeText.setVisibility(View.VISIBLE);
                // The entry date is turned into milliseconds first, then into a relative label by
                // getTimeAgo.
                viewHolder.timeText.setText(getTimeAgo(activity, AppUtils.parseDateToMillis("", model.entryDate)));
            } else {
                viewHolder.timeText.setVisibility(View.GONE);
            }

            // Listeners are reattached on every bind so they capture the model at the current
            // position.
            viewHolder.cardMain.setOnClickListener(v -> viewHolder.openNewsDetails(model, v));
            viewHolder.previewIcon.setOnClickListener(v -> viewHolder.openImagePreview(model, v));
            viewHolder.countText.setOnClickListener(v -> viewHolder.openGallery(model, v));

        } else if (itemType == 2) {
            VideoNewsViewHolder viewHolder = (VideoNewsViewHolder) holder;
            if (!AppUtils.isNullOrEmpty(model.image)) {
                viewHolder.imageLayout.setVisibility(View.VISIBLE);
                viewHolder.progressBar.setVisibility(View.VISIBLE);
                Picasso.get().load(model.image).into(viewHolder.bannerImage, new VideoImageCallback(viewHolder));
            } else {
                viewHolder.imageLayout.setVisibility(View.GONE);
            }

            if (!AppUtils.isNullOrEmpty(model.category)) {
                viewHolder.categoryText.setVisibility(View.VISIBLE);
                viewHolder.categoryText.setText(model.category);
            } else {
                viewHolder.categoryText.setVisibility(View.GONE);
            }

            if (!AppUtils.isNullOrEmpty(model.title)) {
                viewHolder.titleText.setVisibility(View.VISIBLE);
                viewHolder.titleText.setText(model.title);
            } else {
                viewHolder.titleText.setVisibility(View.GONE);
            }
            // Video rows always hide the time.
            viewHolder.timeText.setVisibility(View.GONE);
            viewHolder.cardMain.setOnClickListener(v -> viewHolder.openNewsDetails(model, v));
            // The play icon launches the story's url in an outside viewer.
            viewHolder.playIcon.setOnClickListener(v -> viewHolder.openUrl(model, v));
        }

        // Check if the current position is the last one
        if (position == getItemCount() - 1) {
            // Runs every time the last row is bound while fewer items are loaded than
            // totalItems. The page number comes from static state in NewsHomeFragment.
            if (newsList.size() < NewsHomeFragment.totalItems) {
                // Example: with currentPage 2 and 20 of 50 items loaded, binding the last row asks
                // for page 3. Binding that row again before the list grows asks for the same page
                // again.
                NewsHomeFragment.loadNewsPage(NewsHomeFragment.currentPage + 1);
            }
        }
    }

    // Builds a relative "time ago" label from the time_ago string resources
    private String getTimeAgo(Activity activity, long time) {
        // The absolute difference is used below, so a future time gets the same label as a past
        // one equally far away.
        long diff = new Date().getTime() - time;
        Resources resources = activity.getResources();
        String prefix = resources.getString(R.string.time_ago_prefix);
        String suffix = resources.getString(R.string.time_ago_suffix);
        // Math.abs(diff) / 1000 is long division, so seconds holds a whole number; the larger
        // units derived from it are fractional.
        double seconds = Math.abs(diff) / 1000;
        double minutes = seconds / 60;
        double hours = minutes / 60;
        double days = hours / 24;
        double years = days / 365;

        String words;
        // Borders fall at 45 s, 90 s, 45 min, 90 min, 24 h, 42 h, 30, 45 and 365 days and 1.5
        // years, and plural labels round to the nearest unit. Example: a diff of 100,000 ms gives
        // 100 s and 1.67 min, which lands in the minutes case and rounds to 2; 200 days gives
        // months, round(6.67) = 7.
        if (seconds < 45) {
            words = resources.getString(R.string.time_ago_seconds, Math.round(seconds));
        } else if (seconds < 90) {
            words = resources.getString(R.string.time_ago_minute, 1);
        } else if (minutes < 45) {
            words = resources.getString(R.string.time_ago_minutes, Math.round(minutes));
        } else if (minutes < 90) {
            words = resources.getString(R.string.time_ago_hour, 1);
        } else if (hours < 24) {
            words = resources.getString(R.string.time_ago_hours, Math.round(hours));
        } else if (hours < 42) {
            words = resources.getString(R.string.time_ago_day, 1);
        } else if (days < 30) {
            words = resources.getString(R.string.time_ago_days, Math.round(days));
        } else if (days < 45) {
            words = resources.getString(R.string.time_ago_month, 1);
        } else if (days < 365) {
            words = resources.getString(R.string.time_ago_months, Math.round(days / 30));
        } else if (years < 1.5) {
            words = resources.getString(R.string.time_ago_year, 1);
        } else {
            words = resources.getString(R.string.time_ago_years, Math.round(years));
        }

        // Prefix and suffix are joined with single spaces only when non-empty, and trim drops any
        // whitespace left at either end.
        StringBuilder builder = new StringBuilder();
        if (prefix != null && prefix.length() > 0) {
            builder.append(prefix);
            builder.append(" ");
        }
        builder.append(words);
        if (suffix != null && suffix.length() > 0) {
            builder.append(" ");
            builder.append(suffix);
        }
        return builder.toString().trim();
    }

    /**
     * Article row; besides opening details, its count text and preview icon both lead to the image
     * preview screen.
     */
    public class NewsViewHolder extends RecyclerView.ViewHolder {
        public CardView cardMain;
        public RelativeLayout imageLayout;
        public ProgressBar progressBar;
        public TextView countText;
        public TextView categoryText, titleText, timeText;
        public SelectableRoundedImageView bannerImage;
        public ImageView previewIcon;

        public NewsViewHolder(@NonNull View itemView) {
            super(itemView);
            cardMain = itemView.findViewById(R.id.cardMain);
            titleText = itemView.findViewById(R.id.txtTite);
            imageLayout = itemView.findViewById(R.id.loutImage);
            progressBar = itemView.findViewById(R.id.probrBanner);
            bannerImage = itemView.findViewById(R.id.imgBanner);
            previewIcon = itemView.findViewById(R.id.imgPreview);
            countText = itemView.findViewById(R.id.txtCount);
            categoryText = itemView.findViewById(R.id.txtCategoryName);
            timeText = itemView.findViewById(R.id.txtTime);
        }

        public void openNewsDetails(NewsModel model, View v) {
            Intent intent = new Intent(activity, NewsDetailsActivity.class);
            // The whole model goes in the "data" extra, so NewsModel has to be Serializable or
            // Parcelable for this putExtra call to compile.
            intent.putExtra("data", model);
            activity.startActivity(intent);
        }

        public void openImagePreview(NewsModel model, View v) {
            Intent intent = new Intent(activity, ImagePreviewActivity.class);
            // Hands the story's imagearr to ImagePreviewActivity under the "image" extra;
            // openGallery below sends the same extra.
            intent.putExtra("image", model.imagearr);
            activity.startActivity(intent);
        }

        public void openGallery(NewsModel model, View v) {
            Intent intent = new Intent(activity, ImagePreviewActivity.class);
            intent.putExtra("image", model.imagearr);
            activity.startActivity(intent);
        }
    }

    /**
     * Video row; its timeText is looked up but hidden on every bind.
     */
    public class VideoNewsViewHolder extends RecyclerView.ViewHolder {
        public CardView cardMain;
        public RelativeLayout imageLayout;
        public ProgressBar progressBar;
        public TextView categoryText, titleText, timeText;
        public SelectableRoundedImageView bannerImage;
        public ImageView playIcon;

        public VideoNewsViewHolder(@NonNull View itemView) {
            super(itemView);
            cardMain = itemView.findViewById(R.id.cardMain);
            titleText = itemView.findViewById(R.id.txtTite);
            imageLayout = itemView.findViewById(R.id.loutImage);
            progressBar = itemView.findViewById(R.id.probrBanner);
            bannerImage = itemView.findViewById(R.id.imgBanner);
            playIcon = itemView.findViewById(R.id.imgPlay);
            categoryText = itemView.findViewById(R.id.txtCategoryName);
            timeText = itemView.findViewById(R.id.txtTime);
        }

        public void openNewsDetails(NewsModel model, View v) {
            Intent intent = new Intent(activity, NewsDetailsActivity.class);
            intent.putExtra("data", model);
            activity.startActivity(intent);
        }

        public void openUrl(NewsModel model, View v) {
            // The url is handed to any app that can view it; NO_HISTORY keeps that screen out of
            // the back stack, and NEW_DOCUMENT with MULTIPLE_TASK opens it in a separate task on
            // each tap.
            Uri uri = Uri.parse(model.url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                    | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
