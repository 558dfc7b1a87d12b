/*
 * Renders each watchlist Data record as one list row with content name, consume type, charge and
 * date. The adapter holds the caller's list by reference, so getCount and getView reflect later
 * edits to it. Item ids equal row positions.
 */
package welvania.com.bongo.welvania.MyAccount;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import welvania.com.bongo.welvania.MyAccount.WatchlistModel.Data;
import welvania.com.bongo.welvania.R;

public class WatchlistAdapter extends BaseAdapter {
    private Activity activity;
    private LayoutInflater inflater;
    List<Data> watchListDataArrayList = new ArrayList<>();

    public WatchlistAdapter(List<Data> watchListDataArrayList, Activity activity) {
        this.watchListDataArrayList = watchListDataArrayList;
        this.activity = activity;
    }

    /**
     * Accepts a ready inflater; with the two-argument constructor, getView obtains one from the
     * activity on first use instead.
     */
    public WatchlistAdapter(List<Data> watchListDataArrayList, Activity activity, LayoutInflater inflater) {
        this.watchListDataArrayList = watchListDataArrayList;
        this.activity = activity;
        this.inflater = inflater;
    }

    @Override
    public int getCount() {
        // A null list from either constructor makes this throw.
        return watchListDataArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return watchListDataArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Needs a non-null activity when no inflater was supplied; the looked-up inflater is then
        // kept for every later row.
        if (inflater == null)
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The ListView's recycled row is reused. Fresh rows inflate with a null parent, so the
        // root's layout params from single_watchlist are ignored.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.single_watchlist, null);

        TextView singleWatchlistContentName = convertView.findViewById(R.id.contentName);
        TextView singleWatchlistConsumetype = convertView.findViewById(R.id.consumeType);
        TextView singleWatchlistCharge = convertView.findViewById(R.id.charge);
        TextView singleWatchlistDate = convertView.findViewById(R.id.downloadDate);

        Data watchlistData = watchListDataArrayList.get(position);


        // All four values are copied straight from the record with no conversion, unlike the
        // status mapping in SubscriptionHistoryAdapter.
        singleWatchlistContentName.setText(watchlistData.getContentName());
        singleWatchlistConsumetype.setText(watchlistData.getConsumeType());
        singleWatchlistCharge.setText(watchlistData.getCharge());
        singleWatchlistDate.setText(watchlistData.getDownloadDate());

        return convertView;
    }
}
