/*
 * Builds a DefaultDataCollectionChecker from a component container. It casts the container to q_2,
 * fetches a Context with a() and a set of ReloadCallback with b(), then passes both to the
 * checker's constructor.
 */
package app.consent;

import android.content.Context;

import java.util.Set;

import q7.d_2;
import q7.f_2;
import q7.q_2;

public final class ConsentComponentFactory implements f_2 {
	public static final ConsentComponentFactory INSTANCE = new ConsentComponentFactory();

	@Override
	public Object a(d_2 componentContainer) {
		Object contextArg;
		Object reloadCallbacksArg;

		{
			q_2 container = (q_2) componentContainer;
			contextArg = container.a(Context.class);
		}

		{
			q_2 container = (q_2) componentContainer;
			reloadCallbacksArg = container.b(ReloadCallback.class);
		}

		Context context = (Context) contextArg;
		Object reloadCallback = reloadCallbacksArg;
		return new DefaultDataCollectionChecker(context, (Set<ReloadCallback>) reloadCallback);
	}
}
