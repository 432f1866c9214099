/*
 * Shows a swipeable pager of images whose paths arrive as a serializable ArrayList of strings
 * under the "image" extra, with a back button that finishes the screen.
 */
package dream11.guru.tech.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.zentenix.ImagePagerAdapter;

import dream11.guru.tech.R;

import java.util.ArrayList;

public class ImagePreviewActivity extends AppCompatActivity {

    public ViewPager viewPager;
    public ImageView backButton;
    public ImagePagerAdapter imageAdapter;
    public ArrayList<String> imagePaths;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);

        // The unchecked cast yields null when the extra is absent.
        imagePaths = (ArrayList<String>) getIntent().getSerializableExtra("image");

        viewPager = findViewById(R.id.viewPager);

        backButton = findViewById(R.id.imgNavigation);
        backButton.setOnClickListener(view -> finish());

        // With a null or empty path list, no adapter is set and the pager stays blank.
        if(imagePaths != null && imagePaths.size() > 0){
            imageAdapter = new ImagePagerAdapter(this, imagePaths);
            viewPager.setAdapter(imageAdapter);
        }

    }

}
