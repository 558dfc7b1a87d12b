/*
 * Runs the home screen: a toolbar, a navigation drawer, a bottom navigation bar and a container
 * whose fragment is swapped between a home fragment and category listings. onCreate builds the
 * HomeAdapter from the presenter, wires the drawer clicks, asks the presenter for drawer data and
 * sets the subscribe or unsubscribe entry from the static subscription fields in Splash. The
 * presenter then calls back into the view methods here. Menu category data must arrive through
 * onShowMenuCategory before onShowCategory will add anything to the adapter, while banners go
 * straight in. Content and banner clicks open the player when Splash.issubscribed is 1; otherwise
 * they re-check the subscription or show the login dialog.
 */
package welvania.com.bongo.welvania.home.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.robohorse.gpversionchecker.GPVersionChecker;
import com.robohorse.gpversionchecker.domain.CheckingStrategy;
import com.volcaniccoder.bottomify.BottomifyNavigationView;
import com.volcaniccoder.bottomify.OnNavigationItemChangeListener;

import java.util.ArrayList;
import java.util.List;

import welvania.com.bongo.welvania.Dialogues.LoginDialogue;
import welvania.com.bongo.welvania.MyAccount.My_Account;
import welvania.com.bongo.welvania.R;
import welvania.com.bongo.welvania.SplashActivity.Splash;
import welvania.com.bongo.welvania.Subscription.SubscriptionCheck;
import welvania.com.bongo.welvania.Subscription.SubscriptionOption;
import welvania.com.bongo.welvania.ViewAll.SeeAllActivity;
import welvania.com.bongo.welvania.base.model.Category;
import welvania.com.bongo.welvania.base.model.Content;
import welvania.com.bongo.welvania.base.view.BaseActivity;
import welvania.com.bongo.welvania.content_player.view.ContentPlayerActivity;
import welvania.com.bongo.welvania.home.HomeContract;
import welvania.com.bongo.welvania.home.banner.model.Slider;
import welvania.com.bongo.welvania.home.model.HomeRepository;
import welvania.com.bongo.welvania.home.model.category.DataItem;
import welvania.com.bongo.welvania.home.model.drawer.DrawerResponse;
import welvania.com.bongo.welvania.home.presenter.HomePresenter;

import org.jetbrains.annotations.NotNull;

/**
 * Serves both as the presenter's view and as the adapter's click listener, so the HomeAdapter
 * created in onCreate reports content, banner and see-all clicks back to this activity.
 */
public class HomeActivity extends BaseActivity implements HomeContract.HomeView, HomeContract.OnCategoryClickListener
{

    private static final String TAG = "HomeActivity";

    /**
     * Holds the ButterKnife binding made in onCreate; it is released in onDestroy.
     */
    private Unbinder unbinder;
    /**
     * Progress view found in onCreate; showLoading and hideLoading toggle its visibility, so
     * neither may run before onCreate has set it.
     */
    private View mProgress;
    private HomeAdapter mHomeAdapter;
    Activity homeActivity;
    String  navigateURL = "";
    String  isNavlive_APP = "";
    /**
     * Used by getSubsStatus for the delayed status check made each time the activity is created.
     */
    SubscriptionCheck  homePageSubscriptionCheck = new SubscriptionCheck();
    /**
     * Posts only the delayed re-check from onContentClick; onDestroy removes its pending
     * callbacks.
     */
    private final Handler handler = new Handler();

    /**
     * Left null until the first getPresenter call, which creates it; code here always reads it
     * through getPresenter.
     */
    private HomeContract.Presenter homePresenter;

    private DrawerController.DrawerAdapter drawerAdapter;
    TextView tvSign;

    /**
     * Menu category response stored by onShowMenuCategory; while it is null, onShowCategory adds
     * no rows.
     */
    private DrawerResponse data;


