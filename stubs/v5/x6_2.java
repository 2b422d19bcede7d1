// Stand-in for Google Mobile Ads' native ad behind j5.b_2: a reads the text assets (b headline,
// f call to action, i advertiser), c is the icon (null without one).
package v5;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

public class x6_2 extends j5.b_2 {
    public interface Assets {
        String b() throws RemoteException;

        String f() throws RemoteException;

        String i() throws RemoteException;
    }

    public static class Icon {
        public final Drawable b;

        public Icon(Drawable drawable) {
            this.b = drawable;
        }
    }

    public final Assets a;
    public final Icon c;
    private final String body;

    public x6_2(Assets assets, Icon icon, String body) {
        this.a = assets;
        this.c = icon;
        this.body = body;
    }

    @Override
    public String a() {
        return body;
    }
}
