// Stand-in for the HTTP-interface client's JSON converter factory (renamed h.i0.a.a_2)
package h.i0.a;

import b.b.c.j;

import java.lang.reflect.Type;

public class a_2 extends h.a_2 {
    public j json;

    public a_2(j json) {
        this.json = json;
    }

    @Override
    public Object a(Type type, String body) throws Exception {
        return json.a(body, type);
    }
}
