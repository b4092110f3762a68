/*
 * Adds nothing to GalleryAdapter; as a separate class it marks the wallpapers grid, which the
 * tests check by adapter type.
 */
package com.example.test.slideview.adapter;

import android.content.Context;

import com.example.test.slideview.model.Image;

import java.util.List;

/**
 * The wallpapers' grid adapter.
 */
public class GalleryAdapterWallpaper extends GalleryAdapter {
    public GalleryAdapterWallpaper(Context context, List<Image> images) {
        super(context, images);
    }
}
