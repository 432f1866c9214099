/*
 * Lists matches as cards showing both team logos and names, the series, an optional coloured note
 * and a live countdown to the start time. Each bound holder owns one MatchCountdownTimer that
 * rewrites its date text every second. Binding cancels the holder's previous timer before starting
 * a new one, and onViewRecycled cancels it too. Tapping a card either opens MatchDetailsActivity
 * or shows a notice, depending on the model's isShowDetails flag.
 */
package app.zentenix;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.network.AppUtils;

import com.squareup.picasso.Picasso;

import dream11.guru.tech.R;
import dream11.guru.tech.activity.MatchDetailsActivity;
import dream11.guru.tech.model.CategoryModel;

import java.util.List;

public class MatchAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public List<CategoryModel> matches;

    public MatchAdapter(Activity activity, List<CategoryModel> matches) {
        this.activity = activity;
        this.matches = matches;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_cricket, parent, false);
        return new MatchViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MatchViewHolder viewHolder = (MatchViewHolder) holder;
        final CategoryModel model = matches.get(position);

        if (model.team1Image != null && ! model.team1Image.isEmpty()) {
            Picasso.get().load(model.team1Image).into(viewHolder.team1Logo);
        }

        if (model.team2Image != null && ! model.team2Image.isEmpty()) {
            Picasso.get().load(model.team2Image).into(viewHolder.team2Logo);
        }

        viewHolder.team1Name.setText(model.team1Name);
        viewHolder.team2Name.setText(model.team2Name);
        viewHolder.seriesName.setText(model.seriesName);
        // Without this cancel, a reused holder would keep the earlier match's timer running, and
        // both timers would overwrite dateText in turn.
        if (viewHolder.countDownTimer != null) {
            viewHolder.countDownTimer.cancel();
        }

        // startDate must match the pattern shown. Example: a start 90 minutes from now gives
        // remainingTime 5,400,000 ms, and the timer ticks every 1000 ms from there; a start
        // already past gives a non-positive duration, which CountDownTimer ends at once through
        // onFinish.
        long dateInMillis = AppUtils.parseDateToMillis("yyyy-MM-dd HH:mm:ss", model.startDate);
        long remainingTime = dateInMillis - System.currentTimeMillis();
        MatchCountdownTimer countDownTimer = new MatchCountdownTimer(this, remainingTime, 1000, viewHolder);
        // Stored on the holder so that the next bind or onViewRecycled can cancel it.
        viewHolder.countDownTimer = countDownTimer;
        countDownTimer.start();

        // Note and footer are shown or hidden together; a null or empty note hides both.
        if (model.note != null && model.note.length() > 0) {
            viewHolder.noteText.setVisibility(View.VISIBLE);
            viewHolder.footerLayout.setVisibility(View.VISIBLE);
            viewHolder.noteText.setText(model.note);
            try {
                // Color.parseColor throws IllegalArgumentException for a string it cannot read;
                // the catch lets the bind go on, and the text keeps whatever colour it had.
                if (model.noteColor != null && model.noteColor.length() > 0)
                    viewHolder.noteText.setTextColor(Color.parseColor(model.noteColor));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            viewHolder.noteText.setVisibility(View.GONE);
            viewHolder.footerLayout.setVisibility(View.GONE);
        }

        viewHolder.mainLayout.setOnClickListener(v -> {
            // Only the exact string "1" opens details; null or any other value shows the notify
            // dialog. The details screen receives the match id and both team names as extras.
            if (model.isShowDetails != null && model.isShowDetails.equals("1")) {
                Intent intent = new Intent(activity, MatchDetailsActivity.class);
                intent.putExtra("matchID", model.id);
                intent.putExtra("team1Name", model.team1Name);
                intent.putExtra("team2Name", model.team2Name);
                activity.startActivity(intent);
            } else {
                AppUtils.showNotifyDialog(activity, "Dream11 Tech", "This match will open soon. stay tuned!");
            }
        });
    }

    // A row leaves for the pool when the list gets a new adapter or drops its rows: its timer stops,
    // and the next bind starts a new one.
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        MatchViewHolder viewHolder = (MatchViewHolder) holder;
        if (viewHolder.countDownTimer != null) {
            viewHolder.countDownTimer.cancel();
        }
    }

    /**
     * Holds the running timer so the next bind or the recycling can cancel it.
     */
    public class MatchViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout mainLayout;
        /**
         * Null until the first bind of this holder.
         */
        public CountDownTimer countDownTimer;
        public LinearLayout footerLayout;
        public ImageView team1Logo, team2Logo;
        public TextView team1Name, team2Name, dateText, noteText, seriesName;

        public MatchViewHolder(View itemView) {
            super(itemView);
            mainLayout = itemView.findViewById(R.id.loutMain);
            footerLayout = itemView.findViewById(R.id.loutFooter);
            LinearLayout leftLayout = itemView.findViewById(R.id.loutLeft);
            team1Logo = itemView.findViewById(R.id.imgTeam1);
            team1Name = itemView.findViewById(R.id.txtTeam1Name);
            dateText = itemView.findViewById(R.id.txtDate);
            LinearLayout rightLayout = itemView.findViewById(R.id.loutRight);
            team2Logo = itemView.findViewById(R.id.imgTeam2);
            team2Name = itemView.findViewById(R.id.txtTeam2Name);
            noteText = itemView.findViewById(R.id.txtNote);
            seriesName = itemView.findViewById(R.id.txtSerisName);
        }
    }
}
