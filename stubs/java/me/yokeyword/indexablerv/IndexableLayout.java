// Stand-in for me.yokeyword.indexablerv.IndexableLayout (IndexableRecyclerView), not served by the registry.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.icu.text.Transliterator;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * A list (RecyclerView) of the header adapters' rows, each under its title, then the adapter's items sorted under
 * their index letters: the first letter of the pinyin of getFieldIndexBy(), "#" for anything else, last.
 * Title rows span the whole width of a grid.
 */
public class IndexableLayout extends FrameLayout {
    /** Sort within a letter by the whole pinyin; 0 (fast) keeps the given order within a letter. */
    private static final int MODE_ALL_LETTERS = 1;
    private static final int TYPE_TITLE = Integer.MAX_VALUE;
    private static final int TYPE_CONTENT = Integer.MAX_VALUE - 1;
    private static Transliterator sTransliterator;

    private final RecyclerView mRecyclerView;
    private final List<IndexableHeaderAdapter<?>> mHeaderAdapters = new ArrayList<>();
    private final List<Row> mRows = new ArrayList<>();
    private IndexableAdapter<?> mAdapter;
    private int mCompareMode;

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The library also pins the current letter's title at the top while the list scrolls; this
        // stub draws no sticky title.
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setAdapter(new RowAdapter());
        addView(mRecyclerView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layoutManager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return mRows.get(position).title != null ? grid.getSpanCount() : 1;
                }
            });
        }
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        if (mAdapter != null) {
            mAdapter.setObserver(null);
        }
        mAdapter = adapter;
        adapter.setObserver(this::rebuild);
        rebuild();
    }

    public void addHeaderAdapter(IndexableHeaderAdapter<?> adapter) {
        mHeaderAdapters.add(adapter);
        rebuild();
    }

    /** The letter bubble belongs to the side index bar, which this stand-in does not draw. */
    public void setOverlayStyle_Center() {
    }

    public void setCompareMode(int mode) {
        mCompareMode = mode;
        rebuild();
    }

    /** One list row: a title (title set), a header row (header set) or an item (entity set). */
    private static final class Row {
        String title;
        IndexableHeaderAdapter<?> header;
        Object data;
        IndexableEntity entity;
        String pinyin;
        String letter;
        int originalPosition;
    }

    /**
     * This stub converts and sorts on the calling thread, unlike the library, which does that work
     * on a background thread and posts the result, so here the rows are ready as soon as
     * setAdapter, addHeaderAdapter or notifyDataSetChanged returns.
     */
    private void rebuild() {
        mRows.clear();
        for (IndexableHeaderAdapter<?> header : mHeaderAdapters) {
            // Title rows are made by the IndexableAdapter.
            if (mAdapter != null && header.getIndexTitle() != null && !header.getIndexTitle().isEmpty()) {
                Row title = new Row();
                title.title = header.getIndexTitle();
                mRows.add(title);
            }
            for (Object data : header.getDatas()) {
                Row row = new Row();
                row.header = header;
                row.data = data;
                mRows.add(row);
            }
        }
        if (mAdapter != null) {
            List<Row> items = new ArrayList<>();
            List<? extends IndexableEntity> datas = mAdapter.getItems();
            for (int i = 0; i < datas.size(); i++) {
                Row row = new Row();
                row.entity = datas.get(i);
                row.originalPosition = i;
                row.pinyin = pinyin(row.entity.getFieldIndexBy());
                row.entity.setFieldPinyinIndexBy(row.pinyin);
                char first = row.pinyin.isEmpty() ? '#' : Character.toUpperCase(row.pinyin.charAt(0));
                row.letter = first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
                items.add(row);
            }
            Collections.sort(items, (a, b) -> {
                int byLetter = letterKey(a.letter).compareTo(letterKey(b.letter));
                return byLetter != 0 || mCompareMode != MODE_ALL_LETTERS ? byLetter : a.pinyin.compareTo(b.pinyin);
            });
            String letter = null;
            for (Row row : items) {
                if (!row.letter.equals(letter)) {
                    letter = row.letter;
                    Row title = new Row();
                    title.title = letter;
                    mRows.add(title);
                }
                mRows.add(row);
            }
        }
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    /** "#" sorts after Z. */
    private static String letterKey(String letter) {
        return "#".equals(letter) ? "[" : letter;
    }

    /**
     * The library converts with its own pinyin tables; this stub uses the platform's ICU
     * transliterator (android.icu, API 29 and up), so rare characters may get other letters, and
     * on any failure it falls back to the upper-cased text, which files non-Latin text under #.
     */
    private static synchronized String pinyin(String text) {
        if (text == null) {
            return "";
        }
        try {
            if (sTransliterator == null) {
                sTransliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
            }
            return sTransliterator.transliterate(text).toUpperCase(Locale.ROOT);
        } catch (RuntimeException | LinkageError e) {
            return text.toUpperCase(Locale.ROOT);
        }
    }

    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return mRows.size();
        }

        @Override
        public int getItemViewType(int position) {
            Row row = mRows.get(position);
            if (row.title != null) return TYPE_TITLE;
            return row.header != null ? row.header.getItemViewType() : TYPE_CONTENT;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_TITLE) return mAdapter.onCreateTitleViewHolder(parent);
            if (viewType == TYPE_CONTENT) return mAdapter.onCreateContentViewHolder(parent);
            for (IndexableHeaderAdapter<?> header : mHeaderAdapters) {
                if (header.getItemViewType() == viewType) return header.onCreateContentViewHolder(parent);
            }
            throw new IllegalStateException("no header adapter has view type " + viewType);
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Row row = mRows.get(position);
            if (row.title != null) {
                mAdapter.onBindTitleViewHolder(holder, row.title);
            } else if (row.header != null) {
                ((IndexableHeaderAdapter) row.header).onBindContentViewHolder(holder, row.data);
            } else {
                ((IndexableAdapter) mAdapter).onBindContentViewHolder(holder, row.entity);
                holder.itemView.setOnClickListener(v -> {
                    IndexableAdapter.OnItemContentClickListener listener = mAdapter.getOnItemContentClickListener();
                    int current = holder.getAdapterPosition();
                    if (listener != null && current != RecyclerView.NO_POSITION) {
                        listener.onItemClick(v, row.originalPosition, current, row.entity);
                    }
                });
            }
        }
    }
}
