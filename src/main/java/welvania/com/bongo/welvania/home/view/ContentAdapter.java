/*
 * RecyclerView adapter that renders a list of Content items with ContentViewHolder and passes its
 * featured flag to every holder. A click on a holder is turned into the Content at that position
 * and sent to the listener. addItems appends items and addNewItems replaces them, and each redraws
 * the whole list.
 */
package welvania.com.bongo.welvania.home.view;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import welvania.com.bongo.welvania.R;
import welvania.com.bongo.welvania.base.model.Content;
import welvania.com.bongo.welvania.base.view.OnHolderClickListener;
import welvania.com.bongo.welvania.home.HomeContract;
import welvania.com.bongo.welvania.home.view.view_holder.ContentViewHolder;
import welvania.com.bongo.welvania.home.view.view_holder.HomeHolderFactory;

public class ContentAdapter extends RecyclerView.Adapter<ContentViewHolder> {

	private boolean isFeatured;
	private HomeContract.OnContentClickListener mListener;
	private List<Content> mContentList;

	public ContentAdapter(boolean isFeatured) {
		this(isFeatured, new ArrayList<Content>());
	}

	/**
	 * The given list is kept by reference, and addItems and addNewItems later change it in place.
	 */
	public ContentAdapter(boolean isFeatured, List<Content> contentList) {
		this.isFeatured = isFeatured;
		this.mContentList = contentList;
	}

	public void setListener(HomeContract.OnContentClickListener listener) {
		this.mListener = listener;
	}

	@NonNull
	@Override
	public ContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		ContentViewHolder viewHolder = new ContentViewHolder(HomeHolderFactory.getView(R.layout.view_content, parent),
				isFeatured);
		// Only holders created after setListener was called get the click listener; holders made
		// while it was null never report clicks.
		if (mListener != null) {
			viewHolder.setListener(new OnHolderClickListener() {
				@Override
				public void onHolderClick(int position) {
					mListener.onContentClick(getContent(position));
				}
			});
		}
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(@NonNull ContentViewHolder viewHolder, int position) {
		viewHolder.setContent(getContent(position));
	}

	public Content getContent(int position) {
		return mContentList.get(position);
	}

	@Override
	public int getItemCount() {
		return mContentList.size();
	}

	public void addItems(List<Content> contentList) {
		mContentList.addAll(contentList);
		notifyDataSetChanged();
	}

	/**
	 * Clearing first and then delegating to addItems triggers a single full refresh; an empty
	 * argument leaves the list empty.
	 */
	public void addNewItems(List<Content> contentList) {
		mContentList.clear();
		addItems(contentList);
	}
}
