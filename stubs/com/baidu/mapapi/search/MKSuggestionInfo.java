// Stand-in for the Baidu map SDK's search suggestion (com.baidu.mapapi.search.MKSuggestionInfo),
// which no registry serves.
package com.baidu.mapapi.search;

public class MKSuggestionInfo {
	public String key;
}
