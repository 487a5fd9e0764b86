/*
 * Renders each Verse as a numbered row in the display activity's list, highlighting the selected
 * position and applying the activity's typeface, formatter and text size. Callers change the
 * selection and then refresh the list themselves.
 */
package in.valdaren.telugubible;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import in.valdaren.model.Verse;

import java.util.List;

final class VerseListAdapter extends ArrayAdapter
{
	final DisplayBibleActivity activity;
	private int selectedPosition = 0;

	public VerseListAdapter(DisplayBibleActivity activity,
	        Context context, List list)
	{
		super(context, R.layout.verse_list_item, list);
		this.activity = activity;
	}

	public final int getSelectedPosition()
	{
		return selectedPosition;
	}

	public final void setSelectedPosition(int selectedPosition)
	{
		this.selectedPosition = selectedPosition;
	}

	public final View getView(int position, View convertView, ViewGroup parent)
	{
		View view;
		// Only a ViewGroup is reused. Anything else triggers a fresh inflate, and the layout must
		// contain a TextView with id verseItem.
		if (convertView instanceof ViewGroup)
			view = convertView;
		else
			view = LayoutInflater.from(parent.getContext()).inflate(
			        R.layout.verse_list_item, null);
		TextView verseItem = (TextView) view.findViewById(R.id.verseItem);
		if (selectedPosition == position)
			verseItem.setBackgroundDrawable(activity.getResources()
			        .getDrawable(R.drawable.selected_state_blue));
		else
			verseItem.setBackgroundColor(activity.getResources().getColor(
			        android.R.color.transparent));
		verseItem.setTypeface(activity.typeface);
		Verse verse = (Verse) getItem(position);
		// A space is added before formatting and trimmed afterwards. Rows are numbered from one,
		// so position 0 reads "1." followed by the text.
		String text = activity.formatter.format(" " + verse.text).trim();
		verseItem.setText((position + 1) + "." + text);
		// textSize holds pixels from the dimension resources.
		verseItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.textSize);
		return view;
	}

}
