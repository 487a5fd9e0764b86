/*
 * Main reading screen. onCreate loads the book groups once, restores the last position from the
 * SelectionInfo preferences and then shows one chapter at a time. Every move goes through
 * selectVerse: restoring the position, the next and previous buttons, and a result returned by
 * SelectChapterActivity. selectVerse clamps the indexes, stores the Selection and starts a
 * VerseLoadTask; loadVerses reads the chapter file and showVerses fills the list. The listener
 * classes and the load task receive the activity itself and work on its current Selection, verse
 * adapter and groups. The share intent is rebuilt whenever the highlighted verse changes, and
 * onResume applies the display settings and may show a promo dialog whose timing is kept in the
 * default preferences.
 */
package in.valdaren.telugubible;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ShareActionProvider;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import in.valdaren.data.AssetSource;
import in.valdaren.model.BibleLocation;
import in.valdaren.model.Book;
import in.valdaren.model.BookCatalog;
import in.valdaren.model.BookGroups;
import in.valdaren.model.BookList;
import in.valdaren.model.Selection;
import in.valdaren.model.Verse;
import in.valdaren.parser.ChapterParser;

import java.io.File;
import java.util.List;

public class DisplayBibleActivity extends Activity implements View.OnClickListener {
	/**
	 * Only stores this activity; asset lookup happens inside each openAsset call, so building this
	 * object before onCreate touches no assets yet.
	 */
	AssetSource assetSource = new AssetFileSource(this,
			"bible-data");
	private BibleRegistry bibleRegistry = BibleRegistry.getInstance();
	Selection selection = new Selection();
	/**
	 * Current text size. The 30 here is replaced in onResume by one of the four dimension values
	 * below, chosen by the text_size preference.
	 */
	float textSize = 30;
	private float smallTextSize = 20;
	private float standardTextSize = 30;
	private float largeTextSize = 40;
	private float xlargeTextSize = 50;
	/**
	 * Base gap between promo reminders, one day. scheduleReminder adds one more interval for every
	 * ten reminders already counted.
	 */
	private long reminderInterval = DateUtils.DAY_IN_MILLIS;
	TextFormatter formatter = new TextFormatter();

	/**
	 * One BookList per group, from BookGroups. The next and previous navigation treats group 0 as
	 * the complete ordered list of books.
	 */
	List books;// By testaments
	/**
	 * Stays null below API 14 and until the menu is created. In that state sharing goes through a
	 * chooser in onOptionsItemSelected.
	 */
	private ShareActionProvider shareProvider;
	Typeface typeface;
	/**
	 * Most recent verse load. It is kept so that a newer selection or onPause can cancel it, and
	 * so that onResume can tell it was cancelled.
	 */
	private AsyncTask loadTask;
	/**
	 * Null until the first chapter has been shown; BookClickListener and buildShareContent both
	 * check for that.
	 */
	VerseListAdapter verseAdapter;
	VerseListHolder booksHolder;

	/**
	 * Builds a plain-text ACTION_SEND intent. Its body is the given text, a newline, and a link
	 * ending in the verse code; its subject comes from share_subject.
	 */
	private Intent buildShareIntent(final String text,
			final String verseCode) {
		final Intent intent = new Intent();
		intent.setAction(Intent.ACTION_SEND);
		final String subject = this.getResources().getString(
				R.string.share_subject);
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		// The verse code becomes part of the share link, e.g. "GEN-1-5" gives ".../te/GEN-1-5.htm".
		final String link = "http://verses.example/verselist/te/"
				+ verseCode + ".htm";
		intent.putExtra(Intent.EXTRA_TEXT, text + "\n" + link);
		intent.setType("text/plain");
		return intent;
	}

