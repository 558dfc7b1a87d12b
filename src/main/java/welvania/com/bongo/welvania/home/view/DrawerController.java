/*
 * Builds and runs the navigation drawer. getDrawerAdapter finds the DrawerLayout in the activity,
 * wires up its close button, list and toolbar toggle, and returns a DrawerAdapter whose list
 * starts with a Home row and an account row. Server entries from setDrawerData are inserted
 * between those two, so the account row stays last. A click on a menu row selects it, closes the
 * drawer and reports the item, while the account row and the fixed footer views report their own
 * callbacks through one OnDrawerItemClickListener. setSignedIn updates the header text and redraws
 * the account row.
 */
package welvania.com.bongo.welvania.home.view;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import welvania.com.bongo.welvania.R;
import welvania.com.bongo.welvania.SplashActivity.Splash;
import welvania.com.bongo.welvania.base.view.OnHolderClickListener;
import welvania.com.bongo.welvania.home.model.drawer.DataItem;

public class DrawerController {

    private static final String TAG = "DrawerController";

    /**
     * Expects the activity layout to contain drawer_layout, with ivNavClose, rvNav and the footer
     * views the adapter looks up inside it. The adapter is attached to rvNav before it is
     * returned, so the caller should set the item listener before the first layout if the account
     * row is to get click handlers.
     */
    public static  DrawerController.DrawerAdapter getDrawerAdapter(Activity activity, Toolbar toolbar) {
        Log.d(TAG, "getDrawerAdapter() called with: activity = [" + activity + "], toolbar = [" + toolbar + "]");
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);

