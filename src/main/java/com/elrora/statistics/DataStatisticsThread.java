/*
 * Records app usage statistics on a background thread, where the integer action given to the
 * constructor picks what run does. Action 1 saves the end time and the accumulated session length
 * in shared preferences. Action 0 turns those values and the event table into JSON messages and
 * POSTs them, and it queues any message that fails in the pending-message table. The other actions
 * store events, login data or timestamps for a later action 0 to send. The static deviceInfo
 * fragment must be built by buildDeviceInfo before any message is composed, and run holds one
 * static lock so instances never interleave their database or preference updates.
 */
package com.elrora.statistics;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.net.ProxySelector;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.ProxySelectorRoutePlanner;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * One instance is created per recorded action and started as a thread; the constructors only store
 * arguments, and all work happens in run.
 */
public final class DataStatisticsThread extends Thread {
    /**
     * Used for preferences, databases and system services; if it is null, run logs an error and
     * does nothing.
     */
    private Context appContext;
    /**
     * Dispatch code read by run: 0 start, 1 stop, 2 plain event, 3 error log, 4 login, 5 logout, 6
     * to 12 named events; any other value does nothing.
     */
    private int action;
    /**
     * Reassigned to a fresh StatisticsDatabase each time a table is used, and opened and closed
     * within the same step, so no connection outlives one branch of run.
     */
    private StatisticsDatabase dbHelper;
    /**
     * JSON members without enclosing braces, each ending in a comma; message builders paste it
     * right after the MsgType member so the next key can follow it directly.
     */
    private static String deviceInfo = null;
    private String tabName;
    private String loginMsid;
    /**
     * The single per-action argument; run copies it into the matching field below (event name,
     * MSID, tab, keyword, channel or widget id) before using it.
     */
    private String inputValue;
    private String bookMarkId;
    private String bookMarkSecond;
    private String bookMarkThird;
    private String searchKeyword;
    /**
     * Along with tertiaryId, only action 7 reads this, as the second and third parts of its
     * bookmark text.
     */
    private String secondaryId;
    private String tertiaryId;
    private String channelId;
    private String widgetId;
    private String eventName;
    /**
     * Set as a side effect of buildDeviceInfo and read by action 12, so it has a value only after
     * buildDeviceInfo has run in this process.
     */
    private static String imei;

    /**
     * Static, so every instance shares it and their read-modify-write of the tables and preference
     * flags happen one at a time.
     */
    private static final Object lock = new Object();

    /**
     * For actions that need no argument, such as 0 (start), 1 (stop), 3 (error) and 9 (share).
     */
    DataStatisticsThread(Context context, int action) {
        this.appContext = context;
        this.action = action;
    }

    /**
     * Chains to the two-argument constructor, then keeps the extra strings; unused ones may be
     * null.
     */
    DataStatisticsThread(Context context, int action, String inputValue,
            String secondaryId, String tertiaryId) {
        this(context, action);
        this.inputValue = inputValue;
        this.secondaryId = secondaryId;
        this.tertiaryId = tertiaryId;
    }

    /**
     * Produces "year-month-day hour:minute:second"; month and day are not padded while time fields
     * are, so 9:07:03 shows as 09:07:03.
     */
    private static String currentTimestamp() {
        Calendar calendar = Calendar.getInstance();
        String dateString = (calendar.get(Calendar.YEAR) + "-"
                + (1 + calendar.get(Calendar.MONTH)) + "-" + calendar
                    .get(Calendar.DATE));
        String timeString = (padTwoDigits(calendar.get(Calendar.HOUR_OF_DAY))
                + ":" + padTwoDigits(calendar.get(Calendar.MINUTE)) + ":" + padTwoDigits(calendar.get(Calendar.SECOND)));
        return dateString + " " + timeString;
    }

    /**
     * Prefixes a zero below 10: 7 gives "07", 12 gives "12", and 260 stays "260".
     */
    private static String padTwoDigits(int num) {
        return (num >= 10) ? String.valueOf(num) : ("0" + String.valueOf(num));
    }

    /**
     * Gathers identifiers, app metadata, screen size and network state into the static deviceInfo
     * fragment, also sets the static imei, and returns the same fragment; run's message builders
     * depend on it having been called first.
     */
    public static String buildDeviceInfo(Context context) {
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);

