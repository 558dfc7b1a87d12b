/*
 * Shows one drawer data item, a title and a thumbnail, inside a list row. setContent fills the
 * views for each item, and setListener wires a click that reports the holder's current position.
 */
package welvania.com.bongo.welvania.home.view.view_holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.squareup.picasso.Picasso;

import welvania.com.bongo.welvania.R;
import welvania.com.bongo.welvania.base.view.OnHolderClickListener;
import welvania.com.bongo.welvania.home.model.drawer.DataItem;

public class MenuCategoryItemViewHolder extends RecyclerView.ViewHolder {


    private final Unbinder unbinder;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.ivThumb)
    ImageView ivThumb;

    public MenuCategoryItemViewHolder(@NonNull View itemView) {
        super(itemView);
        // Binding has to run before setContent, since it fills tvTitle and ivThumb from itemView.
        unbinder = ButterKnife.bind(this, itemView);

    }

    public  void setContent(DataItem dataItem){
        String title  = dataItem.getTitle();
        // A null title clears the text, so a recycled holder shows no previous item's title.
        if (title != null){
            tvTitle.setText(title);
        } else {
            tvTitle.setText("");
        }

        try {
            Picasso.with(itemView.getContext()).load (dataItem.getCatImgSrc()).into(ivThumb);

        }catch (Exception e){
            e.printStackTrace();
            ivThumb.setImageDrawable(null);
        }



    }

    public  void setListener(final OnHolderClickListener listener){

        // With a null listener no handler is set here, and the row keeps whatever click handler it
        // already had.
        if (listener!= null){
            itemView.setOnClickListener(   new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The position is read at click time rather than bind time, so moves are
                    // reflected; it is NO_POSITION (-1) once the item has been removed.
                    int position = getAdapterPosition();
                    listener.onHolderClick(position);
                }
            });
        }
     }
}
