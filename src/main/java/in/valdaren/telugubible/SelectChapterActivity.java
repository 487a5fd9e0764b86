/*
 * Picker screen with four linked lists (groups, books, chapters, verses); it starts from a
 * Selection extra and answers with one. Choosing in one list rebuilds the lists below it: showBook
 * fills the books and calls showChapters, which fills the chapters and calls showVerses, which
 * fills the verses and calls updateVerseButton. Each stage starts the next one at index 0.
 * updateVerseButton copies every adapter's highlighted position into selection, so all four
 * adapters must exist before it runs. returnSelection hands a copy of selection back with
 * RESULT_FIRST_USER and closes the screen.
 */
package in.valdaren.telugubible;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ListView;

import in.indic.text.Transliterator;
import in.valdaren.data.AssetSource;
import in.valdaren.model.Book;
import in.valdaren.model.BookCatalog;
import in.valdaren.model.BookGroups;
import in.valdaren.model.BookList;
import in.valdaren.model.Selection;

import java.util.List;

public class SelectChapterActivity extends Activity {
	
	List books;
	Typeface typeface;
	IndicTextAdapter bookAdapter;
	IndicTextAdapter chapterAdapter;
	IndicTextAdapter verseAdapter;
	IndicTextAdapter collectionAdapter;
	private BookGroups bibleLoader = BookGroups.getInstance();
	private Transliterator transliterator = new Transliterator();
	AssetSource assetSource = new AssetFileSource(
			this, "bible-data");
	private BibleRegistry bibleRegistry = BibleRegistry.getInstance();
	/**
	 * Replaced in onCreate by the Selection passed in the intent.
	 */
	Selection selection = new Selection();

	final BookCatalog getBible() {
		return bibleRegistry
				.getBible("telugu-bible");
	}
	
