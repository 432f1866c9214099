package app.zentenix;

import android.view.View;

import b.d.a.e_2;

/**
 * Both callbacks hide the holder's progress view, so it goes away whichever one fires.
 */
public class HideProgressCallback implements e_2 {
    public final ZenteNixAdapter.TeamViewHolder holder;

    @Override
    public void a(Exception e) {
        holder.progress.setVisibility(View.GONE);
    }

    @Override
    public void a() {
        holder.progress.setVisibility(View.GONE);
    }

    public HideProgressCallback(ZenteNixAdapter zenteNixAdapter, ZenteNixAdapter.TeamViewHolder holder) {
        this.holder = holder;
    }
}
