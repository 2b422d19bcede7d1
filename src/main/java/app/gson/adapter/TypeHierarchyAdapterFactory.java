package app.gson.adapter;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonWriter;

import app.gson.core.TypeAdapterFactory;
import app.gson.core.TypeAdapter;
import app.gson.core.JsonConverter;
import app.gson.reflect.TypeToken;
import app.gson.stream.JsonReader;

/**
 * Factory that serves every type assignable to baseType with one shared delegate, and checks on
 * read that the result fits the exact type requested.
 */
public class TypeHierarchyAdapterFactory implements TypeAdapterFactory {

    public final Class baseType;

    public final TypeAdapter delegate;

    public TypeHierarchyAdapterFactory(Class baseType, TypeAdapter delegate) {
        this.baseType = baseType;
        this.delegate = delegate;
    }

    @Override
    public <T> TypeAdapter<T> create(JsonConverter gson, TypeToken<T> type) {
        final Class<? super T> rawType = type.rawType;
        // Returning null lets the converter try other factories for types outside this hierarchy.
        if (!baseType.isAssignableFrom(rawType)) {
            return null;
        }
        return (TypeAdapter<T>) new TypeAdapter<Object>() {

            @Override
            public Object read(JsonReader in) {
                Object obj =  delegate.read(in);
                if (obj == null) {
                    return null;
                }
                // The delegate may produce any subtype of baseType, so an object of a sibling type
                // is rejected here instead of being returned as T.
                if (!rawType.isInstance(obj)) {
                    throw new JsonSyntaxException("Expected a " + rawType.getName() + " but was " + obj.getClass().getName());
                }
                return obj;
            }

            @Override
            public void write(JsonWriter out, Object obj) {
                delegate.write(out, obj);
            }
        };
    }

    @Override
    public String toString() {
        return "Factory[typeHierarchy=" + baseType.getName() + ",adapter=" + delegate + "]";
    }

}
