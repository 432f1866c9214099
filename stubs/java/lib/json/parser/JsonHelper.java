// Stand-in for the JSON parsing helper (lib.json.parser.JsonHelper)
package lib.json.parser;

import com.google.gson.Gson;

public class JsonHelper {
    private final Gson gson = new Gson();

    /** Parses json; empty text gives a new empty object, never null. */
    public <T> T fromJson(String json, Class<T> type) {
        T result = gson.fromJson(json, type);
        if (result == null) {
            try {
                result = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No empty " + type.getName(), e);
            }
        }
        return result;
    }
}
