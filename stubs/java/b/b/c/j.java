// Stand-in for the JSON library's main class (renamed b.b.c.j)
package b.b.c;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class j {
    private final Gson gson = new Gson();

    public j() {
    }

    /** The object as JSON. */
    public String a(Object object) {
        return gson.toJson(object);
    }

    /** The JSON text as an object of the given type. */
    public <T> T a(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
