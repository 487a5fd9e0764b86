/*
 * Parses the table-of-contents XML into Book objects in document order, using an XmlPullParser
 * over UTF-8. A b element starts a new book and adds it to the list at once. Each following c
 * element fills one entry of that book's verseCounts. Errors from the parser or stream surface as
 * RuntimeException.
 */
package in.valdaren.parser;

import in.valdaren.model.Book;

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
 * Parses toc.xml file.
 *
 */
public final class TocParser {
	public static List parseBooks(InputStream inputStream) {
		final List books = new ArrayList();
		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
			XmlPullParser xmlParser = factory.newPullParser();
			Charset charset = Charset.forName("utf-8");
			Reader reader = new InputStreamReader(inputStream, charset);
			xmlParser.setInput(reader);
			int event = xmlParser.getEventType();

			Book book = null;
			while (event != XmlPullParser.END_DOCUMENT) {
				switch (event) {
				case XmlPullParser.START_TAG: {
					String tag = xmlParser.getName();
					if (tag.equals("b")) {
						// Attributes are read by position: 1 is the name, 2 the book code, and 0
						// and 3 chapter counts, so their order in the file matters.
						String name = xmlParser.getAttributeValue(1);
						book = new Book();
						book.name = TextFilter.passThrough(name);
						// Sets the count from attribute 0, then the second call replaces it from
						// attribute 3; the second value decides the array size.
						book.setChapterCount(Integer.parseInt(xmlParser
								.getAttributeValue(0)));
						book.bookCode = xmlParser.getAttributeValue(2);
						book.setChapterCount(Integer.parseInt(xmlParser
								.getAttributeValue(3)));
						books.add(book);
					} else if (tag.equals("c")) {
						// Chapter numbers in the file start at 1; a c element with first attribute
						// 3 writes verseCounts[2].
						int chapterIndex = Integer.parseInt(xmlParser
								.getAttributeValue(0)) - 1; // Since we are storing the chapters in an array.
						int verseCount = Integer.parseInt(xmlParser
								.getAttributeValue(1));
						// Uses the book from the latest b element, so c elements must come after
						// their b element and stay within its chapter count.
						int[] verseCounts = book.verseCounts;
						verseCounts[chapterIndex] = verseCount;
					}
					break;
				}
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

		return books;
	}
}
