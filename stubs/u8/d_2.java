// Stand-in for Firebase Remote Config's ConfigContainer: keeps the configs.
package u8;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class d_2 {
    /** DEFAULTS_FETCH_TIME: the fetch time of default configs. */
    public static final Date f = new Date(0L);

    public final JSONObject configs;

    /** Declares JSONException as the library's constructor does. */
    public d_2(JSONObject configsJson, Date fetchTime, JSONArray abtExperiments, JSONObject personalizationMetadata)
            throws JSONException {
        // The fetch time, experiments and personalization metadata are dropped, unlike the
        // library's container, which keeps all four.
        this.configs = configsJson;
    }
}
