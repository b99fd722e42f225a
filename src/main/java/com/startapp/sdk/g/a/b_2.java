/*
 * Collects one string value, read under the key held in field a, from each object of the input
 * JSON array into a list. It passes that list to e_2.a and returns a new JSON array whose single
 * element is that call's result.
 */
package com.startapp.sdk.g.a;

import b.e.a.a.a.e_2;

import com.startapp.sdk.adsbase.j.u;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class b_2 extends a_2 {

    private static final String a =
            u.a(new int[]{101, -15, 2, 8, -10, 6, -2, -23, 19, 12, -8});

    @Override
    public final JSONArray a(JSONArray in) throws JSONException {
        JSONArray out = new JSONArray();
        List<String> values = new ArrayList<>(in.length());
        for (int i = 0, size = in.length(); i < size; i++) {
            JSONObject entry = in.getJSONObject(i);
            if (entry != null) {
                // getString throws JSONException when an entry lacks the key, so one such entry
                // aborts the whole conversion.
                values.add(entry.getString(a));
            }
        }
        out.put(e_2.a(values));
        return out;
    }

}