    /**
     * Maps each drawer entry to an action. Category entries replace the container with a listing
     * through openSeeAllFragment, account and subscription entries start activities, and the
     * information entries open a web page in whatever app handles ACTION_VIEW.
     */
    private DrawerController.DrawerAdapter.OnDrawerItemClickListener drawerItemClickListener = new DrawerController.DrawerAdapter.OnDrawerItemClickListener() {
        @Override
        public void onItemClick(DrawerController.DrawerItemData data) {
            // Uses the title and category id carried by the clicked dynamic drawer item, and the
            // listing is added to the back stack.
            openSeeAllFragment(data.getTitle(), data.getCategoryId(),true);
        }

        @Override
        public void onSignInClick() {
            Intent intent = new Intent(HomeActivity.this, SubscriptionOption.class);
            startActivity(intent);
        }

        @Override
        public void onSignOutClick() {

            Intent intent = new Intent(HomeActivity.this, SubscriptionOption.class);
            startActivity(intent);

        }

        @Override
        public void onMyAcClick() {

            Intent intent = new Intent(HomeActivity.this, My_Account.class);
            startActivity(intent);

        }

        @Override
        public void onLicenseClick() {

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://streamio.example/Home/License"));
            startActivity(intent);

        }

        @Override
        public void onPrivacyClick() {

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://streamio.example/Home/Privacy"));
            startActivity(intent);

        }

        @Override
        public void onFaqClick() {

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://streamio.example/Home/FAQ"));
            startActivity(intent);

        }

        @Override
        public void onwebSeriesClick() {

            // Fixed title and category id pairs. The bottom navigation bar in onCreate passes the
            // same ids for its matching tabs, so a change to one id must be made in both places.
            openSeeAllFragment("Web Series","300",true);

        }

        @Override
        public void onSingleDramaClick() {

            openSeeAllFragment("Single Drama","137",true);

        }

        @Override
        public void onTvShowClick() {

            openSeeAllFragment("TV Shows","138",true);
        }

        @Override
        public void onMovieClick() {

            openSeeAllFragment("Movies","136",true);
        }

        @Override
        public void onaboutUsClick() {

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://streamio.example/Home/About"));
            startActivity(intent);

        }

        @Override
        public void onMyAccountClick() {
            Intent intent = new Intent(HomeActivity.this, My_Account.class);
            startActivity(intent);
        }

        @Override
        public void onSubUnsubClick() {
            Intent intent = new Intent(HomeActivity.this, SubscriptionOption.class);
            startActivity(intent);
        }
    };

    TextView ViewMyAccountTextView;
    TextView subUnsubTextView;