	/**
	 * Reads the verses of the selected chapter from the bundled XML data
	 * */
	final List loadVerses(final Selection selection) {
		final BookCatalog bible = this.getBible();
		// The indexes come from a selection that selectVerse has already clamped.
		final Book book = ((BookList) this.books.get(selection
				.getCollectionIndex())).getBook(selection.getBookIndex());
		final int chapterIndex = selection.getChapterIndex();
		final BibleLocation location = bible.location;
		// Chapter files are numbered from 1. For example, chapterIndex 2 of a book coded X gives
		// telugu-bible/X/3.xml, which AssetFileSource then opens under bible-data.
		final String path = location.path + File.separator + book.bookCode
				+ File.separator + (chapterIndex + 1) + ".xml";
		return ChapterParser.parseChapter(this.assetSource.openAsset(path));
	}

	/**
	 * Shows the loaded verses and selects the current verse
	 * */
	final void showVerses(final List verses) {
		final ListView verseList = (ListView) this
				.findViewById(R.id.list_view);
		verseList.setDividerHeight(0);
		this.verseAdapter = new VerseListAdapter(this, this, verses);
		verseList.setAdapter(this.verseAdapter);
		// setSelection scrolls the list to the verse. setSelectedPosition marks the same row for
		// highlighting and for buildShareContent.
		verseList.setSelection(this.selection.getVerseIndex());
		this.verseAdapter.setSelectedPosition(this.selection.getVerseIndex());
		// Runs after the new adapter is in place, so the share text reflects the chapter just
		// shown.
		this.updateShareIntent();
	}

	/**
	 * Shows the book name and chapter number in the passage label
	 * */
	final void updatePassageLabel(final Selection selection) {
		final TextView chapterLabel = (TextView) this
				.findViewById(R.id.passage_label);
		final VerseListHolder holder = this.booksHolder;
		final Book book = ((BookList) holder.books.get(selection
				.getCollectionIndex())).getBook(selection.getBookIndex());
		final TextFormatter labelFormatter = new TextFormatter();
		// The name gets a leading space and is transliterated, then the 1-based chapter is
		// appended after a dash. For example, chapterIndex 2 gives "<name>-3".
		chapterLabel.setText(labelFormatter.format(" " + book.localizedName)
				+ "-" + (selection.getChapterIndex() + 1));
	}

	/**
	 * Without a share provider the intent is built and then dropped; the chooser path in
	 * onOptionsItemSelected rebuilds it when needed.
	 */
	final void updateShareIntent() {
		final VerseInfoHolder info = buildShareContent();
		// buildShareContent puts the book-chapter-verse code in text, which the link is made from.
		final Intent intent = this.buildShareIntent(info.title, info.text);

		if (this.shareProvider != null) {
			this.shareProvider.setShareIntent(intent);
		}
	}

	/**
	 * Fills the holder only when a verse is highlighted; otherwise the fields keep whatever
	 * VerseInfoHolder's constructor set. Example: chapterIndex 0 and verseIndex 4 give the title
	 * "<verse text>", a newline and "<name> 1:5"; the subtitle "<name> 1:5"; and the code
	 * "<bookCode>-1-5".
	 */
	private VerseInfoHolder buildShareContent() {
		final VerseInfoHolder info = new VerseInfoHolder(this);
		if (this.verseAdapter != null) {
			final int index = this.verseAdapter.getSelectedPosition();
			if (index != -1) {
				final Verse verse = (Verse) this.verseAdapter.getItem(index);
				info.title = verse.text;
				final int collection = this.selection.getCollectionIndex();
				final int bookNumber = this.selection.getBookIndex();
				final BookList bookList = (BookList) this.books
						.get(collection);
				final Book book = bookList.getBook(bookNumber);
				final int chapter = this.selection.getChapterIndex();
				final String bookName = book.localizedName;

				info.title = info.title + "\n" + bookName + " "
						+ (chapter + 1) + ":"
						+ (this.selection.getVerseIndex() + 1);
				info.subtitle = bookName + " " + (chapter + 1) + ":"
						+ (selection.getVerseIndex() + 1);
				info.text = book.bookCode + "-"
						+ (chapter + 1) + "-"
						+ (selection.getVerseIndex() + 1);
			}
		}
		return info;
	}

	final BookCatalog getBible() {
		// Always uses the same key, so this activity and SelectChapterActivity share one cached
		// catalog.
		return bibleRegistry
				.getBible("telugu-bible");
	}

