/*
 * Supplies a list of DataItem records to an AdapterView, one row per item, with the item's
 * position as its id. getView reuses a recycled row or inflates a new one, then writes the English
 * name, the artist name and a preview image into it. setVideoSeeAllData appends more items to the
 * same list and asks the view to redraw.
 */
package welvania.com.bongo.welvania.Player;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import welvania.com.bongo.welvania.R;
import welvania.com.bongo.welvania.home.model.content.DataItem;

public class VideoSeeAllAdapter extends BaseAdapter {

    /**
     * These row widgets live in fields and are reassigned on every getView call, so they only
     * point at the row bound most recently.
     */
    TextView videoSeeAllTitle,casting;
    ImageView videoSeeAllThumnail;
    ImageView videoDownloadButton;
    private Activity activity;
    private LayoutInflater inflater;
    List<DataItem> videoSeeAllList;

    public VideoSeeAllAdapter(List<DataItem> videoSeeAllList, Activity activity, LayoutInflater inflater) {
        this.videoSeeAllList = videoSeeAllList;
        this.activity = activity;
        this.inflater = inflater;
    }

    public VideoSeeAllAdapter(List<DataItem> videoSeeAllList, Activity activity) {
        this.videoSeeAllList = videoSeeAllList;
        this.activity = activity;
    }

    /**
     * Appends to the list given to the constructor, so that list must accept additions, and the
     * caller's list object grows as well.
     */
    public void setVideoSeeAllData(ArrayList<DataItem> videoSeeAllList, Context context){
        this.videoSeeAllList.addAll(videoSeeAllList);
        notifyDataSetChanged();
    }



    @Override
    public int getCount() {
        return videoSeeAllList.size();
    }

    @Override
    public Object getItem(int i) {
        return videoSeeAllList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // The two-argument constructor leaves the inflater null, so it is fetched from the
        // activity on first use and kept.
        if (inflater == null)
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (view == null)
            view = inflater.inflate(R.layout.video_all_single_item, null);

        videoSeeAllTitle = view.findViewById(R.id.videoSeeAllTitle);
        videoSeeAllThumnail = view.findViewById(R.id.videoSeeAllThumbnail);
        casting = view.findViewById(R.id.castingText);
        final DataItem videoALlData = videoSeeAllList.get(i);

        videoSeeAllTitle.setText(videoALlData.getNameEn());
        casting.setText(videoALlData.getArtistName());
        videoSeeAllTitle.setSelected(true);
        // An empty preview URL shows the fixed drawable directly; otherwise Picasso shows that
        // same drawable while loading and if loading fails.
        if(!videoALlData.getContentPreview().equals("")) {
            Picasso.with(activity).load(videoALlData.getContentPreview()).placeholder(R.drawable.kuuk_rec).error(R.drawable.kuuk_rec).into(videoSeeAllThumnail);
        }
        else {
            videoSeeAllThumnail.setImageResource(R.drawable.kuuk_rec);
        }

        return view;
    }
}
