/*
 * Accepts file names ending in .ocsp, the suffix every cache marker file carries.
 */
package app.ocsp;

import java.io.File;
import java.io.FilenameFilter;

public final class OcspFileFilter implements FilenameFilter {
	@Override
	public final boolean accept(final File dir, final String name) {
		return name.endsWith(".ocsp");
	}
}
