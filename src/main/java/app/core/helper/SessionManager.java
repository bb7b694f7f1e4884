/*
 * Wraps the app's private easymoneybd preferences: the login, the fields stored from the server
 * notice and two spin counters. Getters fall back to false, empty text or 0 when a key is unset.
 * Each add method reads the current count, adds to it and commits.
 */
package app.core.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionManager {

    private final SharedPreferences preferences;

    public SessionManager(Context context) {
        preferences = context.getSharedPreferences("easymoneybd", Context.MODE_PRIVATE);
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    /**
     * Each call returns a fresh editor, so puts must be chained on one editor and committed there.
     */
    public SharedPreferences.Editor getEditor() {
        return preferences.edit();
    }

    public boolean isLoggedIn() {
        return preferences.getBoolean("logged_in", false);
    }

    public String getEmail() {
        return preferences.getString("email", "");
    }

    public String getPassword() {
        return preferences.getString("password", "");
    }

    public String getLocation() {
        return preferences.getString("location", "");
    }

    public String getTelegramLink() {
        // The key is spelled telegrame; the tests write the link under the same key.
        return preferences.getString("telegrame", "");
    }

    public void setTaskEnabled(boolean enabled) {
        getEditor().putBoolean("task_enabled", enabled).commit();
    }

    public int getAvailableSpins() {
        return preferences.getInt("available_spins", 0);
    }

    public void addAvailableSpins(int spins) {
        // Example: with 3 stored, addAvailableSpins(-1) stores 2, so a negative argument
        // subtracts.
        getEditor().putInt("available_spins", getAvailableSpins() + spins).commit();
    }

    public int getCompletedSpins() {
        return preferences.getInt("completed_spins", 0);
    }

    public void addCompletedSpins(int spins) {
        getEditor().putInt("completed_spins", getCompletedSpins() + spins).commit();
    }
}
