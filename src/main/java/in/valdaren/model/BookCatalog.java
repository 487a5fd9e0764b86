package in.valdaren.model;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import in.valdaren.data.AssetSource;
import in.valdaren.parser.TocParser;

/**
 * Contains a list of books in a bible.
 *
 */
public final class BookCatalog {
	public BookCatalog(BibleLocation location) {
		this.location = location;
	}

	/**
	 * location.path is joined with File.separator to both asset names read in loadBooks, so it
	 * must name the folder holding toc.xml and bible_book_names.properties.
	 */
	public BibleLocation location;

	/**
	 * Null until loadBooks first runs; then reused as a cache for every later call.
	 */
	private List books;
	/**
	 * Book code to localized name, read once from bible_book_names.properties.
	 */
	private LinkedHashMap bookNames;

	/**
	 * Retrieves the number of verses in a given chapter.
	 *
	 * @param id the book which contains this chapter
	 * @param chapterIndex the chapter for which we need the verse count
	 *        (note this is 1 based, so pass 1 for the first chapter)
	 * @param assetSource source to read the asset files from
	 * @return number of verses in the given chapter of a given book
	 */
	public final int getVerseCount(String id, int chapterIndex,
			AssetSource assetSource) {
		// The first call parses the table of contents, so even a single verse count may read asset
		// files.
		final List books = loadBooks(assetSource);
		for (Iterator itr = books.iterator(); itr.hasNext();) {
			Book book = (Book) itr.next();
			// The first book with a matching code wins; a later duplicate code is never reached.
			if (book.bookCode.equals(id)) {
				// A chapterIndex of 0 or past the chapter count throws
				// ArrayIndexOutOfBoundsException.
				return book.verseCounts[chapterIndex - 1];
				// since chapterIndex is 1 based.
			}
		}
		// Returns 0 when no book has the given code, not an error.
		return 0;
	}

	/**
	 * Retrieves all books in this bible.
	 *
	 * @param assetSource source to read the asset files from
	 * @return the books, with their localized names filled in
	 */
	public final List loadBooks(AssetSource assetSource) {
		if (books == null) {
			books = TocParser.parseBooks(assetSource
					.openAsset(location.path + File.separator
							+ "toc.xml"));

			// The names map is read at most once and kept even if the book list is reloaded.
			if (bookNames == null) {
				bookNames = PropertiesReader
						.readProperties(assetSource.openAsset(location.path
								+ File.separator
								+ "bible_book_names.properties"));
			}
			// Mutates the cached Book objects in place, so callers holding them see the names.
			for (Iterator itr = books.iterator(); itr.hasNext();) {
				Book book = (Book) itr.next();
				// A code missing from the properties file leaves localizedName null.
				book.localizedName = (String) bookNames.get(book.bookCode);
			}
		}
		// The cached list itself is returned, so every caller shares the same list and Book
		// objects.
		return books;
	}
}
