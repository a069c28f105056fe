/*
 * Groups apps into lettered sections for the drawer's RecyclerView. setItems fills letters and
 * sections in parallel, so index i of each belongs to row i, and it passes the same letters to the
 * sidebar in the same order. Each row is one AppListView or GridListView holding one section's
 * apps, and the view type is chosen from the launcher's list type on every call. Sections keep the
 * first-seen order of the input; nothing is sorted here.
 */
package drawer;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.uniquelauncher2.Launcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.widgets.ButtonTouchHandler;
import appgrid.GridListView;
import applist.AppListView;
import model.AppEntry;

/**
 * The drawer's rows: one a section, the apps whose label starts with the same letter (digits and
 * signs under "#"), shown as a list or a grid after the launcher's app list type.
 */
public final class SectionAdapter extends RecyclerView.Adapter<SectionAdapter.Holder> {
    public final PanelHolder panel;
    public final List<String> letters = new ArrayList<>();
    public final List<List<AppEntry>> sections = new ArrayList<>();

    public SectionAdapter(PanelHolder panel) {
        this.panel = panel;
    }

    public void setItems(List apps) {
        letters.clear();
        sections.clear();
        List<HashMap<String, Object>> alphabet = new ArrayList<>();
        for (Object item : apps) {
            AppEntry app = (AppEntry) item;
            // For example, "Camera" and "camera" both give "C", while "7zip" and an empty label
            // give "#". Upper-casing uses the default locale.
            String letter = app.label.isEmpty() || !Character.isLetter(app.label.charAt(0))
                    ? "#" : app.label.substring(0, 1).toUpperCase(Locale.getDefault());
            // This is a linear lookup, and letters come in the order they first appear. For
            // ["Maps", "2048", "Mail"] it gives letters [M, #] and sections [[Maps, Mail],
            // [2048]].
            int index = letters.indexOf(letter);
            if (index < 0) {
                index = letters.size();
                letters.add(letter);
                sections.add(new ArrayList<>());
                // Each sidebar entry is a map with the key SECTION_ALPHABET, and entry i lines up
                // with row i.
                HashMap<String, Object> section = new HashMap<>();
                section.put("SECTION_ALPHABET", letter);
                alphabet.add(section);
            }
            sections.get(index).add(app);
        }
        panel.sidebar.setAlphabetList(alphabet);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type: 2 for a list, 3 for a grid. The type is also passed
        // to ButtonTouchHandler when the row is created.
        return "LIST_TYPE".equals(Launcher.instance.getAppListType()) ? 2 : 3;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == 2) {
            view = new AppListView(parent.getContext());
        } else {
            GridListView grid = new GridListView(parent.getContext());
            // Only grid rows get the panel's shared listener.
            grid.listener = panel.appListener;
            view = grid;
        }
        view.setOnTouchListener(new ButtonTouchHandler(parent.getContext(), view, viewType));
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The row's class, not the view type, picks the cast. The section list is assigned by
        // reference, and requestLayout plus invalidate make a recycled view measure and draw its
        // new section.
        if (holder.itemView instanceof AppListView) {
            ((AppListView) holder.itemView).apps = sections.get(position);
        } else {
            ((GridListView) holder.itemView).apps = sections.get(position);
        }
        holder.itemView.requestLayout();
        holder.itemView.invalidate();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(View view) {
            super(view);
        }
    }
}
