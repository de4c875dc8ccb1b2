/*
 * Feeds a RecyclerView from a list of cells. Position lookups go through getCell, and each view
 * type is the cell's layout id, which onCreateViewHolder inflates directly. Binding records the
 * cell in the holder, and recycling takes it back out so the cell can drop its view bindings.
 * Every setter refreshes the whole list with notifyDataSetChanged.
 */
package com.minetra.smarthome.android.family.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.minetra.smarthome.android.family.recyclerview.item.BaseCell;
import com.minetra.smarthome.android.family.recyclerview.item.BaseFoot;
import com.minetra.smarthome.android.family.recyclerview.item.BaseHead;
import com.minetra.smarthome.android.family.recyclerview.item.BaseItem;
import com.minetra.smarthome.android.family.recyclerview.item.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows an optional head cell, the item cells and an optional foot cell, in that order. A cell's
 * layout id is its view type, so holders are shared between cells of the same layout.
 */
public class BaseCellAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private BaseHead<?> mHead;
    private final List<BaseItem<?>> mItems = new ArrayList<>();
    private BaseFoot<?> mFoot;

    public void setHead(BaseHead<?> head) {
        mHead = head;
        notifyDataSetChanged();
    }

    public void setFoot(BaseFoot<?> foot) {
        mFoot = foot;
        notifyDataSetChanged();
    }

    public void setItems(List<? extends BaseItem<?>> items) {
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    public void addItem(BaseItem<?> item) {
        mItems.add(item);
        notifyDataSetChanged();
    }

    public List<BaseItem<?>> getItems() {
        return mItems;
    }

    /**
     * Maps a list position to a cell by skipping the head slot first. With a head, three items and
     * a foot, position 0 gives the head and 2 gives items[1]; 4 becomes 3 after the skip, which is
     * past the items, so the foot is returned.
     */
    public BaseCell<?> getCell(int position) {
        if (mHead != null) {
            if (position == 0) {
                return mHead;
            }
            position--;
        }
        if (position < mItems.size()) {
            return mItems.get(position);
        }
        return mFoot;
    }

    @Override
    public int getItemCount() {
        // Head and foot are counted only when set, which keeps getCell from being asked for a
        // position past the foot.
        return mItems.size() + (mHead == null ? 0 : 1) + (mFoot == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        BaseCell<?> cell = getCell(position);
        return cell.getLayoutId(cell.getCellType());
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the layout id returned by getItemViewType, so it can be inflated as it is.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        BaseCell<?> cell = getCell(position);
        holder.bind(cell);
        cell.onSetViewsData(holder, cell.getCellType(), position);
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        BaseCell<?> cell = holder.release();
        if (cell != null) {
            // The position passed here can be RecyclerView.NO_POSITION (-1) when the holder's item
            // is no longer in the adapter.
            cell.onReleaseViews(holder, cell.getCellType(), holder.getAdapterPosition());
        }
        super.onViewRecycled(holder);
    }
}
