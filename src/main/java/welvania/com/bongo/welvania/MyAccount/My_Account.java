/*
 * Shows the account screen, placing the watch list fragment and the subscription history fragment
 * into two containers of activity_my_account.
 */
package welvania.com.bongo.welvania.MyAccount;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import welvania.com.bongo.welvania.MyAccount.MyAccountFragment.SubscriptionHistory;
import welvania.com.bongo.welvania.MyAccount.MyAccountFragment.WatchList;
import welvania.com.bongo.welvania.R;

public class My_Account extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);

        // Adds the fragments only on a fresh start: after recreation the fragment manager restores
        // both itself, and adding them again would put duplicates in each container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.myAccountWatchList, new WatchList())
                    .add(R.id.myAccountSubscriptionHistory, new SubscriptionHistory())
                    .commit();
        }
    }
}
