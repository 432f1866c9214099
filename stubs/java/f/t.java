// Stand-in for the connection client's URL type (renamed f.t)
package f;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

public class t {
    /** Path segments: "/api/api101/" gives [api, api101, ""]. */
    public List<String> f_3;
    private final String url;

    private t(URL url) {
        this.url = url.toString();
        String path = url.getPath().isEmpty() ? "/" : url.getPath();
        this.f_3 = Arrays.asList(path.substring(1).split("/", -1));
    }

    @Override
    public String toString() {
        return url;
    }

    public static class a_2 {
        private URL url;

        /** Parses url, relative to base when base is given. */
        public a_2 a(t base, String url) {
            try {
                this.url = new URL(base == null ? null : new URL(base.url), url);
            } catch (MalformedURLException e) {
                throw new IllegalArgumentException("Invalid URL: " + url, e);
            }
            return this;
        }

        public t a() {
            return new t(url);
        }
    }
}