    /**
     * Swaps the fragment in containerHome. A title equal to "Home", in any case, gets a new
     * HomeFragment that shares this presenter and adapter, and it is committed without a
     * back-stack entry. Any other title gets a SeeAllActivity fragment for categoryId, added to
     * the back stack when isAddToBack is true. A non-null title then becomes the activity title.
     * For example, ("Movies", "136", true) shows that listing, lets back return to the previous
     * screen and sets the title to Movies.
     */
    private void openSeeAllFragment(String title, String categoryId, boolean isAddToBack)
    {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // The title is tested first, so a Home title ignores categoryId and isAddToBack.
        if ("Home".equalsIgnoreCase(title))
        {
            HomeFragment fragment = new HomeFragment();
            fragment.setPresenter(getPresenter());
            fragment.setHomeAdapter(mHomeAdapter);
            fragmentTransaction.replace(R.id.containerHome, fragment);
            fragmentTransaction.commit();
        }
        else
        {
            fragmentTransaction.replace(R.id.containerHome, new SeeAllActivity(categoryId));
            if (isAddToBack)
            {
                fragmentTransaction.addToBackStack(null);
            }
            fragmentTransaction.commit();
        }
        if (title != null)
        {
            setTitle(title);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // Binding must follow setContentView so that the layout's views exist.
        unbinder = ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // checking version
        new GPVersionChecker.Builder(this)

                .setCheckingStrategy(CheckingStrategy.ALWAYS)
                .create();

        mProgress = findViewById(R.id.homeProgress);
        // This first getPresenter call creates the presenter. The adapter receives its repository
        // so it can load each category's contents itself.
        mHomeAdapter = new HomeAdapter(this, getPresenter().getRepository());
        // Routes the adapter's content, banner and see-all clicks back to this activity.
        mHomeAdapter.setListener(this);


        //drawer

        ViewMyAccountTextView=findViewById(R.id.nav_MyAccount);
        subUnsubTextView=findViewById(R.id.nav_SubUnsub);

        // The drawer adapter is built with the toolbar, so setSupportActionBar above must run
        // first. The first entry is marked selected before the drawer data is requested.
        drawerAdapter = DrawerController.getDrawerAdapter(this, toolbar);
        drawerAdapter.setItemClickListener(drawerItemClickListener);
        drawerAdapter.setSelected(0);
        // Requests drawer data from the presenter; showDrawerMenu is the view method that accepts
        // a drawer list.
        getPresenter().fetchDrawerData();

        // Only schedules a check for 5000 ms later, so the branch below reads the Splash fields as
        // they are now, not the result of that check.
        getSubsStatus();
        // For a subscribed user, the subscribe/unsubscribe entry is hidden when Splash.isBikash is
        // set; otherwise it offers unsubscribe and My Account is shown. In both cases the drawer
        // shows the signed-in state with receivedMsisdn. Any other value of issubscribed shows
        // subscribe, hides My Account and puts the drawer in the signed-out state.
        if (Splash.issubscribed == 1)
        {
            if (Splash.isBikash)
            {
                subUnsubTextView.setVisibility(View.GONE);
            } else
            {
                subUnsubTextView.setText(R.string.unsubscribe);
                subUnsubTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.nav_unsub_bit, 0, 0, 0);
                ViewMyAccountTextView.setVisibility(View.VISIBLE);
            }
            drawerAdapter.setSignedIn(true, Splash.receivedMsisdn );
        }
        else
        {
            subUnsubTextView.setText(R.string.subscribe);
            subUnsubTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.nav_sub_bit, 0, 0, 0);
            ViewMyAccountTextView.setVisibility(View.GONE);
            drawerAdapter.setSignedIn(false, null);
        }

        //Bottom Navigation Bar
        BottomifyNavigationView navigationView = findViewById(R.id.bottomify_nav);

        //Handle Listener

