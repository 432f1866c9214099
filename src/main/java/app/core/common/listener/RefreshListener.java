/*
 * Pull-to-refresh handler for the match screen: builds a RequestModel with the activity's matchId
 * and starts a new MatchDetailsRequest for that activity.
 */
package app.core.common.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.request.MatchDetailsRequest;

import dream11.guru.tech.activity.MatchDetailsActivity;
import dream11.guru.tech.model.RequestModel;

/**
 * Pull to refresh asks for the match details again; bindResponse stops the refreshing.
 */
public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MatchDetailsActivity activity;

    public RefreshListener(MatchDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        RequestModel requestModel = new RequestModel();
        requestModel.matchId = activity.matchId;
        // Only matchId is set; PAGE_NO stays null for this request.
        new MatchDetailsRequest(activity, requestModel);
    }
}
