/*
 * Process-wide cache that hands out one BookCatalog per translation name, building the catalog on
 * first request.
 */
package in.valdaren.telugubible;

import in.valdaren.model.BibleLocation;
import in.valdaren.model.BookCatalog;

import java.util.HashMap;

public final class BibleRegistry {
	private static BibleRegistry instance = new BibleRegistry();
	
	private HashMap cache = new HashMap();
	
	private BibleRegistry () {
		
	}
	
	public static BibleRegistry getInstance() {
		return instance;
	}
	
	public final BookCatalog getBible(final String bibleTranslation) {
		// Every key gets a catalog located at the "telugu-bible" path; the key only picks the
		// cache slot. Later calls with the same key return that same object.
		if (!this.cache.containsKey(bibleTranslation)) {
			BibleLocation location = new BibleLocation();
			location.path = "telugu-bible";
			final BookCatalog bible = new BookCatalog(location);
			this.cache.put(bibleTranslation,bible);
		}
		return (BookCatalog) this.cache.get(bibleTranslation);
	}
}
