/*
 * Holds an ordered, named list of books behind the BookList interface; books are appended with
 * addBook, and the grouping code in the same package assigns the name.
 */
package in.valdaren.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A collection of books. Generally used for OT / NT groups.
 *
 */
public final class BookGroup implements BookList {
	private List books = new ArrayList();
	/**
	 * Package-private; set directly by BookGroups.
	 */
	String name;

	public final void addBook(Book book) {
		books.add(book);
	}

	@Override
	public final int indexOf(Book book) {
		// Scans in insertion order and matches on bookCode rather than object identity, returning
		// the first position found or -1 when the code is absent.
		int index = 0;
		for (Iterator itr = books.iterator(); itr.hasNext();) {
			Book item = (Book) itr.next();
                        if (book.bookCode.equals(item.bookCode)) {
                            return index;
                        }
			index++;
		}
		return -1;
	}
	
	@Override
	public final Book getBook(int index) {
		return (Book) this.books.get(index);
	}

	@Override
	public final String getName() {
		return this.name;
	}

	@Override
	public final int size() {
		return this.books.size();
	}
}
