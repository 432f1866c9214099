/*
 * Inflates the matches layout, keeps its spinner, list and empty-text views in public fields, and
 * then hands the fragment to CricketHomeUpdater to fill them. The fields are assigned in
 * onCreateView, so the updater has to run no earlier than onViewCreated.
 */
package dream11.guru.tech.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.handlers.CricketHomeUpdater;
import app.zentenix.MatchAdapter;

import dream11.guru.tech.R;

/**
 * Matches tab. CricketHomeUpdater fills the list from MainActivity.homeData once the view exists.
 */
public class CricketHomeFragment extends Fragment {

    public ProgressBar loadingView;
    public RecyclerView recyclerView;
    public TextView txtEmpty;
    /**
     * Not assigned in this class.
     */
    public MatchAdapter matchAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cricket_home, container, false);
        loadingView = view.findViewById(R.id.probrMain);
        recyclerView = view.findViewById(R.id.rcList);
        txtEmpty = view.findViewById(R.id.txtNoData);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // run() is called directly, so it executes at once on this thread rather than being
        // posted.
        new CricketHomeUpdater(this).run();
    }

    // Dropping the adapter recycles the rows, which stops their countdowns.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // recyclerView still refers to this view's list here, since super does not clear the
        // field.
        recyclerView.setAdapter(null);
    }
}
