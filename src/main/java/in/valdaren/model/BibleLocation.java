package in.valdaren.model;

/**
 * Directory that holds the resource files of a bible.
 *
 */
public final class BibleLocation {
	/**
	 * Prefix joined with File.separator and a file name to open assets.
	 */
	public String path;
}
