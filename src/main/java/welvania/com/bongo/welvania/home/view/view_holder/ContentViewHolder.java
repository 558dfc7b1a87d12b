/*
 * Renders one Content item as a thumbnail with a title and an optional subtitle, and reports
 * clicks by adapter position. The featured flag is fixed at construction and hides the subtitle
 * for the whole life of the holder.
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
import welvania.com.bongo.welvania.base.model.Content;
import welvania.com.bongo.welvania.base.view.OnHolderClickListener;

public class ContentViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ivThumb)
    ImageView ivThumb;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSubTitle)
    TextView tvSubTitle;

    /**
     * Kept for the holder's lifetime; visibility is set from it only once, in the constructor.
     */
    private final boolean isFeatured;
    private final Unbinder unbinder;

    public ContentViewHolder(@NonNull View itemView, boolean isFeatured) {
        super(itemView);
        this.isFeatured = isFeatured;
        // Binding must happen before the visibility calls below, which use the bound fields.
        unbinder = ButterKnife.bind(this, itemView);
        if (isFeatured) {
            tvSubTitle.setVisibility(View.GONE);
        } else {
            tvSubTitle.setVisibility(View.VISIBLE);
        }
    }

    public void setContent(Content content) {
        String title = content.getTitle();
        // A null title or subtitle leaves the previous text in place, which on a recycled holder
        // is the earlier item's text.
        if (title != null)
            tvTitle.setText(title);

        String subTitle = content.getSubTitle();
        if (subTitle != null)
            tvSubTitle.setText(subTitle);

        // Picasso loads the thumbnail asynchronously into the image view.
        Picasso.with(itemView.getContext())
                .load(content.getThumbUrl())
                .into(ivThumb);
    }

    public void setListener(OnHolderClickListener listener) {
        // With a null listener, no click handler is installed.
        if (listener != null)
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time so it reflects the item's current place.
                    // It can be RecyclerView.NO_POSITION if the holder is no longer bound.
                    int adapterPosition = getAdapterPosition();
                    listener.onHolderClick(adapterPosition);
                }
            });
    }
}
