/*
 * File with a size field that starts at -1 until assigned.
 */
package unnamed;

import java.io.File;

final class SizedFile extends File {

	public long size = -1L;

	public SizedFile(File parent, String child) {
		super(parent, child);
	}
}
