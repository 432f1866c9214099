package app.network;

import com.google.gson.Gson;

import f.j0.c_2;
import f.t;
import f.x;

import h.d0;
import h.h0;
import h.i0.a.a_2;
import h.z;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class RetrofitClient {
    public static d0 retrofit;
    public static x okHttpClient;

    public static d0 getRetrofit() {
        // Built once and reused by every later call; the three timeouts are 3, 3 and 1 minutes.
        if (okHttpClient == null) {
            x defaultClient = new x(new x.b_2());
            x.b_2 builder = new x.b_2(defaultClient);
            builder.y = c_2.a("timeout", 3, TimeUnit.MINUTES);
            builder.z = c_2.a("timeout", 3, TimeUnit.MINUTES);
            builder.A = c_2.a("timeout", 1, TimeUnit.MINUTES);
            okHttpClient = new x(builder);
        }

        // Also built once; later calls return the same instance with the same client and base URL.
        if (null == retrofit) {
            z platform = z.a;
            // The system property "api.base.url" points the app at another server, such as a local one.
            String baseUrl = System.getProperty("api.base.url", "https://backend.example/api/api101/");
            List converterFactories = new ArrayList<>();
            List adapterFactories = new ArrayList<>();
            x client = okHttpClient;
            h0.a(client, "client == null");
            h0.a(client, "factory == null");
            a_2 gsonFactory = new a_2(new Gson());
            h0.a(gsonFactory, "factory == null");

            //Add a factory for JSON
            converterFactories.add(gsonFactory);

            h0.a(baseUrl, "baseUrl == null");
            t.a_2 builder = new t.a_2();
            builder.a(null, baseUrl);
            t parsedBaseUrl = builder.a();
            h0.a(parsedBaseUrl, "baseUrl == null");

            // Fails fast unless the base URL ends in "/"; the last path segment must be empty, so
            // ".../api101/" passes and ".../api101" would throw.
            if (!"".equals(parsedBaseUrl.f_3.get(parsedBaseUrl.f_3.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + parsedBaseUrl);
            }
            if (parsedBaseUrl == null) {
                throw new IllegalStateException("Base URL required.");
            }
            x client1 = client;
            if (client1 == null) {
                client1 = new x(new x.b_2());
            }
            Executor callbackExecutor = platform.a();
            List callAdapterFactories = new ArrayList<>(adapterFactories);
            callAdapterFactories.addAll(platform.a(callbackExecutor));
            // Order is kept as added: the h.a_2 entry first, then the JSON factory, then the
            // platform ones. The capacity holds all three groups.
            List converterFactories1 = new ArrayList<>(1 + converterFactories.size() + platform.c());
            converterFactories1.add(new h.a_2());
            converterFactories1.addAll(converterFactories);
            converterFactories1.addAll(platform.b());
            // Wrapped read-only so the lists handed to d0 cannot be changed afterwards through
            // these references.
            converterFactories1 = Collections.unmodifiableList(converterFactories1);
            callAdapterFactories = Collections.unmodifiableList(callAdapterFactories);
            retrofit = new d0(client1, parsedBaseUrl, converterFactories1, callAdapterFactories, callbackExecutor, false);
        }
        return retrofit;
    }
}
