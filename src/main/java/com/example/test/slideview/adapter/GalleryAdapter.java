/*
 * Binds a list of Image objects to grid cells, each showing a network image loaded from the item's
 * small URL through the app's shared image loader. A nested touch listener turns raw touches on
 * the RecyclerView into click and long-click callbacks that carry the cell under the finger and
 * its adapter position.
 */
package com.example.test.slideview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.toolbox.NetworkImageView;
import com.example.test.slideview.app.AppController;
import com.example.test.slideview.model.Image;

import emoicons.com.slides.R;

import java.util.List;

/**
 * The grid's adapter: one cell per Image, showing the picture at its URL.
 */
public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.MyViewHolder> {
    private List<Image> images;
    private Context mContext;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public NetworkImageView thumbnail;

        public MyViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.thumbnail);
        }
    }

    public GalleryAdapter(Context context, List<Image> images) {
        mContext = context;
        // The caller's list is kept by reference, not copied, so the grid shows whatever that list
        // holds when the RecyclerView next binds.
        this.images = images;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.gallery_thumbnail, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Each bind replaces the URL, so a recycled cell stops showing its previous picture's URL.
        holder.thumbnail.setImageUrl(images.get(position).getSmall(), AppController.getInstance().getImageLoader());
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    /**
     * Receives the cell view and its adapter position for taps and long presses.
     */
    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }

    /**
     * Reports a tap on a cell as onClick and a long press as onLongClick, with the cell's position.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
        private GestureDetector gestureDetector;
        private ClickListener clickListener;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
            this.clickListener = clickListener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true makes gestureDetector.onTouchEvent report true for the up
                    // event of a single tap, which is what fires onClick in onInterceptTouchEvent.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // The long press is located from the press's own coordinates, so a press over
                    // empty space sends nothing.
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null) {
                        clickListener.onLongClick(child, recyclerView.getChildAdapterPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            // Every touch is fed to the detector, but onClick fires only when it recognises a tap
            // and a cell lies under the touch point.
            if (child != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildAdapterPosition(child));
            }
            // Never claiming the gesture leaves scrolling and the children's own touch handling to
            // the RecyclerView.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
