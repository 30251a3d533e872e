/*
 * Parses a JSON response string and returns the first deal's deal_url when status is "OK",
 * otherwise null. JSON parse errors propagate to the caller.
 */
package com.dalderel.util.http;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetTuanMessage {
	public static String getTuanMessage(String str)throws Exception {
		JSONObject jsonobject;
		String dealurl = null;
		jsonobject = new JSONObject(str);
		if (jsonobject.getString("status").equals("OK")) {
			JSONArray dealsobject = jsonobject
					.getJSONArray("deals");
			if (dealsobject != null && dealsobject.length() > 0) {
				dealurl = dealsobject.getJSONObject(0).getString("deal_url");
			}
		}
		return dealurl;
	}
}
