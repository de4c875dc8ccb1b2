/*
 * Adapts a list of items to a RecyclerView, with an optional header view at position 0 and an
 * optional footer view at the last position, building HomeRecyclerViewHolder rows. Data rows are
 * passed to bindConvert with the list index from getRealPosition, which is public so callers can
 * convert adapter positions too. No scroll listener is added, so the isScrolling flag handed to
 * each bind never changes. Each holder captures the click listeners when it is created.
 */
package com.minetra.smarthome.android.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class HomeBaseRecyclerAdapter<T> extends RecyclerView.Adapter<HomeRecyclerViewHolder> {

    private final static int TYPE_HEAD = 0;//HeadView
    private final static int TYPE_ITEM = 1;//item
    private final static int TYPE_FOOT = 2;//FootView

    /**
     * Nothing in this class changes it, so bindConvert is always told the list is idle.
     */
    private boolean isScrolling = true;

    private Context cxt;
    private List<T> lists;
    private int itemLayoutId;
    private ItemClickListener mListener;
    private ItemLongClickListener mLongListener;
    private OnItemViewClickListener onItemViewClickListener;
    private View headerView;
    private View footerView;
    private int totalList;

    public HomeBaseRecyclerAdapter(RecyclerView recyclerView, List<T> dataList, int itemLayoutId) {
        this.lists = dataList;
        this.itemLayoutId = itemLayoutId;
        this.cxt = recyclerView.getContext();
    }

    /**
     * 设置点击事件监听器
     *
     * @param mListener
     */
    public void setOnItemClickListener(ItemClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * 设置长点击事件监听器
     *
     * @param mListener
     */
    public void setOnItemLongClickListener(ItemLongClickListener mListener) {
        this.mLongListener = mListener;
    }

    public void setonItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }


    public void setFooterView(View footerView) {
        this.footerView = footerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }


    @Override
    public HomeRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer holders wrap the exact views given to the setters; listeners set after
        // a holder exists do not reach that holder.
        if (viewType == TYPE_HEAD && headerView != null) {
            HomeRecyclerViewHolder vh = new HomeRecyclerViewHolder(headerView, mListener, mLongListener);
            return vh;
        }

        // 底部view
        if (viewType == TYPE_FOOT && footerView != null) {
            HomeRecyclerViewHolder vh = new HomeRecyclerViewHolder(footerView, mListener, mLongListener);
            return vh;
        }

        View view = LayoutInflater.from(cxt).inflate(itemLayoutId, parent, false);
        HomeRecyclerViewHolder holder = new HomeRecyclerViewHolder(view, mListener, mLongListener);
        return holder;
    }


    @Override
    public void onBindViewHolder(final HomeRecyclerViewHolder holder, int position) {
        int itemType = getItemViewType(position);

        // Header and footer rows are never bound. onItemViewClick fires on every bind with the
        // list index, not when the row is tapped.
        if (itemType == TYPE_ITEM) {
            int pos = getRealPosition(position);
            bindConvert(holder, pos, lists.get(pos), isScrolling);
            if (onItemViewClickListener != null) {
                onItemViewClickListener.onItemViewClick(holder, pos);
            }
        } else {
            return;
        }
    }

    public int getRealPosition(int position) {
        //头部View
        int adjPosition = headerView == null ? position : position - 1;
        return adjPosition;
    }

    @Override
    public int getItemCount() {

        // A null list means zero rows, hiding any header or footer.
        if (lists == null) {
            return 0;
        }
        // Example: five items plus a header and a footer give 7 rows; with only one of them, 6.
        if (headerView != null && footerView != null) {
            totalList = lists.size() + 2;
        } else if (headerView == null && footerView == null) {
            totalList = lists.size();
        } else {
            totalList = lists.size() + 1;
        }
        return totalList;
    }

    @Override
    public int getItemViewType(int position) {
        //第一条展示头部
        if (position == 0 && headerView != null) {
            return TYPE_HEAD;
        }
        // With an empty list and only a footer, position 0 is the footer; with a header too, the
        // header takes 0 and the footer 1.
        if ((position + 1) == getItemCount() && footerView != null) {
            return TYPE_FOOT;
        }
        return TYPE_ITEM;
    }


    /**
     * 具体内容的绑定
     *
     * @param holder
     * @param position
     * @param t
     */
    public abstract void bindConvert(HomeRecyclerViewHolder holder, int position, T t, boolean isScrolling);

    /**
     * 普通点击监听器
     */
    public interface ItemClickListener {
        /**
         * position is the holder's adapter position, which includes the header row when one is
         * set.
         */
        void onItemClick(View childView, int position);
    }

    /**
     * 长按监听器
     */
    public interface ItemLongClickListener {
        void onItemLongClick(View childView, int position);
    }


    //点击事件
    public interface OnItemViewClickListener {
        void onItemViewClick(HomeRecyclerViewHolder holder, int position);
    }
}
