// Stand-in for Firebase's provider lambda that opens the consent store of a context.
package q7;

import android.content.Context;

import app.consent.ConsentStore;
import javax.inject.Provider;

public final class e_2 implements Provider<ConsentStore> {
    private final Context context;

    public e_2(Context context) {
        this.context = context;
    }

    @Override
    public ConsentStore get() {
        return new ConsentStore(context);
    }
}
