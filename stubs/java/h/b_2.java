// Stand-in for the HTTP-interface client's call object (renamed h.b_2)
package h;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class b_2<T> {
    public d0 client;
    public Method method;
    public Object[] args;
    public boolean canceled;

    public b_2(d0 client, Method method, Object[] args) {
        this.client = client;
        this.method = method;
        this.args = args;
    }

    /** Sends the request on a background thread; the callback runs on the client's executor. */
    public void a(final d_2<T> callback) {
        new Thread(() -> {
            try {
                final T body = execute();
                client.callbackExecutor.execute(() -> callback.a(this, new c0<>(body)));
            } catch (final Throwable t) {
                client.callbackExecutor.execute(() -> callback.a(this, t));
            }
        }).start();
    }

    /** Whether the call was cancelled. */
    public boolean m() {
        return canceled;
    }

    @SuppressWarnings("unchecked")
    private T execute() throws Exception {
        // The form: each parameter marked with a field name, name=value, URL-encoded.
        StringBuilder form = new StringBuilder();
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < annotations.length; i++) {
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof h.j0.b_2) {
                    if (form.length() > 0) {
                        form.append('&');
                    }
                    form.append(URLEncoder.encode(((h.j0.b_2) annotation).value(), "UTF-8"));
                    form.append('=');
                    form.append(URLEncoder.encode(String.valueOf(args[i]), "UTF-8"));
                }
            }
        }
        String path = method.getAnnotation(h.j0.l.class).value();

        HttpURLConnection connection = (HttpURLConnection) new URL(client.baseUrl.toString() + path).openConnection();
        try {
            connection.setConnectTimeout(client.client.y);
            connection.setReadTimeout(client.client.z);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            out.close();

            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                // An answer with a non-success status reaches the callback with no body.
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            String text = new String(bytes.toByteArray(), StandardCharsets.UTF_8);

            // The answer becomes the return type's type argument through the first converter
            // factory that handles it.
            Type type = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
            for (Object factory : client.converterFactories) {
                Object result = ((h.a_2) factory).a(type, text);
                if (result != null) {
                    return (T) result;
                }
            }
            throw new IOException("No converter gave a " + type + " from the answer");
        } finally {
            connection.disconnect();
        }
    }
}
