/*
 * TextView that sets the Medium asset font in its constructor; the one-argument form routes
 * through the attribute one.
 */
package dream11.guru.tech.util.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView drawn in the app's Medium asset font.
 */
public class MediumTextView extends AppCompatTextView {

    public MediumTextView(Context context) {
        this(context, null);
    }

    public MediumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The font is loaded from assets on each construction, with no cache.
        setTypeface(Typeface.createFromAsset(context.getAssets(), "font/Medium.ttf"));
    }
}
