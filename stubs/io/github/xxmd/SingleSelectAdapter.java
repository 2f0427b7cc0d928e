/* Stand-in for the io.github.xxmd single-select RecyclerView adapter (not served by any registry): written from its callers. */
package io.github.xxmd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list where at most one item is selected: each bound row is styled through onItemSelected or
 * onItemUnSelected; when editable, a tap selects its row. A listener is told of each new selection,
 * and of the current one when it is set.
 */
public abstract class SingleSelectAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected List<T> itemList;
    private int selectedIndex = RecyclerView.NO_POSITION;
    private boolean editable;
    private SelectedItemChangeListener<T> selectedItemChangeListener;

    public SingleSelectAdapter(List<T> itemList) {
        this.itemList = itemList;
    }

    public abstract void onItemSelected(List<T> list, int position, T item, VH holder);

    public abstract void onItemUnSelected(List<T> list, int position, T item, VH holder);

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void selectByObject(T item) {
        select(itemList.indexOf(item));
    }

    public void setSelectedItemChangeListener(SelectedItemChangeListener<T> listener) {
        selectedItemChangeListener = listener;
        if (listener != null && selectedIndex != RecyclerView.NO_POSITION) {
            listener.onSelectedItemChange(itemList.get(selectedIndex));
        }
    }

    protected View createViewByLayoutId(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        if (position == selectedIndex) {
            onItemSelected(itemList, position, itemList.get(position), holder);
        } else {
            onItemUnSelected(itemList, position, itemList.get(position), holder);
        }
        holder.itemView.setOnClickListener(v -> {
            if (editable) select(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return itemList == null ? 0 : itemList.size();
    }

    private void select(int index) {
        if (index < 0 || index == selectedIndex) return;
        int old = selectedIndex;
        selectedIndex = index;
        if (old != RecyclerView.NO_POSITION) notifyItemChanged(old);
        notifyItemChanged(index);
        if (selectedItemChangeListener != null) {
            selectedItemChangeListener.onSelectedItemChange(itemList.get(index));
        }
    }

    public interface SelectedItemChangeListener<T> {
        void onSelectedItemChange(T selected);
    }
}