	/**
	 * Displays the chapter picker to select what chapter will be displayed
	 * */
	private void openChapterPicker() {
		final Intent chapterPickerIntent = new Intent(this,
				SelectChapterActivity.class);
		// Sends selection.copy() rather than the live field. onActivityResult checks only the
		// result code, never the request code 1.
		final Selection selectionInfo = selection.copy();
		chapterPickerIntent.putExtra("selectionInfo", selectionInfo);
		startActivityForResult(chapterPickerIntent, 1);
	}

	final void showLanguageWarning() {
		// Shown just before the fallback share chooser opens on older Android versions.
		Toast.makeText(
				this.getApplicationContext(),
				getResources().getString(
						R.string.toast_language_may_not_be_supported),
				Toast.LENGTH_LONG).show();
	}

	/**
	 * Takes the Bible+ URL string and tries to display in an external browser.
	 * */
	protected final void openBiblePlusUrl() {
		final String url = this.getString(R.string.bible_plus_url);
		final Context appContext = this.getApplicationContext();
		if (url != null) {
			// Any failure, such as no app able to open the URL, is caught and dropped so that the
			// caller continues.
			try {
				final Uri uri = Uri.parse(url);
				final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				// NEW_TASK is required because the activity is started from the application
				// context rather than from this activity.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				appContext.startActivity(intent);
			} catch (Exception ex) {
				// Ignored
			}
		}
	}

	/**
	 * Enables and disables the footer
	 * */
	protected final void setFooterEnabled(boolean enabled) {
		this.findViewById(R.id.footer).setEnabled(enabled);
	}

	/**
	 * Stores the next promo time in shared preferences
	 * */
	protected final void scheduleReminder() {
		// Preference errors are swallowed, and the previously stored reminder time stays in place.
		try {
			SharedPreferences sharedPreferences = PreferenceManager
					.getDefaultSharedPreferences(this);
			int reminderCount = sharedPreferences.getInt(
					"reminder_count", 0);
			// Integer division makes the gap grow by one interval per ten reminders. For example,
			// count 12 gives now + 1 day + (12/10) × 1 day = now + 2 days.
			long nextReminder = System.currentTimeMillis()
					+ this.reminderInterval + reminderCount / 10
					* reminderInterval;
			// The stored count is one higher, so a later call may move into the next tier of the
			// gap.
			reminderCount++;
			this.saveReminder(nextReminder, reminderCount);
		} catch (Exception e) {
			// Ignored
		}
	}