        imei = tm.getDeviceId();
        tm.getLine1Number();
        final String UNKNOWN = "unknown";
        final String UDID = "";
        final String MSID = "";
        final String DEFAULT_APPKEY = "YOUR_APP_KEY";
        // A missing or unreadable manifest value falls back to the placeholder key.
        String appKey = readAppKey(context);
        if (appKey == null) {
            appKey = DEFAULT_APPKEY;
        }
        String appVersion = UNKNOWN;
        // The version stays "unknown" if the package lookup fails.
        try {
            appVersion = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        final String OSTYPE = "Android";
        final String OSVERSION = Build.VERSION.RELEASE;
        final String SDKVERSION = "1.0.0";
        // A missing manifest channel is reported as "UNKNOWN".
        String channel = readChannel(context);
        if (channel == null) {
            channel = "UNKNOWN";
        }
        final String DEVICEMODEL = Build.MODEL;
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // Fills metrics from the default display; 1080 by 1920 pixels becomes the Resolution value
        // "1080*1920".
        wm.getDefaultDisplay().getMetrics(metrics);
        final String SCREENWIDTH = Integer.toString(metrics.widthPixels);
        final String SCREENHEIGHT = Integer.toString(metrics.heightPixels);
        final String RESOLUTION = SCREENWIDTH + "*" + SCREENHEIGHT;
        final String NOTREACHABLE = "NotReachable";
        final String UNKNOWNNET = "Unknown";
        String network; // MNC, WiFi or NotReachable
        String operator;
        // Defaults hold if no check below finds a connected network.
        String[] parts = new String[] { NOTREACHABLE, UNKNOWNNET };
        final int NETWORK_PART = 0;
        final int OPERATOR_PART = 1;
        // A loop that breaks on every path, used as a block that each check can leave early;
        // checks run in order: permission, connectivity service, WiFi, then mobile.
        while (true) {
            if (context.getPackageManager().checkPermission(
                    android.Manifest.permission.ACCESS_NETWORK_STATE,
                    context.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                parts[NETWORK_PART] = NOTREACHABLE;
                break;
            }

            ConnectivityManager connManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            if (null == connManager) {
                parts[NETWORK_PART] = NOTREACHABLE;
                break;
            }

            NetworkInfo info = connManager
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            // WiFi wins over mobile when both are connected, because it is tested first and
            // breaks.
            if (info != null && info.getState() == NetworkInfo.State.CONNECTED) {
                parts[NETWORK_PART] = "WiFi";
                break;
            }

            info = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // On a mobile connection the Network value is the configuration's MNC padded to two
            // digits, so MNC 1 reports "01".
            if (info != null && info.getState() == NetworkInfo.State.CONNECTED) {
                String mnc = padTwoDigits(context.getResources()
                        .getConfiguration().mnc);
                parts[NETWORK_PART] = mnc;
                parts[OPERATOR_PART] = info.getSubtypeName();
                break;
            }
            break;
        }
        network = parts[NETWORK_PART];
        // The Operator member always comes from the telephony operator name.
        operator = tm.getNetworkOperatorName();
        // WiFi MAC from the current connection info of the WiFi service.
        String wifiMac = ((WifiManager) context
                .getSystemService(Context.WIFI_SERVICE)).getConnectionInfo()
                .getMacAddress();
        String bluetoothMac = getBluetoothAddresses();
        // Restarts the fragment from empty so repeated calls replace it rather than append; each
        // member has the form "Key":"value", with a trailing comma.
        deviceInfo = "";
        deviceInfo += ("\"IMEI\":" + "\"" + imei + "\",");
        deviceInfo += ("\"UDID\":" + "\"" + UDID + "\",");
        deviceInfo += ("\"MSID\":" + "\"" + MSID + "\",");
        deviceInfo += ("\"AppKey\":" + "\"" + appKey + "\",");
        deviceInfo += ("\"AppVersion\":" + "\"" + appVersion + "\",");
        deviceInfo += ("\"OSType\":" + "\"" + OSTYPE + "\",");
        deviceInfo += ("\"OSVersion\":" + "\"" + OSVERSION + "\",");
        deviceInfo += ("\"SDKVersion\":" + "\"" + SDKVERSION + "\",");
        deviceInfo += ("\"Channel\":" + "\"" + channel + "\",");
        deviceInfo += ("\"DeviceModel\":" + "\"" + DEVICEMODEL + "\",");
        deviceInfo += ("\"Resolution\":" + "\"" + RESOLUTION + "\",");
        deviceInfo += ("\"Network\":" + "\"" + network + "\",");
        deviceInfo += ("\"Operator\":" + "\"" + operator + "\",");
        deviceInfo += ("\"WMAC\":" + "\"" + wifiMac + "\",");
        deviceInfo += ("\"BMAC\":" + "\"" + bluetoothMac + "\",");
        return deviceInfo;
    }

    /**
     * Reads the whole stream with an 8192-char buffer, appending "\n" after every line including
     * the last, and always closes the stream; returns null if reading or closing fails.
     */
    private static String readStream(InputStream is) {
        String result = null;
        BufferedReader reader = new BufferedReader(new InputStreamReader(is),
                8192);
        StringBuilder sb = new StringBuilder();
        try {
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
            result = sb.toString();
        } catch (IOException e) {
            Log.e("CmccDataStatisticsThread",
                    "Caught IOException in convertStreamToString() 1");
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                Log.e("CmccDataStatisticsThread",
                        "Caught IOException in convertStreamToString() 3");
                e.printStackTrace();
                // A close failure discards even fully read text, so the caller sees null.
                result = null;
            }
        }
        return result;
    }

    /**
     * Builds a complete object,
     * {"MsgType":"BASIC",<deviceInfo>"LaunchTime":"s","TerminateTime":"e","Duration":"d"}, where
     * duration is a count of seconds as text.
     */
    private static String buildBasicMessage(String startTime, String endTime,
            String duration) {
        String message;
        message = "{\"MsgType\":\"BASIC\",";
        message += deviceInfo;
        message += ("\"LaunchTime\":\"" + startTime);
        message += ("\",\"TerminateTime\":\"" + endTime);
        message += ("\",\"Duration\":\"" + duration + "\"}");
        return message;
    }

