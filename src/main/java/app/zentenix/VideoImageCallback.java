package app.zentenix;

import android.view.View;

import com.squareup.picasso.Callback;

/**
 * The play icon appears only from onSuccess(). onError hides it along with the spinner.
 */
public class VideoImageCallback implements Callback {
    public final NewsAdapter.VideoNewsViewHolder holder;

    @Override
    public void onError(Exception e) {
        holder.progressBar.setVisibility(View.GONE);
        holder.playIcon.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess() {
        holder.progressBar.setVisibility(View.GONE);
        holder.playIcon.setVisibility(View.VISIBLE);
    }

    public VideoImageCallback(NewsAdapter.VideoNewsViewHolder videoNewsViewHolder) {
        this.holder = videoNewsViewHolder;
    }
}
