/*
 * Shows a vertical list of sections, each a ContentSelector with a title and its own horizontal
 * row of contents. onBindViewHolder sets the section title and calls setContentAdapter, which
 * gives the row's nested RecyclerView a horizontal LinearLayoutManager and a new
 * InternationalContentAdapter over that section's contents. Taps on a section row go to the
 * optional ItemClickListener, while taps on the items inside are handled by the nested adapter.
 */
package welvania.com.bongo.welvania.International.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import welvania.com.bongo.welvania.International.Model.Content;
import welvania.com.bongo.welvania.International.Model.ContentSelector;
import welvania.com.bongo.welvania.R;

public class InternationalHomeAdapter  extends RecyclerView.Adapter<InternationalHomeAdapter.ViewHolder> {


    private List<ContentSelector> mData;
    private LayoutInflater mInflater;
    private InternationalHomeAdapter.ItemClickListener mClickListener;

    // data is passed into the constructor
    private Context context;
    /**
     * Holds only the nested adapter created most recently; each bind replaces it, so it does not
     * stand for any one visible row.
     */
    private InternationalContentAdapter internationalContentAdapter;

    public InternationalHomeAdapter(Context context, List<ContentSelector> mData) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = mData;
        this.context = context;
    }

    // inflates the row layout from xml when needed
    @Override
    public InternationalHomeAdapter.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType)
    {

        View view = mInflater.inflate(R.layout.view_internationalcontents, parent, false);
        return new InternationalHomeAdapter.ViewHolder(view);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(InternationalHomeAdapter.ViewHolder holder, final int position) {
        String title = mData.get(position).getTitle();
        holder.tvTitle.setText(title);
        // The nested list is rebuilt on every bind, including when a recycled holder is rebound to
        // another section, so the row shows the contents of the current position.
        setContentAdapter(mData.get(position).getContents(), holder.contentRecyclerVIew);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvTitle;
        RecyclerView contentRecyclerVIew;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            contentRecyclerVIew = itemView.findViewById(R.id.rvContents);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Forwards only when a listener was registered through the package-private
            // setClickListener; getAdapterPosition gives the position at tap time.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());

        }
    }


    // allows clicks events to be caught
    void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }



    // Content list

    private void setContentAdapter(List<Content> dataList, RecyclerView recyclerView)
    {
        // The third argument false keeps the horizontal list in normal order, so the first content
        // appears at the start of the row.
        recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
        internationalContentAdapter = new InternationalContentAdapter(context,dataList);
        recyclerView.setAdapter(internationalContentAdapter);
        internationalContentAdapter.notifyDataSetChanged();
    }


}
