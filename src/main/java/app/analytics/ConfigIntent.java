/*
 * Declares an Intent subclass that adds no members of its own.
 */
package app.analytics;

import android.content.Intent;

public final class ConfigIntent extends Intent {
}
