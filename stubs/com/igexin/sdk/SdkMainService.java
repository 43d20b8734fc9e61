// Stand-in for the Getui push SDK's core service (com.igexin.sdk.SdkMainService, obfuscated member names kept
// as the SDK's own code calls them), which no registry serves. There is no push server here: its
// connection (b_3) takes what the SDK's tasks send and connects nowhere, so its state stays 0
// (not connected); the image table (y) keeps its rows in memory. On start it runs the SDK's own
// login task and heartbeat.
package com.igexin.sdk;

import android.app.Service;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sdk.common.lib.log.Logger;
import sdk.core.transport.codec.packet.Packet;
import sdk.push.action.LoginTask;
import sdk.push.state.HeartbeatTask;
import sdk.push.config.ClientState;

public class SdkMainService extends Service {
	private static SdkMainService instance;
	/** Task groups by key ("taskid:messageid"). */
	public static final Map<String, Object> B = new HashMap<String, Object>();

	public ConnectivityManager A;
	public final Table y = new Table();
	public final Connection b_3 = new Connection();
	/** The login fields: client id, app id, app key. */
	public String i = "";
	public String j = ClientState.APP_ID;
	public String l_2 = ClientState.APP_KEY;
	/** Set when login is to be skipped. */
	public boolean v;

	public static SdkMainService l() {
		return instance;
	}

	/** The socket port. */
	public static int b() {
		return 443;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		A = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		i = a.a();
		new LoginTask(this).run();
		new HeartbeatTask(this);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/** The connection state: 0 not connected (always, here), 1 connected. */
	public int c() {
		return b_3.connected ? 1 : 0;
	}

	/** After a heartbeat was sent. */
	public void m() {
		Logger.verbose("GexinSdk", "heartbeat sent");
	}

	/** After the server took the BI logs. */
	public void n() {
		Logger.verbose("GexinSdk", "bi logs acknowledged");
	}

	/** The rows the SDK keeps, by table. */
	public static final class Table {
		final Map<String, List<ContentValues>> rows = new HashMap<String, List<ContentValues>>();

		public synchronized void a(String table, ContentValues values) {
			List<ContentValues> list = rows.get(table);
			if (list == null) {
				list = new ArrayList<ContentValues>();
				rows.put(table, list);
			}
			list.add(values);
		}
	}

	/** The push connection: what is handed to it is queued; there is no server to send it to. */
	public static final class Connection {
		boolean connected;
		final List<Object> queue = new ArrayList<Object>();

		public synchronized void a(Object event) {
			queue.add(event);
		}

		public synchronized void a(Object message, boolean urgent, boolean retry) {
			queue.add(message);
		}

		public synchronized void a(String host, int port, Packet packet, boolean urgent, Object callback) {
			queue.add(packet);
		}

		/** Works off the queue: with no server, nothing is sent. */
		public synchronized void d() {
			Logger.verbose("GexinSdk", "no push server: " + queue.size() + " queued");
			queue.clear();
		}
	}
}
