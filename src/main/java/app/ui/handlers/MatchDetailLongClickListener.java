/*
 * One stateless shared instance forwards every long click to MatchDetailFragment.handleLongClick
 * and reports the event consumed.
 */
package app.ui.handlers;

import android.view.View;

import dream11.guru.tech.fragment.MatchDetailFragment;

public final class MatchDetailLongClickListener implements View.OnLongClickListener {

    public static final MatchDetailLongClickListener instance = new MatchDetailLongClickListener();

    private MatchDetailLongClickListener() {
    }

    @Override
    public final boolean onLongClick(View v) {
        MatchDetailFragment.handleLongClick(v);
        // Returning true consumes the long click, so the ordinary click does not also fire.
        return true;
    }
}
