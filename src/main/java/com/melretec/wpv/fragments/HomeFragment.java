package com.melretec.wpv.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Xml;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.ListFragment;

import com.melretec.wpv.QRActivity;
import com.melretec.wpv.data.PreferencesHelper;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The saved networks, read with root and recorded for DeletedFragment; a tap shows one as a QR code
 */
public class HomeFragment extends ListFragment {
    //The device's store of saved networks
    public static String storePath = "/data/misc/wifi/WifiConfigStore.xml";

    List<String> listItems(Map<String, String> savedNetworks, PreferencesHelper preferences) {
        List<String> items = new ArrayList<>();
        for (Map.Entry<String, String> network : savedNetworks.entrySet()) {
            preferences.putValue(network.getKey(), network.getValue());
            items.add(network.getKey() + "\n" + network.getValue());
        }
        return items;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Activity activity = requireActivity();
        final PreferencesHelper preferences = new PreferencesHelper(activity);
        preferences.setActivePrefs(preferences.networkPrefs);
        new Thread(() -> {
            List<String> items = listItems(readSavedNetworks(), preferences);
            activity.runOnUiThread(() -> setListAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items)));
        }).start();
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), QRActivity.class);
        intent.putExtra("value", (String) listView.getItemAtPosition(position));
        startActivity(intent);
    }

    //Name to password ("" for an open network), without the store's quotes
    static Map<String, String> readSavedNetworks() {
        Map<String, String> networks = new LinkedHashMap<>();
        try {
            Process process = new ProcessBuilder("su", "-c", "cat " + storePath).start();
            process.getOutputStream().close();
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(process.getInputStream(), "UTF-8");
            String name = null, password = "";
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && parser.getName().equals("Network")) {
                    name = null;
                    password = "";
                } else if (event == XmlPullParser.START_TAG && parser.getName().equals("string")) {
                    String key = parser.getAttributeValue(null, "name");
                    if ("SSID".equals(key)) {
                        name = unquote(parser.nextText());
                    } else if ("PreSharedKey".equals(key)) {
                        password = unquote(parser.nextText());
                    }
                } else if (event == XmlPullParser.END_TAG && parser.getName().equals("Network") && name != null) {
                    networks.put(name, password);
                }
            }
        } catch (IOException | XmlPullParserException e) {
            e.printStackTrace();
        }
        return networks;
    }

    static String unquote(String value) {
        return value.length() > 1 && value.startsWith("\"") && value.endsWith("\"") ? value.substring(1, value.length() - 1) : value;
    }
}
