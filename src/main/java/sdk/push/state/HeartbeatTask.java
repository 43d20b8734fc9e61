/*
 * A repeating timer that sends an empty heartbeat packet when online and otherwise just
 * reschedules itself. Each delay comes from HeartbeatManager.
 */
package sdk.push.state;

import com.igexin.sdk.SdkMainService;

import java.util.concurrent.TimeUnit;

import sdk.common.lib.log.Logger;
import sdk.network.packet.EmptyPacket;
import sdk.push.action.DefaultNotifyAction;
import sdk.push.config.ClientState;
import sdk.push.config.SdkConfig;
import sdk.push.core.client.net.ReconnectNotifyType;
import sdk.push.core.client.net.ResponseCallback;

/**
 * 心跳定时装置 以一定周期发送心跳包，监控链接状态是否可用
 */
public final class HeartbeatTask extends DelayedTask {
	public HeartbeatTask(SdkMainService service) {
			// 按当前心跳间隔启动定时装置
		super(HeartbeatManager.getInstance().getHeartbeatInterval(), (byte) 0);
		this.service = service;
		this.repeating = true;
	}

	SdkMainService service;

	@Override
	public final int getId() {
		return -2147483642;
	}

	@Override
	protected final void doTask() {
		// The beat time is stored before the online check, so it is updated on both paths.
		DefaultNotifyAction.lastReconnectTime = System.currentTimeMillis();
		Logger.verbose("GexinSdk", "doTaskMethod heartBeatTime="
			+ DefaultNotifyAction.lastReconnectTime);
		if (ClientState.online) {
			Logger.track("heartbeatReq"); // 发送心跳包，监控链接状态是否已经可用
			// On the online path, the empty packet goes to the default socket host with a
			// ResponseCallback, and this path does not call scheduleNext itself.
			service.b_3.a(SdkConfig.defaultSocketHost, SdkMainService.b(),
				new EmptyPacket(), false, new ResponseCallback(service));
			service.m();
		} else {
			scheduleNext();
			// When offline with a manual heartbeat set, a ReconnectNotifyType is posted and d() is
			// called on b_3, after the next beat has already been scheduled.
			if (ClientState.manualHeartbeatSeconds > 0) {
				service.b_3.a(new ReconnectNotifyType());
				service.b_3.d();
				Logger.verbose("GexinSdk", "doTaskMethod offline ReconnectNotifyType");
			}
		}
	}

	@Override
	public final void onTimeout() {
		super.onTimeout();
		// 未取消时继续下一次心跳
		if (!this.cancelled) {
			scheduleNext();
		}
	}

	public final void scheduleNext() {
		Logger.info("GexinSdk", "--心跳 延时:"
			+ HeartbeatManager.getInstance().getHeartbeatInterval());
		// 重新设置定时时间，启动定时方法
		this.schedule(HeartbeatManager.getInstance().getHeartbeatInterval(),
			TimeUnit.MILLISECONDS);
	}
}
