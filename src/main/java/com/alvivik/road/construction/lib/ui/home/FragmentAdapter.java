/*
 * Serves a fixed list of fragments to a ViewPager, keeping every fragment attached to the manager
 * and toggling it between shown and hidden as pages come and go. instantiateItem lets the base
 * class find or create the fragment and then shows it. destroyItem only hides it, so its state
 * survives paging. Returning POSITION_NONE from getItemPosition makes the pager run
 * instantiateItem again for every page after notifyDataSetChanged.
 */
package com.alvivik.road.construction.lib.ui.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList;
    private FragmentManager fragmentManager;
    private List<String> tags;

    public FragmentAdapter(FragmentManager fragmentManager, List<Fragment> list) {
        super(fragmentManager);
        this.fragmentList = list;
        this.fragmentManager = fragmentManager;
        this.tags = new ArrayList<>();
    }

    @Override
    public int getItemPosition(Object obj) {
        return -2;
    }

    @Override
    public int getCount() {
        List<Fragment> list = this.fragmentList;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public Fragment getItem(int i) {
        List<Fragment> list = this.fragmentList;
        if (list == null) {
            return null;
        }
        return list.get(i);
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        // Records a tag built from the container id and the item id. With the default item id
        // equal to the position, container 7 and page 2 give "7:2".
        this.tags.add(makeFragmentName(viewGroup.getId(), getItemId(i)));
        Fragment fragment = (Fragment) super.instantiateItem(viewGroup, i);
        this.fragmentManager.beginTransaction().show(fragment).commit();
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        if (i >= this.fragmentList.size()) {
            return;
        }
        // Fragments are hidden instead of destroyed so they can be shown again
        this.fragmentManager.beginTransaction().hide(this.fragmentList.get(i)).commit();
    }

    private static String makeFragmentName(int i, long j) {
        return i + ":" + j;
    }
}
