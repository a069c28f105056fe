/*
 * Regroups the drawer on every edit: afterTextChanged filters the panel's full appList by label
 * and passes the matches to SectionAdapter.setItems, which rebuilds the rows and the sidebar
 * letters.
 */
package drawer;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import model.AppEntry;

/**
 * Filters the panel's apps to those whose label holds the typed text, ignoring case.
 */
public final class SearchWatcher implements TextWatcher {
    public final HeaderCallbacks callbacks;
    public final int kind;

    public SearchWatcher(HeaderCallbacks callbacks, int kind) {
        this.callbacks = callbacks;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty or all-space query matches every label, since contains("") is true, so clearing
        // the field shows all apps again.
        String query = s.toString().trim().toLowerCase(Locale.getDefault());
        List<AppEntry> found = new ArrayList<>();
        // Each edit filters the full list rather than the last result, so deleting characters
        // widens the matches again.
        for (Object item : callbacks.panel.appList) {
            AppEntry app = (AppEntry) item;
            if (app.label.toLowerCase(Locale.getDefault()).contains(query)) {
                found.add(app);
            }
        }
        callbacks.panel.adapter.setItems(found);
    }
}
