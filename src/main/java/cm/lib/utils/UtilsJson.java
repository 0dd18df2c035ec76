package cm.lib.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class UtilsJson {
    /** An object that reads itself from, and writes itself to, a JSONObject. */
    public interface IJsonable {
        JSONObject Serialization();

        void Deserialization(JSONObject object);
    }

    public static void JsonSerialization(JSONObject object, String key, Object value) {
        if (object == null || key == null) {
            return;
        }
        try {
            object.put(key, value);
        } catch (JSONException e) {
            UtilsLog.logJson(e.toString());
        }
    }

    /**
     * Makes an instance of implementation by its no-arg constructor and lets it read the object under
     * key; null when the key is absent or the class cannot be made.
     */
    public static Object JsonUnserialization(JSONObject object, String key, Class<?> type, Class<?> implementation) {
        JSONObject value = object == null ? null : object.optJSONObject(key);
        if (value == null || !type.isAssignableFrom(implementation)) {
            return null;
        }
        try {
            Object instance = implementation.getDeclaredConstructor().newInstance();
            if (instance instanceof IJsonable) {
                ((IJsonable) instance).Deserialization(value);
            }
            return instance;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