        drawer.findViewById(R.id.ivNavClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeDrawer(drawer);
            }
        });

        DrawerController.DrawerAdapter drawerAdapter = new DrawerController.DrawerAdapter(drawer);
        RecyclerView rvNav = drawer.findViewById(R.id.rvNav);
        rvNav.setLayoutManager(new LinearLayoutManager(activity));
        rvNav.setAdapter(drawerAdapter);

        // The toggle ties the toolbar's navigation icon to the drawer, and syncState makes the
        // icon match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                activity, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        return drawerAdapter;
    }

    /**
     * Every close action in this class targets the drawer on the START edge.
     */
    private static void closeDrawer(DrawerLayout drawer) {
        drawer.closeDrawer(GravityCompat.START);
    }

    /**
     * Lets the account holder close the drawer without holding a reference to the DrawerLayout.
     */
    private  interface OnDrawerCloseListener {
        void onDrawerClose();
    }

    /**
     * Contract for one drawer row. The TYPE_ constants double as RecyclerView view types:
     * TYPE_MENU selects the plain title row and TYPE_AC selects the account row.
     */
    public interface DrawerItemData {

        int TYPE_MENU = 1;
        int TYPE_AC = 2;

        String getTitle();
        String getCategoryId();
        int getMenuItemType();
    }

    /**
     * Plain menu row that only shows the item's title; its click handling comes from
     * DrawerHolder.setListener.
     */
    private static class DrawerMenuHolder extends DrawerHolder {

        public TextView tvTitle;

        public DrawerMenuHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }

        @Override
        public void setData(DrawerItemData itemData) {
            tvTitle.setText(itemData.getTitle());
        }


    }

    /**
     * Account row holding the sign-in or subscribe control and the my-account controls. What it
     * shows depends on the adapter's signed-in flag rather than on the item data, so setData does
     * nothing.
     */
    public static class DrawerAcHolder extends DrawerHolder {

        TextView ViewMyAccountTextView;
        TextView subUnsubTextView;
        View viewMyAccount;
        TextView tvSign;
        /**
         * Mirrors the last setSignedIn or setNotSigned call, so a tvSign click can choose between
         * sign-out and sign-in.
         */
        private boolean isSignedIn;

        public DrawerAcHolder(@NonNull View itemView) {
            super(itemView);
            viewMyAccount = itemView.findViewById(R.id.tvMyAccount);
            ViewMyAccountTextView = itemView.findViewById(R.id.nav_MyAccount);
            subUnsubTextView = itemView.findViewById(R.id.nav_SubUnsub);
            tvSign = itemView.findViewById(R.id.tvSign);
        }

        @Override
        public void setData(DrawerItemData itemData) {
        }

        /**
         * Shows the subscribe prompt on both tvSign and the subscribe entry, and hides both
         * my-account views.
         */
        public void setNotSigned() {
            isSignedIn = false;
            tvSign.setVisibility(View.VISIBLE);
            subUnsubTextView.setVisibility(View.VISIBLE);
            subUnsubTextView.setText(R.string.subscribe);
            ViewMyAccountTextView.setVisibility(View.GONE);
            tvSign.setText(R.string.subscribe);

            viewMyAccount.setVisibility(View.GONE);
        }

        /**
         * Each branch changes only the views it names, and every other view keeps what the
         * previous bind left. Under Splash.isBikash the my-account views keep their earlier
         * visibility; in the other branch tvSign and the subscribe entry keep theirs.
         */
        public void setSignedIn() {
            isSignedIn = true;
           if(Splash.isBikash)
           {
               tvSign.setVisibility(View.GONE);
               subUnsubTextView.setVisibility(View.GONE);

           }
           else
           {
               tvSign.setText(R.string.unsubscribe);
               subUnsubTextView.setText(R.string.unsubscribe);
               ViewMyAccountTextView.setVisibility(View.VISIBLE);
               viewMyAccount.setVisibility(View.VISIBLE);

           }


        }

        /**
         * Installs no handlers when listener is null. Otherwise each click closes the drawer first
         * and then calls the listener.
         */
        public void setDrawerItemClickListener(final DrawerController.DrawerAdapter.OnDrawerItemClickListener listener, final OnDrawerCloseListener drawerCloseListener) {
            if (listener != null) {
                viewMyAccount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (drawerCloseListener != null) {
                            drawerCloseListener.onDrawerClose();
                        }
                        listener.onMyAcClick();
                    }
                });
                tvSign.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (drawerCloseListener != null) {
                            drawerCloseListener.onDrawerClose();
                        }

                        // Reads the holder's own copy of the flag, set during binding, so the
                        // choice matches what the row currently displays.
                        if (isSignedIn) {
                            listener.onSignOutClick();
                        } else {
                            listener.onSignInClick();
                        }
                    }
                });
            }
        }
    }

    private static abstract class DrawerHolder extends RecyclerView.ViewHolder {

        public DrawerHolder(@NonNull View itemView) {
            super(itemView);
        }

        public abstract void setData(DrawerItemData itemData);

        /**
         * Reads the position at click time with getAdapterPosition, which can be
         * RecyclerView.NO_POSITION while the list is changing; setSelected ignores that value.
         */
        public void setListener(final OnHolderClickListener listener) {
            if (listener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onHolderClick(getAdapterPosition());
                    }
                });
            }
        }

    }

    public static class DrawerAdapter extends RecyclerView.Adapter<DrawerHolder> {

        /**
         * Holds the drawer rows in display order: Home at index 0, then any server items, then the
         * account row last.
         */
        private List<DrawerItemData> mList;
        /**
         * Index of the highlighted menu row, or -1 when no row has been chosen.
         */
        private int selectedPosition;

        public interface OnDrawerItemClickListener {
            void onItemClick(DrawerItemData itemData);
            void onSignInClick();
            void onMyAcClick();
            void onSignOutClick();
            void onFaqClick();
            void onPrivacyClick();
            void onLicenseClick();
            void onwebSeriesClick();
            void onMovieClick();
            void onSingleDramaClick();
            void onTvShowClick();
            void onMyAccountClick();
            void onSubUnsubClick();
            void onaboutUsClick();
        }

        private OnDrawerItemClickListener mListener;
        private final DrawerLayout mDrawer;
        /**
         * Signed-in state applied when the account row is bound; it changes only through
         * setSignedIn.
         */
        private boolean isSignedIn;

        /**
         * Order matters here: the default rows are added before any server data, so
         * setDrawerData's insertion at index 1 lands between Home and the account row.
         */
        public DrawerAdapter(@NonNull DrawerLayout drawer) {
            mList = new ArrayList<>();
            selectedPosition = -1;
            mDrawer = drawer;
            addDefaultMenuItems();
            setDrawerFooterClickListener(mDrawer);
        }

        private void addDefaultMenuItems() {
            // Home row: a menu entry with no category id, so a listener receives null from
            // getCategoryId when it is clicked.
            mList.add(new DrawerItemData() {
                @Override
                public String getTitle() {
                    return "Home";
                }

                @Override
                public String getCategoryId() {
                    return null;
                }

                @Override
                public int getMenuItemType() {
                    return TYPE_MENU;
                }
            });

            // Placeholder whose only purpose is to give the account row a position; its title and
            // id are null.
            mList.add(new DrawerItemData() {
                @Override
                public String getTitle() {
                    return null;
                }

                @Override
                public String getCategoryId() {
                    return null;
                }

                @Override
                public int getMenuItemType() {
                    return TYPE_AC;
                }
            });
        }

        private void setDrawerFooterClickListener(@NonNull DrawerLayout drawer) {
            final View.OnClickListener clickListener;
            View faq = drawer.findViewById(R.id.tvFaq);
            View privacy = drawer.findViewById(R.id.tvPrivacy);
            View license = drawer.findViewById(R.id.tvLicense);
            View webseries  = drawer.findViewById(R.id.nav_WebSeries);
            View movie    = drawer.findViewById(R.id.nav_movies);
            View singleDrama    = drawer.findViewById(R.id.nav_singleDrama);
            View tvShow    = drawer.findViewById(R.id.nav_tvShow);
            View myAccount    = drawer.findViewById(R.id.nav_MyAccount);
            View subUnsub    = drawer.findViewById(R.id.nav_SubUnsub);
            View aboutUS    = drawer.findViewById(R.id.tvAboutUs);
            // One shared listener tells the views apart by reference. It always closes the drawer
            // first, even when no item listener is set. It reads mListener at click time, so
            // setItemClickListener affects these views whenever it is called.
            clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    closeDrawer(drawer);
                    if (mListener != null) {

                        if (view == faq) {
                            mListener.onFaqClick();
                        } else if (view == privacy) {
                            mListener.onPrivacyClick();
                        } else if (view == license) {
                            mListener.onLicenseClick();
                        }
                        else if (view == webseries) {
                            mListener.onwebSeriesClick();
                        }
                        else if (view == movie) {
                            mListener.onMovieClick();
                        }
                        else if (view == singleDrama) {
                            mListener.onSingleDramaClick();
                        }
                        else if (view == tvShow) {
                            mListener.onTvShowClick();
                        }
                        else if (view == myAccount) {
                            mListener.onMyAccountClick();
                        }
                        else if (view == subUnsub) {
                            mListener.onSubUnsubClick();
                        }
                        else if (view == aboutUS) {
                            mListener.onaboutUsClick();
                        }
                    }
                }
            };

            faq.setOnClickListener(clickListener);
            privacy.setOnClickListener(clickListener);
            license.setOnClickListener(clickListener);
            webseries.setOnClickListener(clickListener);
            movie.setOnClickListener(clickListener);
            singleDrama.setOnClickListener(clickListener);
            tvShow.setOnClickListener(clickListener);
            myAccount.setOnClickListener(clickListener);
            subUnsub.setOnClickListener(clickListener);
            aboutUS.setOnClickListener(clickListener);


        }

        @NonNull
        @Override
        public DrawerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Menu rows send clicks to setSelected. The account row receives mListener as it is
            // when the holder is created, so a listener set later never reaches its buttons.
            DrawerHolder holder = null;
            if (viewType == DrawerItemData.TYPE_MENU) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_nav_item, parent, false);
                holder = new DrawerMenuHolder(view);
                holder.setListener(new OnHolderClickListener() {
                    @Override
                    public void onHolderClick(int position) {
                        setSelected(position);
                    }
                });

            } else if (viewType == DrawerItemData.TYPE_AC) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_nav_ac_item, parent, false);
                holder = new DrawerAcHolder(view);
                ((DrawerAcHolder) holder).setDrawerItemClickListener(mListener, new OnDrawerCloseListener() {
                    @Override
                    public void onDrawerClose() {
                        closeDrawer(mDrawer);
                    }
                });
            }

            return holder;
        }

        /**
         * Closes the drawer, redraws the previous and the new selection so only one row stays
         * highlighted, then reports the item. For example, with row 2 selected, a click on row 3
         * refreshes rows 2 and 3 and sends item 3 to the listener.
         */
        public void setSelected(int position) {
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            closeDrawer(mDrawer);
            if (selectedPosition != -1) {
                notifyItemChanged(selectedPosition);
            }
            selectedPosition = position;
            notifyItemChanged(position);

            if (mListener != null) {
                mListener.onItemClick(getDrawerItem(position));
            }
        }

        @Override
        public void onBindViewHolder(@NonNull DrawerHolder holder, int position) {
            if (holder instanceof DrawerAcHolder) {
                if (isSignedIn) {
                    ((DrawerAcHolder) holder).setSignedIn();
                } else {
                    ((DrawerAcHolder) holder).setNotSigned();
                }

            } else if (holder instanceof DrawerMenuHolder) {
                holder.setData(getDrawerItem(position));
                // Sets the row view's selected state from selectedPosition, so rebinding after
                // notifyItemChanged moves the highlight.
                if (selectedPosition != -1 && selectedPosition == position) {
                    holder.itemView.setSelected(true);
                } else {
                    holder.itemView.setSelected(false);
                }
            }
        }

        /**
         * Returns null instead of throwing when the position is outside the list; the exception is
         * only printed.
         */
        public DrawerItemData getDrawerItem(int position) {
            DrawerItemData data = null;
            try {
                data = mList.get(position);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
            return data;
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        @Override
        public int getItemViewType(int position) {
            return getDrawerItem(position).getMenuItemType();
        }

        /**
         * Inserts after Home so the account row stays last. For example, three items A, B and C
         * give the list Home, A, B, C, account, which is five rows. An empty list changes nothing.
         */
        public void setDrawerData(List<DataItem> dataList) {
            if (!dataList.isEmpty()) {
                mList.addAll(1, dataList);
                notifyDataSetChanged();
            }
        }

        public void setItemClickListener(DrawerAdapter.OnDrawerItemClickListener listener) {
            mListener = listener;
        }

        /**
         * A null msisdn clears the header line; otherwise the header shows the number after a
         * fixed label.
         */
        public void setSignedIn(boolean isSignedIn,String msisdn) {
            TextView tvHeaderTitle = mDrawer.findViewById(R.id.tvNavHeaderSubTitle);
            if(msisdn != null) {
                tvHeaderTitle.setText("Your MSISDN is: " +msisdn);
            }
            else
            {
                tvHeaderTitle.setText("");
            }
            this.isSignedIn = isSignedIn;
            // Refreshes only the last row, which is the account row as long as setDrawerData keeps
            // inserting before it.
            notifyItemChanged(mList.size() - 1);
        }
    }
}
