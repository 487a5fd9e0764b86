/*
 * Adapts an array of items to one-line list rows for the chapter selection screen, highlighting
 * the row whose position matches the stored selection and sizing text from dimension resources.
 * Callers set the selected position and then invalidate the data set so rows are drawn again.
 * After enableIndicFont is called, every row uses the activity's typeface and the Indic text size.
 */
package in.valdaren.telugubible;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

final class IndicTextAdapter extends ArrayAdapter
{
	final SelectChapterActivity activity;
	/**
	 * Starts at 0, so the first row is highlighted until a click changes it.
	 */
	private int selectedPosition = 0;
	private boolean indicFont = false;

	public IndicTextAdapter(SelectChapterActivity activity,
	        Context context, Object list[])
	{
		super(context, android.R.layout.simple_list_item_1, list);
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

	public final void enableIndicFont()
	{
		indicFont = true;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		// The base adapter inflates or reuses the row and fills its text. A reused view keeps its
		// old background, so both branches below set one explicitly.
		View view = super.getView(position, convertView, parent);
		if (selectedPosition == position)
			view.setBackgroundDrawable(activity.getResources().getDrawable(
			        R.drawable.selected_state_blue));
		else
			view.setBackgroundColor(activity.getResources().getColor(
			        android.R.color.transparent));
		TextView textview = (TextView) view;
		if (indicFont)
		{
			textview.setTypeface(activity.typeface);
			Log.v("Select Verse", "Indic Size:"
					+ activity.getResources().getDimension(R.dimen.indic_textsize));
			// getDimension returns pixels, so the size is set in pixels.
			textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.indic_textsize));
		}
		else
		{
			Log.v("Select Verse", "Eng Size:"
					+ activity.getResources().getDimension(R.dimen.textsize));
			textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.textsize));
		}
		return view;
	}
}
