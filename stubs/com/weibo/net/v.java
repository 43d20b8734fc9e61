// Stand-in for the Sina Weibo SDK's sign-in listener (com.weibo.net.v under the SDK's obfuscated
// names), which no registry serves: a() cancelled, a(Bundle) signed in, a(e) dialog error,
// a(w) Weibo error.
package com.weibo.net;

import android.os.Bundle;

public interface v {

	void a();

	void a(Bundle values);

	void a(e error);

	void a(w error);
}
