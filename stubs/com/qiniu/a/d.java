// Stand-in for the Qiniu upload SDK's upload callback (com.qiniu.a.d under the SDK's obfuscated
// names), which no registry serves in this form: a(long, long) progress (bytes sent, bytes in all),
// a(JSONObject) the storage's answer once uploaded, a(Exception) failure.
package com.qiniu.a;

import org.json.JSONObject;

public abstract class d {

	public abstract void a(long current, long total);

	public abstract void a(JSONObject response);

	public abstract void a(Exception e);
}
