// Stand-in for the Baidu map SDK's search result type com.baidu.mapapi.search.MKShareUrlResult, which no
// registry serves: named by MKSearchListener, never made (the search stand-in does place searches only).
package com.baidu.mapapi.search;

public class MKShareUrlResult {
}
