/*
 * Shows a list of advertised apps, one card per CategoryModel, with name, signup bonus, withdrawal
 * details, referral code and logo. For each row, onBindViewHolder asks the PackageManager whether
 * the model's package is on the device and hides the card's main layout if it is. The install
 * button gets an OpenUrlClickListener built from this adapter and the row's model, which opens the
 * model's url through this adapter's activity.
 */
package app.zentenix;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.network.AppUtils;

import com.squareup.picasso.Picasso;

import dream11.guru.tech.R;
import dream11.guru.tech.model.CategoryModel;
import dream11.guru.tech.util.font.MediumTextView;
import dream11.guru.tech.util.font.SemiBoldButton;

import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter {
    /**
     * Used for the PackageManager lookup here and, through OpenUrlClickListener, to start the
     * viewer intent.
     */
    public Activity activity;
    /**
     * Read on every bind and size query; the list is held by reference, so changes to it need a
     * RecyclerView notify call to show.
     */
    public List<CategoryModel> apps;

    public AppListAdapter(Activity activity, List<CategoryModel> apps) {
        this.activity = activity;
        this.apps = apps;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_fantasy_app_list, parent, false);
        return new AppViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final AppViewHolder viewHolder = (AppViewHolder) holder;
        final CategoryModel model = apps.get(position);

        // Hide the row when the advertised app is already installed
        boolean installed = false;
        // A null or empty package name skips the lookup and leaves installed false, so the row
        // stays visible.
        if (! AppUtils.isNullOrEmpty(model.packagename)) {
            PackageManager packageManager = activity.getPackageManager();
            try {
                // getPackageInfo throws NameNotFoundException for a package that is not on the
                // device, so reaching the next line means it is installed; the returned info
                // itself is discarded.
                packageManager.getPackageInfo(model.packagename, PackageManager.GET_ACTIVITIES);
                installed = true;
            } catch (PackageManager.NameNotFoundException e) {
                installed = false;
            }
        }

        // Visibility is set in both branches because a recycled holder may still carry GONE from
        // an earlier installed app.
        if (installed) {
            viewHolder.mainLayout.setVisibility(View.GONE);
        } else {
            viewHolder.mainLayout.setVisibility(View.VISIBLE);
        }

        // Every field is set, an empty one too, so a recycled row shows no text of an earlier app.
        viewHolder.appNameText.setText(model.appName);
        viewHolder.signupBonusText.setText(model.signupBonus);
        viewHolder.minWithdrawText.setText(model.minimumWithdraw);
        viewHolder.withdrawTypeText.setText(model.withdrawType);
        viewHolder.referralCodeText.setText(model.refrealCode);

        // The logo is loaded only for a non-empty URL; Picasso fetches it asynchronously into
        // appIcon.
        if (model.appLogo != null && ! model.appLogo.isEmpty()) {
            Picasso.get().load(model.appLogo).into(viewHolder.appIcon);
        }

        // A new listener per bind captures this row's model, so a reused holder opens the current
        // app's url and not that of the app it showed before.
        viewHolder.installButton.setOnClickListener(new OpenUrlClickListener(this, model));
    }

    /**
     * Looks up the row views once per inflation so that each bind only sets values.
     */
    public class AppViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout mainLayout;
        public MediumTextView signupBonusText, minWithdrawText, withdrawTypeText, referralCodeText, appNameText;
        public ImageView appIcon;
        public SemiBoldButton installButton;

        public AppViewHolder(View itemView) {
            super(itemView);
            mainLayout = itemView.findViewById(R.id.loutMain);
            CardView cardMain = itemView.findViewById(R.id.card_view);
            signupBonusText = itemView.findViewById(R.id.txtSignupBonus);
            minWithdrawText = itemView.findViewById(R.id.txtMinimumWithdraw);
            withdrawTypeText = itemView.findViewById(R.id.txtWithdrawType);
            referralCodeText = itemView.findViewById(R.id.txtRefrealCode);
            appIcon = itemView.findViewById(R.id.imgIcone);
            appNameText = itemView.findViewById(R.id.txtAppName);
            installButton = itemView.findViewById(R.id.btnInstall);
        }
    }
}
