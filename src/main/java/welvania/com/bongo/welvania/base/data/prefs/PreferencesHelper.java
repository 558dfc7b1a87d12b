/*
 * An empty interface that PreferencesHelperImpl implements.
 */
package welvania.com.bongo.welvania.base.data.prefs;

public interface PreferencesHelper {
}
