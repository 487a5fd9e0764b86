package in.valdaren.telugubible;

import java.util.List;

/**
 * Wraps a verse list so it can be passed around as one object.
 */
public final class VerseListHolder
{
	List verses;

	public VerseListHolder(List list)
	{
		verses = list;
	}
}