    /**
     * Aggregates repeats: among event-table rows for eventName it finds the first whose text
     * equals text, or whose text is null, then raises its count by one and sets its end time to
     * now while keeping its first time; if no row matches it inserts one with count 1. Tapping tab
     * "home" twice thus leaves one row with count 2. Finally it marks that events await sending.
     */
    private void recordEvent(String text, String eventName) {
        SharedPreferences prefs = getStatisticsPrefs(appContext);
        String now = currentTimestamp();
        // table 1 holds events, table 0 holds pending messages
        dbHelper = new StatisticsDatabase(appContext, 1);
        dbHelper.open();
        Cursor cursor = dbHelper.queryEvent(eventName);
        boolean add = false;
        int cursorCount = cursor.getCount();
        // No rows yet for this name means a first occurrence with count 1 and equal start and end.
        if (cursor == null || cursorCount <= 0) {
            dbHelper.insertRecord(1, text,
                    eventName, now, now, 1);
        } else {
            int idIndex = cursor.getColumnIndex("_id");
            int countIndex = cursor.getColumnIndex("count");
            int textIndex = cursor.getColumnIndex("text");
            int startIndex = cursor.getColumnIndex("start");
            cursor.moveToFirst();
            for (int i = 0; i < cursorCount; i++) {
                int id = cursor.getInt(idIndex);
                int count = cursor.getInt(countIndex);
                String eventTableStartTime = cursor.getString(startIndex);
                String eventTableText = cursor.getString(textIndex);
                // A row stored with null text is taken over by this occurrence: updateRecord
                // writes the new text into it.
                if (eventTableText == null) {
                    add = false;
                    dbHelper.updateRecord(id, text, eventName,
                            eventTableStartTime, now, count + 1);
                    break;
                }
                if (eventTableText.equals(text)) {
                    add = false;
                    dbHelper.updateRecord(id, text, eventName,
                            eventTableStartTime, now, count + 1);
                    break;
                }
                // add turns true once a row fails to match; a later match resets it, so an insert
                // happens only when no row matched.
                cursor.moveToNext();
                add = true;
            }
            if (add) {
                dbHelper.insertRecord(1, text,
                        eventName, now, now, 1);
            }
        }
        dbHelper.close();
        prefs.edit().putBoolean("event_in_database", true).commit();
    }

    /**
     * Unlike recordEvent, always inserts a new row with count 1 and the given times, so each
     * occurrence is kept separately.
     */
    private void recordEventWithTimes(String text, String eventName,
            String startTime, String endTime) {
        SharedPreferences prefs = getStatisticsPrefs(appContext);
        dbHelper = new StatisticsDatabase(appContext, 1);
        dbHelper.open();
        dbHelper.insertRecord(1, text, eventName,
                startTime, endTime, 1);
        dbHelper.close();
        prefs.edit().putBoolean("event_in_database", true).commit();
    }

