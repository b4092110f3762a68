package com.example.test.slideview;

/**
 * The wallpapers' viewer: the same pager as ImageViewPager.
 */
public class ImageViewPagerwall extends ImageViewPager {
}
