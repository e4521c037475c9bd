/*
 * Pages over a caller-supplied fragment list and keeps pages alive by showing them when they are
 * instantiated and hiding them instead of detaching them when they are destroyed. getItemPosition
 * keeps a fragment whose tag still matches one in the list and removes any other through a
 * FragmentManager transaction, which lets the caller drop plans from the list and call
 * notifyDataSetChanged.
 */
package com.alvivik.road.construction.lib.ui.home.projectmanager.totallyplan.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.alvivik.road.construction.lib.ui.home.projectmanager.totallyplan.ProgramInputFragment;

import java.util.ArrayList;
import java.util.List;

public class SolutionPageAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList;
    private FragmentManager fragmentManager;
    private List<String> tags;

    public SolutionPageAdapter(FragmentManager fragmentManager, List<Fragment> fragmentList) {
        super(fragmentManager);
        this.fragmentList = fragmentList;
        this.fragmentManager = fragmentManager;
        tags = new ArrayList<>();
    }

    @Override
    public Fragment getItem(int position) {
        // A null list gives zero pages, so getItem is then never asked for a position.
        return fragmentList == null ? null : fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Builds the same "containerId:itemId" form that FragmentPagerAdapter uses for tags, e.g.
        // container 5 at default item id 2 gives "5:2".
        String tag = makeFragmentName(container.getId(), getItemId(position));
        tags.add(tag);
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Shows the fragment again because destroyItem only hid it.
        fragmentManager.beginTransaction().show(fragment).commit();
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // Positions beyond the current list size are skipped, which covers pages destroyed after
        // the list shrank.
        if (position >= fragmentList.size()) {
            return;
        }

        Fragment currentFragment = (Fragment) object;
        // Hiding instead of calling super keeps the fragment and its state in the manager.
        fragmentManager.beginTransaction().hide(currentFragment).commit();
    }

    @Override
    public int getItemPosition(Object object) {

        // Matches by fragment tag, so a page stays put only while an entry with the same tag
        // remains in the list.
        if (object instanceof ProgramInputFragment) {
            ProgramInputFragment programInputFragment = (ProgramInputFragment) object;
            for (Fragment fragment : fragmentList) {
                if (programInputFragment.getTag().equals(fragment.getTag())) {
                    return POSITION_UNCHANGED;
                }
            }
        }

        // Any object reaching this line is cast to ProgramInputFragment, so every page must be
        // that type.
        fragmentManager.beginTransaction().remove((ProgramInputFragment) object).commit();

        return POSITION_NONE;
    }

    private static String makeFragmentName(int viewId, long id) {
        return viewId + ":" + id;
    }

}
