// Stand-in for the HTTP-interface client's JSON converter factory (renamed h.i0.a.a_2)
package h.i0.a;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class a_2 extends h.a_2 {
    public Gson json;

    public a_2(Gson json) {
        this.json = json;
    }

    @Override
    public Object a(Type type, String body) throws Exception {
        return json.fromJson(body, type);
    }
}
