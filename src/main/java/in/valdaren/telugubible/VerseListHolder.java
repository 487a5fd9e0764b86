package in.valdaren.telugubible;

import java.util.List;

/**
 * Wraps the list of book lists so it can be passed around as one object.
 */
public final class VerseListHolder
{
	List books;

	public VerseListHolder(List list)
	{
		books = list;
	}
}
