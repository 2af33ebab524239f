/*
 * Callback interface declaring one method, onDismiss, with no arguments or result.
 */
package net.mivorio.dev421413.app552473;

public interface DismissListener {
	void onDismiss();
}
