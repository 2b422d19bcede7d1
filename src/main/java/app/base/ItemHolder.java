package app.base;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Gson's TypeToken under the app's name: a subclass fixes T, and type is T for Gson's fromJson.
 */
public class ItemHolder<T> extends TypeToken<T> {
    public final Type type = getType();
}
