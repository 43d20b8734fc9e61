// Stand-in for the Getui push SDK's outgoing message (the SDK's own code, which the tree lacks): the
// fields it carries, sent through the service's connection.
package sdk.push.client.core.event.message;

import com.igexin.sdk.SdkMainService;

import java.util.ArrayList;
import java.util.List;

import sdk.common.lib.task.Message2;

public class MessageSender extends Message2 {
	public final SdkMainService service;
	public final List<Object> fields = new ArrayList<Object>();

	public MessageSender(SdkMainService service) {
		super(1);
		this.service = service;
	}

	public void add(Object field) {
		fields.add(field);
	}
}
