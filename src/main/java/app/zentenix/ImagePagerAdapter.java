/*
 * Pages through a list of image URLs, inflating one zoomable image page per position. Each page
 * shows its progress bar until Picasso reports the load finished or failed. The inflated view is
 * both added to the container and returned as the page key, which is what isViewFromObject and
 * destroyItem rely on.
 */
package app.zentenix;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import dream11.guru.tech.R;
import dream11.guru.tech.util.ZoomImageView;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {
    public ArrayList<String> imageUrls = new ArrayList<>();
    public Activity activity;

    public ImagePagerAdapter(Activity activity, ArrayList<String> imageUrls) {
        this.activity = activity;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as its
        // key.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root of row_image_preview to be a RelativeLayout; any other root
        // type would throw ClassCastException here.
        container.removeView((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.row_image_preview, container, false);
        ZoomImageView imageView = v.findViewById(R.id.imgBanner);
        ProgressBar progressBar = v.findViewById(R.id.probr);
        progressBar.setVisibility(View.VISIBLE);
        Picasso.get().load(imageUrls.get(position)).into(imageView, new Callback() {
            @Override
            public void onSuccess() {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(Exception e) {
                progressBar.setVisibility(View.GONE);
            }
        });

        container.addView(v);
        return v;
    }
}
