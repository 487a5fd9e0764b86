/*
 * Wraps one Transliterator instance; format returns the transliterated form of the given text and
 * does nothing more.
 */
package in.valdaren.telugubible;

import in.indic.text.Transliterator;

public final class TextFormatter {
	private boolean enabled = true;
	
	private Transliterator transliterator = new Transliterator();
	
	public final String format (String text) {
		return this.transliterator.transliterate(text);
	}
}
