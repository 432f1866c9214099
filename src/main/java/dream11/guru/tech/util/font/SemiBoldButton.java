/*
 * Button that sets the SemiBold asset font in its constructor; the one-argument form routes
 * through the attribute one.
 */
package dream11.guru.tech.util.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A Button drawn in the app's SemiBold asset font.
 */
public class SemiBoldButton extends AppCompatButton {

    public SemiBoldButton(Context context) {
        this(context, null);
    }

    public SemiBoldButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The font is loaded from assets on each construction, with no cache.
        setTypeface(Typeface.createFromAsset(context.getAssets(), "font/SemiBold.ttf"));
    }
}
