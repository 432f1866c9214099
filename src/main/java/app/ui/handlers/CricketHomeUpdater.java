/*
 * Fills the cricket home list from the homeData shared statically by MainActivity, and is meant to
 * run when that data may have arrived. If homeData is still null nothing changes and the loading
 * view stays. Otherwise loading is hidden and either a fresh adapter over cricketList or the empty
 * message is shown. It touches views, so it must run on the UI thread.
 */
package app.ui.handlers;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zentenix.MatchAdapter;

import dream11.guru.tech.activity.MainActivity;
import dream11.guru.tech.fragment.CricketHomeFragment;
import dream11.guru.tech.model.ResponseModel;

public class CricketHomeUpdater implements Runnable {
    public final CricketHomeFragment fragment;

    public CricketHomeUpdater(CricketHomeFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void run() {
        ResponseModel homeData = MainActivity.homeData;
        // A null fragment is only reported here, when run executes, not at construction.
        if (fragment == null) throw new NullPointerException();
        if (homeData != null) {
            fragment.loadingView.setVisibility(View.GONE);
            if (homeData.cricketList != null && homeData.cricketList.size() > 0) {
                fragment.recyclerView.setVisibility(View.VISIBLE);
                fragment.txtEmpty.setVisibility(View.GONE);
                fragment.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getActivity(), RecyclerView.VERTICAL, false));
                // Each run builds a new layout manager and adapter, replacing any earlier ones.
                fragment.matchAdapter = new MatchAdapter(fragment.getActivity(), homeData.cricketList);
                fragment.recyclerView.setAdapter(fragment.matchAdapter);
            } else {
                fragment.recyclerView.setVisibility(View.GONE);
                fragment.txtEmpty.setVisibility(View.VISIBLE);
                fragment.txtEmpty.setText("Oops! No Matches Live As Of Now!");
            }
        }
    }
}
