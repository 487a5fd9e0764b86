package in.valdaren.model;

/**
 * Represents a book in a bible.
 *
 */
public final class Book {

	/**
	 * Official name of the book
	 */
	public String name;

	/**
	 * Unique id of the book
	 */
	public String bookCode;

	/**
	 * Number of chapters in the book
	 */
	public int chapterCount;

	/**
	 * Number of verses in each chapter
	 */
	public int[] verseCounts;
	
	/**
	 * Name in a differnt language.
	 */
	public String localizedName;

	public final void setChapterCount(int chapterCount) {
		this.chapterCount = chapterCount;
		// Replaces the verse array, so any counts stored before a second call are lost.
		this.verseCounts = new int[chapterCount];
	}
	@Override
	public final String toString() {
		return "Id:" + bookCode + " Name:" + name	+ " LocalizedName:" + localizedName + " Chapters:" + chapterCount;
	}
}
