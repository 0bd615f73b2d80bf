/*
 * Supplies a fixed three-page fragment pager in which every page is built by the fragment factory
 * from its position and one shared type string.
 */
package com.valtavia.wxl.petsuser.ui.main.zhaoping.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.valtavia.wxl.petsuser.base.FragmentFactory;

public class ZhaopinPagerAdapter extends FragmentStatePagerAdapter {

    private String type;
    public ZhaopinPagerAdapter(@NonNull FragmentManager fm, String types) {
        super(fm);
        this.type=types;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0, 1 and 2 each get a fresh fragment, and all of them receive the same type.
        return FragmentFactory.createForZhaopin(position,type);
    }

    @Override
    public int getCount() {
        // The page count is fixed.
        return 3;
    }
}
