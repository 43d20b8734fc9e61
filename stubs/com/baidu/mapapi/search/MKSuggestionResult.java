// Stand-in for the Baidu map SDK's suggestion result (com.baidu.mapapi.search.MKSuggestionResult),
// which no registry serves.
package com.baidu.mapapi.search;

import java.util.ArrayList;

public class MKSuggestionResult {
	private final ArrayList<MKSuggestionInfo> suggestions = new ArrayList<MKSuggestionInfo>();

	public ArrayList<MKSuggestionInfo> getAllSuggestions() {
		return suggestions;
	}
}
