/*
 * Stand-in for the outside Indic text library's Transliterator, which no package registry serves.
 * Android shapes Telugu itself on the platform versions this app targets, so the text is handed
 * on in Unicode's composed form (NFC).
 */
package in.indic.text;

import java.text.Normalizer;

public final class Transliterator {
	public String transliterate(String text) {
		return Normalizer.normalize(text, Normalizer.Form.NFC);
	}
}
