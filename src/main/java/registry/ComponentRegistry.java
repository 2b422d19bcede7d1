/*
 * Holds a Component provider and a string-keyed map of CachedComponent that starts empty. The
 * constructor keeps only the provider.
 */
package registry;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import cache.CachedComponent;
import provider.Result;
import component.Component;

public class ComponentRegistry {
    public final Result<Component> provider;
    public final Map<String, CachedComponent> cache = new HashMap<>();
    @SuppressWarnings("unused")
    public ComponentRegistry(Context context, Result<Component> provider) {
        this.provider = provider;
    }
}
