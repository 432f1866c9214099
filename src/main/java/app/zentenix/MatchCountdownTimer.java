/*
 * Counts down to a match start and writes the remaining time into the holder's date text on each
 * tick, switching to a fixed finished message when the count ends.
 */
package app.zentenix;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;

public class MatchCountdownTimer extends CountDownTimer {
    public final MatchAdapter.MatchViewHolder viewHolder;

    @Override
    public void onFinish() {
        viewHolder.dateText.setText("Time's up!!");
    }

    @Override
    public void onTick(long timeLeft) {
        String formatted = "Time's up!!";

        // Example: 5,400,000 ms gives 0 s, 30 min, 1 h and 0 days, shown as "01:30:00";
        // 200,000,000 ms gives 2 days, shown as "02 days left" with no hours or minutes.
        if(timeLeft > 0) {
            int seconds = (int) (timeLeft / 1000) % 60;
            int minutes = (int) ((timeLeft / (1000 * 60)) % 60);
            int hours = (int) ((timeLeft / (1000 * 60 * 60)) % 24);
            int days = (int) (timeLeft / (1000 * 60 * 60 * 24));

            if (days > 0) {
                formatted = String.format(Locale.getDefault(), "%02d days left", days);
            } else {
                // days is 0 in this branch, so hours is unchanged and stays below 24.
                hours = days * 24 + hours;
                formatted = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
            }
        }

        TextView dateText = viewHolder.dateText;
        dateText.setText(formatted);
    }

    public MatchCountdownTimer(MatchAdapter matchAdapter, long millisInFuture, long countDownInterval, MatchAdapter.MatchViewHolder viewHolder) {
        super(millisInFuture, countDownInterval);
        this.viewHolder = viewHolder;
    }
}
