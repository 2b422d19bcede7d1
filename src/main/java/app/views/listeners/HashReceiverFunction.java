/*
 * Wraps a HashReceiver's receivedHash(String, int) as a two-argument Kotlin function reference.
 * invoke casts the first argument to String and unboxes the second from Number to int. It then
 * forwards both to the bound receiver and returns Unit.
 */
package app.views.listeners;

import interfaces.HashReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class HashReceiverFunction extends FunctionReferenceImpl implements Function2 {
	public HashReceiverFunction(Object receiver) {
		super(2, receiver, HashReceiver.class, "receivedHash", "receivedHash(Ljava/lang/String;I)V", 0);
	}

	@Override // kotlin.jvm.functions.Function2
	public Object invoke(Object value1, Object value2) {
		String hash = (String) value1;
		int length = ((Number) value2).intValue();
		Intrinsics.checkNotNullParameter(hash, "p0");
		((HashReceiver) this.receiver).receivedHash(hash, length);
		return Unit.INSTANCE;
	}
}
