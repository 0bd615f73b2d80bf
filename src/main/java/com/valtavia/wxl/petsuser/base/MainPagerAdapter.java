package com.valtavia.wxl.petsuser.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * State adapter for the five tabs of the main screen; every page is built by the factory with the
 * same type string.
 */
public class MainPagerAdapter extends FragmentStatePagerAdapter {

    private String type;
    public MainPagerAdapter(@NonNull FragmentManager fm, String types) {
        super(fm);
        this.type=types;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // The state adapter calls this only when it holds no fragment for the position. Each call
        // creates a fresh fragment with the same type.
        return FragmentFactory.createForMain(position,type);
    }

    @Override
    public int getCount() {
        // Fixed page count; the factory handles positions 0 to 4.
        return 5;
    }
}
