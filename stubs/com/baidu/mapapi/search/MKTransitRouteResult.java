// Stand-in for the Baidu map SDK's search result type com.baidu.mapapi.search.MKTransitRouteResult, which no
// registry serves: named by MKSearchListener, never made (the search stand-in finds nothing).
package com.baidu.mapapi.search;

public class MKTransitRouteResult {
}
