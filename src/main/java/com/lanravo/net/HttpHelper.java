/*
 * Sends one form-encoded POST to the fixed API host and returns the response body as text, or an
 * empty string when anything fails.
 */
package com.lanravo.net;

import com.lanravo.microlife.HttpClientFactory;

import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public final class HttpHelper 
{
	public static String postForm(String serviceAction, List<NameValuePair> paramPairs)
	{
		String responseContent = "";
		
		String url = "http://api.service.example" + serviceAction;
		DefaultHttpClient httpClient = HttpClientFactory.createClient();		
		HttpPost httpPost = new HttpPost(url);
		// Both limits are 60000 ms, so a stalled call can block the caller for up to a minute at
		// each stage.
		httpClient.getParams().setIntParameter("http.socket.timeout", 60000);
		httpClient.getParams().setIntParameter("http.connection.timeout", 60000);
		
		try
		{
			httpPost.setEntity(new UrlEncodedFormEntity(paramPairs, HTTP.UTF_8));
			// the session of the signed-in member, as every other request of the app sends it
			httpClient.setCookieStore(com.lanravo.microlife.Login.cookieStore);
			HttpResponse httpResp = httpClient.execute(httpPost);
			HttpEntity respEntity = httpResp.getEntity();
			responseContent = EntityUtils.toString(respEntity);
		}
		catch (Exception e) 
		{
			// Every exception is only logged, which leaves "" as the result, so callers cannot
			// tell a failure from an empty body.
			e.printStackTrace();
		}
		
		return responseContent;
	}
}
