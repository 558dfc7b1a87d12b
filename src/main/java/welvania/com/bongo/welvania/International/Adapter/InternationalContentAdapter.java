/*
 * Lists Content items as tappable rows, each with a title and a thumbnail. onCreateViewHolder
 * inflates view_content, ViewHolder looks up the two views, and onBindViewHolder fills them for
 * one position and sets the row's tap handler. bongoId links both steps: it builds the thumbnail
 * URL, and it is written to PlayerPage.contentBongoID just before PlayerPage is started, so the
 * player learns what to play from that static field.
 */
package welvania.com.bongo.welvania.International.Adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import welvania.com.bongo.welvania.International.Model.Content;
import welvania.com.bongo.welvania.International.PlayerPage;
import welvania.com.bongo.welvania.R;

public class InternationalContentAdapter extends RecyclerView.Adapter<InternationalContentAdapter.ViewHolder> {

    private static final String TAG = "InternationalContentAda";

    /**
     * Kept by reference, not copied, and it must not be null because getItemCount calls size() on
     * it.
     */
    private List<Content> mData;
    private LayoutInflater mInflater;
    private InternationalContentAdapter.ItemClickListener mClickListener;

    // data is passed into the constructor
    private Context context;

    public InternationalContentAdapter(Context context, List<Content> data) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.context = context;
    }

    // inflates the row layout from xml when needed
    @Override
    public InternationalContentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.view_content, parent, false);
        return new InternationalContentAdapter.ViewHolder(view);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(InternationalContentAdapter.ViewHolder holder, final int position) {


        String title = mData.get(position).getTitle();
        holder.tvTitle.setText(title);

        // The URL is a fixed CDN path plus bongoId plus .jpg, so bongoId abc gives .../sd/abc.jpg,
        // and a null id puts the text null into the path.
        String imageURL = "https://cdn.bongobd.com/upload/content/landscape/sd/"+mData.get(position).getBongoId()+".jpg";
        // Picasso shows top_banner while the image loads and again if loading fails, so a bad URL
        // leaves the fallback image in the view.
        Picasso.with(context).load(imageURL).placeholder(R.drawable.top_banner).error(R.drawable.top_banner).into(holder.ivthumb);

        // opens the player for the tapped content
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(TAG, "onClick: "+position);
                // Written before startActivity so the value is in place when PlayerPage starts;
                // position is the one fixed when this row was bound.
                PlayerPage.contentBongoID = mData.get(position).getBongoId();
                Intent intent = new Intent(context, PlayerPage.class);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvTitle;
        ImageView ivthumb;

        ViewHolder(View itemView) {
            super(itemView);

            ivthumb = itemView.findViewById(R.id.ivThumb);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Forwards only if a listener is set; getAdapterPosition can return NO_POSITION (-1)
            // while an adapter update is pending.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());

            Log.d(TAG, "onClick: "+getAdapterPosition());


        }
    }




    // allows clicks events to be caught
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
