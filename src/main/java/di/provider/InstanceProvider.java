package di.provider;

import javax.inject.Provider;
import di.lazy.Lazy;

/*
    This implementation of Provider is used for instances bindings.
*/
public final class InstanceProvider<T> implements Provider, Lazy<T> {

	/**
	 * Returned unchanged by every get(), including null.
	 */
	public final T value;

	public InstanceProvider(T value) {
		this.value = value;
	}

	@Override
	public T get() {
		return this.value;
	}
}
