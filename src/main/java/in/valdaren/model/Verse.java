package in.valdaren.model;

/**
 * Represents a verse from Bible.
 *
 */
public final class Verse {
	/**
	 * Set once in the constructor; no accessor is shown.
	 */
	private int verseNumber;
	public String text;

	public Verse(int verseNumber) {
		this.verseNumber = verseNumber;
	}
}
