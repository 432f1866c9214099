/*
 * Opens an advertised app's url, from its install button, in a viewer app started through the
 * owning AppListAdapter's activity.
 */
package app.zentenix;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import dream11.guru.tech.model.CategoryModel;

public class OpenUrlClickListener implements View.OnClickListener {
    public final CategoryModel model;
    public final AppListAdapter adapter;

    public OpenUrlClickListener(AppListAdapter appListAdapter, CategoryModel model) {
        this.adapter = appListAdapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        Uri uri = Uri.parse(model.url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Same launch flags as the news video link: each tap starts a separate task that is kept
        // out of history.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

        try {
            adapter.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
