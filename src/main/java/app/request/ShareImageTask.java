package app.request;

import android.app.Activity;
import android.os.AsyncTask;

import dream11.guru.tech.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads imgUrl into file off the main thread, then shares it through
 * MainActivity.shareContent, which now finds the file cached.
 */
public class ShareImageTask extends AsyncTask<String, String, String> {
    public Activity activity;
    public File file;
    public String imgUrl;
    public String shareMsg;

    // The fourth argument is always "" from MainActivity and is not read.
    public ShareImageTask(Activity activity, File file, String imgUrl, String unused, String shareMsg) {
        this.activity = activity;
        this.file = file;
        this.imgUrl = imgUrl;
        this.shareMsg = shareMsg;
    }

    @Override
    public String doInBackground(String... params) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(imgUrl.trim()).openConnection();
            connection.connect();
            try (InputStream input = connection.getInputStream(); OutputStream output = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = input.read(buffer)) != -1) {
                    output.write(buffer, 0, count);
                }
            }
        } catch (IOException e) {
            // A partial file would be shared as if cached, so it is removed.
            e.printStackTrace();
            file.delete();
        }
        return null;
    }

    @Override
    public void onPostExecute(String result) {
        super.onPostExecute(result);
        if (file.exists()) {
            ((MainActivity) activity).shareContent(activity, imgUrl, shareMsg);
        }
    }
}
