/*
 * A dialog that offers log-in and register choices to a user who is not signed in. Both choices
 * lead to the same place: they open the subscription options screen for the owning activity and
 * then close the dialog. The cross button only closes it.
 */
package welvania.com.bongo.welvania.Dialogues;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import welvania.com.bongo.welvania.R;
import welvania.com.bongo.welvania.Subscription.SubscriptionOption;

public class LoginDialogue extends Dialog {

    TextView loginbutton, registerButton;
    /**
     * Kept as an Activity, not just a Context, because SubscriptionOption.startSubsOption is
     * handed this activity.
     */
    Activity loginDialogueActivity;
    ImageView crossbutton ;

    public LoginDialogue(Activity context) {
        super(context);
        loginDialogueActivity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_dialogue);
        registerButton = findViewById(R.id.registerButton);
        loginbutton = findViewById(R.id.loginButton);
        crossbutton = findViewById(R.id.crossbutton);

        crossbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

            }
        });


        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Register and login do the same thing here: each hands the activity to the
                // subscription flow, then closes the dialog.
                SubscriptionOption.startSubsOption(loginDialogueActivity);
                dismiss();

            }
        });

        loginbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SubscriptionOption.startSubsOption(loginDialogueActivity);
                dismiss();

            }
        });

    }
}
