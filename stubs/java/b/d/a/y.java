// Stand-in for the image loader's request (renamed b.d.a.y)
package b.d.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class y {
    /** Memory policy flags (q.a values); there is no cache, so they change nothing. */
    public int e;
    public String url;

    public y(String url) {
        this.url = url;
    }

    /** Fetches the image off the main thread, then shows it in view; callback may be null. */
    public void a(final ImageView view, final e_2 callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                final Bitmap bitmap;
                try {
                    InputStream in = connection.getInputStream();
                    bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                } finally {
                    connection.disconnect();
                }
                if (bitmap == null) {
                    throw new IOException("Not an image: " + url);
                }
                main.post(() -> {
                    view.setImageBitmap(bitmap);
                    if (callback != null) {
                        callback.a();
                    }
                });
            } catch (final Exception ex) {
                main.post(() -> {
                    if (callback != null) {
                        callback.a(ex);
                    }
                });
            }
        }).start();
    }
}
