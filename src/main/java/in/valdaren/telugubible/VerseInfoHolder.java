/*
 * Holds a verse's title, subtitle and text together with the display activity.
 */
package in.valdaren.telugubible;

final class VerseInfoHolder
{
	final DisplayBibleActivity activity;
	String title;
	String subtitle;
	String text;

	VerseInfoHolder(DisplayBibleActivity activity)
	{
		this.activity = activity;
	}
}