    /**
     * Returns true only when the device reports a connected network, the POST gets HTTP 200, and
     * the body contains all four log markers. A null string, a missing network-state permission,
     * no connected network or any I/O error yields false without a request or with the error
     * swallowed.
     */
    private static boolean sendToServer(Context context, String jsonString) {
        boolean status = false;
        if (jsonString != null) {
            boolean netAvailable = false;
            if (context
                    .getPackageManager()
                    .checkPermission(
                            android.Manifest.permission.ACCESS_NETWORK_STATE,
                            context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
                ConnectivityManager connManager = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connManager != null) {
                    // Any connected network type counts, not just WiFi or mobile.
                    NetworkInfo[] infos = connManager.getAllNetworkInfo();
                    if (infos != null) {
                        for (int i = 0; i < infos.length; i++) {
                            if (infos[i].getState() == NetworkInfo.State.CONNECTED) {
                                netAvailable = true;
                                break;
                            }
                        }
                    }
                }
            }

            if (!netAvailable) {
                return status;
            }

            HttpPost request = new HttpPost(
                    "http://stats.example:26780/sdk/sdk_jk.php");
            HttpParams op = new BasicHttpParams();
            // Waits 10 s to connect and 30 s for response data.
            HttpConnectionParams.setConnectionTimeout(op, 10000);
            HttpConnectionParams.setSoTimeout(op, 30000);
            DefaultHttpClient client = new DefaultHttpClient(op);
            // Routes through the JVM default ProxySelector so system proxy settings apply.
            client.setRoutePlanner(new ProxySelectorRoutePlanner(client
                    .getConnectionManager().getSchemeRegistry(), ProxySelector.getDefault()));
            request.addHeader("Content-Type", "text/html");

            // Wraps the argument in a JSON array; callers may pass several objects joined by
            // commas, so "A,B" goes out as "[A,B]".
            String msg = "[";
            msg += jsonString;
            msg += "]";

            try {
                StringEntity entity = new StringEntity(msg, "UTF-8");
                request.setEntity(entity);
                HttpResponse response = client.execute(request);
                if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                    HttpEntity responseEntity = response.getEntity();
                    if (responseEntity != null) {
                        String responseString = readStream(responseEntity
                                .getContent());
                        // Each indexOf must exceed 0, so a marker at the very start of the body
                        // does not count.
                        boolean result = responseString != null
                                && responseString.indexOf("lanunchlog:") > 0
                                && responseString.indexOf("newuserlog:") > 0
                                && responseString.indexOf("eventlog:") > 0
                                && responseString.indexOf("errorlog:") > 0;

                        if (result) {
                            status = true;
                        } else {
                            status = false;
                        }
                    } else {
                        status = false;
                    }
                } else {
                    status = false;
                }
            } catch (UnsupportedEncodingException e) {
                status = false;
                e.printStackTrace();
            } catch (ClientProtocolException e) {
                status = false;
                e.printStackTrace();
            } catch (IOException e) {
                status = false;
                e.printStackTrace();
            }
        }
        return status;
    }

    /**
     * One preference file per host package; every instance and action reads and writes the same
     * keys here, such as start and stop times, duration, new_user, the two database flags and
     * login data.
     */
    private static SharedPreferences getStatisticsPrefs(Context c) {
        return c.getSharedPreferences("cmcc_data_statistics_setting_"
                + c.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * Joins the addresses of bonded devices with "-", so two devices give "A-B"; returns "" when
     * there is no adapter, it is off, or nothing is bonded.
     */
    private static String getBluetoothAddresses() {
        String result = "";
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            if (adapter.isEnabled()) {
                Set<BluetoothDevice> devs = adapter.getBondedDevices();
                if (devs.size() > 0) {
                    for (Iterator<BluetoothDevice> it = devs.iterator(); it
                            .hasNext();) {
                        BluetoothDevice dev = it.next();
                        result += dev.getAddress();
                        if (it.hasNext()) {
                            result += "-";
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Dumps the current logcat buffer at error level for all tags in raw format, collecting every
     * line except "thread attach failed" ones. The text is kept only if some line mentions
     * "exception" in any case and some line contains the package name, which need not be the same
     * line; otherwise, or on any failure, it returns "".
     */
    private static String readErrorLog(Context context) {
        String result = "";
        try {
            String packageName = context.getPackageName();

            ArrayList<String> commandLine = new ArrayList<String>();
            commandLine.add("logcat");
            commandLine.add("-d");
            commandLine.add("-v");
            commandLine.add("raw");
            commandLine.add("-s");
            commandLine.add("*:E");

            // The -d flag makes logcat print the buffer and exit, so the read loop ends at end of
            // output.
            Process process = Runtime.getRuntime().exec(
                    commandLine.toArray(new String[commandLine.size()]));
            BufferedReader bufferedReader = new BufferedReader(
                    new InputStreamReader(process.getInputStream()), 1024);
            String line = "";
            boolean hasExceptions = false;
            boolean isAppError = false;
            while ((line = bufferedReader.readLine()) != null) {
                if (line.indexOf("thread attach failed") < 0) {
                    result += line + '\n';
                }
                if (!hasExceptions) {
                    if (line.toLowerCase().indexOf("exception") >= 0) {
                        hasExceptions = true;
                    }
                }
                if (!isAppError) {
                    if (line.indexOf(packageName) >= 0) {
                        isAppError = true;
                    }
                }
            }

            if (result.length() <= 0) {
                result = "";
            }

            // When both hold, the result still includes every collected error line, not only the
            // lines naming this package.
            if (!hasExceptions || !isAppError) {
                result = "";
            }
        } catch (Exception e) {
            Log.e("CmccDataStatisticsThread", "Failed to catch error log");
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    /**
     * Reads the manifest meta-data value "SZICITY_APPKEY" and trims it; returns null if it is
     * absent or if lookup throws, including when the app has no meta-data bundle.
     */
    private static String readAppKey(Context context) {
        String appKey = null;
        PackageManager packageManager = context.getPackageManager();
        try {
            ApplicationInfo applicationInfo = packageManager
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            if (applicationInfo != null) {
                appKey = applicationInfo.metaData.getString("SZICITY_APPKEY");
                if (appKey == null) {
                    Log.e("CmccDataStatisticsThread",
                            "Could not read SZICITY_APPKEY meta-data from AndroidManifest.xml.");
                } else {
                    appKey = appKey.trim();
                }
            }
        } catch (Exception e) {
            Log.e("CmccDataStatisticsThread",
                    "Could not read SZICITY_APPKEY meta-data from AndroidManifest.xml.");
            e.printStackTrace();
            appKey = null;
        }
        return appKey;
    }

    /**
     * Same lookup as readAppKey for "SZICITY_CHANNEL", with the same null results on absence or
     * failure.
     */
    private static String readChannel(Context context) {
        String channel = null;
        PackageManager packageManager = context.getPackageManager();
        try {
            ApplicationInfo applicationInfo = packageManager
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            if (applicationInfo != null) {
                channel = applicationInfo.metaData.getString("SZICITY_CHANNEL");
                if (channel == null) {
                    Log.e("CmccDataStatisticsThread",
                            "Could not read SZICITY_CHANNEL meta-data from AndroidManifest.xml.");
                } else {
                    channel = channel.trim();
                }
            }
        } catch (Exception e) {
            Log.e("CmccDataStatisticsThread",
                    "Could not read SZICITY_CHANNEL meta-data from AndroidManifest.xml.");
            e.printStackTrace();
            channel = null;
        }
        return channel;
    }

    /**
     * Runs the selected action while holding the static lock; the outer catch logs any exception
     * so the thread ends quietly.
     */
    @Override
    public final void run() {
        try {
            synchronized (lock) {
                if (appContext == null) {
                    Log.e("CmccDataStatisticsThread", "unexpected null context");
                } else {
                    // Startup: decides whether a new session starts, sends pending data, then
                    // possibly opens a new session in preferences; its own catch keeps a failure
                    // from skipping the lock release.
                    if (action == 0) { // application started
                        boolean sent = false;
                        try {
                            SharedPreferences prefs = getStatisticsPrefs(appContext);
                            String now = currentTimestamp();
                            long currentTimeInMillis = System
                                    .currentTimeMillis();
                            // Stored before anything else so the next stop action can measure the
                            // session length from it.
                            prefs.edit()
                                    .putLong("start_time_in_millis",
                                            currentTimeInMillis).commit();
                            long lastTimeStoppedInMillis = prefs.getLong(
                                    "stop_time_in_millis", 0);
                            // A gap of 30 s or more since the last stop begins a new session; a
                            // restart 20 s after stopping continues the old one. On the first run
                            // the stop time defaults to 0, so the gap is huge and a session
                            // starts.
                            boolean shouldStartSession = (currentTimeInMillis - lastTimeStoppedInMillis) >= 30000L ? true
                                    : false;
                            int eventNum = 0;

                            // The NEWUSER message
                            // errors returned by SDK service are ignored
                            boolean isNewUser = prefs.getBoolean("new_user", true);
                            if (isNewUser) {
                                Context c = appContext;
                                String firstLaunchTime = currentTimestamp();
                                String msg;
                                msg = "{\"MsgType\":\"NEWUSER\",";
                                msg += deviceInfo;
                                msg += ("\"FirstLaunchTime\":\""
                                        + firstLaunchTime + "\"}");
                                if (sendToServer(appContext, msg)) {
                                    // The flag is cleared on both outcomes, so the NEWUSER message
                                    // is tried at most once.
                                    prefs.edit().putBoolean("new_user", false)
                                            .commit();
                                } else {
                                    prefs.edit().putBoolean("new_user", false)
                                            .commit();
                                }
                            }

                            // Get basic data in preferences
                            String startTimeStored = prefs.getString(
                                    "start_time", "");
                            String stopTimeStored = prefs.getString("end_time",
                                    "");
                            String durationStored = prefs.getString("duration",
                                    "");
                            boolean inDatabaseStored = prefs.getBoolean(
                                    "msg_in_database", false);
                            boolean eventInDatabaseStored = prefs.getBoolean(
                                    "event_in_database", false);
                            boolean needHandleEvents = false;
                            String eventsMsg = null;

                            // table 1 holds events, table 0 holds pending messages
                            dbHelper = new StatisticsDatabase(appContext, 1);
                            dbHelper.open();
                            // Turns every event row into one EVENT object with a leading comma, so
                            // it can be appended to another message and still form valid array
                            // items.
                            Cursor cursor = dbHelper.queryAll();
                            int len = cursor.getCount();
                            if (cursor != null && len > 0) {
                                needHandleEvents = true;
                                int countIndex = cursor
                                        .getColumnIndex("count");
                                int nameIndex = cursor
                                        .getColumnIndex("name");
                                int textIndex = cursor
                                        .getColumnIndex("text");
                                int eventStartTimeIndex = cursor
                                        .getColumnIndex("start");
                                int eventEndTimeIndex = cursor
                                        .getColumnIndex("end");

                                String eventTableCount;
                                String eventTableName;
                                String eventTableText;
                                String eventTableStartTime;
                                String eventTableEndTime;
                                eventsMsg = ",";
                                eventsMsg += "{\"MsgType\":\"EVENT\",";
                                eventsMsg += deviceInfo;
                                SharedPreferences settings = getStatisticsPrefs(appContext);
                                String loginMsid = settings.getString("login_MSID", null);
                                // Carries the MSID stored by the latest login or logout action.
                                eventsMsg += ("\"LoginMSID\":\"" + loginMsid + "\",");
                                eventsMsg += "\"EventMsg\":[";

                                cursor.moveToFirst();
                                // eventNum also counts rows, used only in the log lines below.
                                for (int i = 0; i < len; i++, eventNum++) {
                                    eventTableCount = cursor.getInt(countIndex)
                                            + "";
                                    eventTableName = cursor
                                            .getString(nameIndex);
                                    eventTableText = cursor.getString(textIndex);
                                    eventTableStartTime = cursor
                                            .getString(eventStartTimeIndex);
                                    eventTableEndTime = cursor
                                            .getString(eventEndTimeIndex);
                                    if (i != 0) {
                                        eventsMsg += ",";
                                    }
                                    // One entry looks like
                                    // {"EventName":"SMZY_ShareCount","ParaTAG":"","EventACC":"3","FirstTime":"t1","LastTime":"t2"}.
                                    eventsMsg += "{\"EventName\":\""
                                            + eventTableName + "\",";
                                    // Events recorded without text, such as actions 2 and 9, go
                                    // out as an empty ParaTAG.
                                    if (null == eventTableText) {
                                        eventTableText = "";
                                    }
                                    eventsMsg += ("\"ParaTAG\":\""
                                            + eventTableText + "\",");
                                    eventsMsg += ("\"EventACC\":\""
                                            + eventTableCount + "\",");
                                    eventsMsg += ("\"FirstTime\":\""
                                            + eventTableStartTime + "\",");
                                    eventsMsg += ("\"LastTime\":\""
                                            + eventTableEndTime + "\"}");
                                    cursor.moveToNext();
                                }
                                eventsMsg += "]}";
                            }
                            dbHelper.close();

                            // Sending happens only at a new session or when events are waiting; a
                            // quick restart with no events sends nothing.
                            if (shouldStartSession || needHandleEvents) {
                                // The messages stored in the database are sent
                                // before the new BASIC message.
                                if (inDatabaseStored) {
                                    // The BASIC message describes the previous session, from the
                                    // values saved by the last stop.
                                    String newBasicMsg = buildBasicMessage(
                                            startTimeStored, stopTimeStored,
                                            durationStored);
                                    String textSent = "";
                                    dbHelper = new StatisticsDatabase(
                                            appContext, 0);
                                    dbHelper.open();
                                    Cursor messageCursor = dbHelper.queryAll();
                                    int messageCursorCount = messageCursor
                                            .getCount();
                                    // The flag said messages were queued but the table is empty,
                                    // so the new BASIC message and any events go in one request,
                                    // and on failure that combined text is queued as one row.
                                    if (messageCursor == null
                                            || messageCursorCount <= 0) {
                                        if (eventInDatabaseStored) {
                                            newBasicMsg = newBasicMsg
                                                    + eventsMsg;
                                        }
                                        sent = sendToServer(appContext,
                                                newBasicMsg);
                                        if (sent) {
                                            Log.i("CmccDataStatisticsThread",
                                                    "SendStatisticsData 1 Complected Num = 1 EventNum = "
                                                            + eventNum);
                                        } else {
                                            dbHelper.insertRecord(
                                                    0,
                                                    newBasicMsg, null, null,
                                                    null, 0);
                                            prefs.edit()
                                                    .putBoolean("msg_in_database",
                                                            true).commit();
                                        }
                                    } else {
                                        // Joins every queued row's text with commas into one body,
                                        // so the whole queue goes in one request.
                                        int textIndex = messageCursor
                                                .getColumnIndex("text");
                                        messageCursor.moveToFirst();
                                        for (int i = 0; i < messageCursorCount; ++i) {
                                            if (i != 0) {
                                                textSent = textSent + ",";
                                            }
                                            textSent = textSent
                                                    + messageCursor
                                                            .getString(textIndex);
                                            messageCursor.moveToNext();
                                        }

                                        String temString = "";
                                        if (eventInDatabaseStored) {
                                            temString = textSent + eventsMsg;
                                        } else {
                                            temString = textSent;
                                        }
                                        sent = sendToServer(appContext,
                                                temString);
                                        if (sent) {
                                            Log.i("CmccDataStatisticsThread",
                                                    "SendStatisticsData  Complected"
                                                            + " num = "
                                                            + messageCursorCount
                                                            + "Event = "
                                                            + eventNum);
                                            // Only after the queue was accepted is it cleared and
                                            // the flag reset; the new BASIC message is then sent
                                            // on its own.
                                            dbHelper.deleteRecords();
                                            prefs.edit()
                                                    .putBoolean("msg_in_database",
                                                            false).commit();
                                            if (sendToServer(appContext,
                                                    newBasicMsg)) {
                                                Log.i("CmccDataStatisticsThread",
                                                        "SendStatisticsData 1 Complected");
                                            } else {
                                                dbHelper.insertRecord(
                                                        0,
                                                        newBasicMsg, null, null,
                                                        null, 0);
                                                if (messageCursorCount >= 20) {
                                                    messageCursor
                                                            .moveToFirst();
                                                    int rowIdIndex = messageCursor
                                                            .getColumnIndex("_id");
                                                    int row_id = messageCursor
                                                            .getInt(rowIdIndex);
                                                    dbHelper.deleteRecord(row_id);
                                                }
                                                prefs.edit()
                                                        .putBoolean(
                                                                "msg_in_database",
                                                                true).commit();
                                            }
                                        } else {
                                            // The queue send failed, so the queue stays and the
                                            // new BASIC message joins it.
                                            dbHelper.insertRecord(
                                                    0,
                                                    newBasicMsg, null, null,
                                                    null, 0);
                                            // Bounds the queue: when 20 or more rows existed
                                            // before this insert, the row that queryAll returned
                                            // first is deleted.
                                            if (messageCursorCount >= 20) {
                                                messageCursor.moveToFirst();
                                                int rowIdIndex = messageCursor
                                                        .getColumnIndex("_id");
                                                int row_id = messageCursor
                                                        .getInt(rowIdIndex);
                                                dbHelper.deleteRecord(row_id);
                                            }
                                            prefs.edit()
                                                    .putBoolean(
                                                            "msg_in_database",
                                                            true).commit();
                                        }
                                    }
                                    dbHelper.close();
                                } else if (!isNewUser) // New users get no BASIC message here
                                {
                                    Context c = appContext;
                                    // No queue to flush: the previous session's BASIC message,
                                    // plus events if flagged, goes out directly, and is queued on
                                    // failure.
                                    String msg = buildBasicMessage(
                                            startTimeStored, stopTimeStored,
                                            durationStored);
                                    if (eventInDatabaseStored) {
                                        msg = msg + eventsMsg;
                                    }
                                    if (sendToServer(appContext, msg)) {
                                        Log.i("CmccDataStatisticsThread",
                                                "SendStatisticsData 1 Complected");
                                        sent = true;
                                    } else {
                                        dbHelper = new StatisticsDatabase(
                                                appContext, 0);
                                        dbHelper.open();
                                        dbHelper.insertRecord(
                                                0,
                                                msg, null, null, null, 0);
                                        dbHelper.close();
                                        prefs.edit()
                                                .putBoolean("msg_in_database",
                                                        true).commit();
                                        sent = false;
                                    }
                                }
                                // sent is true only after a request that succeeded in this run;
                                // event rows are then deleted and their flag reset, so a failed
                                // send keeps events for the next start.
                                if (sent) {
                                    dbHelper = new StatisticsDatabase(
                                            appContext, 1);
                                    dbHelper.open();
                                    dbHelper.deleteEvents();
                                    dbHelper.close();
                                    prefs.edit()
                                            .putBoolean("event_in_database",
                                                    false).commit();
                                }
                            }

                            // Save current session
                            if (shouldStartSession || needHandleEvents) {
                                // Opens a new session: the launch time becomes now and the
                                // duration restarts at "0". When neither condition holds, the old
                                // session continues and the next stop adds to its duration.
                                prefs.edit().putString("start_time", now)
                                        .commit();
                                prefs.edit().putString("duration", "0")
                                        .commit();
                            }
                        } catch (Exception e) {
                            Log.e("CmccDataStatisticsThread",
                                    "Exception occurred in CmccDataStatistics.onStart(). ");
                            e.printStackTrace();
                        }
                    } else if (action == 1) { // application stopped
                        // Stop: adds the seconds since the last start to the stored duration, so a
                        // session resumed within 30 s keeps growing; stored "40" plus a 25 s run
                        // gives "65".
                        SharedPreferences prefs = getStatisticsPrefs(appContext);
                        String now = currentTimestamp();
                        long currentTimeInMillis = System.currentTimeMillis();
                        long startTimeInMillis = prefs.getLong(
                                "start_time_in_millis", 0);
                        // Integer division by 1000 drops partial seconds, so 2.9 s counts as 2.
                        long duration = (currentTimeInMillis - startTimeInMillis) / 1000;
                        String durationStored = prefs.getString("duration",
                                null);
                        if (durationStored != null) {
                            // A stored value that is not a number throws here, and the outer catch
                            // then skips the saves below.
                            duration += Integer.parseInt(durationStored);
                        }
                        prefs.edit().putString("end_time", now).commit();
                        prefs.edit()
                                .putLong("stop_time_in_millis",
                                        currentTimeInMillis).commit();
                        prefs.edit().putString("duration", String.valueOf(duration)).commit();
                    } else if (action == 2) {
                        // Plain named event without text: it updates the first row returned for
                        // this name, whatever its text, or inserts a new row with count 1.
                        this.eventName = inputValue;
                        SharedPreferences prefs = getStatisticsPrefs(appContext);
                        String now = currentTimestamp();

                        dbHelper = new StatisticsDatabase(appContext, 1);
                        dbHelper.open();
                        Cursor cursor = dbHelper.queryEvent(eventName);
                        int cursorCount = cursor.getCount();
                        if (cursor == null || cursorCount <= 0) {
                            dbHelper.insertRecord(
                                    1, null,
                                    eventName, now, now, 1);
                        } else {
                            int idIndex = cursor
                                    .getColumnIndex("_id");
                            int countIndex = cursor
                                    .getColumnIndex("count");
                            int startIndex = cursor
                                    .getColumnIndex("start");

                            cursor.moveToFirst();
                            int id = cursor.getInt(idIndex);
                            int count = cursor.getInt(countIndex);
                            String eventTableStartTime = cursor
                                    .getString(startIndex);
                            dbHelper.updateRecord(id, null, eventName,
                                    eventTableStartTime, now, count + 1);
                        }

                        dbHelper.close();
                        prefs.edit().putBoolean("event_in_database", true)
                                .commit();
                    } else if (action == 3) {
                        SharedPreferences prefs = getStatisticsPrefs(appContext);
                        // The error report is only queued in the pending-message table, not sent;
                        // the next start action sends it with the rest of the queue.
                        String errorText = readErrorLog(appContext);
                        if (errorText != null) {
                            Context c = appContext;
                            String errorTime = currentTimestamp();
                            String msg = "{\"MsgType\":\"ERROR\",";
                            msg += deviceInfo;
                            msg += ("\"ErrorContext\":\"" + errorText + "\",");
                            msg += ("\"ErrorTime\":\"" + errorTime + "\"}");
                            dbHelper = new StatisticsDatabase(appContext, 0);
                            dbHelper.open();
                            dbHelper.insertRecord(
                                    0, msg, null,
                                    null, null, 0);
                            Cursor cursor = dbHelper.queryAll();
                            // Keeps the queue bounded: once it holds 20 or more rows after this
                            // insert, the row queryAll returns first is removed.
                            if (cursor.getCount() >= 20) {
                                int rowIdIndex = cursor
                                        .getColumnIndex("_id");
                                cursor.moveToFirst();
                                int row_id = cursor.getInt(rowIdIndex);
                                dbHelper.deleteRecord(row_id);
                            }
                            dbHelper.close();
                            prefs.edit().putBoolean("msg_in_database", true)
                                    .commit();
                        }
                    } else if (action == 4) {
                        // Login: stores the MSID for later EVENT messages and the login time; a
                        // Comm_Logon event "previousLogin|now" is recorded only if an earlier
                        // login time existed, so the first login records no event.
                        this.loginMsid = inputValue;
                        SharedPreferences prefs = getStatisticsPrefs(appContext);
                        String now = currentTimestamp();
                        String loginTimeString = prefs.getString("login_time",
                                null);
                        prefs.edit().putString("login_time", now).commit();
                        prefs.edit().putString("login_MSID", loginMsid)
                                .commit();
                        if (loginTimeString != null) {
                            String text = "";
                            text += loginTimeString;
                            text += "|";
                            text += now;
                            recordEventWithTimes(text,
                                    "Comm_Logon", now,
                                    now);
                        }
                    } else if (action == 5) {
                        // Logout stores its time and the MSID but records no event.
                        this.loginMsid = inputValue;
                        SharedPreferences prefs = getStatisticsPrefs(appContext);
                        String now = currentTimestamp();
                        prefs.edit().putString("logout_time", now).commit();
                        prefs.edit().putString("login_MSID", loginMsid)
                                .commit();
                    } else if (action == 6) {
                        // Tab clicks are aggregated per tab name, one row per distinct tab with a
                        // running count.
                        this.tabName = inputValue;
                        recordEvent(tabName,
                                "SMZY_TABClick");
                    } else if (action == 7) {
                        // Bookmark text is "id|second|third"; each add is a separate row.
                        this.bookMarkId = inputValue;
                        this.bookMarkSecond = secondaryId;
                        this.bookMarkThird = tertiaryId;
                        String text;
                        text = "";
                        text = text + bookMarkId;
                        text = text + "|";
                        text = text + bookMarkSecond;
                        text = text + "|";
                        text = text + bookMarkThird;
                        String now = currentTimestamp();
                        recordEventWithTimes(text,
                                "SMZY_BookMarkAdd",
                                now, now);
                    } else if (action == 8) {
                        // Every search keyword is stored as a separate row, not counted.
                        this.searchKeyword = inputValue;
                        String now = currentTimestamp();
                        recordEventWithTimes(searchKeyword,
                                "SMZY_SearchKeyword",
                                now, now);

                    } else if (action == 9) {
                        // Null text makes all shares collapse into one counter row for this event
                        // name.
                        recordEvent(null,
                                "SMZY_ShareCount");
                    } else if (action == 10) {
                        // Channel enter: saves the time under a key made from the channel id, for
                        // action 11 to pair with an exit.
                        this.channelId = inputValue;
                        SharedPreferences prefs = getStatisticsPrefs(appContext);
                        String now = currentTimestamp();
                        prefs.edit()
                                .putString(channelId + "_enter_time", now)
                                .commit();
                    } else if (action == 11) {
                        // Channel exit: records "channel|enter|exit" only if an enter time exists;
                        // the enter key is not removed, so a later exit without a new enter reuses
                        // the old enter time.
                        this.channelId = inputValue;
                        SharedPreferences prefs = getStatisticsPrefs(appContext);
                        String now = currentTimestamp();
                        prefs.edit().putString(channelId + "_exit_time", now)
                                .commit();
                        String enterTime = prefs.getString(channelId + "_enter_time",
                                null);
                        if (enterTime != null) {
                            String text;
                            text = "";
                            text += channelId;
                            text += "|";
                            text += enterTime;
                            text += "|";
                            text += now;
                            recordEventWithTimes(text,
                                    "SMZY_ChannelStay",
                                    now, now);
                        }
                    } else if (action == 12) {
                        // Records each widget id at most once, using a per-widget preference flag
                        // set after the event is stored; the text is "widgetId|IMEI=<imei>".
                        this.widgetId = inputValue;
                        SharedPreferences prefs = getStatisticsPrefs(appContext);
                        boolean added = prefs.getBoolean(widgetId+"_SMZY_WidgetAdd", false);
                        if (!added) {
                            String text;
                            text = "";
                            text += widgetId;
                            text += "|";
                            text += "IMEI=";
                            text += imei;
                            String now = currentTimestamp();
                            recordEventWithTimes(text,
                                    "SMZY_WidgetAdd",
                                    now, now);
                            prefs.edit().putBoolean(widgetId + "_SMZY_WidgetAdd", true)
                                    .commit();
                        }
                    }
                }
            }

        } catch (Exception e) {
            Log.e("CmccDataStatisticsThread",
                    "Exception occurred when recording usage.");
            e.printStackTrace();
        }
        return;
    }
}
