package app.zentenix;

import android.view.View;

import com.squareup.picasso.Callback;

import dream11.guru.tech.model.NewsModel;

/**
 * Both callbacks hide the spinner. Only the no-argument one also hides the preview icon and shows
 * the image count when the story has images.
 */
public class NewsImageCallback implements Callback {
    public final NewsAdapter.NewsViewHolder holder;
    public final NewsModel news;

    @Override
    public void onError(Exception e) {
        holder.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess() {
        holder.progressBar.setVisibility(View.GONE);
        holder.previewIcon.setVisibility(View.GONE);
        if (news.imagearr != null && news.imagearr.size() > 0) {
            holder.countText.setVisibility(View.VISIBLE);
            holder.countText.setText(news.imagearr.size() + " Image");
        } else {
            holder.countText.setVisibility(View.GONE);
        }
    }

    public NewsImageCallback(NewsAdapter.NewsViewHolder newsViewHolder, NewsModel model) {
        this.holder = newsViewHolder;
        this.news = model;
    }
}
