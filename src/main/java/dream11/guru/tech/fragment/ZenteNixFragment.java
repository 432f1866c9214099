/*
 * Inflates the expert team layout and exposes its refresh layout, list and empty text as public
 * fields for MatchDetailsActivity to fill. The fields are null until onCreateView has run, so
 * filling has to wait for the view.
 */
package dream11.guru.tech.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.zentenix.ZenteNixAdapter;

import dream11.guru.tech.R;

/**
 * "Expert Team" tab: MatchDetailsActivity.bindResponse fills the list or shows txtNoData, and
 * sets the pull-to-refresh listener.
 */
public class ZenteNixFragment extends Fragment {

    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public TextView txtNoData;
    /**
     * Not assigned in this class.
     */
    public ZenteNixAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zentenix, container, false);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefresh);
        recyclerView = view.findViewById(R.id.rcList);
        txtNoData = view.findViewById(R.id.txtNoData);
        return view;
    }
}
