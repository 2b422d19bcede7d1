/*
 * Wraps one shared adapter so Gson uses it for baseType and every subtype of it. create answers
 * only for types assignable to baseType. The returned adapter writes through the delegate
 * unchanged, and on read it checks that the delegate's result is an instance of the exact type
 * requested.
 */
package app.gson.adapter;

import java.io.IOException;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonWriter;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.TypeAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

public class TypeHierarchyAdapterFactory implements TypeAdapterFactory {

    public final Class baseType;

    public final TypeAdapter delegate;

    public TypeHierarchyAdapterFactory(Class baseType, TypeAdapter delegate) {
        this.baseType = baseType;
        this.delegate = delegate;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        final Class<? super T> rawType = type.getRawType();
        // Returning null tells Gson this factory does not handle the type, so Gson goes on to
        // other factories.
        if (!baseType.isAssignableFrom(rawType)) {
            return null;
        }
        return (TypeAdapter<T>) new TypeAdapter<Object>() {

            @Override
            public Object read(JsonReader in) throws IOException {
                Object obj =  delegate.read(in);
                // A JSON null read by the delegate passes through without the type check.
                if (obj == null) {
                    return null;
                }
                // The delegate may produce any type in the hierarchy. Asking for a subclass when
                // the JSON decodes to baseType itself fails here with JsonSyntaxException.
                if (!rawType.isInstance(obj)) {
                    throw new JsonSyntaxException("Expected a " + rawType.getName() + " but was " + obj.getClass().getName());
                }
                return obj;
            }

            @Override
            public void write(JsonWriter out, Object obj) throws IOException {
                delegate.write(out, obj);
            }
        };
    }

    @Override
    public String toString() {
        return "Factory[typeHierarchy=" + baseType.getName() + ",adapter=" + delegate + "]";
    }

}
