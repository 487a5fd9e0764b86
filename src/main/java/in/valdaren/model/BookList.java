package in.valdaren.model;

/**
 * A generic list of Books.
 *
 */
public interface BookList {
	public int size();
        /**
         * Returns -1 when the book is absent.
         */
        public int indexOf(Book book);
	public Book getBook(int index);
	public String getName();
}
