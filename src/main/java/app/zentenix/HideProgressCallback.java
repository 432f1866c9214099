/*
 * Picasso callback that hides a ZenteNixAdapter team row's progress bar once its image load ends,
 * whether it succeeded or failed.
 */
package app.zentenix;

import android.view.View;

import com.squareup.picasso.Callback;

public class HideProgressCallback implements Callback {
    public final ZenteNixAdapter.TeamViewHolder holder;

    @Override
    public void onError(Exception e) {
        holder.progress.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess() {
        holder.progress.setVisibility(View.GONE);
    }

    public HideProgressCallback(ZenteNixAdapter zenteNixAdapter, ZenteNixAdapter.TeamViewHolder holder) {
        this.holder = holder;
    }
}
