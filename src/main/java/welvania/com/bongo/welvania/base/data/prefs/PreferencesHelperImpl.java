/*
 * Implements PreferencesHelper and keeps the given Context in a final field for its whole
 * lifetime.
 */
package welvania.com.bongo.welvania.base.data.prefs;

import android.content.Context;

public class PreferencesHelperImpl implements PreferencesHelper {

    private final Context context;

    public PreferencesHelperImpl(Context context) {
        this.context = context;
    }
}
