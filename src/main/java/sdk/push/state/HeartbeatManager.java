/*
 * Adapts the heartbeat period with a three-state machine driven by heartbeat and network events.
 * onEvent changes the interval and state, while getHeartbeatInterval reads them and applies
 * no-network, manual and silent-time rules. The lazily created instance reads the service's
 * connectivity manager when first built, so SdkMainService.l() must be ready by then.
 */
package sdk.push.state;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.igexin.sdk.SdkMainService;

import java.util.Calendar;

import sdk.common.lib.log.Logger;
import sdk.push.config.ClientState;

/**
 * 心跳管理 根据心跳结果和网络状况调整心跳请求的间隔时间
 */

public final class HeartbeatManager {
	private static HeartbeatManager	instance;

	private HeartbeatManager() {
	}

	public static HeartbeatManager getInstance() {
		if (instance == null) {
			instance = new HeartbeatManager();
		}
		return instance;
	}

	private ConnectivityManager	connectivityManager;
	private HeartbeatState	state;
	private long	interval;
	/**
	 * Counts failures in the current state. Every state change, even to the same state, resets it
	 * to zero.
	 */
	private long	retries;

	/** 心跳间隔初始化 定时：4分钟 */
	{
		interval = 4 * 60 * 1000;
		state = HeartbeatState.DETECT;
		retries = 0;
		connectivityManager = SdkMainService.l().A;
	}

	/** 设置心跳间隔 */
	private void setInterval(long k) {
		Logger.info("GexinSdk", "--心跳间隔调整 interval:" + k);
		interval = k;
	}

	private void setState(HeartbeatState state) {
		Logger.info("GexinSdk", "--心跳状态转换 state:" + state);
		this.state = state;
		// 重置尝试次数
		retries = 0;
	}

	private static long clampInterval(long currentInterval) {
		// Raises anything at or below 4 minutes to 4 minutes; for example, 5 minus 2 gives 3,
		// which is returned as 4.
		return currentInterval <= 4 * 60 * 1000 ? 4 * 60 * 1000 : currentInterval;
	}

	/** 心跳事件监听 响应心跳事件，进行相应操作 */
	public final void onEvent(HeartbeatEvent event) {
		Logger.info("GexinSdk", "--心跳onEvent state:" + state + " event:" + event
			+ " heart:" + interval + " retries:" + retries);

		switch (state) {
		case DETECT: // 探测状态
			switch (event) {
			// Each success in DETECT adds 2 minutes, up to a 14-minute cap: 4, 6, 8, 10, 12, 14,
			// then 14 again.
			case HEARTBEAT_OK:
					// 增加心跳请求的间隔时间，把适当减小心跳请求的频率
				setInterval(interval + 2 * 60 * 1000 >= 7 * 2 * 60 * 1000 ? 7 * 2 * 60
					* 1000 : interval + 2 * 60 * 1000);
					// 继续心跳状态检测
				setState(HeartbeatState.DETECT);
				break;
			case NETWORK_ERROR:
			case HEARTBEAT_TIMEOUT:
				// On the second failure, the interval drops by 2 minutes but not below 4, and the
				// state becomes STABLE; for example, 10 minutes becomes 8.
				retries++; // 失败达到2次时减小请求间隔时间，进入稳定状态
				if (retries >= 2) {
					setInterval(clampInterval(interval - 2 * 60 * 1000));
					setState(HeartbeatState.STABLE);
				}
				break;

			case NETWORK_SWITCH:
				setInterval(4 * 60 * 1000);
				setState(HeartbeatState.DETECT);
				break;
			}
			break;

		case STABLE:
			switch (event) {
			case HEARTBEAT_OK:
				setState(HeartbeatState.STABLE);
				break;
			case NETWORK_ERROR:
			case HEARTBEAT_TIMEOUT: // 减小请求间隔时间，失败达到2次时进入等待状态
				// Every failure shortens the interval by 2 minutes. On the second failure, the
				// interval is reset to 4 minutes and the state becomes PENDING.
				setInterval(clampInterval(interval - 2 * 60 * 1000));
				retries++;
				if (retries >= 2) {
					setInterval(4 * 60 * 1000);
					setState(HeartbeatState.PENDING);
				}
				break;

			case NETWORK_SWITCH:
				setInterval(4 * 60 * 1000);
				setState(HeartbeatState.DETECT);
				break;

			default:
				break;
			}
			break;

		case PENDING:
			switch (event) {
			case HEARTBEAT_OK:
				setInterval(4 * 60 * 1000);
				setState(HeartbeatState.DETECT);
				break;
			case NETWORK_ERROR:
			case HEARTBEAT_TIMEOUT:
				// Failures keep PENDING and its interval unchanged. A success or a network switch
				// leaves PENDING, going back to DETECT at 4 minutes.
				setState(HeartbeatState.PENDING);
				break;

			case NETWORK_SWITCH:
				setInterval(4 * 60 * 1000);
				setState(HeartbeatState.DETECT);
				break;

			default:
				break;
			}
			break;
		}
	}

	public final long getHeartbeatInterval() { // 心跳定时方法 根据网络、手动设置和静默时间调整心跳间隔时间，返回间隔时间
		long l = interval;
		Logger.verbose("GexinSdk", "getHeartbeatInterval interval = " + l);
		NetworkInfo networkinfo = connectivityManager.getActiveNetworkInfo(); //没网时1小时
		// With no usable network, the state-machine interval is ignored and one hour is used.
		if (networkinfo == null || !networkinfo.isAvailable()) {
			l = 3600000L;
			Logger.verbose("GexinSdk", "getHeartbeatInterval no network interval = "
				+ l);
		}

		if (ClientState.manualHeartbeatSeconds > 0) { // 手动设置的心跳间隔
			long l1 = ClientState.manualHeartbeatSeconds * 1000;
			Logger.verbose("GexinSdk",
				"getHeartbeatInterval 手动设定的心跳周期  myHeartbeatInterval = " + l1);
			// A manual period can only lengthen the delay.
			if (l < l1) {
				l = l1;
				Logger.verbose("GexinSdk", "getHeartbeatInterval 心跳周期手动设定 interval = "
					+ l);
			}
		}

		// 静默时间
		long now = System.currentTimeMillis();
		// If the planned beat lands in silent time, the delay runs to the top of the hour when
		// silence ends. Example: start 22 with duration 6 gives hour 4; at 23:00, today's 04:00
		// has passed, so a day is added and the delay is about five hours.
		if (ClientState.isSilentTime(l + now)) {
			Calendar cal = Calendar.getInstance();
			if (ClientState.silentStart + ClientState.silentDuration > 24) {
				cal.set(Calendar.HOUR_OF_DAY, ClientState.silentStart
					+ ClientState.silentDuration - 24);
			} else {
				cal.set(Calendar.HOUR_OF_DAY, ClientState.silentStart
					+ ClientState.silentDuration);
			}
			cal.set(Calendar.MINUTE, 0);
			cal.set(Calendar.SECOND, 0);
			if (cal.getTimeInMillis() < now) {
				cal.add(Calendar.DAY_OF_MONTH, 1);
			}
			l = cal.getTimeInMillis() - now;
			Logger.verbose("GexinSdk", "getHeartbeatInterval 静默时间 interval = " + l);

		}

		Logger.verbose("GexinSdk", "getHeartbeatInterval return interval = " + l);
		return l;
	}
}
