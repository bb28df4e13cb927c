package com.melretec.wpv.fragments;

import com.melretec.wpv.data.PreferencesHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The recorded networks that the device no longer keeps
 */
public class DeletedFragment extends HomeFragment {
    @Override
    List<String> listItems(Map<String, String> savedNetworks, PreferencesHelper preferences) {
        List<String> items = new ArrayList<>();
        for (Map.Entry<String, ?> network : preferences.networkPrefs.getAll().entrySet()) {
            if (!savedNetworks.containsKey(network.getKey())) {
                items.add(network.getKey() + "\n" + network.getValue());
            }
        }
        return items;
    }
}
