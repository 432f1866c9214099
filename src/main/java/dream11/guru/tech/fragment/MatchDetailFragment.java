package dream11.guru.tech.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.ui.handlers.MatchDetailLongClickListener;

import dream11.guru.tech.R;

/**
 * "Match Details" tab: MatchDetailsActivity.bindResponse loads the HTML into webView or shows
 * txtNoData.
 */
public class MatchDetailFragment extends Fragment {

    public WebView webView;
    public TextView txtNoData;

    // The listener returns true, so the long press is consumed and the page shows no selection
    // or context menu. Nothing else needs doing here.
    public static void handleLongClick(View v) {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match_detail, container, false);
        webView = view.findViewById(R.id.webView);
        txtNoData = view.findViewById(R.id.txtNoData);
        webView.setOnLongClickListener(MatchDetailLongClickListener.instance);
        return view;
    }
}
