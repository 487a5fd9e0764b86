/*
 * Checks the bundled Bible data through the same parsers and catalog the reading screen uses.
 * TocParser, ChapterParser and PropertiesReader are fed raw streams, then BookCatalog and
 * BookGroups are read over the assets. The asserted counts describe the bundled data: Genesis has
 * three chapters of three verses each, and Revelation's first chapter has two verses.
 */
package in.valdaren.telugubible;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import in.valdaren.data.AssetSource;
import in.valdaren.model.Book;
import in.valdaren.model.BookCatalog;
import in.valdaren.model.BookGroups;
import in.valdaren.model.BookList;
import in.valdaren.model.PropertiesReader;
import in.valdaren.model.Verse;
import in.valdaren.parser.ChapterParser;
import in.valdaren.parser.TocParser;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The bundled data as the reading screen reads it. */
@RunWith(RobolectricTestRunner.class)
public class BibleDataTest {
	/**
	 * Reads from the "bible-data" asset folder of the Robolectric application, so every asset path
	 * below is relative to that folder.
	 */
	private final AssetSource assets = new AssetFileSource(RuntimeEnvironment.getApplication(), "bible-data");

	/**
	 * Wraps literal text as a UTF-8 stream so the parsers can be fed small hand-written inputs,
	 * including Telugu text.
	 */
	private static ByteArrayInputStream text(String content) {
		return new ByteArrayInputStream(content.getBytes(StandardCharsets.UTF_8));
	}

	@Test
	public void parsersReadBooksChaptersVersesAndNames() {
		final List books = TocParser.parseBooks(assets.openAsset("telugu-bible/toc.xml"));
		assertEquals(66, books.size());
		final Book genesis = (Book) books.get(0);
		assertEquals("Genesis GEN 3", genesis.name + " " + genesis.bookCode + " " + genesis.chapterCount);
		assertArrayEquals(new int[] { 3, 3, 3 }, genesis.verseCounts);
		assertEquals("REV", ((Book) books.get(65)).bookCode);

		// A self-closing v element gives a Verse whose text is null rather than an empty string.
		final List verses = ChapterParser.parseChapter(text("<chapter><v n=\"1\">ఒకటి</v>\n<v n=\"2\"/></chapter>"));
		assertEquals(2, verses.size());
		assertEquals("ఒకటి", ((Verse) verses.get(0)).text);
		assertNull(((Verse) verses.get(1)).text);

		// The blank line and the line starting with # are skipped, so three entries remain. A
		// value keeps everything after the first '=', which is why NOTE maps to "a=b".
		final Map names = PropertiesReader.readProperties(text("GEN=ఆదికాండము\n\n# names\nEXO=నిర్గమకాండము\nNOTE=a=b\n"));
		assertEquals(3, names.size());
		assertEquals("నిర్గమకాండము", names.get("EXO"));
		assertEquals("a=b", names.get("NOTE"));
	}

	@Test
	public void catalogCountsVersesAndGroupsTheCanon() {
		final BookCatalog catalog = BibleRegistry.getInstance().getBible("telugu-bible");
		assertEquals(3, catalog.getVerseCount("GEN", 2, assets));
		assertEquals(2, catalog.getVerseCount("REV", 1, assets));
		// An unknown book code yields a verse count of 0 rather than an exception.
		assertEquals(0, catalog.getVerseCount("XYZ", 1, assets));
		assertEquals("ప్రకటన గ్రంథము", ((Book) catalog.loadBooks(assets).get(65)).localizedName);

		final List groups = BookGroups.createGroups(catalog, assets);
		// The groups come in the order ALL, OT, NT, so OT index 38 is Malachi, the last of its 39
		// books.
		final BookList all = (BookList) groups.get(0), ot = (BookList) groups.get(1), nt = (BookList) groups.get(2);
		assertEquals("ALL 66 OT 39 NT 27", all.getName() + " " + all.size() + " " + ot.getName() + " "
				+ ot.size() + " " + nt.getName() + " " + nt.size());
		assertEquals("MAL", ot.getBook(38).bookCode);
		assertEquals("MAT", nt.getBook(0).bookCode);
		// indexOf matches a book taken from the ALL list. ALL index 39 is the first book after the
		// 39 OT books, and it is NT's index 0, while Genesis gives -1.
		assertEquals(0, nt.indexOf(all.getBook(39)));
		assertEquals(-1, nt.indexOf(all.getBook(0)));
	}
}
