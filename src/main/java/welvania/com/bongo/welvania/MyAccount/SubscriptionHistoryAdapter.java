/*
 * Renders each subscription Data record as one list row showing status, fee and date. The adapter
 * keeps the caller's list by reference rather than a copy, so getCount and getView see later
 * changes to it. Item ids are simply the row positions.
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

import welvania.com.bongo.welvania.MyAccount.SubscriptionHistory.Data;
import welvania.com.bongo.welvania.R;

public class SubscriptionHistoryAdapter extends BaseAdapter {
    private Activity activity;
    private LayoutInflater inflater;
    List<Data> subscriptionDataArrayList = new ArrayList<>();

    public SubscriptionHistoryAdapter(List<Data> subscriptionDataArrayList, Activity activity) {
        this.subscriptionDataArrayList = subscriptionDataArrayList;
        this.activity = activity;
    }

    /**
     * Lets a caller supply the inflater up front; otherwise getView fetches one from the activity
     * on first use.
     */
    public SubscriptionHistoryAdapter(List<Data> subscriptionDataArrayList, Activity activity, LayoutInflater inflater) {
        this.subscriptionDataArrayList = subscriptionDataArrayList;
        this.activity = activity;
        this.inflater = inflater;
    }

    @Override
    public int getCount() {
        // The list is used as given, so a null list passed to either constructor makes this throw.
        return subscriptionDataArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return subscriptionDataArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The lazy lookup needs a non-null activity whenever no inflater was supplied; the result
        // is then cached for later rows.
        if (inflater == null)
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A recycled row from the ListView is reused as is. New rows are inflated without a
        // parent, so the row root's layout params are not applied.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.single_subscription_history, null);

        TextView singleSubcriptionStatus = convertView.findViewById(R.id.regStatus);
        TextView singleSubcriptionAmount = convertView.findViewById(R.id.subsRate);
        TextView singleSubcriptionDate = convertView.findViewById(R.id.subsDate);

        Data subscriptionData = subscriptionDataArrayList.get(position);

        // matches treats "1" as a whole-string pattern, so only exactly "1" shows Subscribed. "0",
        // "10" or "" show Unsubscribed, and a null status throws.
        if (subscriptionData.getRegStatus().matches("1")){
            singleSubcriptionStatus.setText("Subscribed");
        }else{
            singleSubcriptionStatus.setText("Unsubscribed");
        }
        singleSubcriptionAmount.setText(subscriptionData.getRateFee());
        singleSubcriptionDate.setText(subscriptionData.getRegDate());

        return convertView;
    }
}
