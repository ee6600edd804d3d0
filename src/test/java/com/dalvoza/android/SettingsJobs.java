package com.dalvoza.android;

import static org.junit.Assert.assertNotNull;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** What the settings and stock jobs (area E) share: the dashboard's tabs and tapping list rows. */
public abstract class SettingsJobs extends AppTest {

    /** Signs in, starts the app and opens the dashboard's tab of the given fragment type, which it returns. */
    protected <T extends Fragment> T tab(String mobile, String password, Class<T> type) throws Exception {
        return tab(startSignedIn(mobile, password), type);
    }

    /**
     * Taps the row of a list (ListView or StickyListHeadersListView, header rows included) that
     * shows the text, once it shows, as a finger would: the row's own click listener, or else the
     * list's item click.
     */
    protected static void tapRow(View list, String text) throws InterruptedException {
        ListView listView = list instanceof StickyListHeadersListView ? ((StickyListHeadersListView) list).getWrappedList() : (ListView) list;
        View[] found = new View[1];
        int[] position = new int[1];
        waitFor("a row showing " + text, () -> {
            for (int i = 0; listView.getAdapter() != null && i < listView.getAdapter().getCount() && found[0] == null; i++) {
                View row = listView.getAdapter().getView(i, null, listView);
                if (row != null && find(row, text) != null) {
                    found[0] = row;
                    position[0] = i;
                }
            }
            return found[0] != null;
        });
        View row = found[0];
        for (View v = find(row, text); v != null; v = v == row ? null : (View) v.getParent()) {
            if (v.hasOnClickListeners()) {
                v.performClick();
                return;
            }
        }
        listView.performItemClick(row, position[0], position[0]);
    }

    /** All the text the rows of a list show. */
    protected static String listed(View list) {
        StringBuilder all = new StringBuilder();
        for (View row : rows(list)) all.append(shown(row));
        return all.toString();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view of a fragment by id. */
    protected static <V extends View> V view(Fragment fragment, int id) {
        V v = fragment.getView().findViewById(id);
        assertNotNull("no view " + fragment.getResources().getResourceEntryName(id), v);
        return v;
    }
}