        navigationView.setOnNavigationItemChangedListener(new OnNavigationItemChangeListener() {
            @Override
            public void onNavigationItemChanged(@NotNull BottomifyNavigationView.NavigationItem item) {

                // Positions 1 to 4 replace the container with a category listing and add it to the
                // back stack. Position 0 starts HomeActivity again instead of switching fragments,
                // and any other position does nothing.
                switch (item.getPosition()){

                    //Home
                    case 0:
                        // The current activity is not finished here.
                        Intent intent = new Intent(HomeActivity.this, HomeActivity.class);
                        startActivity(intent);
                        break;

                    //Movies
                    case 1:
                        FragmentManager fm = getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fm.beginTransaction();
                        fragmentTransaction.replace(R.id.containerHome, new SeeAllActivity("136"));
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();
                        break;

                    //Single Drama
                    case 2:
                        FragmentManager fm1 = getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction1 = fm1.beginTransaction();
                        fragmentTransaction1.replace(R.id.containerHome, new SeeAllActivity("137"));
                        fragmentTransaction1.addToBackStack(null);
                        fragmentTransaction1.commit();
                        break;

                    //TV Shows
                    case 3:
                        FragmentManager fm2 = getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction2 = fm2.beginTransaction();
                        fragmentTransaction2.replace(R.id.containerHome, new SeeAllActivity("138"));
                        fragmentTransaction2.addToBackStack(null);
                        fragmentTransaction2.commit();
                        break;

                    //Web Series
                    case 4:
                        FragmentManager fm3 = getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction3 = fm3.beginTransaction();
                        fragmentTransaction3.replace(R.id.containerHome, new SeeAllActivity("300"));
                        fragmentTransaction3.addToBackStack(null);
                        fragmentTransaction3.commit();
                        break;
                }

            }
        });
    }

    @Override
    public void showLoading()
    {
        mProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading()
    {
        mProgress.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed()
    {
        // Back first closes an open start drawer. Only when the drawer is closed does the default
        // handling run, which pops a listing off the back stack or leaves the screen.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START))
        {
            drawer.closeDrawer(GravityCompat.START);
        }
        else
        {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (unbinder != null)
        {
            unbinder.unbind();
        }
        // Drops a pending re-check from onContentClick, so it cannot start the player or touch
        // views after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        hideLoading();
    }

    @Override
    public HomeContract.Presenter getPresenter()
    {
        // Creates the presenter with a new HomeRepository on the first call; later calls return
        // the same instance.
        if (homePresenter == null)
        {
            homePresenter = new HomePresenter(this, new HomeRepository());
        }
        return homePresenter;
    }

    @Override
    public void onShowBanner(ArrayList<Slider> sliderList)
    {
        Log.d(TAG, "onShowBanner() called with: sliderArrayList = [" + sliderList + "]");
        mHomeAdapter.showBanner(sliderList);
    }

    @Override
    public void onShowCategory(List<DataItem> categoryList)
    {
        // Rows are appended only after onShowMenuCategory has stored the menu response. They are
        // added in this order: the exclusive row, the menu row, then one row per category.
        if (data != null) {
            mHomeAdapter.showExclusive();
            mHomeAdapter.addAndShowSingleCategory(data);
            mHomeAdapter.showCategory(categoryList);
        }
    }

    @Override
    public void showDrawerMenu(List<welvania.com.bongo.welvania.home.model.drawer.DataItem> drawerDataList)
    {
        drawerAdapter.setDrawerData(drawerDataList);
    }

    @Override
    public void onShowMenuCategory(DrawerResponse menuData)
    {
        data=menuData;
    }

    /**
     * Subscribed users go straight to the player. Other users see the progress view while a new
     * subscription check starts, and 5000 ms later ContentClick reads Splash.issubscribed again: 1
     * opens the player, and any other value shows the login dialog.
     */
    @Override
    public void onContentClick(Content content)
    {
        SubscriptionCheck s1=new SubscriptionCheck();
        Log.d(TAG, "onContentClick() called with: content = [" + content + "]");

        if (Splash.issubscribed == 1) {
            ContentPlayerActivity.start(this, content.getId());
        }
        else  {
            showLoading();
            s1.isSubscribed(HomeActivity.this, Splash.receivedMsisdn);
            // give the subscription check time to finish before re-checking the status
            handler.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    ContentClick(content.getId());
                    hideLoading();
                }
            }, 5000);
        }
    }

    /**
     * Called from the delayed callback in onContentClick, after the subscription check has had
     * time to update Splash.issubscribed.
     */
    private void ContentClick(String contentId)
    {
        if (Splash.issubscribed == 1) {
            ContentPlayerActivity.start(this, contentId);
        }
        else
        {
            ShowloginDialogue();
        }
    }

    /**
     * The dialog is not cancelable, so back presses and touches outside it do not dismiss it.
     */
    private  void ShowloginDialogue()
    {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int height = displayMetrics.heightPixels;

        LoginDialogue loginDialogue = new LoginDialogue(this);
        loginDialogue.setCancelable(false);
        loginDialogue.show();
        // The layout is set after show() so it applies to the dialog's window. The height is 4/9
        // of the screen, in integer pixels; for example, 1920 * 4 / 9 = 853. The width fills the
        // parent.
        loginDialogue.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height * 4 / 9);

    }

    /**
     * Reads the slider from the bundle under Slider.SLIDER_KEY. Subscribed users play its content.
     * Others get the same login dialog at 4/9 of the screen height, with no re-check first.
     */
    @Override
    public void onBannerClick(BaseSliderView sliderView, Bundle bundle)
    {
        Log.d(TAG, "onBannerClick() called with: sliderView = [" + sliderView + "], bundle = [" + bundle + "]");
        Slider slider = bundle.getParcelable(Slider.SLIDER_KEY);
        if (Splash.issubscribed == 1) {
            ContentPlayerActivity.start(this, slider.getContentId());
        }
        else {
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int height = displayMetrics.heightPixels;
            LoginDialogue loginDialogue = new LoginDialogue(this);
            loginDialogue.setCancelable(false);
            loginDialogue.show();
            loginDialogue.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height * 4 / 9);
        }
    }

    /**
     * Opens the category's listing under its own name and adds it to the back stack.
     */
    @Override
    public void onSeeAllClick(Category category)
    {
        openSeeAllFragment(category.getCategoryName(), category.getId(),true);
    }

    /**
     * After 5000 ms, checks the subscription for Splash.receivedMsisdn, falling back to
     * Splash.MSISDN when that is null or empty. The return value of isSubscribed is not used here.
     */
    private void getSubsStatus() {

        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                if(Splash.receivedMsisdn != null && !Splash.receivedMsisdn.isEmpty())
                    homePageSubscriptionCheck.isSubscribed(HomeActivity.this, Splash.receivedMsisdn );
                else
                    homePageSubscriptionCheck.isSubscribed(HomeActivity.this, Splash.MSISDN );
            }
        }, 5000);

    }

    // left menu click
    @Override
    public void onDataItemClick(welvania.com.bongo.welvania.home.model.drawer.DataItem content)
    {
        Log.d(TAG, "onDataItemClick() called with: content = [" + content + "]");
        // Opens the listing for the clicked drawer data item under its category name and adds it
        // to the back stack.
        openSeeAllFragment(content.getCategoryName(), content.getCategoryId(),true);
    }

    private void exitDialoge() {

        // The dialog is not cancelable, so it closes only through one of its two buttons.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Set Dialog Title
        builder.setTitle("Exit");

        // Set Dialog Message
        builder.setMessage("Really want to exit?");

        builder.setCancelable(false);

        // Positive button
        builder.setPositiveButton("Y", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                finish();
                dialog.cancel();

            }
        });

        // Negative Button
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                finish();
                dialog.cancel();
            }
        });

        //Create AlertDialog
        AlertDialog savealert = builder.create();
        savealert.show();
    }

    /**
     * Starts this screen from the given context with no extras.
     */
    public static void startHomeActivity(final Context context)  {
        Intent intent = new Intent(context, HomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void logPage(@NonNull String currentPage, String logDetails)
    {

    }

    @Override
    public void onNoInternet() {

    }

    @Override
    public void onUnsubscribedUser() {

    }

    @Override
    public void navigateToErrorActivity() {

    }

    @Override
    public void openBrowserUrl(String url) {

    }

    @Override
    public void openBrowserUrlFull(String url) {

    }

    @Override
    public void navigateToOfflinePlayer(String contentId, String contentFilePath, String mTitle) {

    }

    @Override
    public void navigateToMyDownload() {

    }

    @Override
    public void onBadCredentials()
    {

    }

    @Override
    public void showErrorUI(int messageRes) {

    }

    @Override
    public void showErrorUI(String message) {

    }

    @Override
    public void onApiError(int errorMessageRes) {

    }

    @Override
    public void onApiError(String errorMessage) {

    }

    @Override
    public void onNormalUpdate() {

    }

    @Override
    public void onForceUpdate() {

    }

    @Override
    public void alreadyUpdated() {

    }

    @Override
    public void restartApp() {

    }

    @Override
    public void finishActivityWithDelay(long milliSeconds) {

    }
}
