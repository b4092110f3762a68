package com.example.test.slideview.adapter;

import android.content.Context;

import com.example.test.slideview.model.Image;

import java.util.List;

/**
 * The grid adapter of the stickers and GIF categories.
 */
public class GalleryDrawableAdapter extends GalleryAdapter {
    public GalleryDrawableAdapter(Context context, List<Image> images) {
        super(context, images);
    }
}
