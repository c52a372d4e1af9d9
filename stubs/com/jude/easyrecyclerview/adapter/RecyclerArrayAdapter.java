// Stand-in for EasyRecyclerView (com.jude.easyrecyclerview): the members this app calls; not the library.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A list adapter over a List of T, with header and footer views and a "load more" footer:
 * when the more footer is bound (scrolled into view) the more listener is called.
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public interface ItemView {
        View onCreateView(ViewGroup parent);

        void onBindView(View headerView);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnMoreListener {
        void onMoreShow();

        void onMoreClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(int position);
    }

    protected List<T> mObjects;
    protected ArrayList<ItemView> headers = new ArrayList<>();
    protected ArrayList<ItemView> footers = new ArrayList<>();
    protected OnItemClickListener mItemClickListener;
    protected OnItemLongClickListener mItemLongClickListener;
    private Context mContext;
    private ItemView moreView;
    private OnMoreListener moreListener;
    private boolean moreEnabled;
    private boolean loadingMore;
    private boolean moreShown;
    private final ArrayList<ItemView> extraTypes = new ArrayList<>();

    public RecyclerArrayAdapter(Context context) {
        mContext = context;
        mObjects = new ArrayList<>();
    }

    public Context getContext() {
        return mContext;
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    public int getViewType(int position) {
        return 0;
    }

    public void addHeader(ItemView view) {
        headers.add(view);
        notifyItemInserted(headers.size() - 1);
    }

    public void addFooter(ItemView view) {
        footers.add(view);
        notifyItemInserted(headers.size() + getCount() + footers.size() - 1);
    }

    public int getHeaderCount() {
        return headers.size();
    }

    public int getFooterCount() {
        return footers.size() + (moreEnabled ? 1 : 0);
    }

    public void setMore(final int res, final OnLoadMoreListener listener) {
        setMore(res, new OnMoreListener() {
            @Override
            public void onMoreShow() {
                listener.onLoadMore();
            }

            @Override
            public void onMoreClick() {
            }
        });
    }

    public void setMore(final int res, OnMoreListener listener) {
        moreView = new ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                return LayoutInflater.from(parent.getContext()).inflate(res, parent, false);
            }

            @Override
            public void onBindView(View view) {
            }
        };
        moreListener = listener;
        if (!moreEnabled) {
            moreEnabled = true;
            notifyItemInserted(headers.size() + getCount() + footers.size());
        }
    }

    /** No more to load: the more footer asks for no more until new data comes (callable while binding). */
    public void stopMore() {
        // Unlike the library, where stopMore shows the footer's no-more view, this stub only stops
        // the more footer from asking again; the inflated more view stays as it is.
        loadingMore = true;
    }

    /** Loading failed: the more footer asks for no more until new data comes. */
    public void pauseMore() {
        // In the library pauseMore shows the error view, from which loading can be resumed; this
        // stub does the same as stopMore and has no error view.
        stopMore();
    }

    public void addAll(Collection<? extends T> collection) {
        loadingMore = false;
        // As in the library, the more footer asks for more only once data came in; an empty page ends it.
        moreShown = collection != null && collection.size() > 0;
        if (collection != null && collection.size() > 0) {
            int start = headers.size() + mObjects.size();
            mObjects.addAll(collection);
            notifyItemRangeInserted(start, collection.size());
            // as the library's footer does, the more footer is bound again and asks for more if it shows
            if (moreEnabled) {
                notifyItemChanged(headers.size() + mObjects.size() + footers.size());
            }
        }
    }

    public void clear() {
        loadingMore = false;
        moreShown = false;
        mObjects.clear();
        notifyDataSetChanged();
    }

    public List<T> getAllData() {
        return new ArrayList<>(mObjects);
    }

    public int getCount() {
        return mObjects.size();
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    public int getPosition(T item) {
        return mObjects.indexOf(item);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mItemLongClickListener = listener;
    }

    /** Headers, footers and the more footer take the whole row of a grid. */
    public GridLayoutManager.SpanSizeLookup obtainGridSpanSizeLookUp(final int maxCount) {
        return new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position < headers.size() || position >= headers.size() + getCount() ? maxCount : 1;
            }
        };
    }

    @Override
    public int getItemCount() {
        return headers.size() + getCount() + getFooterCount();
    }

    private ItemView extraView(int position) {
        if (position < headers.size()) {
            return headers.get(position);
        }
        int i = position - headers.size() - getCount();
        if (i >= 0 && i < footers.size()) {
            return footers.get(i);
        }
        if (i == footers.size() && moreEnabled) {
            return moreView;
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        ItemView extra = extraView(position);
        if (extra != null) {
            // Each header/footer view gets its own type, kept apart from the data's types.
            if (!extraTypes.contains(extra)) {
                extraTypes.add(extra);
            }
            return Integer.MIN_VALUE + extraTypes.indexOf(extra);
        }
        return getViewType(position - headers.size());
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType < 0 && viewType - Integer.MIN_VALUE < extraTypes.size()) {
            View view = extraTypes.get(viewType - Integer.MIN_VALUE).onCreateView(parent);
            // As in the library, a header, footer or more view spans the whole width of a staggered grid.
            StaggeredGridLayoutManager.LayoutParams lp = view.getLayoutParams() != null
                    ? new StaggeredGridLayoutManager.LayoutParams(view.getLayoutParams())
                    : new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setFullSpan(true);
            view.setLayoutParams(lp);
            return new BaseViewHolder(view) {
            };
        }
        final BaseViewHolder holder = OnCreateViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition() - headers.size();
                if (mItemClickListener != null && position >= 0 && position < getCount()) {
                    mItemClickListener.onItemClick(position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition() - headers.size();
                return mItemLongClickListener != null && position >= 0 && position < getCount()
                        && mItemLongClickListener.onItemLongClick(position);
            }
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ItemView extra = extraView(position);
        if (extra == null) {
            holder.setData(getItem(position - headers.size()));
            return;
        }
        extra.onBindView(holder.itemView);
        if (extra == moreView && moreShown && !loadingMore && moreListener != null) {
            loadingMore = true;
            moreListener.onMoreShow();
        }
    }
}