	/**
	 * Book labels get a leading space and are transliterated, like the reading screen's passage
	 * label. Any failure is logged rather than thrown.
	 */
	private void showBook(final BookList books, final int bookIndex) {
		try {
			final ListView bookList = (ListView) this
					.findViewById(R.id.booksList);

			final int bookCount = books.size();
			final String[] data = new String[books.size()];
			for (int i = 0; i < bookCount; i++) {
				final Book currentBook = books.getBook(i);
				data[i] = transliterator.transliterate(" "
						+ currentBook.localizedName);
			}

			this.bookAdapter = new IndicTextAdapter(this, this, data);
			this.bookAdapter.setSelectedPosition(bookIndex);
			this.bookAdapter.enableIndicFont();

			bookList.setAdapter(this.bookAdapter);
			bookList.setOnItemClickListener(new BookItemClickListener(this,
					books));
			bookList.setSelection(this.bookAdapter.getSelectedPosition());
			final Book selectedBook = books.getBook(bookIndex);
			// Choosing a book always starts its chapter list at chapter 0.
			this.showChapters(selectedBook, 0);

		} catch (final Exception e) {
			Log.e("MainActivity", "Failed:" + e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * Shows the books of a newly selected collection, starting at the first one
	 * */
	final void showBooks(final BookList books) {
		this.showBook(books, 0);
	}

	@SuppressLint("DefaultLocale") final void updateVerseButton() {
		// The adapters are the source of truth here: their highlighted positions overwrite
		// selection before the label is built.
		this.selection.setCollectionIndex(this.collectionAdapter
				.getSelectedPosition());
		this.selection.setBookIndex(this.bookAdapter.getSelectedPosition());
		this.selection.setChapterIndex(this.chapterAdapter
				.getSelectedPosition());
		this.selection.setVerseIndex(this.verseAdapter.getSelectedPosition());
		final int collectionIndex = this.selection.getCollectionIndex();
		final int bookIndex = this.selection.getBookIndex();
		final Book book = ((BookList) this.books.get(collectionIndex)).getBook(bookIndex);
		final int chapterIndex = this.selection.getChapterIndex();
		final int verseIndex = this.selection.getVerseIndex();
		
		// Uses book.name, not localizedName. For example, chapter index 2 and verse index 9 give
		// "Show <name> 3:10".
		final String buttonText = "Show " + book.name + " "
					+ (chapterIndex + 1) + ":" + (verseIndex + 1);
		final Button showButton = (Button) this.findViewById(R.id.showVerseButton);
		showButton.setText(buttonText);
		
	}

	/**
	 * Returns the current selection to the calling activity
	 * */
	final void returnSelection() {
		final Intent intent = new Intent();
		// RESULT_FIRST_USER together with this extra is what DisplayBibleActivity.onActivityResult
		// acts on.
		intent.putExtra("selectionInfo", this.selection.copy());
		this.setResult(RESULT_FIRST_USER, intent);
		this.finish();
	}

	protected final void showVerses(final int verseCount,
			final int selectedIndex) {
		try {
			final ListView list = (ListView) this.findViewById(R.id.verseList);

			// Labels are 1-based numbers, so a verseCount of 3 gives "1", "2" and "3"; a count of
			// 0 gives an empty list.
			final String[] data = new String[verseCount];
			for (int i = 0; i < verseCount; i++) {
				data[i] = Integer.toString(i + 1);
			}
			this.verseAdapter = new IndicTextAdapter(this, this, data);
			this.verseAdapter.setSelectedPosition(selectedIndex);

			list.setAdapter(this.verseAdapter);
			list.setOnItemClickListener(new SelectionItemClickListener(this));
			list.setSelection(this.verseAdapter.getSelectedPosition());
			this.updateVerseButton();
		} catch (final Exception e) {
			Log.e("Display Book", "Failed:" + e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * When A Book/Testament is selected, it shows the chapters list
	 * */
	protected final void showChapters(final Book book, final int chapterIndex) {
		try {
			final int count = book.chapterCount;
			final ListView list = (ListView) this
					.findViewById(R.id.chapterList);
			final String[] data = new String[count];
			for (int i = 0; i < count; i++) {
				data[i] = Integer.toString(i + 1);
			}
			this.chapterAdapter = new IndicTextAdapter(this, this, data);
			this.chapterAdapter.setSelectedPosition(chapterIndex);
			list.setAdapter(this.chapterAdapter);
			list.setOnItemClickListener(new ChapterItemClickListener(this, book));
			list.setSelection(this.chapterAdapter.getSelectedPosition());

			final BookCatalog bible = getBible();
			// getVerseCount takes a 1-based chapter number, hence chapterIndex + 1.
			final int verseCount = bible.getVerseCount(book.bookCode,
					chapterIndex + 1, assetSource);
			// The verse list restarts at the first verse of the new chapter.
			this.showVerses(verseCount, 0);
			this.updateVerseButton();
		} catch (final Exception e) {
			Log.e("Display Book", "Failed:" + e.getMessage());
			e.printStackTrace();
		}
	}
	
	/* Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_chapter);
		typeface =  Typeface.createFromAsset(getAssets(), "gautami.ttf");
		// These groups feed the book, chapter and verse lists below. this.books, built again
		// inside the try block, feeds the group list and updateVerseButton.
		List bookGroups = BookGroups.createGroups(this.getBible(), this.assetSource);
		final Bundle extras = this.getIntent().getExtras();
		// Requires the selectionInfo extra, which openChapterPicker in DisplayBibleActivity always
		// supplies.
		this.selection = (Selection) extras.getSerializable("selectionInfo");
		final int testamentIndex = this.selection.getCollectionIndex();
		final int bookIndex = this.selection.getBookIndex();
		final int chapterIndex = this.selection.getChapterIndex();
		final int verseIndex = this.selection.getVerseIndex();
		
		try {
			final ListView testamentList = (ListView) this.findViewById(R.id.collectionList);
			this.books = BookGroups.createGroups(
						this.getBible(), this.assetSource);
			final String[] collectionNames = new String[this.books.size()];
			
			int listIndex = 0;
			// Group names are taken from each BookList in order, so a list position equals the
			// collection index.
			for (final Object booksInGroup : this.books) {
				final BookList testament = (BookList) booksInGroup;
				collectionNames[listIndex++] = testament.getName();
			}
			this.collectionAdapter = new IndicTextAdapter(this, this, collectionNames);
			this.collectionAdapter.setSelectedPosition(testamentIndex);
			testamentList.setAdapter(this.collectionAdapter);
			testamentList.setOnItemClickListener(new TestamentItemClickListener(this));
			testamentList.setSelection(this.collectionAdapter.getSelectedPosition());
		} catch (final Exception e) {
			Log.e("Display Book", "Failed:" + e.getMessage());
			e.printStackTrace();
		}
		
		final BookList books = (BookList) bookGroups.get(testamentIndex);
		// showBook's cascade resets chapter and verse to 0. The explicit showChapters and
		// showVerses calls that follow restore the incoming chapter and verse; in the reverse
		// order the lists would end at 0.
		this.showBook(books, bookIndex);
		final Book book = books.getBook(bookIndex);
		this.showChapters(book, chapterIndex);
		// verseCounts is indexed from 0, unlike the 1-based chapter argument of getVerseCount.
		final int verseCount = book.verseCounts[chapterIndex];
		this.showVerses(verseCount, verseIndex);

		final Button showButton = (Button) this.findViewById(R.id.showVerseButton);
		showButton.setOnClickListener(new SelectChapterClickListener(this));
	}
}
