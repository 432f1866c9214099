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
        CricketHomeFragment param = this.fragment;
        ResponseModel homeData = MainActivity.homeData;
        // A null fragment fails here, before any view is touched.
        if (param == null) throw new NullPointerException();
        // Without home data nothing changes here, and the loading view keeps its current state.
        if (homeData != null) {
            {
                param.loadingView.setVisibility(View.GONE);
                // A null list and an empty list are treated alike and show the empty message.
                if (homeData.cricketList != null && homeData.cricketList.size() > 0) {
                    param.recyclerView.setVisibility(View.VISIBLE);
                    param.txtEmpty.setVisibility(View.GONE);
                    // Each run sets a new layout manager and adapter, replacing any earlier ones
                    // with the current cricketList.
                    param.recyclerView.setLayoutManager(new LinearLayoutManager(param.getActivity(), RecyclerView.VERTICAL, false));
                    param.matchAdapter = new MatchAdapter(param.getActivity(), homeData.cricketList);
                    param.recyclerView.setAdapter(param.matchAdapter);
                } else {
                    param.recyclerView.setVisibility(View.GONE);
                    param.txtEmpty.setVisibility(View.VISIBLE);
                    param.txtEmpty.setText("Oops! No Matches Live As Of Now!");
                }
            }
        }
    }
}
