/*
 * Reads a chapter XML stream as UTF-8 with an XmlPullParser and turns each v element into a Verse,
 * in document order. A Verse is opened on the v start tag, given its text from text events, and
 * appended to the list on the matching end tag. Parser and I/O failures are rethrown as
 * RuntimeException.
 */
package in.valdaren.parser;

import in.valdaren.model.Verse;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Parses chapter files.
 *
 */
public final class ChapterParser {

	/**
	 * This method reads a chapter from the given stream, parses it
	 * and returns a List of Verses
	 * @param inputStream the stream holding the chapter
	 * @return the verses of the chapter
	 */
	public static List parseChapter(InputStream inputStream) {
		System.out.println("Parsing Chapter File");
		final List verses = new ArrayList();
		try {

			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);

			XmlPullParser xmlParser = factory.newPullParser();
			Charset charset = Charset.forName("utf-8");
			Reader reader = new InputStreamReader(inputStream, charset); // parse xml codes
			xmlParser.setInput(reader);
			int event = xmlParser.getEventType();

			Verse verse = null;
			while (event != XmlPullParser.END_DOCUMENT) {
				switch (event) {
				case XmlPullParser.START_TAG:
					String tag = xmlParser.getName();
					if (tag.equals("v")) {
						// The verse number is read from the first attribute by position, not by
						// name; a non-numeric value throws NumberFormatException out of this
						// method.
						int verseNumber = Integer.parseInt(xmlParser.getAttributeValue(0));
						verse = new Verse(verseNumber);
					}
					break;
				case XmlPullParser.TEXT:
					String text = xmlParser.getText();
					// Text outside a v element finds verse null and is dropped.
					if (verse != null && text.length() != 0) {
						verse.text = TextFilter.passThrough(text);
					}
					break;
				case XmlPullParser.END_TAG:
					tag = xmlParser.getName();
					if (tag.equals("v")) {
						verses.add(verse);
						// Clearing verse stops whitespace between verses from being written into
						// the verse just added.
						verse = null;
					}
					break;
				}
				event = xmlParser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		} catch (IOException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}

		return verses;
	}
}
