/*
 * BaseAdapter that backs the see-all grid with a list it keeps and grows. setVideoSeeAllData
 * appends each fetched page and notifies the grid, clear empties the list, and getView binds one
 * DataItem's title, artist and thumbnail into a recycled or newly inflated cell.
 */
package welvania.com.bongo.welvania.ViewAll;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import welvania.com.bongo.welvania.R;
import welvania.com.bongo.welvania.home.model.content.DataItem;

public class SeeAllAdapter extends BaseAdapter {
    TextView videoSeeAllTitle;
    ImageView videoSeeAllThumnail;
    ImageView videoDownloadButton;
    TextView casting;
    List<DataItem> videoSeeAllList;
    private Activity activity;
    private LayoutInflater inflater;

    public SeeAllAdapter(List<DataItem> videoSeeAllList, Activity activity, LayoutInflater inflater) {
        this.videoSeeAllList = videoSeeAllList;
        this.activity = activity;
        this.inflater = inflater;
    }

    public SeeAllAdapter(List<DataItem> videoSeeAllList, Activity activity) {
        this.videoSeeAllList = videoSeeAllList;
        this.activity = activity;
    }

    /**
     * Appends rather than replaces, so pages build up in the order they arrive; the list given to
     * the constructor is the one changed.
     */
    public void setVideoSeeAllData(List<DataItem> videoSeeAllList){
        this.videoSeeAllList.addAll(videoSeeAllList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return videoSeeAllList.size();
    }

    @Override
    public Object getItem(int position) {
        return videoSeeAllList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The two-argument constructor leaves inflater null, so it is taken from the activity on
        // first use and kept.
        if (inflater==null){
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        if (convertView==null){
            convertView=inflater.inflate(R.layout.video_all_single_item, null);
        }
        // Views are looked up on every call and stored in shared fields that each call overwrites,
        // so they only point at the cell being bound.
        videoSeeAllTitle=convertView.findViewById(R.id.videoSeeAllTitle);
        casting=convertView.findViewById(R.id.castingText);
        videoSeeAllThumnail=convertView.findViewById(R.id.videoSeeAllThumbnail);
        DataItem item=videoSeeAllList.get(position);
        videoSeeAllTitle.setText(item.getNameEn());
        casting.setText(item.getArtistName());
        videoSeeAllTitle.setSelected(true);

        try {
            // An empty preview shows the placeholder drawable directly; a null preview throws in
            // equals, and the catch leaves the image view untouched.
            if (!item.getContentPreview().equals("")) {
                Picasso.with(activity).load(item.getContentPreview())
                        .placeholder(R.drawable.kuuk_rec)
                        .error(R.drawable.kuuk_rec)
                        .into(videoSeeAllThumnail);
            } else {
                videoSeeAllThumnail.setImageResource(R.drawable.kuuk_rec);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * Does not call notifyDataSetChanged, so the grid sees the empty list only on its next
     * refresh.
     */
    public void clear() {
        this.videoSeeAllList.clear();
    }
}
