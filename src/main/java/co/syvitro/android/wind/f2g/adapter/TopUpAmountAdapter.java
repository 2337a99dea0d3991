/*
 * Shows top-up amounts as euro labels and keeps at most one of them selected. A tap goes to
 * onClick through the tapped view's tag: onClick redraws the old row without its highlight, then
 * updateSelection highlights the new row and reports its amount to the optional callback.
 * getSelectedAmount and clearSelection let the owner read or reset the choice.
 */
package co.syvitro.android.wind.f2g.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.databinding.ITopupAmountBinding;

import java.util.ArrayList;

public class TopUpAmountAdapter extends RecyclerView.Adapter<TopUpAmountAdapter.ViewHolder> implements View.OnClickListener
{
    public final LayoutInflater inflater;
    public ArrayList<Long> data;
    public final Context context;

    /**
     * NO_POSITION means nothing is selected, and getSelectedAmount then returns 0.
     */
    public int selectedPos = RecyclerView.NO_POSITION;
    public final AmountSelectedCallback callback;

    public TopUpAmountAdapter(Context context, ArrayList<Long> data, AmountSelectedCallback callback)
    {
        this.inflater = LayoutInflater.from(context);
        this.data = data;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        ITopupAmountBinding binding = ITopupAmountBinding.inflate(inflater, parent, false);
        ViewHolder vh = new ViewHolder(binding);
        // The holder is stored as the root's tag so onClick can find the tapped position from the
        // view alone.
        binding.rootL.setTag(vh);

        vh.binding.setOnClickListener(this);

        return vh;
    }

    @Override
    public void onBindViewHolder(TopUpAmountAdapter.ViewHolder viewHolder, int position)
    {
        long amount = data.get(position);
        // Holders are reused, so every row is reset here and only the row at selectedPos is drawn
        // selected.
        viewHolder.itemView.setSelected(selectedPos == position);
        // The label is the number followed by the euro string resource, for example 10 and then
        // that resource.
        viewHolder.binding.rootL.setText(amount+context.getString(R.string.euro));
    }

    @Override
    public int getItemCount()
    {
        return data.size();
    }

    @Override
    public void onClick(View v)
    {
        // Rebinding the old position before selectedPos moves clears that row's highlight.
        notifyItemChanged(selectedPos);

        ViewHolder viewHolder = (ViewHolder)v.getTag();

        updateSelection(viewHolder.getPosition());
    }

    public void updateSelection(int position)
    {
        selectedPos = position;
        notifyItemChanged(selectedPos);

        if( callback != null)
        {
            // The callback receives the chosen amount unboxed to a long.
            callback.onAmountSelected(data.get(selectedPos));
        }
    }

    public Long getSelectedAmount()
    {
        try
        {
            // With no selection the index is NO_POSITION, so get throws and the catch falls
            // through to return 0.
            return data.get(selectedPos);
        }
        catch(Exception ignored){}

        return 0l;
    }

    public void clearSelection()
    {
        selectedPos = RecyclerView.NO_POSITION;

        // Every row rebinds, so no highlight remains.
        this.notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        public ITopupAmountBinding binding;

        public ViewHolder(ITopupAmountBinding binding)
        {
            super(binding.getRoot());

            this.binding = binding;
        }
    }

    public interface AmountSelectedCallback
    {
        void onAmountSelected(long amount);
    }
}
