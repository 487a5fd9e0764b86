/*
 * Contract for opening a named bundled data file as an input stream.
 */
package in.valdaren.data;

import java.io.InputStream;

public interface AssetSource {
	public InputStream openAsset(final String filename);
}
