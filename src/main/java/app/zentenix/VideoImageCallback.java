package app.zentenix;

import android.view.View;

import b.d.a.e_2;

/**
 * The play icon appears only from a(). a(Exception) hides it along with the spinner.
 */
public class VideoImageCallback implements e_2 {
    public final NewsAdapter.VideoNewsViewHolder holder;

    @Override
    public void a(Exception e) {
        holder.progressBar.setVisibility(View.GONE);
        holder.playIcon.setVisibility(View.GONE);
    }

    @Override
    public void a() {
        holder.progressBar.setVisibility(View.GONE);
        holder.playIcon.setVisibility(View.VISIBLE);
    }

    public VideoImageCallback(NewsAdapter.VideoNewsViewHolder videoNewsViewHolder) {
        this.holder = videoNewsViewHolder;
    }
}
