/*
 * Filters search suggestions by running the host adapter's query off the UI thread and swapping
 * the resulting cursor into the adapter. The host must be a CursorAdapter, since each overridden
 * method casts it to one.
 */
package app.suggest;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Filter;

import androidx.cursoradapter.widget.CursorAdapter;

public class SuggestionFilter extends Filter {
    public SuggestionSource host;

    /**
     * Empty marker type; the filter relies on the implementer also being a CursorAdapter.
     */
    public  interface SuggestionSource {

    }

    public SuggestionFilter(SuggestionSource host) {
        super();
        this.host = host;
    }


    @Override
    public CharSequence convertResultToString(Object resultValue) {
        return ((CursorAdapter)host).convertToString((Cursor)resultValue);
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        CursorAdapter adapter = (CursorAdapter)host;
        // A null constraint is queried as the empty string.
        final String query = (constraint ==null) ? "" : constraint.toString();
        Cursor cursor = null;
        { // the adapter's runQueryOnBackgroundThread checks both visibilities itself
            try{
                cursor  =adapter.runQueryOnBackgroundThread(query);
                if(cursor !=null) {
                    // Calling getCount() makes the cursor run its query here
                    cursor.getCount();
                }
            } catch (RuntimeException e) {
                Log.w(/* tag= */ "SuggestionsAdapter", "Search suggestions query threw an exception.", e);
                // A failing query is logged and treated as no result, so the filter still returns
                // normally.
                cursor = null;
            }
            // If cursor is null, publishResult will take care of that
        }
        final FilterResults filterResults = new FilterResults();
        if(cursor!=null) {
            filterResults.count = cursor.getCount();
            filterResults.values = cursor;
        } else {
            filterResults.count = 0;
            filterResults.values= null;
        }
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        CursorAdapter adapter = (CursorAdapter)host;
        final Cursor oldCursor = adapter.getCursor();
        // When there is no new cursor, or it is the one already shown, the adapter keeps its
        // current cursor; changeCursor closes the cursor it replaces.
        if(results.values !=null && results.values !=oldCursor) {
            final Cursor newCursor = (Cursor)results.values;
             adapter.changeCursor(newCursor);
        }
    }
}
