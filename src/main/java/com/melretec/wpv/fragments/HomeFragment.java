package com.melretec.wpv.fragments;

import com.melretec.wpv.data.PreferencesHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The device's saved networks; each is recorded, so that the deleted list finds it once it is gone
 */
public class HomeFragment extends NetworkListFragment {
    @Override
    List<String> listItems(Map<String, String> savedNetworks, PreferencesHelper preferences) {
        List<String> items = new ArrayList<>();
        for (Map.Entry<String, String> network : savedNetworks.entrySet()) {
            preferences.putValue(network.getKey(), network.getValue());
            items.add(network.getKey() + "\n" + network.getValue());
        }
        return items;
    }
}