	private void saveReminder(final long nextReminder,
			final int reminderCount) {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this)
				.edit();
		editor.putLong("next_reminder", nextReminder);
		editor.putInt("reminder_count", reminderCount);
		// commit writes synchronously, so onResume's read of next_reminder right after this call
		// sees the new value.
		editor.commit();
	}

	@Override
	protected void onActivityResult(final int requestCode,
			final int resultCode, final Intent intent) {
		// In the shown code, only SelectChapterActivity.returnSelection sets RESULT_FIRST_USER,
		// and it always adds the selectionInfo extra. Backing out of the picker gives
		// RESULT_CANCELED and leaves the chapter unchanged.
		if (resultCode == RESULT_FIRST_USER) {
			final Selection selectionInfo = (Selection) intent
					.getSerializableExtra("selectionInfo");
			// Reloading is skipped when the picker returns the same place, as decided by
			// Selection.equals.
			if (!selectionInfo.equals(this.selection)) {
				this.selectVerse(selectionInfo);
			}
		}
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.passage_label) // Books label clicked
		{
			this.openChapterPicker();
		} else if (view.getId() == R.id.next_button) {
			final VerseListHolder holder = this.booksHolder;
			final Selection selection = this.selection;
			int collectionIndex = selection.getCollectionIndex();
			int bookIndex = selection.getBookIndex();
			int chapterIndex = selection.getChapterIndex();

			final BookList bookList = (BookList) holder.books
					.get(collectionIndex);
			final Book book = bookList.getBook(bookIndex);
			final BookList allBooks = (BookList) holder.books
					.get(0);
			final int count = allBooks.size();
			// The book's position in group 0, the complete list, is used so that going past a
			// book's last chapter reaches the next book even across group boundaries.
			final int index = allBooks.indexOf(book);

			int newCollectionIndex = 0;
			int newBookIndex = index;
			int newChapterIndex = chapterIndex + 1;

			final int maxChapter = book.chapterCount;
			// Past the last chapter: go to chapter 0 of the next book, wrapping from the final
			// book back to the first.
			if (newChapterIndex >= maxChapter) {
				newChapterIndex = 0;
				++newBookIndex;
				if (newBookIndex >= count) {
					newBookIndex = 0;
				}
			}

			final Book newBook = allBooks.getBook(newBookIndex);
			// If the new book also belongs to the current group, stay in that group and use the
			// book's index there. Otherwise fall back to group 0 with the global index, for
			// example when the next book lies outside the current group.
			final int indexInCollection = bookList.indexOf(newBook);
			if (indexInCollection != -1) {
				newCollectionIndex = collectionIndex;
				newBookIndex = indexInCollection;
			}

			// The verse index is not set here; selectVerse still checks the book and chapter
			// against their ranges.
			final Selection newSelection = new Selection();
			newSelection.setCollectionIndex(newCollectionIndex);
			newSelection.setBookIndex(newBookIndex);
			newSelection.setChapterIndex(newChapterIndex);

			selectVerse(newSelection);
		} else if (view.getId() == R.id.previous_button) {
			final VerseListHolder holder = this.booksHolder;
			final Selection selection = this.selection;
			int collectionIndex = selection.getCollectionIndex();
			int bookIndex = selection.getBookIndex();
			int chapterIndex = selection.getChapterIndex();

			final BookList bookList = (BookList) holder.books
					.get(collectionIndex);
			final Book book = bookList.getBook(bookIndex);
			final BookList allBooks = (BookList) holder.books
					.get(0);
			final int count = allBooks.size();
			final int index = allBooks.indexOf(book);

			int newCollectionIndex = 0;
			int newBookIndex = index;
			int newChapterIndex = chapterIndex - 1;

			// Before chapter 0: move to the previous book's last chapter, wrapping from the first
			// book to the last. For example, a book with 50 chapters gives chapterIndex 49.
			if (newChapterIndex < 0) {
				--newBookIndex;
				if (newBookIndex < 0) {
					newBookIndex = count - 1;
				}
				// This inner lookup only supplies the chapter count; the book is looked up again
				// below for the group check.
				final Book newBook = allBooks.getBook(newBookIndex);
				newChapterIndex = newBook.chapterCount - 1;
			}

			final Book newBook = allBooks.getBook(newBookIndex);
			// Same group rule as the next button.
			final int indexInCollection = bookList.indexOf(newBook);
			if (indexInCollection != -1) {
				newCollectionIndex = collectionIndex;
				newBookIndex = indexInCollection;
			}

			final Selection newSelection = new Selection();
			newSelection.setCollectionIndex(newCollectionIndex);
			newSelection.setBookIndex(newBookIndex);
			newSelection.setChapterIndex(newChapterIndex);

			selectVerse(newSelection);
		}

	}

	/* Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_display_book);
		final TextView chapterLabel = (TextView) this
				.findViewById(R.id.passage_label);
		this.typeface = Typeface.createFromAsset(getAssets(),
				"gautami.ttf");
		chapterLabel.setTypeface(this.typeface);
		chapterLabel.setClickable(true);
		chapterLabel.setOnClickListener(this);

		final ImageButton nextButton = (ImageButton) findViewById(R.id.next_button);
		nextButton.setOnClickListener(this);
		final ImageButton prevButton = (ImageButton) findViewById(R.id.previous_button);
		prevButton.setOnClickListener(this);

		final ListView verseList = (ListView) this
				.findViewById(R.id.list_view);
		verseList.setOnItemClickListener(new BookClickListener(this));

		// The groups must exist before selectVerse, which indexes into them. The holder is read by
		// updatePassageLabel and by the navigation buttons.
		this.books = BookGroups.getInstance().createGroups(this.getBible(),
				this.assetSource);
		this.booksHolder = new VerseListHolder(this.books);

		final SharedPreferences prefs = this.getSharedPreferences(
				"SelectionInfo", MODE_PRIVATE);
		// Restores the position that onPause saved. On first launch every index defaults to 0,
		// which is the first chapter of the first book of group 0.
		final int collectionIndex = prefs.getInt("collection", 0);
		final int bookIndex = prefs.getInt("book", 0);
		final int chapterIndex = prefs.getInt("chapter", 0);
		final int verseIndex = prefs.getInt("verse", 0);
		final Selection selectionInfo = new Selection();
		selectionInfo.setCollectionIndex(collectionIndex);
		selectionInfo.setBookIndex(bookIndex);
		selectionInfo.setChapterIndex(chapterIndex);
		selectionInfo.setVerseIndex(verseIndex);
		this.selection = selectionInfo;
		this.selectVerse(this.selection);
	}

	/**
	 * Indexes past the end are reset to 0: book 70 in a group of 66 becomes book 0, and the
	 * chapter is then checked against that book. The collection index is used as given. The passed
	 * Selection is changed in place and becomes the current one.
	 */
	private void selectVerse(final Selection selection) {
		final int collectionIndex = selection.getCollectionIndex();
		final int bookIndex = selection.getBookIndex();
		final int chapterIndex = selection.getChapterIndex();

		int validBookIndex = bookIndex;
		int validChapterIndex = chapterIndex;
		final BookList books = (BookList) this.books.get(collectionIndex);

		if (validBookIndex >= books.size()) {
			validBookIndex = 0;
		}
		final Book book = books.getBook(validBookIndex);
		if (validChapterIndex >= book.chapterCount) {
			validChapterIndex = 0;
		}
		selection.setBookIndex(validBookIndex);
		selection.setChapterIndex(validChapterIndex);
		selection.setCollectionIndex(collectionIndex);
		this.selection = selection;

		// cancel(true) interrupts the earlier load, and a cancelled AsyncTask skips onPostExecute.
		// This keeps a slow earlier chapter from replacing the one just chosen.
		if (this.loadTask != null) {
			this.loadTask.cancel(true);
		}
		this.loadTask = new VerseLoadTask(this);
		this.loadTask.execute(new Selection[] { selection });
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		this.getMenuInflater().inflate(R.menu.display_book, menu);
		final MenuItem menuItem = menu.findItem(R.id.action_share);
		// ShareActionProvider exists from API 14 on. Below that, shareProvider stays null and the
		// share item is handled in onOptionsItemSelected.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			this.shareProvider = (ShareActionProvider) menuItem
					.getActionProvider();
			this.shareProvider
					.setOnShareTargetSelectedListener(new DisplayBibleShareListener(
							this));
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		boolean result = false;
		if (item.getItemId() == R.id.action_about) {
			this.startActivity(new Intent(this, AboutActivity.class));
			result = true;
		} else if (item.getItemId() == R.id.action_settings) {
			this.startActivity(new Intent(this, SettingsActivity.class));
			result = true;
		} else if (item.getItemId() == R.id.action_select_verse) {
			this.openChapterPicker();
			result = true;
		} else if (item.getItemId() == R.id.action_share) {
			// On API 14 and later the provider handles the share item itself, so only older
			// versions build a chooser here.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				final VerseInfoHolder info = this.buildShareContent();
				if (info != null) {
					final Intent intent = this.buildShareIntent(info.title,
							info.text);
					this.showLanguageWarning();
					this.startActivity(Intent.createChooser(intent,
							this.getResources().getText(
									R.string.share_chooser_label)));
				}
			}
			// The item counts as handled in both cases.
			result = true;
		} else {
			result = super.onOptionsItemSelected(item);
		}

		return result;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Saved under the same keys that onCreate reads back.
		this.getSharedPreferences("SelectionInfo", MODE_PRIVATE)
				.edit()
				.putInt("collection", this.selection.getCollectionIndex())
				.putInt("book", this.selection.getBookIndex())
				.putInt("chapter", this.selection.getChapterIndex())
				.putInt("verse", this.selection.getVerseIndex()).commit();
		// Only a load still under way is cancelled; onResume starts it again.
		if (this.loadTask != null
				&& this.loadTask.getStatus() != AsyncTask.Status.FINISHED) {
			this.loadTask.cancel(true);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see android.app.Activity#onResume()
	 */
	@Override
	protected void onResume() {
		// getDimension returns pixel sizes from the dimension resources, so the values follow the
		// device configuration.
		this.smallTextSize = this.getResources().getDimension(
				R.dimen.indic_textsize_small);
		this.standardTextSize = this.getResources().getDimension(
				R.dimen.indic_textsize_standard);
		this.largeTextSize = this.getResources().getDimension(
				R.dimen.indic_textsize_large);
		this.xlargeTextSize = this.getResources().getDimension(
				R.dimen.indic_textsize_xlarge);
		final SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(this);

		// Defaults to true, so the screen stays on unless the user turns the setting off.
		final boolean preventScreenOff = sharedPreferences.getBoolean(
				"prevent_screen_off", true);
		final String textSizeKey = sharedPreferences.getString("text_size", "0");

		if (preventScreenOff) {
			this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} else {
			this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
		// text_size values: "0" means standard and is the default, "1" large, "2" extra large, and
		// any other value small.
		if ("0".equals(textSizeKey)) {
			this.textSize = this.standardTextSize;
		} else if ("1".equals(textSizeKey)) {
			this.textSize = this.largeTextSize;
		} else if ("2".equals(textSizeKey)) {
			this.textSize = this.xlargeTextSize;
		} else {
			this.textSize = this.smallTextSize;
		}
		if (this.verseAdapter != null) {
			// Rebuilds the existing rows now that the text size may have changed.
			this.verseAdapter.notifyDataSetInvalidated();
		}
		// A load that onPause cut short runs again for the same place.
		if (this.loadTask != null && this.loadTask.isCancelled()) {
			this.selectVerse(this.selection);
		}

		// Handle Promos
		// Check what is the next time to show a promo
		int reminderCount = sharedPreferences.getInt(
				"reminder_count", 0);
		// First run only: the first reminder is set one interval out without going through
		// scheduleReminder.
		if (reminderCount == 0) {
			long nextReminder = System.currentTimeMillis()
					+ this.reminderInterval;
			reminderCount++;
			this.saveReminder(nextReminder, reminderCount);
		}
		long nextReminder = sharedPreferences.getLong(
				"next_reminder", 0);

		// The dialog appears once the stored time has passed and the checked package is not
		// installed. Its two buttons both move the time forward through scheduleReminder.
		if (System.currentTimeMillis() > nextReminder
				&& !isPackageInstalled("in.valdaren.telugubibleplus")) {
			final Dialog reminderDialog = new Dialog(this);
			reminderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			reminderDialog.setContentView(R.layout.promo_fragment);
			ViewFlipper viewFlipper = (ViewFlipper) reminderDialog
					.findViewById(R.id.view_flipper);
			viewFlipper
					.setOnClickListener(new FlipToggleListener(this, viewFlipper));

			Button remindLaterButton = (Button) reminderDialog
					.findViewById(R.id.remindLaterButton);
			remindLaterButton
					.setOnClickListener(new RemindLaterListener(this,
							reminderDialog));

			Button getItButton = (Button) reminderDialog
					.findViewById(R.id.getItButton);
			getItButton.setOnClickListener(new GetItListener(this,
					reminderDialog));

			reminderDialog
					.setOnCancelListener(new DisplayBibleCancelListener(this));

			reminderDialog.show();
		}
		super.onResume();
	}

	private boolean isPackageInstalled(final String packageName) {
		final PackageManager pm = this.getPackageManager();
		boolean packageInstalled;
		try {
			// The lookup throws NameNotFoundException when the package is absent, and that is how
			// absence is detected.
			pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			packageInstalled = true;
		} catch (final PackageManager.NameNotFoundException e) {
			packageInstalled = false;
		}
		return packageInstalled;
	}

}
