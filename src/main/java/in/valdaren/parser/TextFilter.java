package in.valdaren.parser;

import in.valdaren.common.TextHolder;

/**
 * Holds a static TextHolder; its only method returns input unchanged.
 */
public final class TextFilter {		

	/**
	 * Created once when the class loads; not used by passThrough.
	 */
	private static TextHolder empty = new TextHolder();
	
	/**
	 * Returns the given text unchanged.
	 * 
	 * @param text the text to pass through
	 * @return the same text
	 */
	public static String passThrough(String text) {
		return text;
	}
}
