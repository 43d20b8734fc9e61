// Stand-in for the Umeng app-exchange (ad) SDK's data service: it has no ads to offer.
package com.umeng.newxp.controller;

public class ExchangeDataService {

	public ExchangeDataService() {
	}
}
