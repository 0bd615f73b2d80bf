/*
 * Maps a tab position to a newly created fragment, with one mapping for createForMain's five tabs
 * and another for createForZhaopin's three. Each call builds a fresh instance, so nothing is
 * cached or shared between calls.
 */
package com.valtavia.wxl.petsuser.base;

import androidx.fragment.app.Fragment;

import com.valtavia.wxl.petsuser.ui.car.CarFragment;
import com.valtavia.wxl.petsuser.ui.main.MainFragment;
import com.valtavia.wxl.petsuser.ui.main.zhaoping.fragment.JianliFragment;
import com.valtavia.wxl.petsuser.ui.main.zhaoping.fragment.SettingFragment;
import com.valtavia.wxl.petsuser.ui.main.zhaoping.fragment.ZhaopinFragment;
import com.valtavia.wxl.petsuser.ui.sort.SortFragment;
import com.valtavia.wxl.petsuser.ui.store.StoreFragment;
import com.valtavia.wxl.petsuser.ui.user.UserFragment;

public class FragmentFactory {

    public static Fragment createForMain(int position, String tag) {
        Fragment fragment = null;

        // Positions 0 to 4 each map to one fragment. Any other value leaves fragment null and
        // returns that null, so callers must pass a valid index.
        switch (position) {
            case 0:
                fragment = new MainFragment();
                break;
            case 1:
                fragment = new SortFragment();
                break;
            case 2:
                fragment = new StoreFragment();
                break;
            case 3:
                fragment = new CarFragment();
                break;
            case 4:
                fragment = new UserFragment();
                break;
        }

        return fragment;
    }


    public static Fragment createForZhaopin(int position, String tag) {
        Fragment fragment = null;

        // Only 0, 1 and 2 are mapped. For example, position 3 or -1 returns null.
        switch (position) {
            case 0:
                fragment = new ZhaopinFragment();
                break;
            case 1:
                fragment = new JianliFragment();
                break;
            case 2:
                fragment = new SettingFragment();
                break;
        }

        return fragment;
    }
}
