/*
 * Builds three book groups from a catalog: all books, OT and NT. Each is a new BookGroup filled by
 * position from the list the catalog loads. The catalog keeps its parsed list after the first
 * call, so the three loadBooks calls share one parse.
 */
package in.valdaren.model;

import java.util.ArrayList;
import java.util.List;

import in.valdaren.data.AssetSource;

/**
 * Groups books into BookGroups.
 *
 */
public final class BookGroups {
	private BookGroups() {
	}

	private static BookGroups instance = new BookGroups();

	public final static BookGroups getInstance() {
		return instance;
	}

	public final static List createGroups(BookCatalog catalog, AssetSource assetSource) {
		// The order ALL, OT, NT fixes the index each group has in the returned list.
		final List bookLists = new ArrayList();
		bookLists.add(createAllGroup(catalog, assetSource));
		bookLists.add(createOtGroup(catalog, assetSource));
		bookLists.add(createNtGroup(catalog, assetSource));
		return bookLists;
	}

	/*
	 * Assumes the 66-book canon: the first 39 books are OT, the rest NT.
	 */
	private static BookList createAllGroup(BookCatalog catalog,
			AssetSource assetSource) {
		final BookGroup group = new BookGroup();
		group.name = "ALL";
		List books = catalog.loadBooks(assetSource);
		// Needs the loaded list to hold at least 66 books; a shorter list makes get throw
		// IndexOutOfBoundsException.
		for (int i = 0; i < 66; i++) {
			group.addBook((Book) books.get(i));
		}
		return group;
	}

	private static BookList createOtGroup(BookCatalog catalog,
			AssetSource assetSource) {
		final BookGroup group = new BookGroup();
		group.name = "OT";
		final List books = catalog.loadBooks(assetSource);
		for (int i = 0; i < 39; i++) {
			group.addBook((Book) books.get(i));
		}
		return group;
	}

	private static BookList createNtGroup(BookCatalog catalog,
			AssetSource assetSource) {
		final BookGroup group = new BookGroup();
		group.name = "NT";
		final List books = catalog.loadBooks(assetSource);
		// Indices 39 through 65 give the NT group 27 books.
		for (int i = 39; i < 66; i++) {
			group.addBook((Book) books.get(i));
		}
		return group;
	}
}
